/*
 * Series details read by Gson from the JSON keys named in SerializedName.
 */
package live.playerpro.model

import com.google.gson.annotations.SerializedName

data class  TMDBSerie(
    @SerializedName("overview")
    var overview: String = "",

    @SerializedName("first_air_date")
    var release: String = "",

    @SerializedName("last_air_date")
    var lastEpisodeDate: String = "",

    @SerializedName("vote_average")
    var rating: Float = 0f,

    @SerializedName("seasons")
    var seasons: List<Season> = emptyList(),

    var backdropWithoutText: String? = null,

    var logo: String? = null,

    ) {
    /**
     * Body properties, so data-class equals, copy and toString leave out genres and runtime.
     */
    var genres: List<String> = emptyList()
    var runtime: Int = 0
}
