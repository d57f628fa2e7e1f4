/*
 * Starts playback of the view model's current media in a player activity, but only when a channel
 * is selected and media is available.
 */
package live.playerpro.ui.phone.screens.premium

import android.content.Context

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Job

import live.playerpro.PlayerActivity
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.PlayerViewModel

class LoginFormPlayLambda(
  private val selectedChannel: MutableState<Channel?>,
  private val playerViewModel: PlayerViewModel,
  private val context: Context,
  private val playlist: Playlist,
  private val showPause: MutableState<Boolean>,
  private val adJob: MutableState<Job?>,
) : Function0<Unit> {
  public override fun invoke(): Unit {
    val it: Channel? = this.selectedChannel.value
    if (it != null) {
      val media: MediaPlayable? = this.playerViewModel.media.value as MediaPlayable?
      PlayersManager.player1.stop()
      if (media != null) {
        this.showPause.value = true
        val job: Job? = this.adJob.value
        if (job != null) {
          // A pending ad job is cancelled before the activity opens, along with marking pause as
          // shown.
          job.cancel(null)
        }
        PlayerActivity.Companion.newInstance(this.context, media, this.playlist.id)
      }
    }
  }
}
