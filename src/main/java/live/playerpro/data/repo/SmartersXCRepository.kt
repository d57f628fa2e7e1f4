/*
 * Fetches live channels, movies and series, plus their categories and item details, from a remote
 * API, and wraps each outcome in ApiResult. The setters store the credentials and pass the base
 * URL to the interceptor, and action() reads the stored credentials each time a request is built,
 * so they must be set before any fetch. Each list call starts its item request and its category
 * request concurrently inside coroutineScope, and it succeeds only when both responses are
 * successful and have bodies. Detail calls add an id entry to the action map. Exceptions are
 * printed and mapped to an error, or, for the movie calls, to a Success that holds empty or false
 * data.
 */
package live.playerpro.data.repo

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import live.playerpro.data.ApiResult
import live.playerpro.data.remote.SmartersApi
import live.playerpro.model.ChannelsData
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Season
import live.playerpro.model.Serie
import live.playerpro.model.SeriesData
import live.playerpro.model.xc.asEpisode
import live.playerpro.model.xc.asMovie
import live.playerpro.model.xc.asSerie
import live.playerpro.util.HostSelectionInterceptor
import retrofit2.awaitResponse

class SmartersXCRepository(val smartersApi: SmartersApi,
                           val hostSelectionInterceptor: HostSelectionInterceptor
                           ) : BaseRepository {

    /**
     * Stays empty until setUsername runs; every later request reads the current value, so a change
     * takes effect on the next call.
     */
    private var username: String = ""
    private var password: String = ""
    /**
     * The URL is only forwarded to the interceptor; this repository keeps no copy of it.
     */
    override fun setApiUrl(value: String){
        hostSelectionInterceptor.setHostBaseUrl(value)
    }

    override fun setUsername(username: String) {
        this.username = username
    }

    override fun setPassword(password: String) {
        this.password = password
    }

    /**
     * Builds the query map used by every request except getServerInfo. For example, with username
     * "a" and password "b", action("get_vod_info") gives {username=a, password=b,
     * action=get_vod_info}.
     */
    fun action(actionName: String) = mapOf(
        "username" to username,
        "password" to password,
        "action" to actionName
    )

    override suspend fun getChannelsData(): ApiResult<ChannelsData> {
        try {

            return coroutineScope {
                // Channels and categories are requested in parallel
                val defChannels = async {
                    val actionChannels = action("get_live_streams")
                    val requestChannels = smartersApi.getChannels(actionChannels)
                    requestChannels.awaitResponse()
                }
                val defCategories = async {
                    val actionCategories = action("get_live_categories")
                    val requestCategories = smartersApi.getChannelsCategories(actionCategories)
                    requestCategories.awaitResponse()
                }
                // Awaiting the channels first does not make the calls sequential, because both
                // requests have already started. If either request throws, the scope fails, the
                // other request is cancelled, and the catch below returns Error("net").
                val responseChannels = defChannels.await()
                val responseCategories = defCategories.await()

                // The !! on the next line relies on these null checks; a failed or empty response
                // from either request gives Error("no data") instead.
                if (responseChannels.isSuccessful && responseChannels.body() != null&&
                    responseCategories.isSuccessful && responseCategories.body() != null){
                    ApiResult.Success(ChannelsData(responseChannels.body()!!,responseCategories.body()!!))
                } else ApiResult.Error("no data")
            }
        }
        catch (e: Exception){
            e.printStackTrace()
            return ApiResult.Error("net")
        }
    }

    override suspend fun getMovie(movieId: Int): ApiResult<Movie> {
        try {
            val action = action("get_vod_info")
            // The map plus operator appends the id. For example, movieId 42 adds "vod_id" to "42".
            // A failed or empty response falls through to Error("net"), the same result as an
            // exception.
            val request = smartersApi.getMovie(action + mapOf("vod_id" to movieId.toString()))
            val response = request.awaitResponse()
            if (response.isSuccessful && response.body() != null){
                val movie = response.body()!!.asMovie(movieId)
                return ApiResult.Success(movie)
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        return ApiResult.Error("net")
    }

    /**
     * Reports true only when the category list is non-empty. An HTTP error, an exception and an
     * empty list all produce Success(false).
     */
    override suspend fun getMoviesAvailable(): ApiResult<Boolean> {
        try{
            return coroutineScope {
                val actionCategories = action("get_vod_categories")
                val requestCategories = smartersApi.getMoviesCategories(actionCategories)
                val responseCategories = requestCategories.awaitResponse()

                if (responseCategories.isSuccessful && responseCategories.body() != null ){
                    ApiResult.Success(responseCategories.body()!!.isNotEmpty())
                } else ApiResult.Success(false)
            }
        } catch (e: Exception){
            e.printStackTrace()
            return ApiResult.Success(false)
        }
    }

    /**
     * On any failure this returns Success with a default MoviesData() instead of Error. The third
     * constructor argument is true only when both responses succeed.
     */
    override suspend fun getMoviesData(forceRefresh: Boolean): ApiResult<MoviesData> {
        try {
            return coroutineScope {
                // Movies and categories are requested in parallel
                val defMovies = async {
                    val actionMovies = action("get_vod_streams")
                    val requestMovies = smartersApi.getMovies(actionMovies)
                    requestMovies.awaitResponse()
                }
                val defCategories = async {
                    val actionCategories = action("get_vod_categories")
                    val requestCategories = smartersApi.getMoviesCategories(actionCategories)
                    requestCategories.awaitResponse()
                }
                val responseMovies = defMovies.await()
                val responseCategories = defCategories.await()

                if (responseMovies.isSuccessful && responseMovies.body() != null &&
                    responseCategories.isSuccessful && responseCategories.body() != null){
                    ApiResult.Success(MoviesData(responseMovies.body()!!,responseCategories.body()!!, true))
                } else ApiResult.Success(MoviesData())
            }
        } catch (e: Exception){
            e.printStackTrace()
            return ApiResult.Success(MoviesData())
        }
    }

    override suspend fun getSerie(serieId: Int): ApiResult<Serie> {
        try {
            val action = action("get_series_info")
            val request = smartersApi.getSerie(action + mapOf("series_id" to serieId.toString()))
            val response = request.awaitResponse()
            if (response.isSuccessful && response.body() != null){
                val seasons = mutableListOf<Season>()
                val serieDetails = response.body()!!
                // Episodes are keyed by season number; attach them to the matching season
                for (key in serieDetails.episodes.keys) {
                    val episodes = serieDetails.episodes[key]?.map{
                        it.asEpisode()
                    } ?: listOf()

                    // A key such as "2" matches the season whose num is 2. A key that is not
                    // numeric makes toInt() throw, and the catch below then returns Error("net").
                    var season = serieDetails.seasons.find { it.num == key.toInt() }

                    // An episode key with no matching season entry still gets a default Season,
                    // which carries only the episodes.
                    if (season == null) {
                        season = Season()
                    }
                    // copy leaves the matched entry in serieDetails unchanged and builds a new
                    // Season holding the mapped episodes.
                    season = season.copy(episodes = episodes.toList())
                    seasons.add(season)
                }
                val serie = response.body()!!.asSerie(serieId, seasons)
                return ApiResult.Success(serie)
            }
        }
        catch (e: Exception){
            e.printStackTrace()
        }

        return ApiResult.Error("net")
    }

    override suspend fun getSeriesData(forceRefresh: Boolean): ApiResult<SeriesData> {
        try {
            // This follows the same pattern as getChannelsData, but the result is marked isFull on
            // success.
            return coroutineScope {
                // Series and categories are requested in parallel
                val defSeries = async {
                    val actionSeries = action("get_series")
                    val requestSeries = smartersApi.getSeries(actionSeries)
                    requestSeries.awaitResponse()
                }
                val defCategories = async {
                    val actionCategories = action("get_series_categories")
                    val requestCategories = smartersApi.getSeriesCategories(actionCategories)
                    requestCategories.awaitResponse()
                }
                val responseSeries = defSeries.await()
                val responseCategories = defCategories.await()

                if (responseSeries.isSuccessful && responseSeries.body() != null&&
                    responseCategories.isSuccessful && responseCategories.body() != null){
                    ApiResult.Success(SeriesData(responseSeries.body()!!,
                        responseCategories.body()!!, isFull = true))
                } else ApiResult.Error("no data")
            }
        }
        catch (e: Exception){
            e.printStackTrace()
            return ApiResult.Error("net")
        }
    }

    suspend fun getServerInfo(): ApiResult<Any> {
        try {
            // Only the credentials are sent here, with no action entry. The successful body is
            // returned untyped as Any.
            val request = smartersApi.login(mapOf("username" to username,
                "password" to password))
            val response = request.awaitResponse()

            if (response.isSuccessful && response.body() != null){
                return ApiResult.Success(response.body()!!)
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
        return ApiResult.Error("Error")
    }

    override suspend fun sendChannelReport(channelId: Int, report: String): ApiResult<Boolean> {
        return ApiResult.Success(true)
    }
}
