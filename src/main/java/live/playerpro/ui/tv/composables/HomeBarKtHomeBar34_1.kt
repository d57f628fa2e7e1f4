/*
 * Moves focus to the tab at focusedTabIndex. When the requester list is longer than the index, it
 * calls requestFocus on that entry and swallows any exception. invoke builds a fresh copy bound to
 * the given continuation and runs it at once with a Unit result. create copies the captured list
 * and index state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package live.playerpro.ui.tv.composables

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class HomeBarKtHomeBar34_1(
    val focusRequesters: List<*>,
    val focusedTabIndex: ParcelableSnapshotMutableIntState,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val lambda = create(obj, obj2 as Continuation<*>) as HomeBarKtHomeBar34_1
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // A negative index passes this check, but the IndexOutOfBoundsException it causes is
        // caught below.
        if (!focusRequesters.isEmpty() && focusRequesters.size > focusedTabIndex.intValue) {
            try {
                (focusRequesters[focusedTabIndex.intValue] as FocusRequester).requestFocus()
            } catch (exception: Exception) {
                // ignore
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return HomeBarKtHomeBar34_1(focusRequesters, focusedTabIndex, completion as Continuation<Any?>)
    }
}
