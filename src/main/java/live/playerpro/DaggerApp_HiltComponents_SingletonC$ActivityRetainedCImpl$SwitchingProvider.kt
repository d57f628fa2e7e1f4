/*
 * Returns a new RetainedLifecycleImpl on every get, and leaves memoizing it to the caller.
 */
package live.playerpro

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.Provider

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl$SwitchingProvider` : Provider<Any?> {
    override fun get(): Any? {
        return RetainedLifecycleImpl()
    }
}
