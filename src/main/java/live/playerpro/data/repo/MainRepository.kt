/*
 * Wraps each MainApi call in an ApiResult and sends the stored username and password as a body map
 * with every request. setApiUrl, setUsername and setPassword fill shared fields that each fetch
 * reads at call time, so they should be set before the first request. setApiUrl also passes the
 * base URL to HostSelectionInterceptor. Exceptions, unsuccessful responses and null bodies all
 * become ApiResult.Error, except in getMoviesAvailable, which turns them into Success(false).
 * Channel license URLs that are relative are resolved against the base URL, and movie and series
 * data are tagged with whether the full or the resume endpoint produced them.
 */
package live.playerpro.data.repo

import kotlinx.coroutines.coroutineScope
import live.playerpro.data.ApiResult
import live.playerpro.data.remote.MainApi
import live.playerpro.model.ChannelsData
import live.playerpro.model.Link
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Serie
import live.playerpro.model.SeriesData
import live.playerpro.util.HostSelectionInterceptor

class MainRepository(
    private val mainApi: MainApi,
    private val hostSelectionInterceptor: HostSelectionInterceptor
) : BaseRepository {

    /**
     * These three fields are read when a request is built, so a change takes effect on the next
     * call rather than on calls already running.
     */
    private var apiUrl = ""
    private var username = ""
    private var password = ""

    override suspend fun getChannelsData(): ApiResult<ChannelsData> {
        try {
            mainApi.getChannelsData(
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                // A successful HTTP status can still carry a null body, so both checks are needed
                // before the !! calls below.
                if (isSuccessful && body() != null) {
                    return ApiResult.Success(
                        body()!!.copy(
                            channels = body()!!.channels.map { channel ->
                                channel.apply {
                                    // Relative license URLs are resolved against the API base URL
                                    if (licenseUrl != null && !licenseUrl!!.startsWith(
                                            "http"
                                        )
                                    )
                                        // The strings are joined with no separator: apiUrl "A/"
                                        // and licenseUrl "key/7" give "A/key/7", while a value
                                        // starting with "http" is left as it is. apply changes
                                        // each channel object in place, so map returns the same
                                        // instances.
                                        licenseUrl = apiUrl + channel.licenseUrl
                                }
                            }
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Unlike most methods here, this exception is not printed before the error is
            // returned.
            return ApiResult.Error("net")
        }

        // Reached on a non-successful status or a null body, which gives the same "net" error as a
        // thrown exception, so callers cannot tell these cases apart.
        return ApiResult.Error("net")
    }

    /**
     * The episode is identified by series id, season and episode number, which are sent together
     * with the credentials.
     */
    suspend fun getEpisodeLinks(
        serieId: Int,
        season: Int,
        episode: Int
    ): ApiResult<List<Link>> {
        try {
            mainApi.getEpisodeLinks(
                serieId = serieId,
                season = season,
                episode = episode,
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                if (isSuccessful && body() != null) {
                    return ApiResult.Success(body()!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("net")
        }

        return ApiResult.Error("net")
    }

    override suspend fun getMovie(movieId: Int): ApiResult<Movie> {
        try {
            mainApi.getMovie(
                movieId = movieId,
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                if (isSuccessful && body() != null) {
                    return ApiResult.Success(body()!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("net")
        }

        return ApiResult.Error("net")
    }

    suspend fun getMovieLinks(
        movieId: Int,
    ): ApiResult<List<Link>> {
        try {
            mainApi.getMovieLinks(
                movieId = movieId,
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                if (isSuccessful && body() != null) {
                    return ApiResult.Success(body()!! as List<Link>)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("net")
        }

        return ApiResult.Error("net")
    }

    /**
     * This method never returns Error: a failed status, a null body or an exception all produce
     * Success(false), so a false value doesn't tell a caller why the movies are unavailable.
     */
    override suspend fun getMoviesAvailable(): ApiResult<Boolean> {
        // coroutineScope gives the return@coroutineScope label that the branches below use to
        // leave with a value.
        return coroutineScope {
            try {
                mainApi.getMoviesAvailable(
                    body = mapOf(
                        "username" to username,
                        "password" to password
                    )
                ).run {
                    if (isSuccessful && body() != null) {
                        return@coroutineScope ApiResult.Success(body()!!)
                    } else {
                        return@coroutineScope ApiResult.Success(false)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            ApiResult.Success(false)
        }
    }

    override suspend fun getMoviesData(all: Boolean): ApiResult<MoviesData> {
        try {
            val bodyMap = mapOf<String, String?>(
                "username" to username,
                "password" to password
            )
            // all picks the full endpoint, and false picks the resume endpoint. Both get the same
            // credentials map.
            val movies = if (all) mainApi.getMoviesData(body = bodyMap)
            else mainApi.getMoviesDataResume(body = bodyMap)


            // isFull records which endpoint answered, so getMoviesData(false) yields data with
            // isFull set to false even if the server sent something else.
            if (movies.isSuccessful && movies.body() != null)
                return ApiResult.Success(
                    movies.body()!!.copy(isFull = all)
                )

        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("net")
        }


        return ApiResult.Error("net")
    }

    override suspend fun getSerie(serieId: Int): ApiResult<Serie> {
        try {
            mainApi.getSerie(
                serieId = serieId,
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                if (isSuccessful && body() != null) {
                    return ApiResult.Success(body()!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("net")
        }

        return ApiResult.Error("net")
    }

    override suspend fun getSeriesData(all: Boolean): ApiResult<SeriesData> {
        try {
            val bodyMap = mapOf<String, String?>(
                "username" to username,
                "password" to password
            )
            // Uses the same full-or-resume selection and isFull tagging as getMoviesData.
            val series = if (all) mainApi.getSeriesData(body = bodyMap)
            else mainApi.getSeriesDataResume(body = bodyMap)


            if (series.isSuccessful && series.body() != null)
                return ApiResult.Success(
                    series.body()!!.copy(isFull = all)
                )
        } catch (e: Exception) {
            e.printStackTrace()
            return ApiResult.Error("net")
        }

        return ApiResult.Error("net")
    }

    /**
     * The body is returned untyped as Any, so callers have to inspect its shape themselves.
     */
    suspend fun getServerInfo(): ApiResult<Any> {
        try {
            mainApi.getServerInfo(
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                if (isSuccessful && body() != null) {
                    return ApiResult.Success(body()!!)
                }
            }
        } catch (e: Exception) {
            return ApiResult.Error("net")
        }

        return ApiResult.Error("net")
    }

    override suspend fun sendChannelReport(channelId: Int, report: String): ApiResult<Boolean> {
        try {
            mainApi.sendReport(
                channelId = channelId,
                error = report,
                body = mapOf(
                    "username" to username,
                    "password" to password
                )
            ).run {

                if (isSuccessful && body() != null) {
                    // Any non-null body counts as success, and its content is not examined.
                    return ApiResult.Success(true)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Report failures use an empty error message instead of "net".
            return ApiResult.Error("")
        }

        return ApiResult.Error("")
    }

    override fun setApiUrl(apiUrl: String) {
        // The interceptor and the local field get the same value, so request routing and license
        // URL resolution in getChannelsData use one base URL.
        hostSelectionInterceptor.setHostBaseUrl(apiUrl)
        this.apiUrl = apiUrl
    }

    override fun setUsername(username: String) {
        this.username = username
    }

    override fun setPassword(password: String) {
        this.password = password
    }
}
