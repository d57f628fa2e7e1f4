/*
 * A suspend block for CoroutineScope that rethrows a failed result and otherwise calls the
 * onSetDefault callback once. Calling it builds a fresh copy that carries the same callback and
 * runs that copy's body with a successful Unit result, then returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package live.playerpro.data.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PlaylistLocalDataSourceSetDefault(
    val onSetDefault: () -> Unit,
    completion: Continuation<Any?>?,
    
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as PlaylistLocalDataSourceSetDefault).invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * The failure check comes first, so onSetDefault never runs when the incoming result failed.
     */
    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        result.getOrThrow()
        onSetDefault()
        return Unit
    }

    /**
     * Passes the same onSetDefault along and ignores value, so every copy calls the same callback.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val created = PlaylistLocalDataSourceSetDefault(onSetDefault, completion as Continuation<Any?>?)
        return created as Continuation<Unit>
    }
}
