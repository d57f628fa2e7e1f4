/*
 * Gathers helpers used across the SDK for hashing, screen and view state, URL keys and HTML script
 * injection. It also holds the one-time setup that wires lifecycle callbacks, broadcast receivers
 * and device info into global singletons. That setup runs only while lifecycleTracker is
 * uninitialized, so repeated init calls do nothing. Script injection first scans the HTML for
 * comment ranges, then hands them to ScriptInjector so that tag matches inside comments are
 * skipped.
 */
package com.chartboost.sdk.impl

import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.Surface
import android.view.View
import android.view.WindowManager
import com.chartboost.sdk.view.CBImpressionActivity
import java.lang.ref.WeakReference
import java.math.BigInteger
import java.security.MessageDigest

object SdkUtils {
    fun getAppContext(): Context {
        return SdkConfig.dependencies.container.get().context.applicationContext
    }

    fun sha1Hex(content: String): String {
        val bytes = MessageDigest.getInstance("SHA-1").digest(content.toByteArray())
        // The format width is twice the digest length, so a 20-byte SHA-1 always yields 40 hex
        // digits and keeps the leading zeros that BigInteger alone would drop.
        return String.format("%0" + (bytes.size shl 1) + "x", BigInteger(1, bytes))
    }

    fun getScreenOrientation(context: Context, displaySizeProvider: DisplaySizeProvider): ScreenOrientation {
        return try {
            val size = displaySizeProvider.getDisplaySize()
            val windowManager =
                context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val rotation = windowManager?.defaultDisplay?.rotation ?: 0
            val isDisplaySquare = (size.width == size.height)
            // This flag is true when the display is narrower than it is tall; a square display
            // cannot be judged by size, so the configuration orientation decides instead.
            val landscape = if (isDisplaySquare) {
                context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
            } else {
                size.width < size.height
            }
            // At rotations 0 and 180 the flag carries over, and at 90 or 270 it is inverted.
            // Example: 1080x1920 at ROTATION_90 gives landscape true and portrait false, so the
            // result is PORTRAIT_LEFT.
            val portrait = if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
                landscape
            } else {
                !landscape
            }

            when {
                portrait -> when (rotation) {
                    Surface.ROTATION_0 -> { ScreenOrientation.PORTRAIT }
                    Surface.ROTATION_90 -> ScreenOrientation.LANDSCAPE_LEFT
                    Surface.ROTATION_180 -> ScreenOrientation.PORTRAIT_REVERSE
                    Surface.ROTATION_270 -> ScreenOrientation.LANDSCAPE_RIGHT
                    else -> { ScreenOrientation.PORTRAIT }
                }
                else -> when (rotation) {
                    Surface.ROTATION_0 -> ScreenOrientation.LANDSCAPE
                    Surface.ROTATION_90 -> ScreenOrientation.PORTRAIT_LEFT
                    Surface.ROTATION_180 -> ScreenOrientation.LANDSCAPE_REVERSE
                    Surface.ROTATION_270 -> ScreenOrientation.PORTRAIT_RIGHT
                    else -> { ScreenOrientation.LANDSCAPE }
                }
            }
        } catch (e: Exception) {
            // Any failure while reading display or window state falls back to LANDSCAPE.
            SdkUtilsKt.logError("Cannot getOrientation", e)
            ScreenOrientation.LANDSCAPE
        }
    }

    fun getViewVisibilityIssue(view: View): String? {
        // The checks run in order, so only the first failing condition is reported; an attached,
        // visible view with nonzero alpha gives null.
        return when {
            !view.isAttachedToWindow -> "notAttached"
            view.visibility == View.GONE -> "viewGone"
            view.visibility == View.INVISIBLE -> "viewInvisible"
            view.visibility != View.VISIBLE -> "viewNotVisible"
            view.alpha == 0f -> "viewAlphaZero"
            else -> null
        }
    }

    fun getPathKey(url: String): String {
        return if (url.isNotEmpty()) {
            val httpsUrl =
                when {
                    url.startsWith("https://") || url.startsWith("http://") -> url
                    else -> "https://$url"
                }
            val ret =
                Uri.parse(httpsUrl)?.pathSegments?.joinToString("_")
            ret ?: ""
        } else {
            ""
        }
    }

    fun injectJavascript(s: String, html: String): String {
        val jsContent = "<script type=\"text/javascript\">${s}</script>"
        SdkUtilsKt.checkNotNull(html, "HTML is null or empty")
        // Ranges of HTML comments, so that matches inside them are skipped
        val commentRanges = ArrayList<IntArray>()
        val length = html.length
        var index = 0
        // Each range runs from the index of "<!--" to the index of its "-->". For example,
        // "<!--a-->x" gives [0, 5] and scanning resumes at 8. An unterminated comment runs to the
        // end of the HTML and ends the scan.
        while (index < length) {
            val commentStart = html.indexOf("<!--", index)
            if (commentStart >= 0) {
                val commentEnd = html.indexOf("-->", commentStart)
                if (commentEnd >= 0) {
                    commentRanges.add(intArrayOf(commentStart, commentEnd))
                    index = commentEnd + 3
                    continue
                }
                commentRanges.add(intArrayOf(commentStart, length))
            }
            // Reached when no further comment opener exists, or after an unterminated one, so the
            // loop ends.
            index = length
        }
        val comments = commentRanges.toTypedArray()
        val builder = StringBuilder(jsContent.length + html.length + 16)
        // Positions are tried in a fixed order: after the head start, before the head end, after
        // the html start, before the html end, after the body start, before the body end, and
        // finally before the document start. The first match that succeeds fills the builder; if
        // none match, the script is prepended to the HTML.
        return if (
            ScriptInjector.injectAfterMatch(html, builder, ScriptInjector.headStartPattern, jsContent, comments) ||
            ScriptInjector.injectBeforeMatch(html, builder, ScriptInjector.headEndPattern, jsContent, comments) ||
            ScriptInjector.injectAfterMatch(html, builder, ScriptInjector.htmlStartPattern, jsContent, comments) ||
            ScriptInjector.injectBeforeMatch(html, builder, ScriptInjector.htmlEndPattern, jsContent, comments) ||
            ScriptInjector.injectAfterMatch(html, builder, ScriptInjector.bodyStartPattern, jsContent, comments) ||
            ScriptInjector.injectBeforeMatch(html, builder, ScriptInjector.bodyEndPattern, jsContent, comments) ||
            ScriptInjector.injectBeforeMatch(html, builder, ScriptInjector.documentStartPattern, jsContent, comments)
        ) {
            builder.toString()
        } else {
            jsContent + html
        }
    }

    fun init(context: Context) {
        val applicationContext = context.applicationContext
        SdkUtilsKt.checkNotNull(applicationContext, "Application Context cannot be null")
        // The flag is set before any work, so a later call skips all registration instead of
        // adding duplicate receivers and callbacks.
        if (!lifecycleTracker.initialized) {
            lifecycleTracker.initialized = true
            val sessionManager = AdSessionManager.getInstance()
            val calculator = ChangeCalculator()
            val handler = Handler()
            sessionManager.observer = SettingsObserver(handler, applicationContext, calculator, sessionManager)
            val activityTracker = ActivityTracker.instance
            val isApplication = applicationContext is Application
            // Activity lifecycle callbacks can only be registered on an Application, so other
            // contexts skip this step.
            if (isApplication) {
                (applicationContext as Application).registerActivityLifecycleCallbacks(activityTracker)
            }
            DeviceInfo.uiModeManager =
                applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            DisplayInfo.density = applicationContext.resources.displayMetrics.density
            DisplayInfo.windowManager =
                applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val hdmiFilter = IntentFilter("android.media.action.HDMI_AUDIO_PLUG")
            applicationContext.registerReceiver(DeviceEvents.Receiver(0), hdmiFilter)
            AppContextHolder.instance.context = applicationContext.applicationContext
            val foregroundMonitor = ForegroundMonitor.instance
            if (!foregroundMonitor.started) {
                val callbacks = foregroundMonitor.lifecycleCallbacks
                if (isApplication) {
                    (applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
                }
                callbacks.listener = foregroundMonitor
                callbacks.active = true
                // Read the initial foreground state of this process
                val info = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(info)
                // Only IMPORTANCE_FOREGROUND counts as foreground; any lower importance starts the
                // monitor in the background state.
                callbacks.isForeground =
                    info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                foregroundMonitor.isForeground = callbacks.isForeground
                foregroundMonitor.started = true
            }
            ContextReference.instance.contextRef = WeakReference(applicationContext)
            val screenFilter = IntentFilter("android.intent.action.SCREEN_OFF")
            screenFilter.addAction("android.intent.action.SCREEN_ON")
            applicationContext.registerReceiver(DeviceEvents.Receiver(1), screenFilter)
        }
    }

    fun hasTransparentWindow(activity: CBImpressionActivity): Boolean {
        // Only devices on API 26 running an app that targets a higher SDK are checked; every other
        // case returns false.
        if (Build.VERSION.SDK_INT != 26 || activity.applicationInfo
                .targetSdkVersion <= 26
        ) {
            return false
        }
        val window = activity.window
        // Without a window or decor view, the activity is treated as transparent.
        if (window == null || window.decorView == null) {
            return true
        }
        val background = window.decorView.background
        // A missing background, or one whose alpha is below 255, counts as transparent.
        return background == null || background.alpha != 255
    }

    var activityRef: WeakReference<Context>? = null
    var application: Application? = null
    val lifecycleTracker = InitState()
}
