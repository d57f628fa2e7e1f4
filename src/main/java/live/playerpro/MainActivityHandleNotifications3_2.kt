/*
 * Wraps one untyped state holder and provides four composable contents, each of which casts the
 * held value to the type it expects. The dropdown button expects a nullable ChannelCategory. The
 * sheet only writes null. The pairing-code surface expects a String, and the categories row
 * expects a Boolean. Pairing an instance with content of another type throws at composition
 * instead of failing at compile time. The button uses the phone Material3 components, while the
 * surface and categories row use the tv-material3 ones.
 */
package live.playerpro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import androidx.room.Room
import coil.ImageLoaders
import com.chartboost.sdk.Chartboost
import kotlin.text.UStringsKt
import live.playerpro.model.ChannelCategory
import live.playerpro.ui.tv.theme.Dimens
import androidx.tv.material3.Icon as TvIcon
import androidx.tv.material3.MaterialTheme as TvMaterialTheme
import androidx.tv.material3.Text as TvText

// The held state's value type depends on which content is drawn.
class MainActivityHandleNotifications3_2(
    private val state: MutableState<*>,
) {
    @Composable
    fun RowScope.ButtonContent() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // A null category shows the localized favorites label. A category named "News" shows
            // "News".
            val label = (state.value as ChannelCategory?)?.name ?: stringResource(R.string.favorites)
            Text(
                text = label,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium,
            )
            // The icon has a null content description, so accessibility services skip it and the
            // label text alone is announced.
            Icon(
                imageVector = Room.getArrowDropDown(),
                contentDescription = null,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun ColumnScope.SheetContent() {
        // The star-projected state cannot be assigned, so it is cast to MutableState<Any?> to
        // write null. Because of remember, CastDevicesList receives the same lambda on every
        // recomposition.
        val onDismiss = remember { { (state as MutableState<Any?>).value = null } }
        ImageLoaders.CastDevicesList(onDismiss)
    }

    @Composable
    fun BoxScope.SurfaceContent() {
        Column(
            modifier = Modifier.padding(Dimens.extraLarge),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TvText(
                text = stringResource(R.string.enter_the_code_on_your_phone),
                color = TvMaterialTheme.colorScheme.onPrimaryContainer,
                style = TvMaterialTheme.typography.headlineSmall,
            )
            Spacer(Modifier.height(Dimens.small))
            TvText(
                text = stringResource(R.string.pairtv_message_tv),
                color = TvMaterialTheme.colorScheme.onPrimaryContainer,
                style = TvMaterialTheme.typography.bodyLarge,
            )
            Spacer(Modifier.height(Dimens.extraLarge))
            Row(
                Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(Dimens.small),
                verticalAlignment = Alignment.Top,
            ) {
                // The value must be a non-null String, or the cast throws.
                val code = state.value as String
                // Each character becomes its own CodeItem in a centered row spaced by
                // Dimens.small. For example, "AB12" gives four items, and an empty string gives an
                // empty row.
                code.forEach { UStringsKt.CodeItem(it.toString()) }
            }
        }
    }

    @Composable
    fun BoxScope.CategoriesContent() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TvText(stringResource(R.string.categories), modifier = Modifier.padding(Dimens.small, Dimens.extraSmall))
            // The state must hold a non-null Boolean, or the cast throws. True shows the up arrow
            // and false the down arrow.
            if (state.value as Boolean) {
                TvIcon(
                    imageVector = Chartboost.getArrowDropUp(),
                    contentDescription = null
                )
            } else {
                TvIcon(
                    imageVector = Room.getArrowDropDown(),
                    contentDescription = null
                )
            }
        }
    }
}
