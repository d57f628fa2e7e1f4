/*
 * Implements a self-loading banner: loadAd asks AdResultLoader for the unit's first ad,
 * BannerModuleResolver turns that response into a module, and the inner ModuleListener swaps the
 * module's view in and forwards events to the app's Listener. isLoading blocks overlapping loads
 * and is cleared by onFailed and by a successful module load. isRequested makes window attachment
 * start only the first load. BannerAutoRefresh calls loadAd again and is told of every pause,
 * resume, attach, detach and visibility change. Without a unit id set first, loadAd does nothing.
 */
package com.zenvovel.ads.banner

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdResultLoader
import com.zenvovel.ads.AdSize
import com.zenvovel.ads.AdType
import com.zenvovel.ads.BannerAutoRefresh
import com.zenvovel.ads.BannerModuleResolver
import com.zenvovel.ads.TrackingManager
import com.zenvovel.ads.ZenvovelLog
import com.zenvovel.ads.banner.modules.BaseBannerModule
import com.zenvovel.ads.device.Dimensions
import com.zenvovel.ads.extensions.dipsToIntPixels
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A banner view. It loads its ad when it is first attached to a window (or on [loadAd]) and
 * refreshes it while it is visible.
 */
class BannerAd(context: Context) : FrameLayout(context) {

    interface Listener {
        fun onBannerLoaded(ad: BannerAd) {}
        fun onBannerFailedToLoad(ad: BannerAd, error: AdError) {}
        fun onBannerImpression(ad: BannerAd) {}
        fun onBannerClicked(ad: BannerAd) {}
    }

    var listener: Listener? = null

    /** Refresh interval in ms set by the app; 0 or null leaves it to the server (default 60 s). */
    var autoRefreshTime: Long? = null

    /**
     * Copied from each response before its module is built, so it follows the latest server answer
     * even when that ad later fails.
     */
    internal var serverRefreshTime: Long? = null
        private set

    var isDestroyed = false
        private set

    var isPaused = false
        private set

    var isLoading = false
        private set

    /**
     * Set by the first loadAd that has a unit id and never cleared, so later attachments only
     * update auto-refresh.
     */
    var isRequested = false
        private set

    /**
     * True only when attached, the window is visible and this view and all its ancestors are
     * visible.
     */
    val isViewVisible get() = isAttachedToWindow && windowVisibility == View.VISIBLE && isShown

    private var adSize = AdSize.HEIGHT_50

    private var adUnitId: String? = null

    private val scope = MainScope()

    private val autoRefresh = BannerAutoRefresh(this) { loadAd() }

    private var module: BaseBannerModule? = null

    private var response: AdResponse? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun setAdUnitId(id: String) {
        adUnitId = id
    }

    fun loadAd() {
        // A destroyed banner never loads again, and a call made while a load runs is dropped, not
        // queued.
        if (isDestroyed || isLoading) return
        // Without a unit id there is no failure callback either, and isRequested stays false so
        // the next attach tries again.
        val unit = adUnitId ?: return
        isRequested = true
        isLoading = true
        scope.launch {
            // Only the first ad is used; a null result, a null ad list and an empty list all end
            // as NO_FILL.
            val response = AdResultLoader.load(context, unit, AdType.BANNER, dimensions())?.ads?.firstOrNull()
            if (response == null) return@launch onFailed(AdError.NO_FILL)
            serverRefreshTime = response.refreshTime
            // When no module matches the response, this also ends as NO_FILL; otherwise the
            // outcome arrives later through ModuleListener.
            BannerModuleResolver.createModule(context, response, ModuleListener(response))?.load()
                ?: onFailed(AdError.NO_FILL)
        }
    }

    /**
     * Pausing keeps the shown ad; it only records the flag and lets auto-refresh check visibility
     * again.
     */
    fun pause() {
        isPaused = true
        autoRefresh.onVisibilityChanged()
    }

    fun resume() {
        isPaused = false
        autoRefresh.onVisibilityChanged()
    }

    /**
     * The flag is set first so a module callback that still arrives destroys its module instead of
     * adding a view; cancelling the scope stops a pending load coroutine.
     */
    fun destroy() {
        isDestroyed = true
        autoRefresh.stop()
        module?.destroy()
        scope.cancel()
        removeAllViews()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the first attachment loads; later ones just let auto-refresh check visibility
        // again.
        if (!isRequested) loadAd() else autoRefresh.onVisibilityChanged()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        autoRefresh.pause()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        autoRefresh.onVisibilityChanged()
    }

    private fun dimensions(): Dimensions {
        // Width fallback order: the size's own width if positive, else this view's width, else the
        // screen width. With adSize.width 0 and the view not laid out yet (width 0), the screen
        // width is used. Height always comes from adSize.
        val width = if (adSize.width > 0) context.dipsToIntPixels(adSize.width)
        else width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        return Dimensions(width, context.dipsToIntPixels(adSize.height))
    }

    private fun onFailed(error: AdError) {
        isLoading = false
        ZenvovelLog.d("Banner failed to load ($adUnitId): $error")
        listener?.onBannerFailedToLoad(this, error)
        // A failure still lets auto-refresh schedule another attempt, so a banner with no fill can
        // fill later.
        if (autoRefresh.isRefreshValid()) autoRefresh.restart()
    }

    private inner class ModuleListener(private val response: AdResponse) : BaseBannerModule.Listener {
        override fun onModuleLoaded(module: BaseBannerModule, view: View) {
            // A load that ends after destroy is thrown away and its module destroyed, so no view
            // is added to a dead banner.
            if (isDestroyed) return module.destroy()
            // The previous module is destroyed before it is replaced, so a banner keeps at most
            // one loaded module.
            this@BannerAd.module?.destroy()
            this@BannerAd.module = module
            this@BannerAd.response = response
            removeAllViews()
            // Fills the banner's width; the height uses the same adSize.height conversion that
            // dimensions() sent with the request.
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, context.dipsToIntPixels(adSize.height)))
            isLoading = false
            listener?.onBannerLoaded(this@BannerAd)
            if (autoRefresh.isRefreshValid()) autoRefresh.restart()
        }

        override fun onModuleFailed(module: BaseBannerModule, error: AdError) {
            module.destroy()
            onFailed(error)
        }

        override fun onModuleImpression(module: BaseBannerModule) {
            // Tracking uses the response this listener was built with, the one that produced the
            // module, not the banner's response field.
            TrackingManager.trackImpression(context, response, null)
            listener?.onBannerImpression(this@BannerAd)
        }

        override fun onModuleClicked(module: BaseBannerModule) {
            TrackingManager.trackClick(context, response, null)
            listener?.onBannerClicked(this@BannerAd)
        }
    }
}
