/*
 * Returns the per-index content for lazy lists, chosen by classId: a year chip, a channel category
 * row, a season item or a cast device item. selectedYear holds the shared selection MutableState
 * for the first three kinds and a CastManager for the fourth, so the caller must pass the type
 * that matches classId. A click writes the chosen item into that state, which recomposes the items
 * that read it and moves the highlight.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.room.Room
import coil.DeviceItem
import com.chartboost.sdk.Chartboost
import live.playerpro.model.ChannelCategory
import live.playerpro.model.Season
import live.playerpro.player.dlna.CastManager
import live.playerpro.player.dlna.model.ChromeCastDevice
import live.playerpro.player.dlna.model.Device
import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.ui.phone.composables.cast.`CastDevicesListKt$CastDevicesList$2$5$1$1$1$1`
import live.playerpro.ui.phone.screens.player.`ChannelListLandKt$ChannelListLand$7$3$1$1$1$1`
import okio.ExtraSmallSpacing
import okio.SeasonsItem
import okio.SmallSpacing

internal fun SearchScreenItemContent(
    classId: Int,
    selectedYear: Any?,
    items: List<*>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        if (classId == 0) {
            val year = items[index] as String
            // A chip counts as selected when its year equals the stored value, and clicking stores
            // this year.
            YearChip(year,
                                                       (selectedYear as MutableState<String>).value == year
                                                      ,{ (selectedYear as MutableState<String>).value = year })
        } else if (classId == 1) {
            val category = items[index] as ChannelCategory
            val state = selectedYear as MutableState<ChannelCategory?>
            // The click handler gets this category and the shared state, and it is remembered per
            // category. Recompositions reuse it until the category at this index changes.
            val onClick = remember(category) { `ChannelListLandKt$ChannelListLand$7$3$1$1$1$1`(category, state, 0) }
            Row(
                Modifier.fillMaxWidth().padding(ExtraSmallSpacing).clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This is an 8 dp square with 2 dp corners, filled with the primary colour when
                // this category is the stored selection and with Color.Unspecified otherwise.
                Box(
                    Modifier.size(8.dp).clip(RoundedCornerShape(2.dp)).background(
                        if (state.value == category) MaterialTheme.colorScheme.primary else Color.Unspecified
                    )
                )
                Spacer(Modifier.width(SmallSpacing))
                // Long category names are cut to one line and end with an ellipsis.
                Text(category.name, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }
        } else if (classId == 2) {
            val season = items[index] as Season
            // Seasons are compared by num, not by instance, so a different Season object with the
            // same num still shows as selected. A null state selects none.
            SeasonsItem(season,(selectedYear as MutableState<Season?>).value.let { it != null && season.num == it.num }) { (selectedYear as MutableState<Season?>).value = season }
        } else {
            val device = items[index] as Device
            val castManager = selectedYear as CastManager
            // The icon is Chartboost.getCast() for a ChromeCastDevice and Room.getTv() for every
            // other device. The remembered handler is tied to this CastManager, and a click
            // connects the manager to this device.
            DeviceItem(device,remember(castManager) { `CastDevicesListKt$CastDevicesList$2$5$1$1$1$1`(castManager,0) },device.let { if (it is ChromeCastDevice) Chartboost.getCast()
                                else if (it is DlnaDevice) Room.getTv() else Room.getTv() }) { castManager.connect(device) }
        }
}
