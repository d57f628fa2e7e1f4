/*
 * Reads the advertising ID and limit-ad-tracking flag from secure settings off the main thread and
 * returns them as an AMAZON Identifier.
 */
package com.zenvovel.ads

import android.content.Context
import android.provider.Settings
import com.zenvovel.ads.identifier.Identifier
import com.zenvovel.ads.identifier.IdentifierType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object AmazonAdvertisingIdProvider : IdentifierProvider() {

    override suspend fun fetchIdentifier(context: Context): Identifier =
        withContext(Dispatchers.IO) {
            with(context.contentResolver) {
                val id = Settings.Secure.getString(this, "advertising_id")
                val isLAT = Settings.Secure.getInt(this, "limit_ad_tracking", -1)

                // A missing or empty ID, or a missing flag (default -1), throws
                // IllegalArgumentException instead of returning an Identifier.
                require(!id.isNullOrEmpty() && isLAT != -1)

                Identifier(id, isLAT != 0, IdentifierType.AMAZON)
            }
        }

}
