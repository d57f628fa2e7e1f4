package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Category
import live.playerpro.model.Movie
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.composables.WatchButtonSlot
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.util.getUrl
import live.playerpro.util.imageSize

/**
 * A category's row: its name and its posters; top categories number them, normal ones end with
 * "show more". Focusing a poster hands its name and backdrop to [onInfoChange], OK opens it.
 */
@Composable
fun VodRow(
    modifier: Modifier,
    vodList: List<Vod>,
    category: Category,
    playlistId: Int,
    itemSize: DpSize,
    onFocus: () -> Unit,
    onShowMore: ((Category) -> Unit)?,
    onInfoChange: (String, String) -> Unit
) {
    val navController = LocalNavController.current
    val firstItemToGainFocusFr = remember { FocusRequester() }
    val focusActive = remember { mutableIntStateOf(-1) }
    val focusIndex = remember { mutableIntStateOf(0) }
    Column(modifier.onFocusChanged { if (it.hasFocus) onFocus() }, verticalArrangement = Arrangement.spacedBy(Dimens.small)) {
        Text(category.name, style = MaterialTheme.typography.titleMedium)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.normal), contentPadding = PaddingValues(vertical = Dimens.extraSmall)) {
            itemsIndexed(vodList) { index, vod ->
                // Top categories show a rank number; others show none.
                val rank = if (category.isTop) index + 1 else 0
                VodItem(
                    vod,
                    if (index == 0) Modifier.focusRequester(firstItemToGainFocusFr) else Modifier,
                    rank,
                    itemSize,
                    onFocus = { focused ->
                        // Gaining focus makes this index active and shows its name and backdrop;
                        // losing it saves the index only if this item is still the active one.
                        if (focused) {
                            focusActive.intValue = index
                            onInfoChange(vod.name, imageSize(1280, getUrl(vod.backdrop)))
                        } else if (focusActive.intValue == index) {
                            focusIndex.intValue = index
                        }
                    }
                ) {
                    navController.navigate(if (vod is Movie) Screens.Movie.withArgs(vod.id, playlistId) else Screens.Serie.withArgs(vod.id, playlistId))
                }
            }
            // Only normal categories get the trailing show-more item.
            if (category.isNormal) item {
                Surface(onClick = { onShowMore?.invoke(category) }, modifier = Modifier.height(itemSize.height)) {
                    Box(Modifier.align(Alignment.Center)) {
                        WatchButtonSlot(stringResource(R.string.show_more), 4, Icons.Filled.MoreHoriz).invoke(this)
                    }
                }
            }
        }
    }
}

/**
 * A poster card; with [topNumber] above 0 a large translucent rank number sits at its bottom end.
 * Without [size] it is 100 dp wide at the poster's 2:3 shape.
 */
@Composable
fun VodItem(
    vod: Vod,
    modifier: Modifier = Modifier,
    topNumber: Int = 0,
    size: DpSize? = null,
    onFocus: (Boolean) -> Unit = {},
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = modifier
            .then(if (size != null) Modifier.size(size) else Modifier.width(100.dp).aspectRatio(2f / 3f))
            .onFocusChanged { onFocus(it.isFocused) }
    ) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            AsyncImage(imageSize(342, getUrl(vod.poster)), vod.name, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            if (topNumber > 0) {
                Box(
                    Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                        .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.6f))))
                        .padding(top = 16.dp, end = 8.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // White at 20% to 30% alpha keeps the number translucent over the poster.
                    Text(
                        topNumber.toString(),
                        style = MaterialTheme.typography.displayLarge.copy(
                            brush = Brush.linearGradient(listOf(Color.White.copy(alpha = 0.2f), Color.White.copy(alpha = 0.3f))),
                            fontSize = 72.sp,
                            shadow = Shadow(Color(0xFFADD8E6), Offset(4f, 4f), 8f)
                        )
                    )
                }
            }
        }
    }
}
