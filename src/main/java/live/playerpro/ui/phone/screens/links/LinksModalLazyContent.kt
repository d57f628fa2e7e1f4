/*
 * Fills a lazy list with one Link row per entry in the observed links state, and gives each row a
 * download action and a play action. Download uses the system DownloadManager when
 * permissionGranted is true; otherwise it only asks for storage permission through the launcher.
 * Play sends the media to the cast device when castManager reports a connection, and otherwise
 * opens PlayerActivity. Every path except the permission request calls onSuccess.
 */
package live.playerpro.ui.phone.screens.links

import android.content.Context
import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import live.playerpro.R
import live.playerpro.PlayerActivity
import live.playerpro.model.Link
import live.playerpro.player.dlna.CastManager
import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.ProxyLevel
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.ads.Placement
import live.playerpro.utils.getActivity

internal class LinksModalLazyContent(
    private val state: State<List<Link>>,
    private val context: Context,
    private val mediaName: String,
    private val onSuccess: () -> Unit,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val permissionGranted: MutableState<Boolean>,
    private val castManager: CastManager,
    private val playlistId: Int,
    private val adsManager: AdsManager,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // This reads state.value at the moment the list content is built, so the rows match the
        // current links. An empty list yields no rows.
        scope.items(state.value) { link ->
            val onDownloadClick: () -> Unit = {
                if (permissionGranted.value) {
                    val url = link.url
                    // The name comes only from mediaName, so every link of one media saves under
                    // the same name. For example, Film gives Film.mp4.
                    val fileName = "$mediaName.mp4"
                    val headers = link.headers
                    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val request = DownloadManager.Request(Uri.parse(url))
                    request.setTitle(fileName)
                    request.setDescription(context.getString(R.string.downloading))
                    request.setVisibleInDownloadsUi(true)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                    // Headers are optional for each link. When present, each pair is added to the
                    // download request.
                    if (headers != null) {
                        for ((key, value) in headers) {
                            request.addRequestHeader(key, value)
                        }
                    }
                    // After enqueue, the system service owns the transfer and the completion
                    // notification.
                    manager.enqueue(request)
                    Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_SHORT).show()
                    onSuccess.invoke()
                } else {
                    // Nothing is downloaded on this path, so the user has to tap again once
                    // permission is granted.
                    permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                }
            }
            val onCastClick: () -> Unit = {
                if (castManager.isConnected) {
                    // The ad is requested only when the context resolves to an activity. Its
                    // callback is empty, so casting goes on without waiting for the ad.
                    context.getActivity()?.let { activity -> adsManager.loadAndShowAd(activity, Placement.CAST) {} }
                    onSuccess.invoke()
                    // The type is the mime type enum's name in lower case, so a value named MP4
                    // would give mp4. Missing headers become an empty map.
                    castManager.sendMedia(media = Media(name = mediaName, image = link.image, url = link.url, type = link.mimeType.name.lowercase(), proxyLevel = ProxyLevel.Base, headers = link.headers?.toMap() ?: emptyMap()))
                    Toast.makeText(context, context.getString(R.string.sending_to_cast), Toast.LENGTH_SHORT).show()
                } else {
                    // With no cast connection, the link plays locally, and playlistId is handed to
                    // the player.
                    onSuccess.invoke()
                    PlayerActivity.newInstance(context, link, playlistId)
                }
            }
            Link(link, onDownloadClick, onCastClick)
        }
    }
}
