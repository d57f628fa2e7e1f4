/*
 * Resumes DLNAManager.playCommand after a suspension: invokeSuspend records the incoming result,
 * sets the sign bit of label while keeping its lower bits, and calls playCommand again with this
 * object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.player.dlna

import kotlin.coroutines.jvm.internal.ContinuationImpl

class PlayCommandContinuation(private val manager: DLNAManager, continuation: ContinuationImpl?): ContinuationImpl(continuation) {
    var label : Int = 0
    var result: Any? = null
    var savedManager: DLNAManager? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return (DLNAManager::playCommand as (DLNAManager, kotlin.coroutines.Continuation<Any?>) -> Any?)(manager, this)
    }
}
