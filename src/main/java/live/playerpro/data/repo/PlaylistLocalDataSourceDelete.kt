/*
 * A suspend block for CoroutineScope whose body only rethrows a failed result and then returns
 * Unit. Calling it builds a fresh copy through create and runs that copy's body once with a
 * successful Unit result. The outcome is always Unit unless a failure is rethrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package live.playerpro.data.repo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class PlaylistLocalDataSourceDelete(
    arity: Int,
    completion: Continuation<Any?>?
) :
    SuspendLambda(arity, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Ignores value and builds a new two-argument instance around the given completion, so each
     * call starts from a clean object.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = PlaylistLocalDataSourceDelete(
            2,
            completion as Continuation<Any?>?
        )
        return created as Continuation<Unit>
    }

    /**
     * The result of invokeSuspend is discarded, so Unit is returned even if the body returned
     * something else.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as PlaylistLocalDataSourceDelete).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        result.getOrThrow()
        return Unit
    }
}
