/*
 * Renders an image-format ad response as an ImageView scaled with FIT_CENTER, then hands the view
 * and an impression to the base renderer.
 */
package com.zenvovel.ads

import android.content.Context
import android.view.View
import android.widget.ImageView

internal class ImageRenderer(
    adView: View,
    adResponse: AdResponse,
    listener: AdRenderer.RendererListener
) : AdRenderer<ImageView>(adView, adResponse, listener) {

    companion object {
        @JvmStatic
        fun canRender(response: AdResponse) = with(response) {
            hasFormat(AdFormat.IMAGE)
        }
    }

    override suspend fun onRender(context: Context) {
        // A response with no image URL ends through deliverError with NO_FILL before any view is
        // created.
        val ad = adResponse.imageUrl ?: return deliverError(AdError.NO_FILL)
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        val isRendered = AdImageLoader.load(imageView, ad)
        // Unlike the missing-URL case, a failed image load is thrown rather than delivered.
        if (!isRendered) throw AdException(AdError.NO_FILL)
        attachClickListener(imageView)
        deliverView(imageView)
        // The impression is reported only after the view has been delivered.
        deliverImpression()
    }

}
