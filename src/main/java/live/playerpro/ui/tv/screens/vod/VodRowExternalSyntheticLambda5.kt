/*
 * Restart callback for the vod row. When invoked with a composer, it calls `VodRow_F4kRBEE` again
 * with the eight captured arguments in the order they were stored, so the row can be recomposed on
 * its own.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import live.playerpro.model.Category
import okhttp3.`Cookie$Companion`

/**
 * Recomposes the vod row with the captured arguments.
 */
class VodRowExternalSyntheticLambda5(
    modifier: Modifier,
    vodList: List<*>,
    category: Category,
    playlistId: Int,
    itemSize: Long,
    onFocus: Function0<*>,
    onShowMore: Function1<*, *>?,
    onInfoChange: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") changed: Int
) : Function2<Any?, Any?, Any?> {
    @JvmField val `f$0`: Modifier = modifier
    @JvmField val `f$1`: List<*> = vodList
    @JvmField val `f$2`: Category = category
    @JvmField val `f$3`: Int = playlistId
    @JvmField val `f$4`: Long = itemSize
    @JvmField val `f$5`: Function0<*> = onFocus
    @JvmField val `f$6`: Function1<*, *>? = onShowMore
    @JvmField val `f$7`: Function2<*, *, *> = onInfoChange

    /**
     * The changed argument of invoke is ignored, just as the constructor's changed parameter is,
     * and fresh flags come from updateChangedFlags(577) on every call.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val composerImpl = composer as ComposerImpl
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(577)
        `Cookie$Companion`.VodRow_F4kRBEE(`f$0`, `f$1`, `f$2`, `f$3`, `f$4`, `f$5`, `f$6`, `f$7`, composerImpl,
                updateChangedFlags)
        return Unit
    }
}
