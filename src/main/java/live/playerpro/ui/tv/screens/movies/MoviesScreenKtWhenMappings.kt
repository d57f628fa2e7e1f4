/*
 * Lookup table from UiStatus ordinal to branch number: LOADING maps to 1, ERROR to 2 and SUCCESS
 * to 3, and any other constant keeps 0.
 */
package live.playerpro.ui.tv.screens.movies

import live.playerpro.model.UiStatus

public object MoviesScreenKtWhenMappings {
  public val WhenMappings0: IntArray =
      IntArray(size = UiStatus.values().size).also { array: IntArray ->
        array[UiStatus.LOADING.ordinal] = 1
        array[UiStatus.ERROR.ordinal] = 2
        array[UiStatus.SUCCESS.ordinal] = 3
      }
}
