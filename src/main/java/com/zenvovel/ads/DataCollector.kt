/*
 * Fills an ad request payload with device, request, network, consent, locale, location, session,
 * package and storage details, all read from the given context. collect creates a new BaseRequest
 * and passes it to collectInto, which fills it through a fixed sequence of provider calls. The
 * installed-app list is added only when requested, and the caller's location, if given, is handed
 * to LocationHelper.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location
import com.zenvovel.ads.consent.ConsentManager

internal object DataCollector {

    suspend fun collect(
        context: Context,
        location: Location? = null,
        includeInstalledApps: Boolean = true,
    ) = BaseRequest().also {
        collectInto(it, context, location, includeInstalledApps)
    }

    suspend fun collectInto(
        data: BaseRequest,
        context: Context,
        location: Location?,
        includeInstalledApps: Boolean,
    ) {
        DeviceInfoCollector
            .fillDeviceInfo(data, context)

        data.setRequestInfo(RequestInfoProvider.createRequestInfo(context))
        data.setDeviceData(DeviceInfoCollector2.collect(context))
        data.setNetwork(NetworkInfoProvider.get(context))
        data.setConsent(ConsentManager.get(context))
        data.setLocale(LocaleInfoProvider.get(context))
        data.setDeviceInfo(DeviceInfoProvider.getDeviceInfo(context))
        data.setLocation(LocationHelper.getLocationInfo(context, location, true))
        data.setSession(SessionInfoProvider.get())
        data.setPackageInfo(PackageInfoProvider.get(context))
        data.setStorage(StorageInfoProvider.get(context))

        // When includeInstalledApps is false, the loader is skipped and null is passed to
        // setInstalledApps.
        val installedApps = when {
            includeInstalledApps -> InstalledAppsLoader.loadInstalledApps(context)
            else -> null
        }

        data.setInstalledApps(installedApps)
    }

}
