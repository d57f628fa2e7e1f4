/*
 * Builds the detail body of a TV movie screen. A full-size backdrop is drawn first, and an info
 * column is drawn over it with the logo or title, a line of rating, date and runtime, icon
 * buttons, a clipped description and a Play button. At the bottom sits a darkened strip with a row
 * of similar movies. Values from movieInfo win where it has them, and movie supplies the fallback
 * and all other fields. The only shared state the body writes is showLinks, set by the Play
 * button, which also carries focusRequester.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.outlined.PlayCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.material3.LocalTextStyle
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import java.time.Duration
import live.playerpro.R
import live.playerpro.model.Movie
import live.playerpro.model.TMDBMovie
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.ui.tv.composables.SquareButton
import live.playerpro.ui.tv.composables.SquareTextButton
import live.playerpro.ui.tv.composables.gradient
import live.playerpro.util.getUrl
import live.playerpro.util.imageSize

class BodyContent(
    private val movieInfo: TMDBMovie?,
    private val movie: Movie,
    private val focusRequester: FocusRequester,
    private val showLinks: MutableState<Boolean>,
    private val similar: List<Movie>,
    private val navController: NavHostController,
    private val playlistId: Int
) {
    /**
     * Emits the backdrop and then the info column into the calling layout without using
     * surfaceScope, so inside a Box the column is drawn over the image.
     */
    @Composable
    operator fun invoke(surfaceScope: BoxScope) {
        // The backdrop uses movieInfo's backdropWithoutText and falls back to movie.backdrop when
        // movieInfo or that field is null. CustomLoadingIndicator shows until the image resolves.
        SubcomposeAsyncImage(
            model = imageSize(null, getUrl(movieInfo?.backdropWithoutText ?: movie.backdrop)),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize().gradient(),
            loading = {
                CustomLoadingIndicator()
            }
        )

        // Info
        Column(
            Modifier
                .fillMaxSize()
                .padding(top = Dimens.normal),
            Arrangement.SpaceBetween,
            Alignment.Start
        ) {
            // SpaceBetween here and the weighted spacer further down push the similar strip to the
            // bottom edge. This inner column keeps its items Dimens.small apart.
            Column(modifier = Modifier.padding(horizontal = Dimens.extraLarge), verticalArrangement = Arrangement.spacedBy(space = Dimens.small)) {
                // A null movieInfo, a null logo or an empty logo string all fall back to the plain
                // title text.
                if (movieInfo?.logo.isNullOrEmpty()) {
                    Text(
                        text = movie.name,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                else {
                    // The logo is held at 92 dp high and 92 to 400 dp wide, and Fit scales wide
                    // logos down instead of cropping them.
                    AsyncImage(
                        model = imageSize(500, getUrl(movieInfo?.logo)),
                        contentDescription = null,
                        modifier = Modifier
                            .height(92.dp)
                            .widthIn(min = 92.dp, max = 400.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.small),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Gives labelMedium as the default style to the rating, date and runtime
                    // texts, which set no style of their own.
                    CompositionLocalProvider(
                        LocalTextStyle provides MaterialTheme.typography.labelMedium,
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Dimens.normal),
                        ) {
                            // rating
                            val voteAverage = (movieInfo?.rating ?: movie.rating).toString()
                            // The rating comes from movieInfo when present, else from movie, and
                            // is shown after a star, so 7.5 reads "★ 7.5".
                            if (voteAverage?.isNotEmpty() == true)
                                Text("★ " + voteAverage)

                            // release date
                            val date = movie.releaseDate
                            // An empty release date hides the date text entirely. A null result
                            // from formatDate shows as empty text.
                            if (date.isNotEmpty())
                                Text(text = DateUtils.formatDate(date) ?: "")

                            // runtime
                            movie.runtime.takeIf { it > 0 }?.let {
                                // Runtime is in minutes and is shown only when positive. For 135,
                                // toHours gives 2 and 135 % 60 gives 15, so the text reads "2h
                                // 15m".
                                val h = (Duration.ofMinutes(it.toLong())).toHours()
                                val m = it % 60
                                Text("${if (h < 0) "" else "" + h + "h  "}" + "${m}m")
                            }
                        }
                    }
                }
                // buttons
                Row(horizontalArrangement = Arrangement.spacedBy(Dimens.normal)) {
                    SquareButton(icon = Icons.Outlined.PlayCircleOutline)
                    SquareButton(icon = Icons.Filled.BookmarkBorder)
                }
                Spacer(modifier = Modifier.height(Dimens.extraSmall))
                // The description takes 60% of the width, is cut with an ellipsis after four
                // lines, and shrinks bodyMedium's line height to 0.8 times.
                Text(
                    text = movie.overview, // movie description
                    modifier = Modifier.fillMaxWidth(.6f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        lineHeight = MaterialTheme.typography.bodyMedium.lineHeight * .8f
                    )
                )
                // The Play button below is where focusRequester attaches. Its click lambda is kept
                // by remember across recompositions and only sets showLinks to true.
                Spacer(modifier = Modifier.height(Dimens.extraSmall))

                // play
                SquareTextButton(
                    modifier = Modifier.focusRequester(focusRequester),
                    text = stringResource(id = R.string.play),
                    icon = Icons.Outlined.PlayCircleOutline,
                    onClick = remember { { showLinks.value = true } }
                )
            }


            // content list
            Spacer(modifier = Modifier.weight(1f))
            // The weighted spacer above takes all leftover height, so this strip sits at the
            // bottom with a 30% black backdrop.
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .background(color = Color.Black.copy(alpha = .3f), shape = RectangleShape)
                    .padding(vertical = Dimens.normal)
            ) {
                // header
                Row(
                    modifier = Modifier.padding(horizontal = Dimens.extraLarge),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .height(8.dp)
                            .width(6.dp)
                            .background(color = MaterialTheme.colorScheme.primary, shape = RectangleShape)
                    )
                    Spacer(modifier = Modifier.width(Dimens.extraSmall))
                    Text(text = stringResource(id = R.string.similar_content), style = MaterialTheme.typography.titleMedium)
                }
                // similar content
                Spacer(modifier = Modifier.height(Dimens.normal))
                // classId 0 tells BodySimilarRowLambda that similar is a plain List and not a
                // MutableState.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(1f),
                    contentPadding = PaddingValues(horizontal = Dimens.extraLarge),
                    horizontalArrangement = Arrangement.spacedBy(Dimens.large),
                    content = BodySimilarRowLambda(similar, navController, playlistId, 0)
                )
            }
        }
    }
}
