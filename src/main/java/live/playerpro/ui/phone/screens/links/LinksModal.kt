/*
 * Shows a title's links in a sheet, reading the link list and a loading flag from LinksViewModel
 * as Compose state. A LaunchedEffect hands the context, model, scope and two remembered flags to
 * LinksModalPermissionLoad. The permission launcher writes its result into the same
 * permissionGranted flag that the list content receives. The header then shows a progress bar, an
 * error or an empty message, and LinksModalLazyContent builds the rows. Link draws one row.
 */
package live.playerpro.ui.phone.screens.links

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.LocalAdsManager
import live.playerpro.LocalCastManager
import live.playerpro.R
import live.playerpro.viewmodel.LinksViewModel

/**
 * The links sheet's content: the playable links of a movie (season and episode 0) or an episode,
 * each to play here or on the connected cast device, or to download.
 */
@Composable
fun LinksModal(
    model: LinksViewModel,
    onSuccess: () -> Unit,
    mediaId: Int,
    mediaName: String,
    season: Int,
    episode: Int,
    playlistId: Int,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // links stays a State object rather than a delegated value, so the lazy content reads new
    // values through it while the remember key below stays the same object.
    val links = model.linkList.collectAsState()
    val loading by model.loading.collectAsState()
    val permissionGranted = remember { mutableStateOf(false) }
    // Both flags survive recomposition and go to the load call. showLoading starts true, so the
    // bar can show during the first load.
    val showLoading = remember { mutableStateOf(true) }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { permissionGranted.value = it }
    val castManager = LocalCastManager.current
    // The !! makes composition throw when no ads manager is provided through LocalAdsManager.
    val adsManager = LocalAdsManager.current!!
    // Keyed on mediaId, season and episode, so the load restarts only when the requested item
    // changes.
    LaunchedEffect(mediaId, season, episode) {
        LinksModalPermissionLoad.linksModalPermissionLoad(context, episode, season, model, mediaId, scope, permissionGranted, showLoading)
    }
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(mediaName, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp))
        // Both flags must be true, so showLoading set to false hides the bar even while loading.
        if (loading && showLoading.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        // An error takes precedence, and the empty message waits for loading to end, so a list
        // still being fetched is not reported as empty.
        if (model.error != null) Text(stringResource(R.string.error_message), modifier = Modifier.padding(16.dp))
        else if (!loading && links.value.isEmpty()) Text(stringResource(R.string.links_empty), modifier = Modifier.padding(16.dp))
        LazyColumn(
            content = remember(links, mediaName, onSuccess, playlistId) {
                LinksModalLazyContent(links, context, mediaName, onSuccess, permissionLauncher, permissionGranted, castManager, playlistId, adsManager)
            }
        )
    }
}

/** One link: its language flag, server and quality; a tap plays or casts it, the button downloads it. */
@Composable
fun Link(link: live.playerpro.model.Link, onDownload: () -> Unit, onCast: () -> Unit) {
    // Empty parts are dropped before joining: quality HD with a null resolution shows just HD, and
    // HD with 1080p shows HD · 1080p. A tap anywhere on the row calls onCast.
    ListItem(
        headlineContent = { Text(link.server) },
        supportingContent = { Text(listOf(link.quality, link.resolution.orEmpty()).filter { it.isNotEmpty() }.joinToString(" · ")) },
        leadingContent = { Image(painterResource(link.languageResource), contentDescription = link.language, modifier = Modifier.size(32.dp)) },
        trailingContent = {
            if (link.downloadSupported) {
                IconButton(onClick = onDownload) { Icon(Icons.Filled.Download, contentDescription = stringResource(R.string.download)) }
            } else {
                // Without download support the trailing icon has no click handler, so only the row
                // tap acts.
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
        },
        modifier = Modifier.clickable(onClick = onCast),
    )
}
