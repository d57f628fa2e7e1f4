/*
 * Groups a list of series with their categories, plus a settable `isFull` flag that is not mapped
 * to any JSON key.
 */
package live.playerpro.model

import com.google.gson.annotations.SerializedName

data class SeriesData(
    @SerializedName("series") val series: List<Serie> = listOf(),
    @SerializedName("categories") val categories: List<Category> = listOf(),
    var isFull: Boolean = false
)
