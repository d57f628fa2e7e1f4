/*
 * Base application that creates the app's singleton dependency component lazily through the
 * component manager. It injects App once, at the start of onCreate, before the rest of the
 * Application setup runs.
 */
package live.playerpro

import android.app.Application
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base class of App: holds the application component and injects App before App.onCreate runs.
 */
abstract class Hilt_App : Application(), GeneratedComponentManagerHolder {
    private var injected = false

    /**
     * The supplier runs only when the component is first requested, and it passes this application
     * in as the context source.
     */
    private val componentManager = ApplicationComponentManager(ComponentSupplier {
        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(ApplicationContextModule(this))
    })

    override fun componentManager(): ApplicationComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag keeps injection to a single run even if onCreate runs again. The cast means
        // this base class works only as App.
        if (!injected) {
            injected = true
            (generatedComponent() as App_GeneratedInjector).injectApp(this as App)
        }
        super.onCreate()
    }
}
