/*
 * Pairs a list of movies with their categories as Gson reads them. isFull is a separate mutable
 * flag that defaults to false.
 */
package live.playerpro.model

import com.google.gson.annotations.SerializedName

data class MoviesData(
    @field:SerializedName("movies")
    val movies: List<Movie> = listOf(),
    @field:SerializedName("categories")
    val categories: List<Category> = listOf(),
    var isFull: Boolean = false
)
