/*
 * Constructs one view model, or the SmartersXCRepository some of them need, for the id it was
 * created with. ViewModelCImpl does not wrap these in DoubleCheck, so every get builds a new
 * object. Only what comes from singletonCImpl providers (database, repositories, remote config) is
 * shared across view models. PlaylistLocalDataSource, PlaylistRepositoryFactory, TMDBRepository
 * and the Room-backed local data sources are made fresh for each view model, and the
 * SavedStateHandle comes from the component that owns this provider.
 */
package live.playerpro

import android.content.Context

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider


import live.playerpro.data.local.ContinueWatchingLocalDataSource
import live.playerpro.data.local.FavoritesLocalDataSource
import live.playerpro.data.local.UserPreferencesDataSource
import live.playerpro.data.local.WatchLaterLocalDataSource
import live.playerpro.data.local.dao.ContinueWatchingDao_Impl
import live.playerpro.data.local.dao.WatchLaterDao_Impl
import live.playerpro.data.local.db.AppDatabase
import live.playerpro.data.remote.SmartersApi
import live.playerpro.data.remote.firebase.RemoteConfigDataSource
import live.playerpro.data.repo.MainRepository
import live.playerpro.data.repo.RealtimeDatabaseRepository
import live.playerpro.data.repo.SmartersXCRepository
import live.playerpro.data.repo.TMDBRepository
import live.playerpro.util.HostSelectionInterceptor
import live.playerpro.viewmodel.AddPlaylistViewModel
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.CheckDataViewModel
import live.playerpro.viewmodel.ConfigViewModel
import live.playerpro.viewmodel.DataViewModel
import live.playerpro.viewmodel.LinksViewModel
import live.playerpro.viewmodel.MovieDetailsViewModel
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.PairingViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.SerieDetailsViewModel
import live.playerpro.viewmodel.SeriesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

import retrofit2.Retrofit

