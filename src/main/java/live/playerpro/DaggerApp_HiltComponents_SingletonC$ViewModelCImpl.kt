/*
 * Acts as the per-view-model component. It keeps the SavedStateHandle and singleton component it
 * was built with, and exposes a provider for each view model by class name. Its providers are
 * plain switching providers, so each lookup through getHiltViewModelMap builds a new view model.
 * The switching provider calls playlistLocalDataSource and playlistRepositoryFactory while
 * assembling view models, and each returns a new object per call.
 */
package live.playerpro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ViewModelComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck

import java.util.Objects

import live.playerpro.data.local.PlaylistLocalDataSource
import live.playerpro.data.local.dao.PlaylistDao_Impl
import live.playerpro.data.repo.MainRepository
import live.playerpro.data.repo.PlaylistRepositoryFactory
import live.playerpro.data.repo.SmartersXCRepository

/**
 * ActivityCImpl's builder creates one instance per view model, so savedStateHandle here belongs to
 * that view model alone.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
    val savedStateHandle: SavedStateHandle
) : ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Not memoized. AddPlaylistViewModel calls it directly, and playlistRepositoryFactory wraps it
     * in a new DoubleCheck on each call.
     */
    val smartersXCRepositoryProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 1)

    /**
     * Initializers only store ids and this component, so nothing is constructed until a provider's
     * get, and no field here is wrapped in DoubleCheck.
     */
    val addPlaylistViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 0)

    val channelsViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 2)

    val checkDataViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 3)

    val configViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 4)

    val dataViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 5)

    val linksViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 6)

    val movieDetailsViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 7)

    val moviesViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 8)

    val pairingViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 9)

    val playerViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 10)

    val playlistsViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 11)

    val serieDetailsViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 12)

    val seriesViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 13)

    val userPreferencesViewModelProvider = `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`(singletonCImpl, this, 14)

    /**
     * Each call returns a new data source around the singleton playlist DAO.
     */
    fun playlistLocalDataSource(): PlaylistLocalDataSource {
        // The cast matches what id 4 of the singleton switching provider returns.
        return PlaylistLocalDataSource(singletonCImpl.providePlaylistDaoProvider.get() as PlaylistDao_Impl)
    }

    // Wraps both repositories lazily so they are created on first use
    @Suppress("UNCHECKED_CAST")
    fun playlistRepositoryFactory(): PlaylistRepositoryFactory {
        val mainRepositoryProvider = singletonCImpl.mainRepositoryProvider
        // SingletonCImpl always stores a DoubleCheck here, so this branch returns it unchanged and
        // every factory shares one MainRepository. Any other provider would be wrapped, and
        // requireNonNull throws NullPointerException on null.
        val mainRepository = if (mainRepositoryProvider is DoubleCheck<*>) {
            mainRepositoryProvider
        } else {
            DoubleCheck.provider(Objects.requireNonNull(mainRepositoryProvider))
        }
        // A new DoubleCheck per call, so each factory builds at most one SmartersXCRepository, on
        // its first get, and does not share it with other factories.
        val smartersXCRepository = DoubleCheck.provider(smartersXCRepositoryProvider)
        // The casts are unchecked; they hold because ids 6 and 1 return exactly these types.
        return PlaylistRepositoryFactory(mainRepository as javax.inject.Provider<MainRepository>, smartersXCRepository as javax.inject.Provider<SmartersXCRepository>)
    }

    /**
     * The fourteen view models, keyed by class name like ActivityCImpl's key set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(14)
            .put("live.playerpro.viewmodel.AddPlaylistViewModel", addPlaylistViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.ChannelsViewModel", channelsViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.CheckDataViewModel", checkDataViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.ConfigViewModel", configViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.DataViewModel", dataViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.LinksViewModel", linksViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.MovieDetailsViewModel", movieDetailsViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.MoviesViewModel", moviesViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.PairingViewModel", pairingViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.PlayerViewModel", playerViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.PlaylistsViewModel", playlistsViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.SerieDetailsViewModel", serieDetailsViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.SeriesViewModel", seriesViewModelProvider as Provider<ViewModel>)
            .put("live.playerpro.viewmodel.UserPreferencesViewModel", userPreferencesViewModelProvider as Provider<ViewModel>)
            .buildOrThrow()
    )

    /**
     * No assisted factories are registered, so every lookup in this map misses.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
