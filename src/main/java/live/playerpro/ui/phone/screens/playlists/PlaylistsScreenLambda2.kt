/*
 * Compose restart lambda that redraws CustomTextField with the arguments captured when the lambda
 * was built.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import coil.util.CustomTextField
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class PlaylistsScreenLambda2(
   private val modifier: Modifier,
   private val name: String,
   private val value: String,
   private val icon: ImageVector,
   private val isError: Boolean,
   private val canPaste: Int,
   private val visualTransformation: Int,
   private val keyboardVisibilityEvent: AddPlaylistModalLambda3,
   private val keyboardVisibilityEvent2: Function1<Int, Unit>,
   private val `$changed`: Int,
   private val `$changed1`: Int
) : Function2<ComposerImpl, Int, Unit> {

	/**
	 * The $changed parameter shadows the stored field and is unused; the stored $changed is forced
	 * to have its lowest bit set with or 1 before updateChangedFlags, so a stored 4 becomes 5,
	 * while $changed1 is forwarded unchanged.
	 */
	override fun invoke(composer: ComposerImpl, `$changed`: Int) {

		CustomTextField(
			this.modifier,
			this.name,
			this.value,
			this.icon,
			this.isError,
			this.canPaste,
			this.visualTransformation,
			this.keyboardVisibilityEvent,
			this.keyboardVisibilityEvent2,
			composer,
			AnchoredGroupPath.updateChangedFlags(this.`$changed` or 1),
			this.`$changed1`
		)
	}
}
