/*
 * Builds a ConsentRequest by suspending on IdentifierManager.fetch for the udid, left null when
 * fetch returns null, and taking auid from ZenvovelIdProvider for the same context.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.identifier.IdentifierManager

internal object ConsentRequestFactory {

    suspend fun createRequest(context: Context, assetKey: String, consent: ConsentData): ConsentRequest {
        val udid = IdentifierManager.fetch(context)?.id

        return ConsentRequest(
            assetKey = assetKey,
            auid = ZenvovelIdProvider.getZenvovelId(context),
            consent = consent,
            udid = udid,
        )
    }

}
