/*
 * Routes WebView callbacks to HtmlWebView instances and ignores other WebViews. A finished page
 * triggers onReady, and http or https navigations go to handleUrl instead of loading in place,
 * while other schemes load normally.
 */
package com.zenvovel.ads

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/** @suppress */
class HtmlWebViewClient : WebViewClient() {

    override fun onPageFinished(webView: WebView, url: String) {
        if (webView !is HtmlWebView) return
        webView.onReady()
    }

    override fun onRenderProcessGone(webView: WebView, detail: RenderProcessGoneDetail?): Boolean {
        if (webView is HtmlWebView) webView.onRenderProcessGone()
        // Returning true claims the renderer crash as handled for every WebView, so the system
        // does not kill the app.
        return true
    }

    override fun shouldInterceptRequest(
        webView: WebView,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        if (webView !is HtmlWebView) return null
        return loadResource(webView, request?.url?.toString())
    }

    override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
        if (webView !is HtmlWebView) return false
        return handleUrlLoading(webView, UrlRequest(request))
    }

    private fun handleUrlLoading(webView: HtmlWebView, request: UrlRequest): Boolean {
        if (!(request.isHttp || request.isHttps)) return false

        webView.handleUrl(request.url)
        return true
    }

    /* INTERNAL */

    private fun loadResource(webView: HtmlWebView, url: String?): WebResourceResponse? {
        ZenvovelLog.d("[HtmlWebView] Loading resource $url")
        // Returning null lets the WebView fetch the resource itself, so the request is only
        // logged.
        return null
    }

}
