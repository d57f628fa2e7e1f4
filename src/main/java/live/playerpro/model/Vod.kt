/*
 * Abstract item whose subclass fields feed year and toWatchLater.
 */
package live.playerpro.model

abstract class Vod {

    abstract val id: Int

    abstract val name: String

    abstract val releaseDate: String

    abstract val categoryList: List<Int>

    abstract val poster: String

    abstract val backdrop: String

    abstract var tags: String

    abstract val overview: String

    abstract var pinned: Boolean

    abstract val tmdbId: Int

    /**
     * Takes text before the first dash: 2021-05-03 gives 2021; without a dash, the whole string.
     */
    val year: String
        get() = releaseDate.split("-")[0]

    fun toWatchLater(playListId: Int): WatchLater {
        // Must come before the local id on the next line, which shadows the property.
        var vodId = id
        var id = 0
        var playlistId = playListId
        // Epoch seconds as Int; type is fixed to movie.
        var date = (System.currentTimeMillis()/1000).toInt()
        var type = "movie"
        return WatchLater(
            id,
            vodId,
            playlistId,
            date,
            type,
        )

    }

}
