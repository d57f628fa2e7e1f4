/*
 * Draws a rounded card that suggests playing video in landscape and offers two actions: one opens
 * MainActivity, the other writes a near-maximal notice count through UserPreferencesViewModel. It
 * is an extension on AnimatedVisibilityScope, so it can only be called inside an
 * AnimatedVisibility content block. showLandscapeNotice adds one to the same count each time the
 * notice is shown, and hideLandscapeNoticeAfterDelay clears the visibility flag after five
 * seconds.
 */
package live.playerpro.ui.phone.screens.player

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import live.playerpro.MainActivity
import live.playerpro.R
import live.playerpro.ui.phone.composables.RoundedOutlineButton
import live.playerpro.ui.theme.normalSpacing
import live.playerpro.ui.theme.smallSpacing
import live.playerpro.viewmodel.UserPreferencesViewModel

@Composable
internal fun AnimatedVisibilityScope.LandscapeNoticeContent(
    context: Context,
    userPreferencesViewModel: UserPreferencesViewModel,
) {
    // Modifier order matters: the bottom padding sits outside the clip, so the gap below stays
    // transparent. clip comes before background, so the surface colour takes the rounded shape (20
    // is a percentage of the corner size). The last padding insets the content inside the coloured
    // area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = normalSpacing)
            .clip(RoundedCornerShape(20))
            .background(MaterialTheme.colorScheme.surface)
            .padding(normalSpacing, smallSpacing)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20))
                .background(MaterialTheme.colorScheme.surface),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Lightbulb,
                contentDescription = null,
                tint = Color.Yellow
            )

            Spacer(modifier = Modifier.width(smallSpacing))

            // weight(1f) gives the text all width left after the icon and spacer, so long strings
            // wrap to at most two lines instead of pushing the icon out.
            Text(
                text = stringResource(R.string.show_player_landscape),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
                modifier = Modifier.weight(1f)
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            RoundedOutlineButton(
                text = stringResource(R.string.settings),
            ) {
                // Starts MainActivity with an explicit Intent from the passed context. It does not
                // finish the current screen.
                context.startActivity(Intent(context, MainActivity::class.java))
            }

            Spacer(modifier = Modifier.width(smallSpacing))

            RoundedOutlineButton(
                text = stringResource(R.string.not_show_again),
            ) {
                // Int.MAX_VALUE - 1 leaves room for the +1 in showLandscapeNotice. For example,
                // (MAX_VALUE - 1) + 1 = MAX_VALUE, whereas MAX_VALUE + 1 would wrap to
                // Int.MIN_VALUE.
                userPreferencesViewModel.updatePlayerLandNoticeCount(Int.MAX_VALUE - 1)
            }
        }
    }
}
