/*
 * Fetches movie and series details from TMDB by id and turns the JSON into TMDBMovie or TMDBSerie.
 * A private get makes the HTTP call and parses only a 200 reply into a JsonObject. image prefixes
 * relative image paths with the w500 base. A movie is built field by field from one request that
 * also appends credits and images. A series is mapped by Gson, and its season images and genre
 * names are fixed up afterwards.
 */
package live.playerpro.data.repo

import com.google.gson.Gson
import com.google.gson.JsonObject
import live.playerpro.model.Actor
import live.playerpro.model.TMDBMovie
import live.playerpro.model.TMDBSerie
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

/**
 * Details of a movie or series from TMDB's v3 API, by TMDB id, through Requester (whose hostsBase
 * can point the TMDB host elsewhere).
 */
class TMDBRepository {
    private val apiUrl = "https://api.themoviedb.org/3/"

    /**
     * Any status other than 200, and any transport failure, yields null, so callers can't tell a
     * missing title from an unreachable server.
     */
    private suspend fun get(path: String): JsonObject? =
        when (val response = Requester().get(apiUrl + path)) {
            is Response.Success -> if (response.statusCode == 200) Gson().fromJson(response.body, JsonObject::class.java) else null
            is Response.Failure -> null
        }

    /**
     * A null or empty path stays null; for example, "/abc.jpg" becomes IMAGE_URL followed by
     * "/abc.jpg".
     */
    private fun image(path: String?): String? = path?.takeIf { it.isNotEmpty() }?.let { IMAGE_URL + it }

    /**
     * Null when TMDB has no such movie or can't be reached.
     */
    suspend fun getMovieInfo(tmdbId: Int): TMDBMovie? {
        val json = get("movie/$tmdbId?append_to_response=credits,images") ?: return null
        // Treats a missing key and a JSON null alike, returning null for both.
        fun text(key: String) = json.get(key)?.takeUnless { it.isJsonNull }?.asString
        val images = json.getAsJsonObject("images")
        // A missing images or backdrops block gives an empty list, so images below is empty rather
        // than null.
        val backdrops = images?.getAsJsonArray("backdrops")?.map { it.asJsonObject }.orEmpty()
        // backdropWithoutText takes the first backdrop whose iso_639_1 is missing or null, that
        // is, one with no language tag. logo takes the first logo whatever its language. cast,
        // genres, runtime and rating stay null when TMDB omits them.
        return TMDBMovie(
            poster = image(text("poster_path")),
            backdrop = image(text("backdrop_path")),
            backdropWithoutText = backdrops.firstOrNull { it.get("iso_639_1")?.isJsonNull != false }
                ?.let { image(it.get("file_path").asString) },
            logo = images?.getAsJsonArray("logos")?.firstOrNull()?.let { image(it.asJsonObject.get("file_path").asString) },
            overview = text("overview"),
            release = text("release_date"),
            images = backdrops.mapNotNull { image(it.get("file_path").asString) },
            cast = json.getAsJsonObject("credits")?.getAsJsonArray("cast")?.map {
                val actor = it.asJsonObject
                // A missing character or profile photo becomes an empty string instead of null.
                Actor(
                    actor.get("name").asString,
                    actor.get("character")?.takeUnless { c -> c.isJsonNull }?.asString.orEmpty(),
                    image(actor.get("profile_path")?.takeUnless { p -> p.isJsonNull }?.asString).orEmpty()
                )
            },
            genres = json.getAsJsonArray("genres")?.map { it.asJsonObject.get("name").asString },
            runtime = json.get("runtime")?.takeUnless { it.isJsonNull }?.asInt,
            rating = json.get("vote_average")?.takeUnless { it.isJsonNull }?.asFloat
        )
    }

    /**
     * An empty TMDBSerie when TMDB has no such series or can't be reached.
     */
    suspend fun getSerieInfo(tmdbId: Int): TMDBSerie {
        // Requests plain tv/<id> with no appended credits or images. A failed request gives a
        // default TMDBSerie rather than null.
        val json = get("tv/$tmdbId") ?: return TMDBSerie()
        // TMDB's genres are objects; TMDBSerie keeps only their names, set below.
        return Gson().fromJson(json.deepCopy().apply { remove("genres") }, TMDBSerie::class.java).apply {
            // Season images arrive as relative paths and are made absolute; a missing one becomes
            // an empty string.
            seasons = seasons.map { it.copy(image = image(it.image).orEmpty()) }
            // Reads genres from the original json, because the copy given to Gson had them
            // removed.
            genres = json.getAsJsonArray("genres")?.map { it.asJsonObject.get("name").asString }.orEmpty()
        }
    }

    private companion object {
        /**
         * w500 is the size segment of TMDB image URLs, so every poster, backdrop, logo and profile
         * photo is fetched at that width.
         */
        const val IMAGE_URL = "https://image.tmdb.org/t/p/w500"
    }
}
