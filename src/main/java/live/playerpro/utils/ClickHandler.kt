package live.playerpro.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import live.playerpro.model.Channel
import live.playerpro.model.Playlist
import live.playerpro.player.dlna.CastManager
import live.playerpro.ui.phone.screens.channels.handleClick

/**
 * A channel was tapped: its stream URL is generated first when the playlist needs it
 * ([onStart]/[onEnd] around that, [onError] on failure), then it plays in PlayerActivity, or on
 * the connected cast device.
 */
fun clickHandler(
    context: Context,
    channel: Channel,
    categoryId: Int,
    playlist: Playlist?,
    isPremium: Boolean,
    userCode: String?,
    onStart: () -> Unit,
    onEnd: () -> Unit,
    onError: () -> Unit,
) {
    val current = playlist ?: return
    val newChannel = Ref.ObjectRef<Channel>().apply { element = channel }
    CoroutineScope(Dispatchers.Main).launch {
        handleClick(
            current, channel, onStart, { onEnd() }, newChannel, castManagerOrNull(), true, context,
            categoryId, false, mutableMapOf(), onError
        )
    }
}

/** The cast manager, or null where none was made (the TV makes none). */
private fun castManagerOrNull(): CastManager? = try { CastManager.INSTANCE } catch (_: UninitializedPropertyAccessException) { null }

/** The activity this context stands for, or null. */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
