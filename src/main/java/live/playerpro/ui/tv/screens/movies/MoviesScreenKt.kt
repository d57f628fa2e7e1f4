/*
 * Wraps the loading-indicator variant of MoviesScreenLambda1 as a composable lambda.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.internal.ComposableLambdaImpl

val moviesScreenLambda1 = ComposableLambdaImpl(391407375, MoviesScreenLambda1._INSTANCE, false)
