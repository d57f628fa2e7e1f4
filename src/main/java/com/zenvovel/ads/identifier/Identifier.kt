package com.zenvovel.ads.identifier

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.AmazonAdvertisingIdProvider
import com.zenvovel.ads.UuidUtils

enum class IdentifierType {
    @SerializedName("amazon") AMAZON,
}

data class Identifier(
    val id: String,
    val isLimitAdTracking: Boolean,
    val type: IdentifierType,
)

/**
 * The advertising identifier of the device from the first provider that has one.
 */
internal object IdentifierManager {

    private val providers = listOf(AmazonAdvertisingIdProvider)

    suspend fun fetch(context: Context): Identifier? = providers.firstNotNullOfOrNull {
        // An all-zero id is what a device gives when the user has reset or disabled it.
        runCatching { it.getIdentifier(context) }.getOrNull()?.takeUnless { UuidUtils.isZeroUuid(it.id) }
    }
}
