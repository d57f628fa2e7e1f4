package live.playerpro.ui.phone.screens.vod

import live.playerpro.model.Vod

/**
 * Click on a grid item: kind 0 passes the item itself, any other kind passes its id.
 */
internal class VodGridItemClick(
    private val onClick: Function1<Any?, Unit>?,
    private val vod: Vod,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 requires onClick and throws if it is null. Other kinds pass the id and do nothing
        // when onClick is null.
        when (kind) {
            0 -> onClick!!.invoke(vod)
            else -> onClick?.invoke(vod.id)
        }
    }
}
