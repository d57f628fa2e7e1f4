package com.zenvovel.ads.appopen

import android.view.View
import com.zenvovel.ads.AppOpenBinding
import com.zenvovel.ads.interstitial.FullscreenActivity
import com.zenvovel.ads.renderers.AdRendererView

/**
 * Shows an app-open ad: the ad, and below it a button back to the app with its icon and name.
 */
class AppOpenActivity : FullscreenActivity() {

    override fun bindLayout(): Pair<View, android.view.ViewGroup> {
        val binding = AppOpenBinding.inflate(layoutInflater)
        binding.imageIcon.setImageDrawable(applicationInfo.loadIcon(packageManager))
        binding.textName.text = applicationInfo.loadLabel(packageManager)
        binding.buttonClose.setOnClickListener { finish() }
        progressBar = binding.progressBar
        return binding.root to binding.adFrame
    }

    private var progressBar: View? = null

    override fun onRendered(view: View) {
        progressBar?.visibility = View.GONE
        super.onRendered(view)
    }
}
