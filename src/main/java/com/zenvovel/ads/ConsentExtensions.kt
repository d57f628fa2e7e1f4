/*
 * Turns consent checks into exceptions: a null result from ConsentManager.get, or a false result
 * from canCollectData, throws IllegalArgumentException.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.consent.models.ConsentData

internal fun ConsentManager.getConsentData(context: Context): ConsentData {
    return requireNotNull(ConsentManager.get(context))
}

internal fun ConsentManager.checkCanCollectData(context: Context) {
    require(ConsentManager.canCollectData(context))
}
