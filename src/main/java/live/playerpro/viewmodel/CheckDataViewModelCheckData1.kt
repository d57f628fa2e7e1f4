package live.playerpro.viewmodel

import live.playerpro.data.ApiResult
import live.playerpro.model.Playlist

/**
 * Checks whether the provided playlist contains data.
 *
 * - Based on [Playlist.isSMARTERSV2], selects the appropriate repository via
 *   the view model's playlist repository factory.
 * - Configures the repository with the playlist's API URL, username, and password.
 * - Invokes the repository's `getMoviesAvailable()` method to check for data.
 * - On a successful result, sets the exposed `isEmpty` flow to the opposite of
 *   whether movies are available; other results leave it unchanged.
 */
class CheckDataViewModelCheckData1(
  private val model: CheckDataViewModel,
  private val playlist: Playlist
) {

  public suspend operator fun invoke() {
    val repository = model.playlistRepositoryFactory.getRepository(playlist.isSMARTERSV2())
    repository.setApiUrl(playlist.url)
    repository.setUsername(playlist.username)
    repository.setPassword(playlist.password)
    val result = repository.getMoviesAvailable()
    if (result is ApiResult.Success) {
      model._isEmpty.value = !(result.data as Boolean)
    }
  }
}
