/*
 * Checks that an ad response has an image URL and that its image prefetches, sending GIF URLs to a
 * separate prefetcher; either failure throws IllegalArgumentException.
 */
package com.zenvovel.ads

import android.content.Context

internal object AdResponseValidator {

    fun isImageAd(adResponse: AdResponse) =
        adResponse.format == AdFormat.IMAGE

    suspend fun validateAd(context: Context, response: AdResponse) {
        val url = requireNotNull(response.url)

        val result = if (MimeTypeHelper.INSTANCE.isGifUrl(url)) RequestFactory.prefetch(context, url)
        else ImagePrefetcher.prefetch(context, url)

        require(result) { "Failed requirement." }
    }

}
