/*
 * Content for the row's "See all" control: the localized see_all string in the theme's bodyMedium
 * style, placed in a RowScope and wrapped by VodRowLambdas.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import live.playerpro.R

internal val VodRowSeeAllLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.see_all),
        style = MaterialTheme.typography.bodyMedium,
    )
}
