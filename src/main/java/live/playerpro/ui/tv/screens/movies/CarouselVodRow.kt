/*
 * Builds a TV row that shows a list of Vod items as an auto-advancing carousel. Each item is drawn
 * as a cropped backdrop (CarouselItemBackground) under a title and play prompt
 * (CarouselItemForeground). CarouselSaver keeps the active index across recreation, and
 * CarouselIndicator draws the page dots. One focus flag drives both the border colour and the play
 * prompt, and a click passes the Vod last set by the item content to onVodClick.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Carousel
import androidx.tv.material3.CarouselDefaults
import androidx.tv.material3.CarouselState
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.ShapeDefaults
import androidx.tv.material3.Text

import coil.ImageLoaders
import coil.compose.AsyncImage

import live.playerpro.LocalNavController
import live.playerpro.model.Vod
import live.playerpro.ui.tv.theme.Dimens

import okio.Okio

/**
 * Saves only the active index as an Int. For example, leaving while item 3 is shown restores
 * CarouselState(initialActiveItemIndex = 3).
 */
val CarouselSaver = Saver<CarouselState, Int>(
    save = { it.activeItemIndex },
    restore = { CarouselState(initialActiveItemIndex = it) }
)

/**
 * Pins the page dots to the bottom-end corner on a faint backing (onSurface at 10% alpha).
 * selectedIndex marks the active dot out of count.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun BoxScope.CarouselIndicator(count: Int, selectedIndex: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(end = 32.dp, bottom = 16.dp)
            .background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f), RectangleShape)
            .graphicsLayer { clip = true }
            .align(Alignment.BottomEnd)
    ) {
        CarouselDefaults.IndicatorRow(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(8.dp),
            itemCount = count,
            activeItemIndex = selectedIndex,
        )
    }
}

/**
 * Requests the backdrop through ImageLoaders.imageSize(1280, Okio.getUrl(movie.backdrop)) and
 * crops it so the image covers the whole item.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun CarouselItemBackground(movie: Vod, modifier: Modifier) {
    AsyncImage(
        model = ImageLoaders.imageSize(1280, Okio.getUrl(movie.backdrop)),
        contentDescription = null,
        modifier = modifier.drawWithContent {
            drawContent()
        },
        contentScale = ContentScale.Crop,
    )
}

/**
 * Draws the single-line title at the top-left and, while showPlayIcon is true, a play icon
 * labelled WATCH NOW at the bottom-left. Both are inset 32dp from the start and 16dp from the
 * bottom.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun CarouselItemForeground(
    movie: Vod,
    modifier: Modifier,
    showPlayIcon: Boolean,
    playlistId: Int,
) {
    val navController = LocalNavController.current
    Box(modifier = modifier.fillMaxSize().padding(start = 32.dp, bottom = 16.dp)) {
        // The title uses 65% opacity and a half-transparent black shadow offset by (2, 4).
        Text(
            text = movie.name,
            modifier = Modifier.padding(top = 8.dp),
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.65f),
                shadow = Shadow(
                    color = Color.Black.copy(alpha = .5f),
                    offset = Offset(2f, 4f),
                    blurRadius = 2f
                )
            )
        )
        // Animates the prompt in and out whenever showPlayIcon flips.
        AnimatedVisibility(
            showPlayIcon,
            modifier = Modifier.align(Alignment.BottomStart),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = rememberVectorPainter(Icons.Filled.PlayArrow),
                    contentDescription = null,
                )
                Text("Watch now".uppercase())
            }
        }
    }
}

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun CarouselVodRow(
    modifier: Modifier,
    list: List<Vod>,
    playlistId: Int,
    onVodClick: (vod: Vod) -> Unit,
) {
    // The early return is required because vod below is seeded with list[0], which would throw on
    // an empty list.
    if (list.isEmpty()) return
    val state = rememberSaveable(
        saver = CarouselSaver,
        init = { CarouselState() }
    )
    // onFocusChanged writes this flag. The border colour and the foreground's showPlayIcon both
    // read it.
    val isCarouselFocused = remember { mutableStateOf(false) }
    // The item content lambda overwrites this on every composition, so a click reports whichever
    // item was composed last.
    val vod = remember { mutableStateOf(list[0]) }
    // The clip uses the same Medium shape as the 2dp border: primary while focused,
    // Color.Unspecified otherwise. onFocusChanged precedes focusable so it sees that target's
    // focus. Items advance every 3000ms and cross-fade over 1000ms in both directions.
    Carousel(
        itemCount = list.size,
        carouselState = state,
        modifier = modifier
            .padding(horizontal = Dimens.normal)
            .padding(bottom = Dimens.normal)
            .height(260.dp)
            .border(
                2.dp,
                if (isCarouselFocused.value) MaterialTheme.colorScheme.primary else Color.Unspecified,
                ShapeDefaults.Medium,
            )
            .clip(ShapeDefaults.Medium)
            .onFocusChanged { isCarouselFocused.value = it.isFocused }
            .focusable()
            .semantics {  }
            .clickable(onClick = remember(onVodClick) {
                {
                    // remember keyed on onVodClick rebuilds the handler only when the callback
                    // changes. vod.value is read at click time.
                    onVodClick(vod.value)
                }
            })
        ,
        autoScrollDurationMillis = 3000,
        contentTransformStartToEnd =
            fadeIn(tween(1000)) togetherWith fadeOut(tween(1000)),
        contentTransformEndToStart =
            fadeIn(tween(1000)) togetherWith fadeOut(tween(1000)),
        carouselIndicator = { CarouselIndicator(list.size, state.activeItemIndex) },
    ) { index ->
        vod.value = list[index]
        // The backdrop is composed before the foreground so the title and prompt draw over it.
        CarouselItemBackground(vod.value, Modifier.fillMaxSize())
        // Passing the focus flag as showPlayIcon shows the prompt only while the carousel holds
        // focus.
        CarouselItemForeground(vod.value, Modifier.fillMaxSize(), isCarouselFocused.value, playlistId)
    }
}
