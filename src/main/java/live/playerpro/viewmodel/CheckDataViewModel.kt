/*
 * Reports whether a playlist has movie data through isEmpty. checkData starts the check in
 * viewModelScope, so it is cancelled along with the view model, and CheckDataViewModelCheckData1
 * writes the result.
 */
package live.playerpro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.playerpro.model.Playlist
import live.playerpro.data.repo.PlaylistRepositoryFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckDataViewModel(
    val playlistRepositoryFactory: PlaylistRepositoryFactory
) : ViewModel() {

    /**
     * Stays true until a successful result shows that movies are available.
     */
    val _isEmpty = MutableStateFlow(true)
    val isEmpty = _isEmpty.asStateFlow()

    fun checkData(playlist: Playlist) {
        viewModelScope.launch { CheckDataViewModelCheckData1(this@CheckDataViewModel, playlist)() }
    }
}
