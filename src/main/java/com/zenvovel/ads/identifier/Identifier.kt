package com.zenvovel.ads.identifier

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.AmazonAdvertisingIdProvider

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
        runCatching { it.getIdentifier(context) }.getOrNull()
    }
}
