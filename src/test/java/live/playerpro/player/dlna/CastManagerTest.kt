/*
 * Drives CastManager end to end under Robolectric, against a loopback DLNA renderer
 * (RendererStandIn) and a local origin HTTP server. Before each test, system properties point
 * discovery, the local address and the event port at loopback, the BackgroundService binder is
 * registered for binding, and the manager, listener and DLNAManager are wired together before the
 * search starts. After each test, sockets and the proxy are closed, the service is destroyed and
 * the properties are cleared. Tests move through discovered and connected, which poll with await
 * while idling the main looper, then compare the actions, fetches and subscriptions the renderer
 * records with the manager's state flows.
 */
package live.playerpro.player.dlna

import android.content.ComponentName
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import live.playerpro.player.dlna.model.DeviceState
import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.DlnaMediaFormat
import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.PlayerState
import live.playerpro.player.dlna.model.ProxyLevel
import live.playerpro.player.dlna.services.BackgroundService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Casting to a DLNA renderer (the stand-in on loopback) through CastManager, set up as initCastManager does. */
@RunWith(RobolectricTestRunner::class)
// A plain application: App's start would set DLNAManager.homeVideo from Remote Config meanwhile.
@Config(application = android.app.Application::class)
class CastManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Records the actions, fetches and subscriptions the tests assert on; it is closed in stop, or
     * earlier by failedConnectIsReported.
     */
    private val renderer = RendererStandIn()
    /**
     * Built but not created: connected() and destroyingTheServiceClosesItsProxy call create
     * themselves, in the way the system would start the service.
     */
    private val service = Robolectric.buildService(BackgroundService::class.java)
    private lateinit var cm: CastManager
    /** A free port for the app's event server, new for each test, so no earlier server holds it. */
    private val eventPort = ServerSocket(0).use { it.localPort }

    /** A stream source that serves only to requests carrying X-Token. */
    private val origin = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            // Only playlists are gated on X-Token; any other path is served to any request.
            val allowed = !path.endsWith(".m3u8") || exchange.requestHeaders.getFirst("X-Token") == "secret"
            // The playlist lists seg1.ts by a relative URI. Other paths answer with media:
            // followed by the path, which proxyReservesAStreamThatNeedsHeaders matches.
            val body = (if (path.endsWith(".m3u8")) "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2,\nseg1.ts\n" else "media:$path").toByteArray()
            exchange.sendResponseHeaders(if (allowed) 200 else 403, body.size.toLong())
            // A refused request still gets a zero-filled body of the declared length, so the body
            // written matches the length sent in the headers.
            exchange.responseBody.use { it.write(if (allowed) body else ByteArray(body.size)) }
        }
        start()
    }
    private val originUrl = "http://127.0.0.1:${origin.address.port}"

    @Before
    fun start() {
        // These properties send discovery to the renderer, set the local address to loopback and
        // put the event server on this test's port. They are set before the manager is built and
        // cleared in stop.
        System.setProperty(DlnaSocket.SSDP_ADDRESS_PROPERTY, renderer.ssdpAddress)
        System.setProperty(LOCAL_ADDRESS_PROPERTY, "127.0.0.1")
        System.setProperty(EVENT_PORT_PROPERTY, "$eventPort")
        DLNAManager.homeVideo = ""
        // What the system hands back when the cast service is bound.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundService::class.java), service.get().binder)
        // Wiring order: the listener takes the manager, and DLNAManager gets that same listener
        // before ready is set and the search begins.
        cm = CastManager()
        cm.applicationContext = app
        cm.dlnaListener = DLNAListener(cm)
        cm.dlnaManager = DLNAManager(app).also { it.dlnaListener = cm.dlnaListener }
        cm.ready = true
        cm.startSearch()
    }

    @After
    fun stop() {
        cm.dlnaManager.serverSocket?.close()
        cm.dlnaManager.socket?.close()
        // The proxy is deactivated and the service is destroyed only if it is running, so teardown
        // also works for tests that never created it.
        service.get().proxyServer?.isActive = false
        if (BackgroundService.isRunning) service.destroy()
        renderer.close()
        origin.stop(0)
        System.clearProperty(DlnaSocket.SSDP_ADDRESS_PROPERTY)
        System.clearProperty(LOCAL_ADDRESS_PROPERTY)
        System.clearProperty(EVENT_PORT_PROPERTY)
    }

    /**
     * Polls every 20 ms for up to 30 s, idling the paused main looper each round so that work
     * posted to it runs. On timeout, check throws IllegalStateException naming what was awaited.
     */
    private fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun discovered(): DlnaDevice {
        await("the renderer in the device list") { cm.deviceList.value.isNotEmpty() }
        // single() also fails the test if discovery reported more than one device.
        return cm.deviceList.value.single() as DlnaDevice
    }

    private fun connected(): DlnaDevice = discovered().also {
        cm.connect(it)
        // The system creates the started cast service.
        service.create()
        // Connected means three things together: the CONNECTED state, an event subscription held
        // by the renderer, and the app's event server running.
        await("the connection") { cm.castState.value == CastStatus.CONNECTED && renderer.subscribers.isNotEmpty() && cm.dlnaManager.eventServerRunning }
    }

    @Test
    fun discoversTheRendererWithItsServicesAndFormats() {
        val device = discovered()
        // Control URLs are expected beside the description: a location ending in /desc.xml gives
        // base plus /AVTransport/control.
        val base = renderer.location.removeSuffix("/desc.xml")
        assertEquals("Living room TV", device.name)
        assertEquals(renderer.udn, device.id)
        assertEquals("$base/AVTransport/control", device.avTransportControlURL)
        assertEquals("$base/ConnectionManager/control", device.connectionManagerControlURL)
        assertTrue(device.codecList.contains(DlnaMediaFormat("video", "mp4", "AVC_MP4_BL_CIF15_AAC_520", "01700000000000000000000000000000")))
        assertEquals(CastStatus.SEARCHING, cm.castState.value)
    }

    @Test
    fun sendsMediaWithDidlMetadataAndFollowsPlayback() {
        val device = connected()
        cm.sendMedia(Media("News", "", "$originUrl/movie.mp4", "mp4"))
        await("playback reported") { cm._playerState.value == PlayerState.READY && renderer.fetched.isNotEmpty() }
        assertEquals("$originUrl/movie.mp4", renderer.currentUri)
        assertTrue(renderer.currentMetadata.contains("<dc:title>News</dc:title>"))
        assertTrue(renderer.currentMetadata.contains("<dc:creator>Android/35 UPnP/2.0 PLPro/1.0.3</dc:creator>"))
        assertTrue(renderer.currentMetadata.contains("<res protocolInfo=\"http-get:*:video/mp4:*\">"))
        assertEquals("PLAYING", renderer.transportState)
        // The renderer's first fetch went straight to the origin and got 200, since paths other
        // than playlists are not gated.
        assertEquals(200, renderer.fetched.first().second)
        assertTrue(cm._isPlaying.value)
        assertEquals(DeviceState.CONNECTED, device.status)
    }

    @Test
    fun aRejectedTypeFallsBackToTheNextHlsType() {
        connected()
        renderer.acceptedTypes = listOf("video/mpeg")
        cm.sendMedia(Media("Live", "", "$originUrl/channel.m3u8", "hls"))
        await("an accepted type") { renderer.transportState == "PLAYING" }
        // With only video/mpeg accepted, three SetAVTransportURI calls mean two types were refused
        // before video/mpeg was sent.
        assertEquals(3, renderer.actions.count { it == "SetAVTransportURI" })
        assertTrue(renderer.currentMetadata.contains("http-get:*:video/mpeg:*"))
    }

    @Test
    fun eventsFromTheRendererReachCastStatusAndPlaybackResumes() {
        connected()
        // The renderer holds this callback: loopback, this test's event port and the /ssdp path.
        assertEquals("http://127.0.0.1:$eventPort/ssdp", renderer.subscribers.values.single())
        cm.sendMedia(Media("News", "", "$originUrl/movie.mp4", "mp4"))
        await("playing") { cm._playerState.value == PlayerState.READY }
        // Counting Play calls first lets the next wait tell a Play sent in answer to the stop
        // event apart from the first one.
        val plays = renderer.actions.count { it == "Play" }
        renderer.pressStop()
        await("play sent again after the stop event") { renderer.actions.count { it == "Play" } > plays }
        await("playing again") { renderer.transportState == "PLAYING" && cm._playerState.value == PlayerState.READY }
    }

    @Test
    fun proxyReservesAStreamThatNeedsHeaders() {
        connected()
        await("the proxy") { service.get().proxyServer?.port != null }
        val source = "$originUrl/live/index.m3u8"
        // Fetched directly without the header, the playlist is refused, so it can only be played
        // through the proxy.
        assertEquals(403, (URL(source).openConnection() as HttpURLConnection).responseCode)
        cm.sendMedia(Media("Live", "", source, "hls", ProxyLevel.Base, mapOf("X-Token" to "secret")))
        // The playlist comes through the proxy with the header; its segment straight from the source.
        val segment = Triple("$originUrl/live/seg1.ts", 200, "media:/live/seg1.ts")
        await("the renderer fetching playlist and segment") { segment in renderer.fetched }
        // The renderer's first fetch is the playlist through the proxy at /1.m3u8, rewritten so
        // that its relative seg1.ts became the origin's absolute URL.
        val (playlistUrl, playlistCode, playlist) = renderer.fetched[0]
        assertEquals("http://127.0.0.1:${service.get().proxyServer!!.port}/1.m3u8", playlistUrl)
        assertEquals(200, playlistCode)
        assertTrue(playlist.contains("$originUrl/live/seg1.ts"))
    }

    @Test
    fun destroyingTheServiceClosesItsProxy() {
        service.create()
        await("the proxy") { service.get().proxyServer?.isActive == true }
        val port = service.get().proxyServer!!.port
        service.destroy()
        // A blocked accept can take a moment to let go of the closed socket.
        await("the port closed") { runCatching { Socket(InetAddress.getLoopbackAddress(), port).close() }.isFailure }
    }

    @Test
    fun disconnectUnsubscribesAndSearchesAgain() {
        val device = connected()
        cm.disconnect()
        // Unsubscribing empties the renderer's subscribers and sets the event server socket to
        // null.
        await("the unsubscribe") { renderer.subscribers.isEmpty() && cm.dlnaManager.serverSocket == null }
        assertEquals(null, cm.currentDevice.value)
        assertEquals(DeviceState.DISCONNECTED, device.status)
        assertEquals(CastStatus.SEARCHING, cm.castState.value)
    }

    @Test
    fun failedConnectIsReported() {
        // A non-empty homeVideo is set for this test only; start clears it for every other test.
        DLNAManager.homeVideo = "$originUrl/home.mp4"
        val device = discovered()
        // Closing the renderer after discovery makes connect fail against a device that is still
        // listed.
        renderer.close()
        cm.connect(device)
        await("the failure") { cm.currentDevice.value == null }
        assertEquals(CastStatus.IDLE, cm.castState.value)
        assertEquals(DeviceState.DISCONNECTED, device.status)
    }
}
