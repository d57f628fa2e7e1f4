/*
 * Wraps the watch-button variant of MoviesScreenLambda1 as a composable lambda.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.internal.ComposableLambdaImpl

val carouselVodRowLambda1 = ComposableLambdaImpl(192035746, MoviesScreenLambda1._INSTANCE1, false)
