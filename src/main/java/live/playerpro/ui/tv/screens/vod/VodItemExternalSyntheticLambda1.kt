/*
 * Captures every argument of one VodItem_1pU2XAk call so the call can be repeated later as a
 * two-argument function. When invoked, it passes the stored Vod, modifier, top number, size and
 * callbacks to CacheControl.Companion.VodItem_1pU2XAk, along with the composer taken from its
 * first argument, and ignores its second argument. The stored changed flags get bit 1 set and pass
 * through AnchoredGroupPath.updateChangedFlags, while defaultMask is passed unchanged. It always
 * returns Unit.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

import live.playerpro.model.Vod

import okhttp3.CacheControl

class VodItemExternalSyntheticLambda1 : Function2<Any?, Any?, Any?> {
    val item: Vod?
    val modifier: Modifier?
    val topNumber: Int
    val size: DpSize?
    val itemCallback: Function1<*, *>?
    val callback: Function0<*>?
    val changed: Int
    val defaultMask: Int

    constructor(item: Vod?, modifier: Modifier?, topNumber: Int, size: DpSize?, itemCallback: Function1<*, *>?, callback: Function0<*>?, changed: Int, defaultMask: Int) {
        this.item = item
        this.modifier = modifier
        this.topNumber = topNumber
        this.size = size
        this.itemCallback = itemCallback
        this.callback = callback
        this.changed = changed
        this.defaultMask = defaultMask
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        CacheControl.Companion.VodItem_1pU2XAk(
            this.item,
            this.modifier,
            this.topNumber,
            this.size,
            this.itemCallback,
            this.callback,
            obj as ComposerImpl?,
            AnchoredGroupPath.updateChangedFlags(this.changed or 1),
            this.defaultMask
        )
        return Unit
    }
}
