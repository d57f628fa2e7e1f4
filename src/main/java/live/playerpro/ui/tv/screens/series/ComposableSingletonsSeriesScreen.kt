/*
 * Holds one shared composable lambda instance built around SeriesLoadingLambda.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.runtime.internal.composableLambdaInstance

internal val lambda_1 = composableLambdaInstance(-522823897, false, SeriesLoadingLambda)
