package live.playerpro

import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

/**
 * Component that outlives an activity's configuration changes. Activity and view model components
 * are built from it.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityComponentBuilderEntryPoint, ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

    /**
     * DoubleCheck caches the first lifecycle, so every caller in this component shares that one
     * instance.
     */
    val provideActivityRetainedLifecycleProvider: Provider<Any?> =
        DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())
}
