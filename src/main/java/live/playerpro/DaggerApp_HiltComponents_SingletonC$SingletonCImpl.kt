/*
 * Holds the application-wide component. Each binding is a DoubleCheck around a switching provider,
 * so each object is created on first request and reused for the life of this component. The
 * component fills the App's injected fields and builds new activity-retained components that point
 * back to it. The view model and retained components read these provider fields directly.
 */
package live.playerpro

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AuthViewModel

class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(
  val applicationContextModule: ApplicationContextModule
) : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, App_GeneratedInjector {
    /**
     * Alias of this, so the anonymous builder below can reach the enclosing component.
     */
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` = this
    /**
     * Typed as Provider<Any?> because the switching provider returns any binding, so each caller
     * casts to the type its id builds.
     */
    val provideFirebaseRemoteConfigProvider: Provider<Any?>
    val provideRemoteConfigDataSourceProvider: Provider<Any?>
    val provideAdsProvider: Provider<Any?>
    val provideAuthManagerProvider: Provider<Any?>
    val provideAppDatabaseProvider: Provider<Any?>
    val providePlaylistDaoProvider: Provider<Any?>
    val provideHostSelectionInterceptorProvider: Provider<Any?>
    val provideOkHttpClientProvider: Provider<Any?>
    val provideRetrofitClientProvider: Provider<Any?>
    val mainRepositoryProvider: Provider<Any?>
    val favoritesLocalDataSourceProvider: Provider<Any?>
    val provideDatabaseReferenceProvider: Provider<Any?>
    val provideRealtimeDatabaseDataSourceProvider: Provider<Any?>
    val provideRealtimeDatabaseRepositoryProvider: Provider<Any?>

    /**
     * Only records ids, and nothing is built until get(), so assignment order does not matter as
     * long as every field is set before the first get. Ids map as: 2 remote config, 1 its data
     * source, 0 ads, 3 auth, 5 database, 4 playlist DAO, 9 interceptor, 8 OkHttp, 7 Retrofit, 6
     * main repository, 10 favorites, 13 database reference, 12 realtime data source, 11 realtime
     * repository.
     */
    init {
        provideFirebaseRemoteConfigProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 2))
        provideRemoteConfigDataSourceProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 1))
        provideAdsProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 0))
        provideAuthManagerProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 3))
        provideAppDatabaseProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 5))
        providePlaylistDaoProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 4))
        provideHostSelectionInterceptorProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 9))
        provideOkHttpClientProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 8))
        provideRetrofitClientProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 7))
        mainRepositoryProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 6))
        favoritesLocalDataSourceProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 10))
        provideDatabaseReferenceProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 13))
        provideRealtimeDatabaseDataSourceProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 12))
        provideRealtimeDatabaseRepositoryProvider = DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(this, 11))
    }

    override fun injectApp(app: App) {
        // Either get() may construct its object here. Both objects share one
        // RemoteConfigDataSource because id 1 is memoized.
        app.adsManager = provideAdsProvider.get() as AdsManager
        app.authManager = provideAuthManagerProvider.get() as AuthViewModel
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder is not kept. Every build() returns a new ActivityRetainedCImpl over this same
        // singleton component.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this

        override fun build(): ActivityRetainedComponent = `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
    }
}
