package live.playerpro.viewmodel

import androidx.lifecycle.ViewModel
import com.chartboost.sdk.impl.PlaylistRepositoryFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CheckDataViewModel(
    val playlistRepositoryFactory: PlaylistRepositoryFactory
) : ViewModel() {

    val _isEmpty = MutableStateFlow(true)
    val isEmpty = _isEmpty.asStateFlow()
}
