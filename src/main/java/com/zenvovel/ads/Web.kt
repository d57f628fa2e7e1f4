/*
 * Wraps a WebView that displays HTML ad markup and sends each followed link to the listener and
 * then out to another app through an ACTION_VIEW intent. UrlRequest reads one resource request's
 * URL so its text and scheme can be checked, and a UrlMatcher picks the links that get rewritten
 * before launch.
 */
package com.zenvovel.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Matches links that open in another app.
 */
internal abstract class UrlMatcher {
    abstract fun matches(uri: Uri): Boolean
}

/**
 * The Uri is read once at construction, so url, isHttp and isHttps all describe the same value.
 */
internal class UrlRequest(request: WebResourceRequest) {
    private val uri: Uri = request.url
    val url: String = uri.toString()
    val isHttp get() = uri.isScheme("http")
    val isHttps get() = uri.isScheme("https")
}

/**
 * A WebView that shows an HTML ad; links open outside the ad.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class HtmlWebView(context: Context, private val listener: Listener) : WebView(context) {

    interface Listener {
        fun onReady()
        fun onFailed()
        fun onClicked(url: String)
    }

    init {
        settings.javaScriptEnabled = true
        webViewClient = HtmlWebViewClient()
    }

    fun onReady() = listener.onReady()

    fun onRenderProcessGone() = listener.onFailed()

    fun handleUrl(url: String) {
        listener.onClicked(url)
        val uri = Uri.parse(url)
        // Play Store pages open in the store app
        val target = if (PlayStoreUrlMatcher.matches(uri)) Uri.parse("market://details?${uri.encodedQuery.orEmpty()}") else uri
        // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an Activity; any
        // exception, such as no app handling the link, is swallowed.
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