class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    val viewModelCImpl: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`,
    val id: Int
) : Provider<Any?> {
    override fun get(): Any? {
        // Ids 0 and 2 to 14 follow the order of the view model map, id 1 is the repository, and
        // any other id throws AssertionError.
        when (id) {
            0 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                // Calls smartersXCRepositoryProvider directly, so each AddPlaylistViewModel gets
                // its own new SmartersXCRepository, while MainRepository is the shared singleton.
                return AddPlaylistViewModel(
                    applicationContext,
                    viewModelCImpl.playlistLocalDataSource(),
                    (singletonCImpl.mainRepositoryProvider.get() as MainRepository),
                    (viewModelCImpl.smartersXCRepositoryProvider.get() as SmartersXCRepository)
                )
            }

            1 -> {
                // Shares the singleton Retrofit and interceptor with MainRepository, but the
                // SmartersApi implementation and the repository are new on each get.
                return SmartersXCRepository(
                    (singletonCImpl.provideRetrofitClientProvider.get() as Retrofit).create(
                        SmartersApi::class.java
                    ), (singletonCImpl.provideHostSelectionInterceptorProvider.get() as HostSelectionInterceptor)
                )
            }

            2 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                val repositoryFactory = viewModelCImpl.playlistRepositoryFactory()
                val favoritesLocalDataSource = singletonCImpl.favoritesLocalDataSourceProvider.get() as FavoritesLocalDataSource
                val playlistLocalDataSource = viewModelCImpl.playlistLocalDataSource()
                // Same application context as above, read through the view model component's
                // reference to the same SingletonCImpl.
                val keyContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelCImpl.singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(keyContext)
                // UserPreferencesDataSource is created inline from the context, so each
                // ChannelsViewModel has its own.
                return ChannelsViewModel(
                    applicationContext,
                    repositoryFactory,
                    favoritesLocalDataSource,
                    playlistLocalDataSource,
                    UserPreferencesDataSource(keyContext),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            3 -> {
                // The factory passed here holds its own lazy SmartersXCRepository, separate from
                // every other view model's.
                return CheckDataViewModel(viewModelCImpl.playlistRepositoryFactory())
            }

            4 -> {
                // Reuses the singleton RemoteConfigDataSource that AdsManager and AuthViewModel
                // also hold.
                return ConfigViewModel((((singletonCImpl.provideRemoteConfigDataSourceProvider.get() as RemoteConfigDataSource))))
            }

            5 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                return DataViewModel(applicationContext)
            }

            6 -> {
                // The SavedStateHandle is the one this view model component was built with, so it
                // belongs to this LinksViewModel alone.
                return LinksViewModel(
                    (singletonCImpl.mainRepositoryProvider.get() as MainRepository),
                    (singletonCImpl.provideRemoteConfigDataSourceProvider.get() as RemoteConfigDataSource),
                    viewModelCImpl.playlistLocalDataSource(),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            7 -> {
                val repositoryFactory = viewModelCImpl.playlistRepositoryFactory()
                // TMDBRepository takes no arguments and is new for every view model that uses it.
                val vodRepository = TMDBRepository()
                val playlistLocalDataSource = viewModelCImpl.playlistLocalDataSource()
                val database = viewModelCImpl.singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
                // The DAO comes from the shared singleton database, while the data source
                // wrapped around it below is new for each view model.
                val watchLaterDao: WatchLaterDao_Impl = database.watchLaterDao()
                Preconditions.checkNotNullFromProvides(watchLaterDao)
                return MovieDetailsViewModel(
                    repositoryFactory,
                    vodRepository,
                    playlistLocalDataSource,
                    WatchLaterLocalDataSource(watchLaterDao),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            8 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                val playlistLocalDataSource = viewModelCImpl.playlistLocalDataSource()
                val database = viewModelCImpl.singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
                val watchLaterDao: WatchLaterDao_Impl = database.watchLaterDao()
                Preconditions.checkNotNullFromProvides(watchLaterDao)
                val watchLaterRepository = WatchLaterLocalDataSource(watchLaterDao)
                // The memoized provider returns the same database as above, so both DAOs come from
                // one AppDatabase.
                val database1 = viewModelCImpl.singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
                val continueWatchingDao: ContinueWatchingDao_Impl = database1.continueWatchingDao()
                Preconditions.checkNotNullFromProvides(continueWatchingDao)
                val continueWatchingRepository = ContinueWatchingLocalDataSource(continueWatchingDao)
                // Both local data sources are new for this view model, though their DAOs come from
                // the shared database.
                return MoviesViewModel(
                    applicationContext,
                    playlistLocalDataSource,
                    watchLaterRepository,
                    continueWatchingRepository,
                    viewModelCImpl.playlistRepositoryFactory(),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            9 -> {
                // Receives the singleton RealtimeDatabaseRepository, whose chain ends at the
                // default Firebase database root.
                return PairingViewModel((singletonCImpl.provideRealtimeDatabaseRepositoryProvider.get() as RealtimeDatabaseRepository))
            }

            10 -> {
                val database = viewModelCImpl.singletonCImpl.provideAppDatabaseProvider.get() as AppDatabase
                val continueWatchingDao: ContinueWatchingDao_Impl = database.continueWatchingDao()
                Preconditions.checkNotNullFromProvides(continueWatchingDao)
                // This wraps the continue-watching DAO the same way as in case 8, with a new
                // data source for each PlayerViewModel.
                return PlayerViewModel(ContinueWatchingLocalDataSource(continueWatchingDao))
            }

            11 -> {
                // Needs only the playlist data source and this view model's saved state.
                return PlaylistsViewModel(
                    viewModelCImpl.playlistLocalDataSource(),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            12 -> {
                // Like MovieDetailsViewModel, gets a new TMDBRepository and its own factory, but
                // no watch-later source.
                return SerieDetailsViewModel(
                    TMDBRepository(),
                    viewModelCImpl.playlistLocalDataSource(),
                    viewModelCImpl.playlistRepositoryFactory(),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            13 -> {
                // Gets a fresh factory and a fresh playlist data source on each creation.
                return SeriesViewModel(
                    viewModelCImpl.playlistRepositoryFactory(),
                    viewModelCImpl.playlistLocalDataSource(),
                    (viewModelCImpl.savedStateHandle)
                )
            }

            14 -> {
                val applicationContext: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
                Preconditions.checkNotNullFromProvides(applicationContext)
                // Gets only the application context, checked non-null just above like every other
                // context here.
                return UserPreferencesViewModel(applicationContext)
            }

            else -> throw AssertionError(id)
        }
    }
}
