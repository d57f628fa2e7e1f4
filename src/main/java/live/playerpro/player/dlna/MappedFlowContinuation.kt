/*
 * Holds the suspended state of a MappedFlowCollector.emit call, so that resuming re-enters emit
 * with this same continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package live.playerpro.player.dlna

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MappedFlowContinuation(private val outer: MappedFlowCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var label = 0

    /**
     * Stores the Result passed to invokeSuspend, still wrapped as received.
     */
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit tells emit that it is being resumed
        label = label or 0x8000_0000u.toInt()
        return outer.emit(null, this)
    }
}
