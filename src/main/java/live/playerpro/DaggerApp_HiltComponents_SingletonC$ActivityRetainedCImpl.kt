/*
 * Acts as the retained component for one activity. It owns a single retained lifecycle and builds
 * activity components tied to itself and the singleton component.
 */
package live.playerpro

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(
  val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : ActivityRetainedComponent, ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Alias of this, so the anonymous builder below can pass the enclosing component.
     */
    val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl` = this

    /**
     * DoubleCheck keeps the first RetainedLifecycleImpl, so every lookup on this component gets
     * the same lifecycle object.
     */
    val provideActivityRetainedLifecycleProvider: Provider<Any?> =
        DoubleCheck.provider(`DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider`())

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        provideActivityRetainedLifecycleProvider.get() as ActivityRetainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // The activity is not kept. Each built component depends only on this component and the
        // singleton one.
        override fun activity(activity: Activity) = this

        override fun build(): ActivityComponent =
            `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
    }
}
