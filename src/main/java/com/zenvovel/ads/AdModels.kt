package com.zenvovel.ads

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.parcelize.Parcelize

enum class AdFormat {
    @SerializedName("image") IMAGE,
    @SerializedName("html") HTML,
}

enum class AdType {
    @SerializedName("banner") BANNER,
    @SerializedName("interstitial") INTERSTITIAL,
    @SerializedName("rewarded") REWARDED,
    @SerializedName("appOpen") APP_OPEN,
}

enum class AdContentRating {
    @SerializedName("G") G,
    @SerializedName("PG") PG,
    @SerializedName("T") T,
    @SerializedName("MA") MA,
}

/**
 * One ad of an [AdResult] as the server describes it.
 */
@Parcelize
data class AdResponse(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("format") val format: AdFormat?,
    @SerializedName("url") val url: String? = null,
    @SerializedName("clickThrough") val clickThrough: String? = null,
    @SerializedName("network") val network: String? = null,
    @SerializedName("networkAdUnitId") val networkAdUnitId: String? = null,
    @SerializedName("html") val html: String? = null,
    @SerializedName("cacheable") val cacheable: Boolean? = null,
    @SerializedName("refreshTime") val refreshTime: Long? = null,
    @SerializedName("impressionUrl") val impressionUrl: String? = null,
    @SerializedName("impressionUrls") val impressionUrls: List<String>? = null,
    @SerializedName("clickUrl") val clickUrl: String? = null,
    @SerializedName("clickUrls") val clickUrls: List<String>? = null,
    @SerializedName("viewableUrl") val viewableUrl: String? = null,
    @SerializedName("viewableUrls") val viewableUrls: List<String>? = null,
    @SerializedName("completionUrls") val completionUrls: List<String>? = null,
) : Parcelable {
    fun hasFormat(format: AdFormat) = this.format == format

    /** The creative of an image ad. */
    val imageUrl get() = url?.takeIf { hasFormat(AdFormat.IMAGE) }
}

/**
 * Answer of `sdk/request/ad`.
 */
data class AdResult(
    @SerializedName("ads") val ads: List<AdResponse>,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("failUrl") val failUrl: String? = null,
)

/**
 * The SDK configuration that `sdk/config` answers.
 */
data class AdRequest(
    @SerializedName("appId") val appId: String?,
    @SerializedName("networks") val networks: List<NetworkConfig>?,
)

class ConfigRequest : BaseRequest()

class ApiException(message: String?) : Exception(message)

data class AppInfo(
    @SerializedName("id") val id: String,
    @SerializedName("category") val category: com.zenvovel.ads.api.submodels.UserAppCategory?,
    @SerializedName("firstInstall") val firstInstall: java.util.Date,
    @SerializedName("inactive") val inactive: Boolean?,
    @SerializedName("lastUpdate") val lastUpdate: java.util.Date,
    @SerializedName("name") val name: CharSequence?,
    @SerializedName("versionCode") val versionCode: Long,
    @SerializedName("versionName") val versionName: String?,
)

/**
 * What the app can do for ads (the app's capabilities).
 */
data class AdvertisingId(
    @SerializedName("webView") val webView: Boolean,
)

/**
 * The install referrer.
 */
data class ConnectionInfo(
    @SerializedName("clickTimestamp") val clickTimestamp: java.util.Date?,
    @SerializedName("installBeginTimestamp") val installBeginTimestamp: java.util.Date?,
    @SerializedName("installReferrer") val installReferrer: String?,
    @SerializedName("installVersion") val installVersion: String?,
)

internal data class CellData(
    @SerializedName("connection") val connection: com.zenvovel.ads.cellular.CellConnection?,
    @SerializedName("identity") val identity: CellIdentity2?,
    @SerializedName("signal") val signal: CellSignal?,
    @SerializedName("type") val type: com.zenvovel.ads.cellular.CellType?,
)

data class ScreenInfo(
    @SerializedName("density") val density: Float,
    @SerializedName("dpi") val dpi: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
)

data class MediationAdapterInfo(
    @SerializedName("id") val id: String,
    @SerializedName("initializedWithVersion") val initializedWithVersion: String?,
    @SerializedName("wrapperVersion") val wrapperVersion: String,
)

enum class ConsentPurpose(val id: Int) {
    STORE_INFORMATION(1),
    SELECT_BASIC_ADS(2),
    CREATE_PERSONALISED_ADS(3),
    SELECT_PERSONALISED_ADS(4),
    MEASURE_AD_PERFORMANCE(7),
}

class ConsentPurposeSet(private val purposes: Set<ConsentPurpose>) {
    fun containsAll(vararg purposes: ConsentPurpose) = this.purposes.containsAll(purposes.toList())
}
