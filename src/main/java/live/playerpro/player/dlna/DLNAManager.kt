/*
 * Controls a UPnP/DLNA media renderer: it finds devices with SSDP, binds a BackgroundService that
 * can proxy streams, subscribes to the renderer's AVTransport events, and sends SOAP commands to
 * load and play media. Construction stores a random UUID-shaped id in preferences if none exists,
 * then an IO coroutine starts the DlnaSocket and binds the service. setMedia may rewrite the URL
 * through the service's proxy and picks a mime type from the device's codec list.
 * setAVTransportCommand then loads the URI; on success the renderer is stopped if needed and told
 * to play, with limited retries. disconnectDevice unsubscribes, closes the sockets and stops the
 * service.
 */
package live.playerpro.player.dlna

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import java.io.IOException
import java.net.DatagramPacket
import java.net.MulticastSocket
import java.net.ServerSocket
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.util.regex.Pattern
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.DlnaMediaFormat
import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.MediaInfo
import live.playerpro.player.dlna.model.ProxyLevel
import live.playerpro.player.dlna.model.Subscription
import live.playerpro.player.dlna.model.TransportState
import live.playerpro.player.dlna.services.BackgroundService

class DLNAManager(
    internal val appContext: Context
) {
    private val TAG = "DLNAManager"
    var selectedDevice: DlnaDevice? = null
    /**
     * Lease length in seconds, sent as "TIMEOUT: Second-60" in every SUBSCRIBE request.
     */
    private val subscriptionDuration = 60
    private val xmlContentParser = XmlContentParser()
    internal val xmlMessageGenerator = XmlMessageGenerator()
    private val codecsParser = CodecsParser()
    /**
     * Set to TRANSITIONING after a successful Play; setAVTransportTask declares a local with the
     * same name that hides this field.
     */
    private var transportState = TransportState.TRANSITIONING
    internal var media: Media? = null
    private var service: BackgroundService? = null
    internal var socket: DlnaSocket? = null
    internal var serverSocket: ServerSocket? = null
    internal var subscription: Subscription? = null
    private var subscriptionTimer: Job? = null
    internal val deviceList = ArrayList<DlnaDevice>()
    /**
     * Filled by onVariableInitialized with the TransportActions reported by the socket.
     */
    internal var transportActions: Any? = null
    /**
     * Index into codecsHls, used by setAVTransportCommand when no codec was matched. setMedia
     * resets it to 0 and each rejected SetAVTransportURI increments it. For plain non-HLS URLs it
     * is set to codecsHls.size, so a rejection starts no fallback retry.
     */
    internal var codecIndex = 0
    /**
     * Counts failed Play requests. setMedia and a successful Play reset it. Because of the
     * pre-increment check against playMaxAttempts, one cycle sends at most 5 Play requests.
     */
    internal var playAttempts = 0
    private val playMaxAttempts = 5
    /**
     * HLS mime types in order of preference. Each entry is split on "/" to match a device codec's
     * type and codec, and the same order drives the fallback in setAVTransportCommand.
     */
    private val codecsHls = listOf("application/vnd.apple.mpegurl", "video/vnd.dlna.mpeg-tts", "video/mpeg", "video/mp4", "video/h264")
    /**
     * Preference order used to match device codecs for non-HLS media.
     */
    private val codecsVod = listOf("video/mp4", "video/mpeg")
    /**
     * Set by onEventServerInitialized and cleared by stopEventServer. setMediaTask subscribes and
     * disconnectTask unsubscribes only while it is true.
     */
    internal var eventServerRunning = false
    /**
     * All background work in this class is launched in this scope, on the IO dispatcher.
     */
    internal val viewModelScope = CoroutineScope(Dispatchers.IO)
    /**
     * Assigned true in init; startupTask and searchTask return early when it is false.
     */
    val active: Boolean

    var dlnaListener: DLNAListener? = null

    companion object {
        var homeVideo: String = ""
    }

    /**
     * Receives callbacks from DlnaSocket and forwards them to dlnaListener, updating this
     * manager's state on the way.
     */
    internal val socketListener = object : DlnaSocketListener {
        private var lastShowedDevice = DlnaDevice()
        override fun onConnectionSuccess() {
            Log.i(TAG, "Connection success: $lastShowedDevice")
            // Only a device that has an id is reported as connected.
            if (lastShowedDevice.id == null)
                return
            dlnaListener?.onDeviceConnected(lastShowedDevice)
        }

        override fun onConnectionFailed() {
            Log.i(TAG, "Connection failed")
            dlnaListener?.onDeviceConnectFailed(null)
        }

        override fun onConnectionLost() {
            Log.i(TAG, "Connection lost")
            dlnaListener?.onDeviceDisconnected(null)
        }

        override fun onDeviceUpdate(data: DlnaDevice) {
            Log.i(TAG, "Device Updated: ${data.name}")
            dlnaListener?.onDeviceUpdated(data)
        }

        override fun onTransportInfoUpdated(data: TransportState) {
            Log.i(TAG, "Transport info: $data")
        }

        override fun onVariableInitialized(data: TransportActions) {
            transportActions = data
            Log.i(TAG, "Actions Updated: $transportActions")
            if (transportActions != null) {
                // The listener is only told that actions are ready, with an empty string; the
                // actions themselves stay in transportActions.
                dlnaListener?.onVariableInit("")
            }
        }

        // When no subscription exists yet, the call with renew=true still takes the CALLBACK/NT
        // branch, so the first subscription is made here.
        override fun onEventServerInitialized() {
            Log.i(TAG, "Server connected")
            eventServerRunning = true
            subscribeCommand(true)
        }
    }

    /**
     * Keeps a reference to the bound BackgroundService, which setMedia and disconnectDevice use.
     * The reference stays null until binding completes.
     */
    internal val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // Any binder that is not a BackgroundService.LocalBinder throws ClassCastException
            // here.
            val localService = (iBinder as BackgroundService.LocalBinder).service
            service = localService
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
        }
    }

    init {
        xmlMessageGenerator.userAgent = "Android/${Build.VERSION.SDK_INT} UPnP/2.0 PLPro/1.0.3"
        val sharedPreferences = appContext.getSharedPreferences("my_prefs", Context.MODE_PRIVATE)
        // An id is generated only when none is stored, so it stays the same across launches.
        if (sharedPreferences.getString("uuid_key", null) == null) {
            // Random id in the 8-4-4-4-12 hex layout of a UUID
            val hexChars = "0123456789abcdef"
            // Each repeat adds two hex characters, so 4, 2, 2, 2 and 6 repeats give 32 hex digits
            // plus four dashes, 36 characters in all.
            val uuid = buildString {
                repeat(4) {
                    append(hexChars.random(Random.Default))
                    append(hexChars.random(Random.Default))
                }
                append('-')
                repeat(2) {
                    append(hexChars.random(Random.Default))
                    append(hexChars.random(Random.Default))
                }
                append('-')
                repeat(2) {
                    append(hexChars.random(Random.Default))
                    append(hexChars.random(Random.Default))
                }
                append('-')
                repeat(2) {
                    append(hexChars.random(Random.Default))
                    append(hexChars.random(Random.Default))
                }
                append('-')
                repeat(6) {
                    append(hexChars.random(Random.Default))
                    append(hexChars.random(Random.Default))
                }
            }
            // apply() writes the preference asynchronously.
            sharedPreferences.edit().putString("uuid_key", uuid).apply()
        }
        // active is a val, so it must be assigned here, before startupTask reads it.
        active = true
        // startupTask runs after the constructor returns, so socket can still be null when
        // search() runs; searchTask handles that by creating its own socket.
        viewModelScope.launch(Dispatchers.IO) {
            startupTask()
        }
    }

    /**
     * Sends an SSDP M-SEARCH for root devices. With MX set to 2, devices may wait up to 2 seconds
     * before they answer.
     */
    fun search() {
        val msg = buildString {
            append("M-SEARCH * HTTP/1.1\r\n")
            append("HOST: 239.255.255.250:1900\r\n")
            append("MAN: \"ssdp:discover\"\r\n")
            append("MX: 2\r\n")
            append("ST: upnp:rootdevice\r\n")
            // This header uses Build.VERSION.RELEASE, while the userAgent set in init uses
            // SDK_INT.
            append("USER-AGENT: Android/${Build.VERSION.RELEASE ?: "1"} UPnP/2.0 PLPro/1.0.3")
            append("\r\n")
            append("CPFN.UPNP.ORG: PLPro\r\n")
            append("CPUUID.UPNP.ORG: a772f797-5777-4593-ac5f-a57bb91b004c\r\n")
            // The empty line ends the SSDP headers; the message has no body.
            append("\r\n")
        }
        viewModelScope.launch(Dispatchers.IO) {
            searchTask(msg)
        }
    }

    /**
     * Setup runs only while no listener is set. The socket field is assigned after the service
     * bind request is made.
     */
    private suspend fun startupTask() {
        if (dlnaListener != null || !active) {
            return
        }
        val newSocket = DlnaSocket(socketListener, this)
        newSocket.setupSocket()
        Log.i(TAG, "Socket server started")
        val intent = Intent(appContext, BackgroundService::class.java)
        appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        socket = newSocket
    }

    /**
     * Launches a separate coroutine and returns at once. Inside it, unsubscribing runs before the
     * event server is closed, then the socket is closed and the device list is emptied.
     */
    private suspend fun disconnectTask() {
        viewModelScope.launch {
            if (selectedDevice != null && eventServerRunning) {
                unsubscribeCommand(selectedDevice!!)
                stopEventServer()
            }
            if (socket != null) {
                socket!!.close()
                socket = null
            }
            deviceList.clear()
        }
    }

    /**
     * Requires a listener. It creates the DlnaSocket itself when startupTask skipped setup because
     * a listener was already set.
     */
    private fun searchTask(discoverMessage: String) {
        if (dlnaListener == null || !active) {
            return
        }
        if (socket == null) {
            val newSocket = DlnaSocket(socketListener, this)
            newSocket.setupSocket()
            socket = newSocket
        }

        // A new multicast socket is made for each search and closed at the end of it.
        val multicastSocket: MulticastSocket = try {
            MulticastSocket()
        } catch (e: IOException) {
            Log.e(TAG, "Error creating multicast socket: ${e.message}")
            return
        }
        val discoveryMessageBytes = discoverMessage.toByteArray(StandardCharsets.US_ASCII)
        val searchPacket = DatagramPacket(
            discoveryMessageBytes,
            discoveryMessageBytes.size,
            DlnaSocket.ssdpAddress()
        )

        if (dlnaListener != null && !multicastSocket.isClosed && active) {
            // A TTL of 1 keeps the M-SEARCH on the local network segment.
            multicastSocket.timeToLive = 1
            try {
                multicastSocket.send(searchPacket)
                // After the multicast packet is sent, the DlnaSocket runs its own search as well.
                socket?.search()
            } catch (e: IOException) {
                Log.e(TAG, "Error sending search message: ${e.message}")
            }
        }
        multicastSocket.close()
        Log.i(TAG, "SSDP search finished")
    }

    fun disconnectDevice() {
        if (selectedDevice != null) {
            // Force the UI to update by disconnecting the device
            if (dlnaListener != null) {
                // The delegate's state is cleared only when its current device is the selected
                // one; then the cast state goes to IDLE and a new search starts.
                val dlnaCastManager = dlnaListener!!.delegate
                if (dlnaCastManager._currentDevice.value?.id == selectedDevice!!.id) {
                    dlnaCastManager._currentDevice.value = null
                    dlnaCastManager._castState.value = CastStatus.IDLE
                    dlnaCastManager.startSearch()
                }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            disconnectTask()
        }
        try {
            // unbindService throws when the service is not bound; that exception is swallowed
            // here.
            appContext.unbindService(connection)
        } catch (e: Exception) {
            e.message
        }
        // The proxy is switched off and dropped before the service stops itself; the service field
        // itself is not cleared.
        if (service != null) {
            service!!.proxyServer?.let {
                it.isActive = false
                service!!.proxyServer = null
            }
            service!!.stopSelf()
        }
    }

    fun setMedia(media: Media) {
        var newMedia: Media? = media
        if (media.proxyLevel != ProxyLevel.Disabled && service != null) {
            val proxyUrlSafe = service!!.proxyServer?.let { proxyServer ->
                val requestId = proxyServer.requestList.size + 1
                proxyServer.requestList.add(
                    ProxyServer.Request(
                        requestId,
                        media.url,
                        media.headers,
                        media.proxyLevel == ProxyLevel.Base
                    )
                )
                "http://${getIPv4()}:${proxyServer.port}/$requestId"
            }
            if (proxyUrlSafe != null) {
                newMedia = Media(
                    media.name,
                    media.image,
                    "$proxyUrlSafe.${if (media.type == "hls") "m3u8" else "mp4"}",
                    media.type,
                    media.proxyLevel,
                    media.headers
                )
            }
        }
        // Stored before codec selection because setMediaTask and setAVTransportCommand read this
        // field, not the parameter.
        this@DLNAManager.media = newMedia
        playAttempts = 0
        codecIndex = 0
        var codec: DlnaMediaFormat? = null
        // The first preference entry the device supports wins. For example, an HLS stream on a
        // device listing video/mp4 and video/mpeg picks video/mpeg, because it comes earlier in
        // codecsHls.
        if (selectedDevice != null) {
            codec = if (selectedDevice!!.codecList.isEmpty()) {
                null
            } else {
                if (media.type == "hls") {
                    codecsHls.firstNotNullOfOrNull { mimeType ->
                        val parts = mimeType.split("/")
                        val codecList = selectedDevice!!.codecList
                        if (parts.size == 2) {
                            codecList.find { it.type == parts[0] && it.codec == parts[1] }
                        } else {
                            null
                        }
                    }
                } else {
                    codecsVod.firstNotNullOfOrNull { mimeType ->
                        val parts = mimeType.split("/")
                        val codecList = selectedDevice!!.codecList
                        if (parts.size == 2) {
                            codecList.find { it.type == parts[0] && it.codec == parts[1] }
                        } else {
                            null
                        }
                    }
                }
            }
        }
        // A null codec leaves the mime type choice to setAVTransportCommand, which decides from
        // the URL.
        viewModelScope.launch(Dispatchers.IO) {
            if (codec != null) {
                setMediaTask(codec)
            } else {
                setMediaTask(null)
            }
        }
        try {
            // Inside apply, "media" on the right refers to the parameter, so the service gets the
            // original, unproxied media. The notification is shown with id 1001 only when
            // showNotification is set, and any exception is swallowed.
            service?.apply {
                this.media = media
                if (showNotification) {
                    startForeground(1001, createNotification())
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing unless a listener, a selected device and media are all present. A subscription
     * renewal is launched alongside loading the media.
     */
    private suspend fun setMediaTask(codec: DlnaMediaFormat?) {
        if (dlnaListener != null && selectedDevice != null && media != null) {
            if (eventServerRunning) {
                viewModelScope.launch {
                    subscribeCommand(true)
                }
            }
            setAVTransportCommand(codec)
        }
    }

    /**
     * Uses blocking socket I/O, so it is called from IO coroutines. Any pending renewal timer is
     * cancelled first, so at most one timer is scheduled.
     */
    fun subscribeCommand(renew: Boolean) {
        if (selectedDevice != null) {
            subscriptionTimer?.cancel()
            // The event callback points at this device's event server, on the "/ssdp" path.
            val callbackUrl = "http://${getIPv4()}:${eventPort()}/ssdp"
            val (path, ip, port) = selectedDevice!!.avTransportEventUrl.getUrlInfo()
            // The request is skipped when the event URL has no path or host, or when its port is
            // not positive.
            if (path != null && ip != null && port > 0) {
                val callbackBody = """<?xml version='1.0' encoding='UTF-8' standalone='yes' ?>
        <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">
        <s:Body>
        <u:Subscribe xmlns:u="urn:schemas-upnp-org:service:serviceType:v">
        <e:URL>$callbackUrl</e:URL>
        </u:Subscribe>
        </s:Body>
        </s:Envelope>
        """.trimIndent()
                var callbackRequest = ""
                callbackRequest += "SUBSCRIBE $path HTTP/1.1"
                callbackRequest += "\r\n"
                callbackRequest += "Host: $ip:$port"
                callbackRequest += "\r\n"
                // A renewal sends only the SID. Without a stored subscription, a new one is
                // requested with CALLBACK and NT instead, as UPnP eventing requires.
                if (renew && subscription != null) {
                    callbackRequest += "SID: uuid:${subscription!!.sid}"
                    callbackRequest += "\r\n"
                } else {
                    callbackRequest += "CALLBACK: <$callbackUrl>"
                    callbackRequest += "\r\n"
                    callbackRequest += "NT: upnp:event"
                    callbackRequest += "\r\n"
                }
                callbackRequest += "TIMEOUT: Second-$subscriptionDuration"
                callbackRequest += "\r\n"
                callbackRequest += "Content-Length: ${callbackBody.length}"
                callbackRequest += "\r\n\r\n"
                try {
                    // The socket is closed by use, and the whole response is read as a string
                    // before parsing.
                    val response = Socket(ip, port).use { socket ->
                        socket.getOutputStream().use { outputStream ->
                            outputStream.write(callbackRequest.toByteArray())
                            outputStream.write(callbackBody.toByteArray())
                            outputStream.flush()
                            socket.getInputStream().use { it.readString() }
                        }
                    }
                    val decodedResponse = response.parseSubscription()
                    if (decodedResponse != null) {
                        // The returned SID is stored on the matching deviceList entry for
                        // unsubscribeCommand. If the device is missing, indexOfFirst gives -1, the
                        // exception is caught below, and both the timer and the subscription
                        // assignment are skipped.
                        deviceList[deviceList.indexOfFirst { it.id == selectedDevice!!.id }].apply {
                            subscriptionId = decodedResponse.sid
                        }
                        val now = System.currentTimeMillis() / 1000
                        // A renewal is scheduled only when the expiry, in epoch seconds, is still
                        // in the future.
                        if (decodedResponse.expireTime > now.toInt()) {
                            subscriptionTimer = viewModelScope.launch(Dispatchers.IO) {
                                subscriptionRenewal(decodedResponse)
                            }
                        }
                    }
                    // A response that cannot be parsed stores null, so the next call with
                    // renew=true makes a fresh subscription.
                    subscription = decodedResponse
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private suspend fun subscriptionRenewal(subscription: Subscription) {
        val now = System.currentTimeMillis() / 1000
        // Waits until halfway to the expiry time. For example, 45 s left gives a 22500 ms delay.
        delay((subscription.expireTime - now) * 1000 / 2)
        // The renewal calls subscribeCommand, which schedules the next timer. This loop continues
        // until a timer is cancelled or a subscribe fails.
        subscribeCommand(true)
    }

    /**
     * Uses the subscriptionId that subscribeCommand stored on the device. The response is not
     * read.
     */
    internal fun unsubscribeCommand(dlnaDevice: DlnaDevice) {
        val (path, ip, port) = dlnaDevice.avTransportEventUrl.getUrlInfo()
        if (path != null && ip != null && port > 0) {
            var callbackRequest = ""
            callbackRequest += "UNSUBSCRIBE $path HTTP/1.1"
            callbackRequest += "\r\n"
            callbackRequest += "Host: $ip:$port"
            callbackRequest += "\r\n"
            callbackRequest += "SID: uuid:${dlnaDevice.subscriptionId}"
            callbackRequest += "\r\n"
            callbackRequest += "Content-Length: 0"
            callbackRequest += "\r\n\r\n"
            try {
                Socket(ip, port).use { socket ->
                    val outputStream = socket.getOutputStream()
                    outputStream.write(callbackRequest.toByteArray())
                    outputStream.write("".toByteArray())
                    outputStream.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The result is ignored; errors are only printed.
     */
    internal suspend fun stopCommand() {
        try {
            if (selectedDevice != null) {
                val stopRequest = xmlMessageGenerator.stopXml()
                val apiHandler = SoapRequest()
                apiHandler.header(stopRequest.headers)
                apiHandler.post(stopRequest.body).get(selectedDevice!!.avTransportControlURL)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Entities are decoded before matching so that escaped metadata tags inside the SOAP body
     * become matchable. A MediaInfo is returned only when both creator and title are found.
     */
    internal suspend fun getMediaInfoCommand(selectedDevice: DlnaDevice?): MediaInfo? {
        if (selectedDevice == null) return null
        return try {
            val getMediaInfo = xmlMessageGenerator.getMediaInfo()
            val apiHandler = SoapRequest()
            apiHandler.header(getMediaInfo.headers)
            when (val response =
                apiHandler.post(getMediaInfo.body).get(selectedDevice.avTransportControlURL)) {
                is Response.Success -> {
                    val rawXml = response.body
                    val parsedXml = rawXml.decodeHtmlEntities()
                    val creatorPattern = Pattern.compile("<dc:creator>([^<]+)</dc:creator>")
                    val titlePattern = Pattern.compile("<dc:title>([^<]+)</dc:title>")
                    val creatorMatch = creatorPattern.toRegex().find(parsedXml)
                    val titleMatch = titlePattern.toRegex().find(parsedXml)

                    if (creatorMatch != null && titleMatch != null) {
                        val creator = creatorMatch.groups[1]?.value
                        val title = titleMatch.groups[1]?.value
                        if (creator != null && title != null) {
                            MediaInfo(creator, title)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }

                is Response.Failure -> null
            }
        } catch (e: Exception) {
            e.message
            e.printStackTrace()
            null
        }
    }

    /**
     * Success needs a status from 200 to 206 and a SOAP response that parses as successful. Any
     * other result retries recursively after 1.5 seconds, until playAttempts reaches the limit.
     */
    suspend fun playCommand() {
        if (selectedDevice == null) return
        try {
            val playRequest = xmlMessageGenerator.playXml()
            val apiHandler = SoapRequest()
            apiHandler.header(playRequest.headers)
            when (val response =
                apiHandler.post(playRequest.body).get(selectedDevice!!.avTransportControlURL)) {
                is Response.Success -> {
                    val body = response.body.replace("\n", "").replace("\r", "")
                    if (response.statusCode in 200..206 && xmlContentParser.parseSoapResponse(response.body).isSuccessful) {
                        transportState = TransportState.TRANSITIONING
                        playAttempts = 0
                        selectedDevice?.let {
                            dlnaListener?.onDeviceConnected(it)
                        }
                    } else if (++playAttempts < playMaxAttempts) {
                        delay(1500)
                        playCommand()
                    }
                }

                is Response.Failure -> {
                    if (++playAttempts < playMaxAttempts) {
                        delay(1500)
                        playCommand()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An unknown state string makes TransportState.valueOf throw; the exception is caught and null
     * is returned.
     */
    suspend fun getTransportInfoCommand(selectedDevice: DlnaDevice?): TransportState? {
        if (selectedDevice == null) return null
        return try {
            val transportInfo = xmlMessageGenerator.getTransportInfo()
            val apiHandler = SoapRequest()
            apiHandler.header(transportInfo.headers)
            when (val response =
                apiHandler.post(transportInfo.body).get(selectedDevice.avTransportControlURL)) {
                is Response.Success -> {
                    val currentTransportStatePattern =
                        Pattern.compile("<CurrentTransportState>([^<]+)</CurrentTransportState>")
                    val currentTransportStateMatch =
                        currentTransportStatePattern.toRegex().find(response.body)
                    currentTransportStateMatch?.groups?.get(1)?.value?.let {
                        TransportState.valueOf(it)
                    }
                }

                is Response.Failure -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * How the mime type is chosen: a given codec gives its own type/codec. A URL without ".m3u8"
     * and without ".ts" gives video/mp4. A ".ts" or ".m3u8" URL gives codecsHls[codecIndex]. For
     * example, a rejected ".m3u8" load moves codecIndex from 0 to 1 and retries with
     * video/vnd.dlna.mpeg-tts. After a rejected device codec, the fallback starts at codecsHls[1].
     */
    suspend fun setAVTransportCommand(codec: DlnaMediaFormat?) {
        if (selectedDevice == null || media == null) return
        try {
            val mType = when {
                (codec != null) -> "${codec.type}/${codec.codec}"
                (!media!!.url.contains(".m3u8", false) || media!!.url.contains(
                    ".ts",
                    false
                )) -> if (!media!!.url.contains(".ts", false)) {
                    codecIndex = codecsHls.size
                    "video/mp4"
                } else {
                    codecsHls[codecIndex]
                }

                else -> codecsHls[codecIndex]
            }
            val setAVTransportURI = xmlMessageGenerator.setAVTransportURIXml(media!!, mType)
            val apiHandler = SoapRequest()
            apiHandler.header(setAVTransportURI.headers)
            when (val response =
                apiHandler.post(setAVTransportURI.body).get(selectedDevice!!.avTransportControlURL)) {
                is Response.Success -> {
                    if (response.statusCode in 200..206 && xmlContentParser.parseSoapResponse(response.body).isSuccessful) {
                        // Once the URI is accepted, the stop-then-play sequence runs in a separate
                        // coroutine.
                        viewModelScope.launch {
                            setAVTransportTask()
                        }
                    } else if (++codecIndex < codecsHls.size) {
                        setAVTransportCommand(null)
                    }
                }

                is Response.Failure -> {
                    // A transport-level failure is reported to the listener with no retry.
                    dlnaListener?.onDeviceConnectFailed(selectedDevice!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When the renderer is already STOPPED it plays at once; otherwise it sends Stop, waits 500
     * ms, then sends Play.
     */
    private suspend fun setAVTransportTask() {
        if (dlnaListener == null || selectedDevice == null) {
            return
        }
        val transportState = getTransportInfoCommand(selectedDevice)
        if (transportState == TransportState.STOPPED) {
            playCommand()
            return
        }
        stopCommand()
        delay(500)
        playCommand()
    }

    private fun stopEventServer() {
        // The early return leaves the flag unchanged. Once closing is attempted, the finally block
        // clears the flag even if close throws.
        if (!eventServerRunning || serverSocket == null) {
            return
        }
        try {
            serverSocket?.close()
            serverSocket = null
            Log.d(TAG, "Closing event listener.")
        } catch (e: IOException) {
            Log.e(TAG, "Error closing data input stream: ${e.message}")
        } finally {
            eventServerRunning = false
        }
    }
}
