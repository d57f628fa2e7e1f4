package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Renders one ad response into [adView] (a ViewGroup) and reports what happens to [listener].
 */
abstract class AdRenderer<V : View>(
    protected val adView: View,
    protected val adResponse: AdResponse,
    protected val listener: RendererListener,
) {

    interface RendererListener {
        fun onRendered(view: View)
        fun onRenderError(error: AdError)
        fun onImpression()
        fun onClicked()
    }

    protected abstract suspend fun onRender(context: Context)

    /** Errors, AdException included, end up as [RendererListener.onRenderError]. */
    suspend fun render() = try {
        onRender(adView.context)
    } catch (e: AdException) {
        deliverError(e.error)
    } catch (e: Exception) {
        ZenvovelLog.e("Failed to render ad", e)
        deliverError(AdError.RENDER_ERROR)
    }

    protected fun deliverError(error: AdError) = listener.onRenderError(error)

    protected fun deliverView(view: V) {
        (adView as? ViewGroup)?.addView(view, FrameLayout.LayoutParams(-1, -1))
        listener.onRendered(view)
    }

    protected fun deliverImpression() = listener.onImpression()

    /** A tap opens the ad's landing page. */
    protected fun attachClickListener(view: V) = view.setOnSingleTapListener {
        listener.onClicked()
        val target = adResponse.clickThrough ?: return@setOnSingleTapListener true
        runCatching {
            it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        true
    }
}

internal typealias PrimaryAdRenderer = ImageRenderer

/** Renders an HTML ad, or the page at the ad's URL, in an [HtmlWebView]. */
open class HtmlRenderer(
    adView: View,
    adResponse: AdResponse,
    listener: RendererListener,
) : AdRenderer<HtmlWebView>(adView, adResponse, listener) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse) = response.hasFormat(AdFormat.HTML) && response.html != null
    }

    private val webListener = object : HtmlWebView.Listener {
        override fun onReady() = deliverImpression()
        override fun onFailed() = deliverError(AdError.RENDER_ERROR)
        override fun onClicked(url: String) = listener.onClicked()
    }

    override suspend fun onRender(context: Context) {
        val webView = HtmlWebView(context, webListener)
        load(webView)
        deliverView(webView)
    }

    protected open fun load(webView: HtmlWebView) =
        webView.loadDataWithBaseURL(null, requireNotNull(adResponse.html), "text/html", "utf-8", null)
}

internal typealias SecondaryAdRenderer = HtmlRenderer

/** Shows the page at the ad's URL when the ad is neither an image nor HTML. */
class UrlRenderer(
    adView: View,
    adResponse: AdResponse,
    listener: RendererListener,
) : HtmlRenderer(adView, adResponse, listener) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse) = response.format == null && response.url != null
    }

    override fun load(webView: HtmlWebView) = webView.loadUrl(requireNotNull(adResponse.url))
}

internal typealias FallbackAdRenderer = UrlRenderer
