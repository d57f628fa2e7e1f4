/*
 * Builds a Cast load request from a Media item and passes it to the CastManager on the main
 * thread. It does nothing when the manager is not ready. The URL becomes the stream content, the
 * name becomes the movie title, and playback starts on load.
 */
package live.playerpro.player.dlna

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import live.playerpro.player.dlna.model.Media

suspend fun CastManager.sendMediaAsync(media: Media) {
    // Calls made before the manager is ready are dropped without error or queueing.
    if(this.ready) {
        val uri = media.url
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, media.name)
        }

        val mediaInfo =
            MediaInfo.Builder(uri).setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata)
        val mediaLoadRequestData =
            MediaLoadRequestData.Builder().setMediaInfo(mediaInfo.build()).setAutoplay(true)

        // Only the load call switches to Dispatchers.Main. Building the request above runs on the
        // caller's dispatcher.
        withContext(Dispatchers.Main) {
            this@sendMediaAsync.loadMedia(mediaLoadRequestData)
        }
    }
}
