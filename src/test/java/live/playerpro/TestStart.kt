package live.playerpro

import android.content.ComponentName
import live.playerpro.player.dlna.services.BackgroundService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Before an activity starts: the update feed, the ad server and the DLNA search point at a closed
 * loopback port (unless a test serves them), and binding the cast service hands back its binder.
 */
fun closedHostsAndCastService(app: App, update: Boolean = true, ads: Boolean = true) {
    if (update) System.setProperty("playerpro.updateUrl", "http://127.0.0.1:9/update")
    if (ads) System.setProperty("zenvovel.ads.baseUrl", "http://127.0.0.1:9/")
    System.setProperty("playerpro.ssdp.address", "127.0.0.1:9")
    System.setProperty("playerpro.dlna.localAddress", "127.0.0.1")
    val service = Robolectric.buildService(BackgroundService::class.java).get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundService::class.java), service.binder)
}
