/*
 * Content lambda for an animated-visibility block that builds the landscape controls bar. It reads
 * the current bitrate and whether a second media exists, and builds a set of click callbacks
 * inside one replace group. It passes everything to Dimension.Controls, anchored at the bottom
 * center of the enclosing box. Each callback is stored in the composition on the first run and
 * reused afterwards, so it keeps the state objects it captured at that time.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import coil.size.Dimension
import com.ironsource.`a0$$ExternalSyntheticOutline0`
import live.playerpro.AppLambda0
import live.playerpro.MainActivityLambda4
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.phone.screens.premium.LoginFormLambda6
import live.playerpro.ui.tv.screens.search.SearchScreenLambda14

class LandscapeInfoAndControls4_1(
    val media: MediaPlayable,
    val media2: MediaPlayable?,
    val premiumFree: Boolean,
    val onSwitch: PortraitLambda5,
    val bitrate: State<Int>,
    val showAudiosDialog: MutableState<Boolean>,
    val showVideosDialog: MutableState<Boolean>,
    val loadInMedia2: MutableState<Boolean>,
    val showChannels: MutableState<Boolean>,
    val showAspect: MutableState<Boolean>,
    val showOnlyPremium: MutableState<Boolean>,
    val showBugReport: MutableState<Boolean>
) : (AnimatedVisibilityScope, ComposerImpl, Int) -> Unit {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: ComposerImpl,
        i: Int
    ) {
        // True when a second media is loaded; it is passed to Controls alongside the primary
        // media.
        val z = media2 != null
        val alignedModifier = with(BoxScopeInstance) { Modifier.align(Alignment.Companion.BottomCenter) }
        // Reading the state here subscribes this content to bitrate changes, so a new bitrate
        // recomposes the controls.
        val value = bitrate.value
        composer.startReplaceGroup(-1774064020)
        // Slots are read in a fixed order. The callbacks below must keep this order and count, or
        // one would be read from another's slot and fail its cast.
        var obj = composer.rememberedValue()
        val obj2 = Composer.Companion.Empty
        // An Empty slot means the first composition, so the callback is built and stored; later
        // passes reuse the stored instance.
        if (obj == obj2) {
            obj = MainActivityLambda4(
                showAudiosDialog,
                25
            )
            composer.updateRememberedValue(obj)
        }
        val lambda = obj as () -> Any?
        var rememberedValue = `a0$$ExternalSyntheticOutline0`.m(composer, false, -1774060788)
        if (rememberedValue == obj2) {
            rememberedValue = MainActivityLambda4(
                showVideosDialog,
                26
            )
            composer.updateRememberedValue(rememberedValue)
        }
        val lambda2 = rememberedValue as () -> Any?
        var rememberedValue2 = `a0$$ExternalSyntheticOutline0`.m(composer, false, -1774057840)
        if (rememberedValue2 == obj2) {
            // Unlike the neighbouring callbacks, this one is cast to a one-argument function; it
            // captures both loadInMedia2 and showChannels.
            rememberedValue2 = SearchScreenLambda14(
                loadInMedia2,
                showChannels,
                2
            )
            composer.updateRememberedValue(rememberedValue2)
        }
        val lambda3 = rememberedValue2 as (Any?) -> Any?
        var rememberedValue3 = `a0$$ExternalSyntheticOutline0`.m(composer, false, -1774053658)
        if (rememberedValue3 == obj2) {
            rememberedValue3 = MainActivityLambda4(
                showAspect,
                27
            )
            composer.updateRememberedValue(rememberedValue3)
        }
        val lambda4 = rememberedValue3 as () -> Any?
        var rememberedValue4 = `a0$$ExternalSyntheticOutline0`.m(composer, false, -1774050741)
        if (rememberedValue4 == obj2) {
            rememberedValue4 = MainActivityLambda4(
                showOnlyPremium,
                28
            )
            composer.updateRememberedValue(rememberedValue4)
        }
        val lambda5 = rememberedValue4 as () -> Any?
        var rememberedValue5 = `a0$$ExternalSyntheticOutline0`.m(composer, false, -1774046551)
        if (rememberedValue5 == obj2) {
            rememberedValue5 = MainActivityLambda4(
                showBugReport,
                29
            )
            composer.updateRememberedValue(rememberedValue5)
        }
        val lambda6 = rememberedValue5 as () -> Any?
        var rememberedValue6 = `a0$$ExternalSyntheticOutline0`.m(composer, false, -1774043471)
        if (rememberedValue6 == obj2) {
            // Captures the same two states as the earlier one-argument callback but is used as a
            // zero-argument function.
            rememberedValue6 = LoginFormLambda6(
                loadInMedia2,
                showChannels,
                2
            )
            composer.updateRememberedValue(rememberedValue6)
        }
        // Closes the replace group; every slot read above must happen before this call.
        composer.endReplaceGroup()
        // AppLambda0 is built anew on every run rather than remembered, and the sixth argument is
        // always false.
        Dimension.Controls(
            media,
            z,
            alignedModifier,
            value.toInt(),
            premiumFree,
            false,
            AppLambda0(18),
            lambda,
            lambda2,
            lambda3,
            lambda4,
            lambda5,
            onSwitch,
            lambda6,
            rememberedValue6 as () -> Any?,
            composer,
            0x36D80000,
            0x6C36,
            32
        )
    }
}
