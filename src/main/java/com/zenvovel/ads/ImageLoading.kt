package com.zenvovel.ads

import android.content.Context
import android.widget.ImageView
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import okhttp3.Request

/** Fetches an image ad into the image cache before it is shown. */
internal object ImagePrefetcher {
    suspend fun prefetch(context: Context, url: String) =
        context.imageLoader.execute(ImageRequest.Builder(context).data(url).build()) is SuccessResult
}

/** Loads an image into a view that may not be attached yet. */
internal object AdImageLoader {
    suspend fun load(imageView: ImageView, url: String): Boolean {
        val result = imageView.context.imageLoader.execute(ImageRequest.Builder(imageView.context).data(url).build())
        if (result !is SuccessResult) return false
        imageView.setImageDrawable(result.drawable)
        return true
    }
}

internal object RequestFactory {

    fun getRequest(url: String, block: Request.Builder.() -> Unit = {}): Request? =
        runCatching { Request.Builder().url(url).apply(block).build() }.getOrNull()

    /** Fetches a resource whole, e.g. a GIF, which the image cache does not take. */
    suspend fun prefetch(context: Context, url: String) = runCatching {
        val request = requireNotNull(getRequest(url))
        requireNotNull(HttpClientFactory.create().execute(request)) > 0
    }.getOrDefault(false)
}

/**
 * Gets an ad ready to be shown: image ads are fetched first; others need nothing.
 */
internal object AdPresenter {
    suspend fun showAd(context: Context, response: AdResponse): Boolean = when {
        AdResponseValidator.isImageAd(response) -> runCatching { AdResponseValidator.validateAd(context, response) }.isSuccess
        else -> response.html != null || response.url != null
    }
}
