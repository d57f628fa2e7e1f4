/*
 * Android service that starts a ProxyServer on an IO coroutine when created and keeps a foreground
 * notification up while it lives. Clients in the same process bind through LocalBinder to reach
 * the instance directly. Intents with a "media" or "device" extra update that state and repost the
 * notification under the same id. The notification's stop action broadcasts to Receiver. The
 * static isRunning flag tracks whether an instance is currently alive.
 */
package live.playerpro.player.dlna.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.R
import live.playerpro.player.dlna.ProxyServer
import live.playerpro.player.dlna.Receiver
import live.playerpro.player.dlna.model.Media

class BackgroundService : Service() {
    /**
     * Used as the notification's content text. It stays empty until a "device" extra arrives.
     */
    var device = ""
    val showNotification = true
    val binder = LocalBinder()
    /**
     * Picks the notification title: null gives the ready-to-send string, otherwise the playing
     * string with this media's name.
     */
    var media: Media? = null
    /**
     * Stays null until the coroutine in onCreate assigns it.
     */
    var proxyServer: ProxyServer? = null

    inner class LocalBinder : Binder() {
        val service: BackgroundService
            get() = this@BackgroundService
    }

    companion object {
        /**
         * Exposed as a plain static field; set true in onCreate and false in onDestroy.
         */
        @JvmField
        var isRunning = false
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        isRunning = true
        // Notification channels exist only from Android O. The id must match the one given to
        // NotificationCompat.Builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "PLPro_BS",
                "Background Service",
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            NotificationManagerCompat.from(this).createNotificationChannel(channel)
        }
        // Proxy already running: nothing more to start
        val current = proxyServer
        if (current != null && current.isActive) return

        // onCreate returns without waiting for the proxy to start.
        CoroutineScope(Dispatchers.IO).launch {
            val server = ProxyServer()
            proxyServer = server
            server.startServer()
        }

        // Id 1001 is shared with the notify calls in onStartCommand, so those updates replace this
        // notification instead of adding another.
        if (showNotification) startForeground(1001, createNotification())
    }

    fun createNotification(): Notification {
        val intent = Intent(this, Receiver::class.java)
        intent.action = "ACTION_STOP"
        // Request code 1002 with FLAG_UPDATE_CURRENT keeps a single PendingIntent across rebuilds.
        val disconnectIntent = PendingIntent.getBroadcast(
            this,
            1002,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        return NotificationCompat.Builder(this, "PLPro_BS").apply {
            setSmallIcon(R.drawable.logo)
            setContentTitle(
                if (media == null) {
                    getString(R.string.ready_to_send_content)
                } else {
                    getString(R.string.playing, media!!.name)
                },
            )
            setContentText(device)
            // Ongoing prevents swiping it away. Alert-once keeps the repeated 1001 updates silent.
            setOngoing(true)
            setOnlyAlertOnce(true)
            addAction(android.R.drawable.star_off, getString(R.string.disconnect_cast), disconnectIntent)
            priority = NotificationCompat.PRIORITY_DEFAULT
        }.build()
    }

    override fun onDestroy() {
        isRunning = false
        // Closing its socket ends the proxy's accept loop and so its coroutine.
        proxyServer?.isActive = false
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // Media takes precedence, so an intent carrying both extras updates only media.
            if (intent.hasExtra("media")) {
                media = intent.getParcelableExtra("media")
                val notification = createNotification()
                if (showNotification) getSystemService(NotificationManager::class.java)?.notify(1001, notification)
            } else if (intent.hasExtra("device")) {
                // A null string becomes empty, which blanks the content text.
                device = intent.getStringExtra("device") ?: ""
                val notification = createNotification()
                if (showNotification) getSystemService(NotificationManager::class.java)?.notify(1001, notification)
            }
        }
        // Sticky restarts deliver a null intent, which the check above ignores.
        return START_STICKY
    }
}
