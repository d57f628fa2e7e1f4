/*
 * Holds shared composable content: two text labels read from string resources and a delete icon.
 * The icon's ImageVector is built from path commands the first time lambda_3 runs and is kept in
 * deleteIcon, so later compositions reuse it instead of rebuilding it.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.R

public object PlaylistItemSingletons {
    // Outlined.Delete icon, built on first use and reused afterwards
    private var deleteIcon: ImageVector? = null

    /**
     * stringResource resolves the label on each composition, so the text follows the current
     * configuration.
     */
    public val lambda_1: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.playlist_default)
        )
    }

    public val lambda_2: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.playlist_remove)
        )
    }

    /**
     * Read the cache once into a local so that the null check and the later use see the same
     * value.
     */
    public val lambda_3: @Composable () -> Unit = {
        val _delete = deleteIcon
        val imageVector: ImageVector
        if (_delete == null) {
            // The 24dp default size over a 24 by 24 viewport maps one path unit to one dp.
            val builder = ImageVector.Builder(
                name = "Outlined.Delete",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )

            val pathBuilder = PathBuilder()
            // Inner rectangle: from (16,9) down to y 19, left to x 8, up to y 9, then right 8 back
            // to the start.
            pathBuilder.moveTo(16.0f, 9.0f)
            pathBuilder.verticalLineToRelative(10.0f)
            pathBuilder.horizontalLineTo(8.0f)
            pathBuilder.verticalLineTo(9.0f)
            pathBuilder.horizontalLineToRelative(8.0f)
            // Lid: starts 1.5 left and 6 up of (16,9) at (14.5,3) and steps out to a bar from x 5
            // to 19 between y 4 and 6.
            pathBuilder.moveToRelative(-1.5f, -6.0f)
            pathBuilder.horizontalLineToRelative(-5.0f)
            pathBuilder.lineToRelative(-1.0f, 1.0f)
            pathBuilder.horizontalLineTo(5.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(14.0f)
            pathBuilder.verticalLineTo(4.0f)
            pathBuilder.horizontalLineToRelative(-3.5f)
            pathBuilder.lineToRelative(-1.0f, -1.0f)
            pathBuilder.close()
            // Outer body from x 6 to 18 and y 7 to 21; the two relative curves round the bottom
            // corners.
            pathBuilder.moveTo(18.0f, 7.0f)
            pathBuilder.horizontalLineTo(6.0f)
            pathBuilder.verticalLineToRelative(12.0f)
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pathBuilder.horizontalLineToRelative(8.0f)
            pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.verticalLineTo(7.0f)
            pathBuilder.close()
            // Under NonZero, the inner rectangle winds opposite to the outer body, so it renders
            // as a hole. Icon's default tint replaces the black fill.
            builder.addPath(
                pathData = pathBuilder.nodes,
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color.Black)
            )
            imageVector = builder.build()
            // Nothing ever resets the cache, so every later call reuses this instance.
            deleteIcon = imageVector
        } else {
            imageVector = _delete
        }

        Icon(
            imageVector = imageVector,
            contentDescription = null
        )
    }
}
