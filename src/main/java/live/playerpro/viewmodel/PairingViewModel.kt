/*
 * Drives a pairing flow. A typed code is watched, and once it has at least five characters the
 * device name stored under that code is fetched, moving status from LOADING to CONFIRM if a name
 * comes back. The sender name and a validated playlist are then written under the same code path,
 * so textCode must already hold the code before those writes.
 */
package live.playerpro.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.playerpro.data.repo.RealtimeDatabaseRepository
import live.playerpro.model.Playlist

class PairingViewModel(
    val realtimeDatabaseRepository: RealtimeDatabaseRepository
): ViewModel() {

    private val _status = MutableStateFlow(Status.START)
    val status = _status.asStateFlow()
    /**
     * Writing here from outside starts the lookup through the collector in init.
     */
    val _textCode = MutableStateFlow("")
    val textCode = _textCode.asStateFlow()
    private val _senderName = MutableStateFlow("")
    private val _deviceName = MutableStateFlow("")
    val deviceName = _deviceName.asStateFlow()

    val _playlist = MutableStateFlow(Playlist())
    val playlist = _playlist.asStateFlow()

    /**
     * Flags are only ever set to true here, never cleared.
     */
    private val _errors = MutableStateFlow(AddPlaylistErrors(false, false, false))
    val errors = _errors.asStateFlow()

    init {
        viewModelScope.launch {
            // Each emission is handled, so typing a sixth character fetches again; StateFlow skips
            // an equal repeated value.
            textCode.collect {
                // Look up the device once the code is long enough
                if (it.length >= 5) {
                    _status.value = Status.LOADING
                    getDeviceInfo(it)
                }
            }
        }
    }

    private suspend fun getDeviceInfo(code: String) {
        _deviceName.value = realtimeDatabaseRepository.getData(arrayOf("codes", code, "device")) as String
        // An empty name leaves status at LOADING.
        if (_deviceName.value.isNotEmpty()) {
            _status.value = Status.CONFIRM
        }
    }

    fun updateStatus(status: Status) {
        _status.value = status
    }

    /**
     * The name goes straight to the database; _senderName is not updated.
     */
    fun updateSenderName(value: String) {
        viewModelScope.launch {
            realtimeDatabaseRepository.setData(
                arrayOf("codes", textCode.value, "sender"),
                value
            )
        }
    }

    fun save() {
        // Every check still runs, so an empty url and password are both flagged in one call.
        var hasErrors = false
        if (playlist.value.url.isEmpty()) {
            _errors.value = errors.value.copy(url = true)
            hasErrors = true
        }
        if (playlist.value.username.isEmpty()) {
            _errors.value = errors.value.copy(username = true)
            hasErrors = true
        }
        if (playlist.value.password.isEmpty()) {
            _errors.value = errors.value.copy(password = true)
            hasErrors = true
        }
        if (hasErrors) {
            return
        }
        viewModelScope.launch {
            // Reached only when url, username and password are all non-empty. SUCCESS shows once
            // the write has succeeded.
            realtimeDatabaseRepository.setData(
                arrayOf("codes", textCode.value, "lists"),
                playlist.value
            ).addOnSuccessListener { _status.value = Status.SUCCESS }
        }
    }
}
