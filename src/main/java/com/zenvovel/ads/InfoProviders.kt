package com.zenvovel.ads

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.webkit.WebView
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.extensions.getCompatVersionCode
import com.zenvovel.ads.network.models.CellNetworkType
import com.zenvovel.ads.network.models.NetworkType
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class RequestInfo(
    @SerializedName("date") val date: Date,
    @SerializedName("screen") val screen: ScreenInfo?,
    @SerializedName("userAgent") val userAgent: String?,
)

internal object RequestInfoProvider {
    fun createRequestInfo(context: Context) =
        RequestInfo(Date(), DisplayInfo.getScreenInfo(context), UserAgentProvider.getUserAgent())
}

internal data class NetworkInfo(
    @SerializedName("type") val type: NetworkType?,
    @SerializedName("connected") val connected: Boolean?,
    @SerializedName("vpn") val vpn: Boolean?,
    @SerializedName("mcc") val mcc: String?,
    @SerializedName("mnc") val mnc: String?,
    @SerializedName("cells") val cells: List<CellData>?,
    @SerializedName("wifi") val wifi: Wifi?,
)

internal object NetworkInfoProvider {

    @Suppress("DEPRECATION")
    fun get(context: Context): NetworkInfo {
        val monitor = ConnectivityHelper.createNetworkMonitor(context)
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val mccMnc = telephony?.let { MccMnc.fromTelephony(it) } ?: MccMnc.empty
        val cells = runCatching {
            val cellType = CellNetworkType.from(telephony!!.dataNetworkType)
            telephony.allCellInfo?.mapNotNull { CellInfoMapper.parseCellInfo(it, cellType) }
        }.getOrNull()
        val wifi = runCatching {
            val info = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo
            Wifi(info.bssid, info.frequency, info.rssi, info.ssid?.takeIf { it != UnknownSsid.INSTANCE.placeholder })
        }.getOrNull()
        return NetworkInfo(monitor.type, monitor.isConnected, monitor.isVpn, mccMnc.mcc, mccMnc.mnc, cells, wifi)
    }
}

data class LocaleInfo(
    @SerializedName("language") val language: String,
    @SerializedName("country") val country: String,
    @SerializedName("timeZone") val timeZone: String,
)

internal object LocaleInfoProvider {
    fun get(context: Context) = Locale.getDefault().let {
        LocaleInfo(it.language, it.country, TimeZone.getDefault().id)
    }
}

data class SessionInfo(
    @SerializedName("id") val id: String,
    @SerializedName("start") val start: Date,
)

internal object SessionInfoProvider {
    private val session by lazy { SessionInfo(UuidUtils.generate(), Date()) }

    fun get() = session
}

internal object PackageInfoProvider {

    @Suppress("DEPRECATION")
    fun get(context: Context): App {
        val pm = context.packageManager
        val info: PackageInfo? = runCatching {
            pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        }.getOrNull()
        val installer = runCatching {
            if (Build.VERSION.SDK_INT >= 30) pm.getInstallSourceInfo(context.packageName).installingPackageName
            else pm.getInstallerPackageName(context.packageName)
        }.getOrNull()
        return App(
            appId = context.packageName,
            capabilities = AdvertisingId(webView = runCatching { WebView.getCurrentWebViewPackage() != null }.getOrDefault(false)),
            installer = installer,
            installReferrer = InstallReferrerManager.getStoredReferrer(context),
            permissions = info?.requestedPermissions?.filter {
                context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED
            }.orEmpty(),
            sdkPlatform = "android",
            sdkVersion = ZenvovelSdk.getVersion(),
            utm = AdsMetadata.obtain(context).utm,
            version = info?.getCompatVersionCode(),
            versionName = info?.versionName,
        )
    }
}

data class StorageInfo(
    @SerializedName("free") val free: Long,
    @SerializedName("total") val total: Long,
)

internal object StorageInfoProvider {
    fun get(context: Context) = runCatching {
        val stat = StatFs(Environment.getDataDirectory().path)
        StorageInfo(stat.availableBytes, stat.totalBytes)
    }.getOrNull()
}

/**
 * The user agent of the system WebView, once it could be read.
 */
internal object UserAgentProvider {
    private var userAgent: String? = null

    fun getUserAgent(): String? = userAgent

    fun load(context: Context) {
        if (userAgent == null) userAgent = runCatching { android.webkit.WebSettings.getDefaultUserAgent(context) }.getOrNull()
    }
}

/**
 * Only third-party apps that the user launches are listed.
 */
internal object PackageFilter {
    fun accept(info: PackageInfo) =
        info.applicationInfo?.let { it.flags and android.content.pm.ApplicationInfo.FLAG_SYSTEM == 0 } == true
}
