/*
 * Declares the contract a data repository provides: three setters take the API URL, username and
 * password, and suspend methods fetch channels, movies, series, single items and movie
 * availability, or send a channel report. Each method wraps its outcome in ApiResult rather than
 * throwing.
 */
package live.playerpro.data.repo

import live.playerpro.data.ApiResult
import live.playerpro.model.ChannelsData
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Serie
import live.playerpro.model.SeriesData

interface BaseRepository {
    fun setApiUrl(apiUrl: String)
    fun setUsername(username: String)
    fun setPassword(password: String)
    /**
     * Each result carries categories with their items, or the error.
     */
    suspend fun getChannelsData(): ApiResult<ChannelsData>
    suspend fun getMoviesData(all: Boolean): ApiResult<MoviesData>
    suspend fun getSeriesData(all: Boolean): ApiResult<SeriesData>
    suspend fun getMovie(movieId: Int): ApiResult<Movie>
    suspend fun getSerie(serieId: Int): ApiResult<Serie>

    suspend fun getMoviesAvailable(): ApiResult<Boolean>

    /**
     * Takes the channel id and free-text report, and returns a Boolean wrapped in ApiResult.
     */
    suspend fun sendChannelReport(channelId: Int, report: String): ApiResult<Boolean>

}
