package live.playerpro.data.repo

import live.playerpro.model.Category
import live.playerpro.model.Channel
import live.playerpro.model.Movie
import live.playerpro.model.Serie
import live.playerpro.model.VodMovie

/**
 * Implementations keep the API URL, username and password set here, since the data calls below
 * take no credentials.
 */
interface BaseRepository {
    fun setApiUrl(apiUrl: String?)
    fun setUsername(username: String?)
    fun setPassword(password: String?)
    /**
     * Each result pairs categories with their items; the pair itself or either side may be null.
     */
    suspend fun getChannelsData(): Pair<java.util.ArrayList<Category?>?, java.util.ArrayList<Channel>?>?
    suspend fun getMoviesData(fromDB: Boolean): Pair<java.util.ArrayList<Category?>?, java.util.ArrayList<VodMovie>?>?
    suspend fun getSeriesData(fromDB: Boolean): Pair<java.util.ArrayList<Category?>?, java.util.ArrayList<Serie>?>?
    suspend fun getMovie(movieId: Int): VodMovie?
    suspend fun getSerie(serieId: Int): Serie?

    suspend fun getMoviesAvailable(): Pair<java.util.ArrayList<Category?>?, ArrayList<Movie>>

    suspend fun sendChannelReport(channelId: Int, report: String?)

}
