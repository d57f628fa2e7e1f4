/*
 * A Media3 PlayerView is hosted in Compose for one PlayerObject. PlayerError is attached to every
 * Player, and it installs the object's error listener and a lifecycle observer inside one
 * DisposableEffect. PlayerDisposeEffect handles the teardown. An error with a non-empty code
 * raises an alert that only hides itself. AspectDialog lists the three resize modes and reports a
 * choice through AspectDialogLambda2. Landscape then stores that choice and passes it back in as
 * resizeMode.
 */
package live.playerpro.ui.phone.screens.player

import androidx.annotation.OptIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import live.playerpro.R
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.phone.screens.player.dialog.AspectDialogLambda2
import live.playerpro.ui.tv.screens.player.PlayerDisposeEffect
import live.playerpro.util.player.PlayerObject

/** The video surface of one player object, without Media3's own controller; its errors show. */
@OptIn(UnstableApi::class)
@Composable
fun Player(
    modifier: Modifier = Modifier,
    media: MediaPlayable?,
    playerObject: PlayerObject,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FIT
) {
    // The factory builds the view once and binds the player at that moment. The update step
    // re-applies the resize mode whenever resizeMode changes.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            PlayerView(context).apply {
                // Media3's own controller is turned off; the Controls composable draws the
                // controls instead.
                useController = false
                player = playerObject.exoPlayer
                contentDescription = media?.name
            }
        },
        update = { setPlayerResizeMode(it, resizeMode) }
    )
    PlayerError(playerObject)
}

/**
 * The player's effect (phone and TV): its error listener raises the error dialog (any non-empty
 * error code), and a lifecycle observer pauses it with the screen and resumes it after (entering
 * picture in picture resumes both players for that reason); both go when the player leaves.
 */
@Composable
fun PlayerError(playerObject: PlayerObject) {
    val showError = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the player object and the lifecycle owner. A new value of either
    // disposes the old listener and observer and installs fresh ones.
    DisposableEffect(playerObject, lifecycleOwner) {
        // A non-empty error code opens the dialog, and an empty one closes it.
        playerObject.errorListener = { showError.value = it.isNotEmpty() }
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) playerObject.exoPlayer?.pause()
            if (event == Lifecycle.Event.ON_RESUME) playerObject.resume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // As the block's last expression, the return value of PlayerDisposeEffect is the dispose
        // handler. It receives the owner, the observer and the player it must detach.
        PlayerDisposeEffect(lifecycleOwner, observer, playerObject, 0)
    }
    // Both dismissal paths only hide the dialog; the next non-empty error raises it again.
    if (showError.value) {
        AlertDialog(
            onDismissRequest = { showError.value = false },
            title = { Text(stringResource(R.string.error)) },
            text = { Text(stringResource(R.string.content_not_available)) },
            confirmButton = { TextButton(onClick = { showError.value = false }) { Text(stringResource(R.string.ok)) } }
        )
    }
}

/** The resize modes, each a row; the chosen one is marked. */
@OptIn(UnstableApi::class)
@Composable
fun AspectDialog(selected: Int, modifier: Modifier = Modifier, onBack: () -> Unit, onChange: (Int) -> Unit) {
    // A linked map keeps insertion order, so the rows always read fit, fill, zoom.
    val modes = linkedMapOf(
        AspectRatioFrameLayout.RESIZE_MODE_FIT to stringResource(R.string.aspect_fit),
        AspectRatioFrameLayout.RESIZE_MODE_FILL to stringResource(R.string.aspect_fill),
        AspectRatioFrameLayout.RESIZE_MODE_ZOOM to stringResource(R.string.aspect_zoom),
    )
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onBack,
        title = { Text(stringResource(R.string.button_aspect)) },
        text = {
            Column {
                modes.entries.forEach { entry ->
                    Text(
                        text = (if (entry.key == selected) "● " else "") + entry.value,
                        modifier = Modifier.clickable(onClick = AspectDialogLambda2(onChange, entry, 0)).padding(8.dp)
                    )
                }
            }
        },
        confirmButton = { TextButton(onClick = onBack) { Text(stringResource(R.string.close)) } }
    )
}
