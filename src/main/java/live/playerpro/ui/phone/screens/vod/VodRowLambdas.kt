package live.playerpro.ui.phone.screens.vod

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas of the VOD row.
 */
internal object VodRowLambdas {
    /** Label for "See all". */
    val seeAllLabel = composableLambdaInstance(-1407352789, false, VodRowSeeAllLambda)
}
