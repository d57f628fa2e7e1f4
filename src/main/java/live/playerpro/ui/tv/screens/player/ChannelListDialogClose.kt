/*
 * Waits 200 milliseconds, then runs the close callback on the main dispatcher.
 */
package live.playerpro.ui.tv.screens.player

import kotlinx.coroutines.Dispatchers

internal suspend fun ChannelListDialogClose(onClose: () -> Unit)
{
    kotlinx.coroutines.delay(200)
    kotlinx.coroutines.withContext(Dispatchers.Main) {
        onClose.invoke()
    }
}
