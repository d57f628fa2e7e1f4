/*
 * Renders the label and optional icon inside a button, using TV Material components for classId 0,
 * 3 and the fallback, and mobile Material 3 components for 1 and 2. Text, icon and classId are
 * fixed when the instance is built, so each call to invoke draws the same layout. Each branch
 * force-unwraps the value it needs with !!, so a missing text or icon for the chosen branch throws
 * a NullPointerException during composition.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon as MobileIcon
import androidx.compose.material3.MaterialTheme as MobileMaterialTheme
import androidx.compose.material3.Text as MobileText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.LocalContentColor
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

import java.util.Locale

import live.playerpro.ui.tv.theme.Dimens

import live.playerpro.ui.theme.smallSpacing

/**
 * Content of several buttons, picked by [classId]: 0 to 3 fill a button row,
 * any other value fills a surface box.
 */
internal class WatchButtonSlot(
    private val text: String?,
    private val classId: Int,
    private val icon: ImageVector?,
) {
    /**
     * The two-argument form always selects branch 2, the mobile text-then-icon layout.
     */
    constructor(text: String?, icon: ImageVector?) : this(text, 2, icon)

    @Composable
    operator fun invoke(scope: Any) {
        when (classId) {
            // Needs both icon and text; uppercasing with Locale.ROOT keeps the label the same
            // whatever the device language is.
            0 -> Row {
                Icon(icon!!, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(Dimens.small))
                Text(text!!.uppercase(Locale.ROOT))
            }

            // Here the icon follows the text and reuses it as its content description, while every
            // other branch passes null.
            1 -> if (icon != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    MobileText(text!!, style = MobileMaterialTheme.typography.titleMedium)
                    Spacer(Modifier.width(smallSpacing))
                    MobileIcon(icon, contentDescription = text)
                }
            } else {
                MobileText(text!!, style = MobileMaterialTheme.typography.titleMedium)
            }

            // No Row wraps this branch, so the text, spacer and icon are placed by whatever layout
            // calls invoke. The 8 dp spacer stays even when icon is null.
            2 -> {
                MobileText(text!!)
                Spacer(Modifier.width(8.dp))
                if (icon != null) {
                    MobileIcon(icon, contentDescription = null)
                }
            }

            // Text and icon are both tinted onPrimaryContainer, and the icon comes before the
            // text.
            3 -> if (icon == null) {
                Text(
                    text!!,
                    color = MaterialTheme.colorScheme.onPrimaryContainer,
                    style = MaterialTheme.typography.titleMedium,
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimaryContainer)
                    Spacer(Modifier.width(Dimens.extraSmall))
                    Text(
                        text!!,
                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }

            else -> Row(
                modifier = Modifier.padding(horizontal = Dimens.large, vertical = Dimens.normal),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Only the icon is required here; the spacer is added only with text, so an
                // icon-only button has no trailing gap.
                Icon(icon!!, contentDescription = null, modifier = Modifier.size(18.dp))
                if (text != null) {
                    Spacer(Modifier.width(Dimens.small))
                    Text(
                        text,
                        color = LocalContentColor.current,
                        style = MaterialTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}
