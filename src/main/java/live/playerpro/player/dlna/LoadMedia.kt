/*
 * Builds the request and loads it on remoteMediaClient, or returns null.
 */
package live.playerpro.player.dlna

import com.google.android.gms.cast.MediaLoadRequestData

suspend fun CastManager.loadMedia(
    mediaLoadRequestData: MediaLoadRequestData.Builder
) = remoteMediaClient?.load(mediaLoadRequestData.build())
