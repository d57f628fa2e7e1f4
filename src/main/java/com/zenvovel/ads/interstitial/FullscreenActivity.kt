/*
 * Hosts one ad response, passed in the start intent, on the full screen. onCreate reads the
 * handler's identifier and the response, builds the layout, and asks the renderer resolver for a
 * renderer that draws into an AdRendererView. The renderer's callbacks become broadcasts through
 * send. The activity finishes on the close button or on a render error, which leads to onDestroy;
 * onDestroy cancels rendering and reports dismissal.
 */
package com.zenvovel.ads.interstitial

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdRenderer
import com.zenvovel.ads.AdRendererResolver
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdWatermark
import com.zenvovel.ads.FullscreenBinding
import com.zenvovel.ads.LocalActionReceiver
import com.zenvovel.ads.renderers.AdRendererView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows the ad of an [InterstitialAd] full screen and tells its handler, by local broadcast under
 * the handler's identifier, what happens: render, impression, click, renderError and dismiss.
 */
open class FullscreenActivity : Activity(), AdRenderer.RendererListener {

    private val scope = MainScope()

    /**
     * Stays -1 until onCreate reads the intent. Broadcasts are addressed by this value, so a start
     * intent without the extra sends them under -1.
     */
    private var identifier = -1L

    private lateinit var adView: AdRendererView

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        identifier = intent.getLongExtra("identifier", -1L)
        // API 33 adds the class-checked getParcelableExtra; older releases use the deprecated
        // untyped one.
        val response = if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra("adResponse", AdResponse::class.java)
        else intent.getParcelableExtra("adResponse")
        val (root, adFrame) = bindLayout()
        setContentView(root)
        adView = AdRendererView(this)
        // -1 is MATCH_PARENT for both width and height, so the ad fills its frame.
        adFrame.addView(adView, -1, -1)
        // A missing response, or a response no renderer accepts, reports NO_FILL and finishes the
        // activity before any rendering starts.
        val renderer = response?.let { AdRendererResolver.findRenderer(adView, it, this) }
            ?: return onRenderError(AdError.NO_FILL)
        // render runs in the activity's main scope, so the cancel in onDestroy stops it.
        scope.launch { renderer.render() }
    }

    /** Inflates the layout; gives its root and the frame the ad goes into. */
    protected open fun bindLayout(): Pair<View, ViewGroup> {
        val binding = FullscreenBinding.inflate(layoutInflater)
        binding.buttonClose.setOnClickListener { finish() }
        return binding.root to binding.adFrame
    }

    override fun onDestroy() {
        // Dismiss is sent on every destroy, including after a render error, so the handler hears
        // renderError and then dismiss.
        scope.cancel()
        send("dismiss")
        super.onDestroy()
    }

    override fun onRendered(view: View) {
        // The watermark is added only after the renderer reports that its view is drawn.
        AdWatermark.create(adView)
        send("render")
    }

    override fun onRenderError(error: AdError) {
        send("renderError", Bundle().apply { putParcelable("adError", error) })
        finish()
    }

    override fun onImpression() = send("impression")

    override fun onClicked() = send("click")

    private fun send(action: String, extras: Bundle? = null) =
        LocalActionReceiver.sendBroadcast(this, identifier, action, extras)
}
