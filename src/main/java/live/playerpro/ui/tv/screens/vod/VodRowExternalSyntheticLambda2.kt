/*
 * Wraps a single FocusRequester in a Function0. Branch 4 asks it to take focus and returns Unit,
 * swallowing any exception that request throws, while every other `$r8$classId` simply returns the
 * requester itself.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.ui.focus.FocusRequester

/**
 * Several merged lambda bodies; [`$r8$classId`] selects which one runs.
 */
class VodRowExternalSyntheticLambda2(requester: FocusRequester, classId: Int) : Function0<Any?> {
    @JvmField val `$r8$classId`: Int = classId
    @JvmField val `f$0`: FocusRequester = requester

    override fun invoke(): Any? {
        when (`$r8$classId`) {
            0 -> {
                val requester = `f$0`
                return requester
            }
            1 -> {
                val requester = `f$0`
                return requester
            }
            2 -> {
                val requester = `f$0`
                return requester
            }
            3 -> {
                val requester = `f$0`
                return requester
            }
            // Only this branch acts on the requester; the others give it back to the caller to
            // use.
            4 -> {
                val requester = `f$0`
                try {
                    requester.requestFocus()
                } catch (e: Exception) {
                    // Focus failures are ignored.
                }
                return Unit
            }
            5 -> {
                val requester = `f$0`
                return requester
            }
            else -> {
                val requester = `f$0`
                return requester
            }
        }
    }
}
