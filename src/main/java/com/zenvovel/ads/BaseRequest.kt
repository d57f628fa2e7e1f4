package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.models.ConsentData
import com.zenvovel.ads.identifier.IdentifierType

/**
 * Who sends a request: the asset key, the SDK's id of this install and the advertising
 * identifier. `log/activity` sends only this; every other request extends it.
 */
open class ActivityLog {
    @SerializedName("assetKey") private var assetKey: String? = null
    @SerializedName("zenvovelId") private var zenvovelId: String? = null
    @SerializedName("identifierId") private var identifierId: String? = null
    @SerializedName("identifierType") private var identifierType: IdentifierType? = null

    fun setAssetKey(value: String?) { assetKey = value }
    fun setZenvovelId(value: String?) { zenvovelId = value }
    fun setIdentifierId(value: String?) { identifierId = value }
    fun setIdentifierType(value: IdentifierType?) { identifierType = value }
}

/**
 * The device, app and user data that [DataCollector] fills into every SDK request.
 */
open class BaseRequest : ActivityLog() {
    @SerializedName("request") private var requestInfo: RequestInfo? = null
    @SerializedName("battery") private var battery: BatteryInfo? = null
    @SerializedName("network") private var network: NetworkInfo? = null
    @SerializedName("consent") private var consent: ConsentData? = null
    @SerializedName("locale") private var locale: LocaleInfo? = null
    @SerializedName("google") private var google: GoogleAppConfig? = null
    @SerializedName("location") private var location: UserLocation? = null
    @SerializedName("session") private var session: SessionInfo? = null
    @SerializedName("app") internal var app: App? = null
        private set
    @SerializedName("storage") private var storage: StorageInfo? = null
    @SerializedName("installedApps") private var installedApps: List<AppInfo>? = null

    internal fun setRequestInfo(value: RequestInfo?) { requestInfo = value }
    internal fun setDeviceData(value: BatteryInfo?) { battery = value }
    internal fun setNetwork(value: NetworkInfo?) { network = value }
    internal fun setConsent(value: ConsentData?) { consent = value }
    internal fun setLocale(value: LocaleInfo?) { locale = value }
    internal fun setDeviceInfo(value: GoogleAppConfig?) { google = value }
    internal fun setLocation(value: UserLocation?) { location = value }
    internal fun setSession(value: SessionInfo?) { session = value }
    internal fun setPackageInfo(value: App?) { app = value }
    internal fun setStorage(value: StorageInfo?) { storage = value }
    internal fun setInstalledApps(value: List<AppInfo>?) { installedApps = value }
}
