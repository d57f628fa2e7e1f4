/*
 * Gson model of one episode in an Xtream-Codes series listing, with its nested info block, plus an
 * extension that maps it to the app's Episode. Every field has a default, so keys missing from the
 * JSON keep those defaults instead of becoming null.
 */
package live.playerpro.model.xc

import com.google.gson.annotations.SerializedName
import live.playerpro.model.Episode

/**
 * One episode as the XC API lists it under SerieDetails.episodes (keyed by season number).
 */
data class XCEpisode(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("episode_num")
    val episodeNum: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("container_extension")
    val containerExtension: String = "",
    @SerializedName("info")
    val info: Info = Info()
) {
    data class Info(
        @SerializedName("movie_image")
        val movieImage: String = "",
        @SerializedName("plot")
        val plot: String = "",
        @SerializedName("duration_secs")
        val durationSecs: Int = 0
    )
}

/**
 * title becomes name, and plot, image and duration come from info; runtime stays in seconds as
 * given.
 */
fun XCEpisode.asEpisode(): Episode = Episode(
    id = id,
    name = title,
    num = episodeNum,
    overview = info.plot,
    image = info.movieImage,
    runtime = info.durationSecs,
    containerExtension = containerExtension
)
