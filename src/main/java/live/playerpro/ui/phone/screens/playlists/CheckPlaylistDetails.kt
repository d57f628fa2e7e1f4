package live.playerpro.ui.phone.screens.playlists

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.model.Playlist
import live.playerpro.util.Native
import live.playerpro.viewmodel.CheckDataViewModel
import live.playerpro.util.checkAdBlockingDNSOnActiveNetwork
import live.playerpro.util.isVpnActive

 /**
  * Only Smarters and SMARTERSV2 playlists are fetched. Any other selection marks the data as not
  * empty. The network probe runs on every call, even when nothing is selected.
  */
 fun checkPlaylistDetails(
	checkDataViewModel: CheckDataViewModel,
	coroutineScope: CoroutineScope,
	selectedPlaylist: MutableState<Playlist?>,
	context: Context,
) {
	if (selectedPlaylist.value == null) {
		// Nothing to check without a selected playlist
	}
	else if (selectedPlaylist.value!!.isSmarters || selectedPlaylist.value!!.isSMARTERSV2) {
		// Read once so the coroutine checks the playlist selected now, not a later selection.
		val playlist = selectedPlaylist.value!!
		checkDataViewModel.viewModelScope.launch(Dispatchers.IO) { checkDataViewModel.checkData(playlist) }
	}
	else {
		checkDataViewModel._isEmpty.value = false
	}

	coroutineScope.launch(Dispatchers.IO) {
		try {
			// The hash uses useDns and useVpn, so both must be set first. If a step throws, the
			// fields after it keep their old values.
			Native.useDns = checkAdBlockingDNSOnActiveNetwork(context.applicationContext)
			Native.useVpn = isVpnActive(context.applicationContext)
			Native.hash = Native.generateHash(context.applicationContext, "", Native.useDns, Native.useVpn)
		} catch (e: Exception) {
			// Network detection failures are ignored
		}
	}
}
