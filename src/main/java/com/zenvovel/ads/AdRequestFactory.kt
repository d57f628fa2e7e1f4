/*
 * Builds the payload for an ad request from the unit id, bid tokens from every registered adapter,
 * the user agent and the test, child-directed and content-rating settings. It then hands the
 * finished payload to the location reporter before returning it.
 */
package com.zenvovel.ads

import android.content.Context

internal object AdRequestFactory {

    suspend fun buildRequest(
        context: Context,
        appId: String,
        adUnitId: String,
        adType: AdType,
    ) = AdRequestPayload(
        adUnitId = adUnitId,
        bidTokens = collectBidTokens(context),
        agent = UserAgentProvider.getUserAgent(),
        test = AdSettings.isTestEnabled(),
        childDirected = AdSettings.isChildDirected(context),
        maxContentRating = AdSettings.getMaxAdContentRating(context),
        type = adType,
    ).also { payload ->
        LocationReporter.reportLocation(payload, context)
    }

    /**
     * An adapter that throws or returns a null token is dropped, so the map holds only usable
     * tokens.
     */
    private suspend fun collectBidTokens(context: Context) = AdapterInitializer.getAdapters()
        .values
        .mapNotNull { adapter ->
            runCatching { adapter.id to requireNotNull(adapter.getBidToken(context)) }
                .getOrNull()
        }
        .toMap()
}
