/*
 * Keeps a global App instance, turns on Crashlytics collection, and watches activity and process
 * lifecycle. On TV, each activity whose class name is outside live.playerpro gets a main-thread
 * coroutine on appScope that finishes it 30 seconds after it resumes. The jobs map links each such
 * activity to its pending timer, so a later resume restarts the count and destruction cancels it.
 * Each time the process comes to the foreground, channelList is cleared.
 */
package live.playerpro

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.playerpro.model.enums.ScreenType
import live.playerpro.util.ScreenUtils
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AuthViewModel

@HiltAndroidApp
class App: Hilt_App() {
    @Inject
    lateinit var adsManager: AdsManager
    @Inject
    lateinit var authManager: AuthViewModel

    /**
     * SupervisorJob stops one failed child from cancelling the other coroutines in the scope. The
     * TV timers override Default with Main.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Keyed by activity instance. Only the lifecycle callbacks touch it, and those run on the main
     * thread. An entry stays until onActivityDestroyed or the next resume removes it.
     */
    private val jobs = mutableMapOf<Activity, Job>()

    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // Activities from other packages (e.g. ads) are closed after 30 seconds on TV
                if (!activity.javaClass.name.startsWith("live.playerpro")) {
                    // On other screen types no timer is set.
                    if (ScreenUtils.checkDeviceType(activity) == ScreenType.TV) {
                        // The timer runs on the main thread, where the activity is finished.
                        jobs.remove(activity)?.cancel()
                        // Example: resumed at t=0 and resumed again at t=20 s. The first timer is
                        // cancelled just above, and this new one finishes the activity at t=50 s,
                        // not at t=30 s.
                        val timer = appScope.launch(Dispatchers.Main) {
                            try {
                                // 30000 ms is 30 seconds. delay is cancellable, so cancelling this
                                // activity's timer in onActivityDestroyed stops it before finish() runs.
                                delay(30000)
                                activity.finish()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }
                        // Stored so that onActivityDestroyed and the next resume can find and
                        // cancel it.
                        jobs[activity] = timer
                    }
                }
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (!activity.javaClass.name.startsWith("live.playerpro")) {
                    // Removing the entry drops the map's reference to the destroyed activity.
                    // Cancelling a job that has already completed has no effect.
                    val timer = jobs.remove(activity)
                    try {
                        timer?.cancel()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
        })
        // The process owner sends ON_START when the first activity of the app is started, so this
        // runs on every return to the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                channelList = null
            }
        })
    }
}
