package live.playerpro.ui.tv.screens.movies

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import live.playerpro.LocalNavController
import live.playerpro.PlayerActivity
import live.playerpro.R
import live.playerpro.model.Link
import live.playerpro.model.UiStatus
import live.playerpro.ui.tv.composables.LoadingIndicator
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.viewmodel.LinksViewModel
import live.playerpro.viewmodel.MovieDetailsViewModel

/**
 * A movie's page (route arguments itemId, playlistId): backdrop, logo or title, rating, date,
 * runtime, overview, Play and similar movies. Play opens the source picker, whose chosen link
 * plays under the movie's name.
 */
@Composable
fun MovieDetailsScreen(viewModel: MovieDetailsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val navController = LocalNavController.current
    val playlistId = navController.currentBackStackEntry?.arguments?.getInt("playlistId") ?: 0
    val uiStatus by viewModel.uiStatus.collectAsStateWithLifecycle()
    val movie by viewModel.movie.collectAsStateWithLifecycle()
    val movieInfo by viewModel.movieInfo.collectAsStateWithLifecycle()
    val similar by viewModel.similar.collectAsStateWithLifecycle()
    val linksViewModel: LinksViewModel = hiltViewModel()
    val focusRequester = remember { FocusRequester() }
    val showLinks = remember { mutableStateOf(false) }
    if (uiStatus != UiStatus.SUCCESS) {
        CustomLoadingIndicator()
        return
    }
    Box(Modifier.fillMaxSize()) {
        BodyContent(movieInfo, movie, focusRequester, showLinks, similar, navController, playlistId).invoke(this)
    }
    LaunchedEffect(Unit) { BodyFocusRequestAction(focusRequester).invoke(this) }
    LaunchedEffect(movie) { BodyScreenViewLogger(movie).invoke(this) }
    LaunchedEffect(showLinks.value) {
        if (showLinks.value) LinksLoadAction(linksViewModel, movie.id, showLinks).invoke(this)
    }
    if (showLinks.value) {
        LinksDialog(playlistId, linksViewModel, onDismiss = { showLinks.value = false }) { link ->
            // Plays the chosen link under the movie's name, then closes the picker.
            PlayerActivity.newInstance(context, link.copy(name = movie.name), playlistId)
            showLinks.value = false
        }
    }
}

/**
 * The source picker: the links of a movie or an episode that [linksViewModel] loads, one row each
 * (server, quality, resolution, language), or the error message after a failed request. OK on a row
 * hands its link to [onLink]; Back hides the picker and calls [onDismiss] half a second later.
 */
@Composable
fun LinksDialog(
    playlistId: Int,
    linksViewModel: LinksViewModel,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onLink: (Link) -> Unit
) {
    val linkList = linksViewModel.linkList.collectAsStateWithLifecycle()
    val loading by linksViewModel.loading.collectAsStateWithLifecycle()
    val isVisible = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) { isVisible.value = true }
    LaunchedEffect(linkList.value) { LinksFocusAction(focusRequester, linkList).invoke(this) }
    Dialog(onDismissRequest = { scope.launch { LinksDialogDismissAction(onDismiss, isVisible).invoke(this) } }) {
        AnimatedVisibility(isVisible.value) {
            Surface(modifier.width(480.dp)) {
                Column(Modifier.padding(Dimens.normal)) {
                    Text(stringResource(R.string.links_title), style = MaterialTheme.typography.titleMedium)
                    when {
                        loading && linksViewModel.error == null -> LoadingIndicator(Modifier.height(120.dp))
                        linkList.value.isEmpty() -> Text(stringResource(if (linksViewModel.error != null) R.string.error_message else R.string.links_empty))
                        else -> LazyColumn {
                            itemsIndexed(linkList.value) { index, link ->
                                Surface(
                                    onClick = { onLink(link) },
                                    modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
                                ) { LinkRowContent(link).invoke(this) }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Release dates as the catalogue gives them ("2019-05-01"), shown in the device's style. */
object DateUtils {
    /** Null when [date] is not a "yyyy-MM-dd" date. */
    fun formatDate(date: String): String? = try {
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date)?.let { DateFormat.getDateInstance(DateFormat.MEDIUM).format(it) }
    } catch (e: java.text.ParseException) {
        null
    }
}
