package live.playerpro.data.remote

import live.playerpro.model.ChannelsData
import live.playerpro.model.Link
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Serie
import live.playerpro.model.SeriesData

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Retrofit endpoints declared as Kotlin suspend functions; the Continuation comes from the calling
 * coroutine. Returning Response hands HTTP error codes back as values, so callers must check
 * isSuccessful. Network failures still throw.
 */
interface MainApi {

    /**
     * Every call takes a query map so shared parameters travel with each request. Relative paths
     * resolve against the Retrofit base URL.
     */
    @GET("channels")
    suspend fun getChannelsData(@QueryMap body: Map<String, String?>): Response<ChannelsData>

    /**
     * Example: id 12, season 1, episode 3 requests series/12/links/1/3.
     */
    @GET("series/{id}/links/{season}/{episode}")
    suspend fun getEpisodeLinks(@Path("id") serieId: Int, @Path("season") season: Int, @Path("episode") episode: Int, @QueryMap body: Map<String, String?>): Response<List<Link>>

    @GET("movies/{id}")
    suspend fun getMovie(@Path("id") movieId: Int, @QueryMap body: Map<String, String?>): Response<Movie>

    @GET("movies/{id}/links")
    suspend fun getMovieLinks(@Path("id") movieId: Int, @QueryMap body: Map<String, String?>): Response<List<Link>>

    @GET("movies/available")
    suspend fun getMoviesAvailable(@QueryMap body: Map<String, String?>): Response<Boolean>

    @GET("movies")
    suspend fun getMoviesData(@QueryMap body: Map<String, String?>): Response<MoviesData>

    @GET("movies/resume")
    suspend fun getMoviesDataResume(@QueryMap body: Map<String, String?>): Response<MoviesData>

    @GET("series/{id}")
    suspend fun getSerie(@Path("id") serieId: Int, @QueryMap body: Map<String, String?>): Response<Serie>

    @GET("series")
    suspend fun getSeriesData(@QueryMap body: Map<String, String?>): Response<SeriesData>

    @GET("series/resume")
    suspend fun getSeriesDataResume(@QueryMap body: Map<String, String?>): Response<SeriesData>

    @GET("server")
    suspend fun getServerInfo(@QueryMap body: Map<String, String?>): Response<Any>

    /**
     * The report text goes in the body; its encoding depends on the converter set on the Retrofit
     * instance.
     */
    @POST("channels/report/{id}")
    suspend fun sendReport(@Path("id") channelId: Int, @Body error: String, @QueryMap body: Map<String, String?>): Response<Boolean>
}
