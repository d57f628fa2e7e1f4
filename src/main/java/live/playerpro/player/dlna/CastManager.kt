/*
 * Keeps one shared registry of cast targets and a connection state for them, publishing both as
 * StateFlows for the rest of the player. The registry holds Chromecast routes from MediaRouter and
 * DLNA renderers from DLNAManager. connect, disconnect and sendMedia branch on the current
 * device's type. Chromecast work goes through MediaRouter and remoteMediaClient, while DLNA work
 * is handed to dlnaManager's actions on its own scope. Nothing runs until ready is true, and
 * applicationContext and dlnaManager must be assigned before that.
 */
package live.playerpro.player.dlna

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

import androidx.core.content.edit
import androidx.mediarouter.media.MediaControlIntent
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex

import live.playerpro.player.dlna.model.ChromeCastDevice
import live.playerpro.player.dlna.model.Device
import live.playerpro.player.dlna.model.DeviceState
import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.PlayerState
import live.playerpro.player.dlna.services.BackgroundService

class CastManager {
    companion object {
        /**
         * Set by every constructor call, so it holds the newest CastManager; reading it before any
         * instance exists throws UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: CastManager
    }

    /**
     * Gates startSearch and backs isConnected and isCastConnected; it moves IDLE to SEARCHING,
     * then to CONNECTING, then to CONNECTED.
     */
    val _castState = MutableStateFlow(CastStatus.IDLE)
    val castState = _castState.asStateFlow()

    val _deviceList = MutableStateFlow<List<Device>>(mutableListOf())
    val deviceList = _deviceList.asStateFlow()

    val _currentDevice = MutableStateFlow<Device?>(null)
    val currentDevice = _currentDevice.asStateFlow()

    val _playerState = MutableStateFlow(PlayerState.IDLE)

    val _media = MutableStateFlow<Media?>(null)

    val _duration = MutableStateFlow(0)

    val _currentTime = MutableStateFlow(0)

    val _progress = MutableStateFlow(0f)

    val _isPlaying = MutableStateFlow(false)

    lateinit var applicationContext: Context
    lateinit var dlnaManager: DLNAManager
    var dlnaListener: DLNAListener? = null
    var remoteMediaClient: RemoteMediaClient? = null
    var isSavedDevice = false
    var ready = false

    val mediaRouterCallBack = MediaRouterCallback(this)
    /**
     * Only promotes to CONNECTED; other Cast framework states leave _castState untouched here.
     */
    val castStateListener = CastStateListener { state ->
        if (ready && state == CastState.CONNECTED) _castState.update { CastStatus.CONNECTED }
    }

    /**
     * Dispatchers.IO scope that this class never cancels, so launched jobs outlive callers.
     */
    val viewModelScope = CoroutineScope(Dispatchers.IO)
    private val mutex = Mutex()

    init {
        INSTANCE = this
    }

    /**
     * When no device is selected, the media is still stored but nothing is sent.
     */
    fun sendMedia(media: Media) {
        if (!ready) return
        _media.update { media }
        when (currentDevice.value) {
            is ChromeCastDevice -> viewModelScope.launch(Dispatchers.IO) {
                sendMediaAsync(media)
            }
            is DlnaDevice -> dlnaManager.setMedia(media)
            else -> {}
        }
    }

    /**
     * The duplicate check and the update share one lock with removeItem, so two threads cannot
     * both add the same id.
     */
    fun addItem(device: Device) = synchronized(_deviceList) {
        val deviceExists = _deviceList.value.any { it.id == device.id }
        if (!deviceExists) _deviceList.update { it + device }
    }

    /**
     * Only marks the device as CONNECTING; CONNECTED is set later by the Chromecast state listener
     * or by deviceConnected for DLNA.
     */
    fun connect(device: Device) {
        if (!ready) return
        device.status = DeviceState.CONNECTING
        _currentDevice.update { device }
        _castState.update { CastStatus.CONNECTING }
        when (device) {
            is ChromeCastDevice -> {
                MediaRouter.getInstance(applicationContext)
                    .selectRoute(device.route)
            }

            is DlnaDevice -> {
                val newDevice = device as DlnaDevice
                val oldDevice = dlnaManager.selectedDevice
                val scope = dlnaManager.viewModelScope

                // The old device is unsubscribed only if a subscription exists. The job is
                // launched, not awaited, so it can run alongside the steps below.
                if (oldDevice != null && dlnaManager.subscription != null) {
                    scope.launch(Dispatchers.IO) {
                        UnsubscribeSelectedDeviceAction(dlnaManager)()
                    }
                }

                dlnaManager.selectedDevice = newDevice
                // The background service is started only once, named after the first connected
                // device.
                if (!BackgroundService.isRunning) tryStart(
                    dlnaManager.appContext,
                    dlnaManager.connection,
                    newDevice.name
                )

                // Every newly selected DLNA device starts again from codec index 0.
                dlnaManager.codecIndex = 0

                // The event server is started only when it is not already running, so switching
                // devices reuses it.
                if (!dlnaManager.eventServerRunning) {
                    scope.launch(Dispatchers.IO) {
                        StartEventsServerAction(dlnaManager)()
                    }
                }
                scope.launch(Dispatchers.IO) {
                    DeviceSelectedAction(dlnaManager)()
                }
            }
        }
    }

    fun disconnect() {
        if (!ready) return
        when (currentDevice.value) {
            is ChromeCastDevice -> {
                remoteMediaClient?.stop()
                MediaRouter.getInstance(applicationContext)
                    .unselect(MediaRouter.UNSELECT_REASON_STOPPED)
                // Forgets the remembered Chromecast device so it is not treated as saved on the
                // next start.
                applicationContext.getSharedPreferences(
                    "plpro", Context.MODE_PRIVATE
                ).edit {
                    remove("currentCastDevice")
                }
            }

            is DlnaDevice -> {
                dlnaManager.disconnectDevice()
            }

            else -> {}
        }

        // Every listed device, not only the current one, is reset to DISCONNECTED.
        synchronized(deviceList) {
            deviceList.value.onEach { item ->
                item.status = DeviceState.DISCONNECTED
            }
        }


        _currentDevice.value = null
        _castState.update { CastStatus.IDLE }
        // State is IDLE by now, so the search gate passes and discovery restarts.
        startSearch()
    }

    fun isCastApiAvailable(): Boolean {
        var available: Boolean
        val modeManager = applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // TV mode always yields false; elsewhere Play Services must report SUCCESS.
        available =
            if (modeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION) {
                GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS
            } else {
                false
            }

        // CastContext.getSharedInstance throws if the Cast framework cannot start, which turns the
        // result into false.
        return try {
            CastContext.getSharedInstance(applicationContext)
            available
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    val isConnected: Boolean
        get() = if (ready) {
            _castState.value == CastStatus.CONNECTED
        } else false

    fun removeItem(deviceId: String) {
        synchronized(_deviceList) {
            val index = _deviceList.value.indexOfFirst { it.id == deviceId }
            // The index is found and removed under the same lock, so it stays valid; -1 means
            // absent and nothing changes.
            if (index >= 0 && index < _deviceList.value.size) {
                _deviceList.update { list ->
                    list.toMutableList().apply {
                        removeAt(index)
                    }
                }
            }
        }
        // Removing the active device resets the state and restarts discovery.
        if (_currentDevice.value?.id == deviceId) {
            _currentDevice.value = null
            _castState.update { CastStatus.IDLE }
            startSearch()
        }
    }

    fun startSearch() {
        if (!ready) return
        // From IDLE, both searches start and the state becomes SEARCHING; a second call then
        // returns early. A call while CONNECTING still restarts discovery.
        if (_castState.value != CastStatus.SEARCHING
            && _castState.value != CastStatus.CONNECTED
        ) {
            val selector = MediaRouteSelector.Builder()
                .addControlCategory(
                    MediaControlIntent
                        .CATEGORY_LIVE_VIDEO
                )
                .addControlCategory(
                    MediaControlIntent
                        .CATEGORY_REMOTE_PLAYBACK
                )
                .build()
            // Launched on Main because MediaRouter must be used on the main thread.
            viewModelScope.launch(Dispatchers.Main) {
                startSearchAsync(selector)
            }
            dlnaManager.search()
            _castState.update { CastStatus.SEARCHING }
        }
    }

    /**
     * Eagerly shared, so its value is current even before any collector subscribes.
     */
    val isCastConnected = _castState
        .map { state -> state == CastStatus.CONNECTED }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

}
