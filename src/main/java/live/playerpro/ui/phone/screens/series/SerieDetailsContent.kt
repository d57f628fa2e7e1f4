/*
 * Renders the series details screen from state holders supplied by the caller: a loading
 * indicator, an error view, or, on success, a blurred poster backdrop under a portrait or
 * landscape layout. Picking an episode in either layout stores its number and raises a flag that
 * opens a bottom sheet of that episode's links. The sheet reads the selected season and episode
 * number from the same holders, so a season must be set before any links appear. Dismissing the
 * sheet or a successful links result lowers the flag again.
 */
package live.playerpro.ui.phone.screens.series

import android.content.Context
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.util.regex.Pattern
import live.playerpro.model.Season
import live.playerpro.model.Serie
import live.playerpro.model.UiStatus
import live.playerpro.util.getUrl
import live.playerpro.ui.phone.screens.channels.Error
import live.playerpro.ui.phone.screens.channels.LoadingIndicator
import live.playerpro.ui.phone.screens.links.LinksModal
import androidx.hilt.navigation.compose.hiltViewModel
import live.playerpro.ui.theme.boxHorizontalPadding
import live.playerpro.ui.theme.isPortrait
import live.playerpro.ui.theme.smallSpacing
import live.playerpro.util.coil.BlurTransformation
import live.playerpro.viewmodel.SerieDetailsViewModel

/**
 * Keeps the MutableState holders themselves rather than their values, so the callbacks below write
 * into the caller's state, and every read of .value inside invoke makes this composition recompose
 * when that state changes.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SerieDetailsContent(
    private val context: Context,
    private val sheetState: SheetState,
    private val uiStatus: MutableState<UiStatus>,
    private val serie: MutableState<Serie>,
    private val season: MutableState<Season?>,
    private val episodeNum: MutableState<Int>,
    private val showLinksModal: MutableState<Boolean>,
    private val serieDetailsViewModel: SerieDetailsViewModel,
) {
    /**
     * Because invoke is an operator, an instance is called like a composable function, for example
     * content(padding).
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        Box(
            Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only the body is chosen by status; the sheet check after this when runs whatever the
            // status is.
            when (uiStatus.value) {
                UiStatus.LOADING -> {
                    LoadingIndicator()
                }

                UiStatus.SUCCESS -> {
                    // Swaps the first width segment of the poster path for a small one, since the
                    // backdrop is blurred anyway; for example ".../w500/x.jpg" becomes
                    // ".../w92/x.jpg", and a path with no such segment is left as it is.
                    val imageUrl = Pattern.compile("/w\\d+/").matcher(getUrl(serie.value.poster))
                        .replaceFirst("/w92/")

                    // Modifier.blur only works from Android 12 on; older versions blur the bitmap itself
                    val isBlurUnsupported = Build.VERSION.SDK_INT < 31
                    // Below API 31 the blur is drawn into the bitmap by the Coil transformation
                    // and the modifier radius is 0; from 31 on, the plain URL string is the model
                    // and the modifier blurs by 75 dp.
                    val imageModel = if (isBlurUnsupported) {
                        ImageRequest.Builder(context)
                            .data(imageUrl)
                            .transformations(BlurTransformation())
                            .build()
                    } else {
                        imageUrl
                    }

                    // Drawn first so the later children sit on top; FillBounds stretches the small
                    // image over the whole box without keeping its aspect ratio.
                    AsyncImage(
                        model = imageModel,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .blur(if (isBlurUnsupported) 0.dp else 75.dp),
                        contentScale = ContentScale.FillBounds
                    )

                    // Paints a 20% black layer over the backdrop to darken it; the empty content
                    // lambda means it only draws.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.2f), RectangleShape),
                        contentAlignment = Alignment.TopStart
                    ) {}

                    // Both layouts get the same series, season and callbacks; only portrait adds a
                    // 64 dp top offset below the system bars.
                    if (isPortrait) {
                        Portrait(
                            modifier = Modifier
                                .systemBarsPadding()
                                .padding(top = 64.dp)
                                .padding(horizontal = boxHorizontalPadding),
                            serie = serie.value,
                            season = season.value,
                            onEpisodeSelected = remember {
                                {
                                    // The number is set before the flag, so the sheet already sees
                                    // this episode when it opens. The keyless remember keeps one
                                    // lambda across recompositions, which stays valid because it
                                    // captures the holders, not their values.
                                    episodeNum.value = it
                                    showLinksModal.value = true
                                }
                            },
                            onSeasonSelected = remember {
                                {
                                    // The episode number is not reset here, so the previous one
                                    // stays until another episode is picked.
                                    season.value = it
                                }
                            }
                        )
                    } else {
                        // Same wiring as the portrait branch, without the top offset.
                        Landscape(
                            modifier = Modifier
                                .systemBarsPadding()
                                .padding(horizontal = boxHorizontalPadding),
                            serie = serie.value,
                            season = season.value,
                            onEpisodeSelected = remember {
                                {
                                    episodeNum.value = it
                                    showLinksModal.value = true
                                }
                            },
                            onSeasonSelected = remember {
                                {
                                    season.value = it
                                }
                            }
                        )
                    }
                }

                UiStatus.ERROR -> {
                    Error(false) {}
                }
            }

            // Placed outside the status branch, so only this flag decides whether the sheet shows.
            if (showLinksModal.value) {

                // Dismissing only clears the flag; the chosen season and episode number are kept.
                ModalBottomSheet(
                    onDismissRequest = remember { { showLinksModal.value = false } },
                    sheetState = sheetState,
                    containerColor = MaterialTheme.colorScheme.background,
                ) {
                    Column(Modifier.padding(horizontal = boxHorizontalPadding)) {
                        // The links of the chosen episode, from a model of its own; none while no
                        // season is selected.
                        season.value?.let {
                            // The key ties one view model to each season and episode pair, for
                            // example season 2 episode 5 gives "2x5" and the name "Name 2x5";
                            // picking that episode again reuses the same instance. A successful
                            // result closes the sheet.
                            LinksModal(
                                model = hiltViewModel(key = "${it.num}x${episodeNum.value}"),
                                onSuccess = { showLinksModal.value = false },
                                mediaId = serie.value.id,
                                mediaName = "${serie.value.name} ${it.num}x${episodeNum.value}",
                                season = it.num,
                                episode = episodeNum.value,
                                playlistId = serieDetailsViewModel.playlistId
                            )
                        }
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(smallSpacing)
                        ) {
                            // Shows the series name on a single line, cut with an ellipsis when
                            // too long.
                            Text(
                                text = "© ${serie.value.name}",
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
        }
    }
}
