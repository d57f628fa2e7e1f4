/*
 * Builds the details of one series for a screen in a single IO coroutine started at construction:
 * it reads the playlist by ID, configures a repository for it, fetches the series, then enriches
 * it with TMDB data. uiStatus starts as LOADING and becomes ERROR or SUCCESS from the series call.
 * serie is published twice, first as fetched and then with TMDB overview, rating and seasons
 * merged in, while info carries the raw TMDB answer.
 */
package live.playerpro.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import live.playerpro.data.repo.PlaylistRepositoryFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.playerpro.data.ApiResult
import live.playerpro.data.repo.BaseRepository
import live.playerpro.model.Playlist
import live.playerpro.model.Serie
import live.playerpro.model.TMDBSerie
import live.playerpro.model.UiStatus
import live.playerpro.data.local.PlaylistLocalDataSource
import live.playerpro.data.repo.TMDBRepository

class SerieDetailsViewModel(
    private val tmdbRepository: TMDBRepository,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    private val playlistRepositoryFactory: PlaylistRepositoryFactory,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Assigned only inside the init coroutine, just before getSerie runs; reading it before that
     * point throws UninitializedPropertyAccessException.
     */
    private lateinit var repo: BaseRepository

    val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0
    private val serieId: Int = savedStateHandle.get<Int>("itemId") ?: 0

    var playlist = Playlist()


    private val _uiStatus = MutableStateFlow(UiStatus.LOADING)
    val uiStatus: MutableStateFlow<UiStatus> = _uiStatus

    private val _serie = MutableStateFlow(Serie())
    val serie: StateFlow<Serie> = _serie.asStateFlow()

    private val _info = MutableStateFlow<TMDBSerie?>(null)
    val info: StateFlow<TMDBSerie?> = _info.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            playlist = playlistLocalDataSource.getPlaylistById(playlistId) ?: Playlist()

            // The isSMARTERSV2 flag chooses which repository the factory returns, and its URL and
            // credentials are copied from the playlist before it becomes repo and is queried.
            val playlistRepository = playlistRepositoryFactory.getRepository(playlist.isSMARTERSV2())

            playlistRepository.setApiUrl(playlist.url)
            playlistRepository.setUsername(playlist.username)
            playlistRepository.setPassword(playlist.password)

            repo = playlistRepository

            getSerie()
        }
    }

    private suspend fun getSerie() {
        when (val response = repo.getSerie(serieId)) {
            is ApiResult.Error -> _uiStatus.value = UiStatus.ERROR
            is ApiResult.Success -> {
                _serie.value = response.data
                // SUCCESS is set before the TMDB call, so observers can show the playlist data
                // while the enrichment is still pending.
                _uiStatus.value = UiStatus.SUCCESS

                val tmdbAnswer = tmdbRepository.getSerieInfo(response.data.tmdbId)
                // Seasons are matched by num: for example, playlist season 2 against a TMDB season
                // 2 with an empty name keeps its own name but takes TMDB's image and overview,
                // while a season 5 with no TMDB match is kept unchanged.
                val newSeasons = response.data.seasonList.map { playlistSeason ->
                    val tmdbSeason = tmdbAnswer.seasons.find { it.num == playlistSeason.num }
                    tmdbSeason?.let {
                        playlistSeason.copy(
                            name = it.name.ifEmpty { playlistSeason.name },
                            image = tmdbSeason.image,
                            overview = tmdbSeason.overview
                        )
                    } ?: playlistSeason
                }

                _serie.value = response.data.copy(
                    overview = tmdbAnswer.overview,
                    rating = tmdbAnswer.rating,
                    seasonList = newSeasons
                )


                _info.value = tmdbAnswer
            }
        }
    }
}
