package com.zenvovel.ads.consent

import android.content.Context
import android.util.Base64
import androidx.core.content.edit
import com.zenvovel.ads.ConsentPurpose
import com.zenvovel.ads.ConsentPurposeChecker.hasAllPurposes
import com.zenvovel.ads.ConsentPurposeSet
import com.zenvovel.ads.PreferencesStore
import com.zenvovel.ads.consent.models.ConsentData

/**
 * The user's consent as the IAB TCF v2 string tells it. Without a TC string no consent
 * framework applies and data may be collected; with one, collecting needs all the ad purposes,
 * and location also needs the precise-geolocation special feature.
 */
internal object ConsentManager {

    private const val KEY_TC_STRING = "tcString"

    // Bit offsets in the core segment of a TC string (TCF v2)
    private const val SPECIAL_FEATURES_OFFSET = 140
    private const val PURPOSES_OFFSET = 152

    fun get(context: Context): ConsentData? =
        PreferencesStore.get(context).getString(KEY_TC_STRING, null)?.let { ConsentData(it) }

    fun setTcString(context: Context, tcString: String) =
        PreferencesStore.get(context).edit { putString(KEY_TC_STRING, tcString) }

    fun canCollectData(context: Context): Boolean {
        val consent = get(context) ?: return true
        return purposes(consent.tcString)?.hasAllPurposes() ?: false
    }

    fun canCollectLocation(context: Context): Boolean {
        val consent = get(context) ?: return true
        return canCollectData(context) && bits(consent.tcString)?.invoke(SPECIAL_FEATURES_OFFSET) == true
    }

    private fun purposes(tcString: String) = bits(tcString)?.let { bits ->
        ConsentPurposeSet(ConsentPurpose.entries.filter { bits(PURPOSES_OFFSET + it.id - 1) }.toSet())
    }

    private fun bits(tcString: String): ((Int) -> Boolean)? = runCatching {
        val bytes = Base64.decode(tcString.substringBefore('.'), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        require(bytes.size * 8 > PURPOSES_OFFSET + 24)
        val read = { i: Int -> (bytes[i / 8].toInt() shr (7 - i % 8)) and 1 == 1 }
        read
    }.getOrNull()
}
