/*
 * A continuation that stores its resume result, sets the top bit of label, and calls
 * TMDBRepository.getSerieInfo again with the stored repository, 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package live.playerpro.data.repo

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class TMDBRepositoryGetSerieInfo1(
    val repository: TMDBRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Any? = null

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // The OR leaves the lower bits of label unchanged and only sets the sign bit.
        label = label or Int.MIN_VALUE
        return (TMDBRepository::getSerieInfo as (TMDBRepository, Int, kotlin.coroutines.Continuation<Any?>) -> Any?)(repository, 0, this)
    }


    var label :Int =0
}
