/*
 * Reads the app's manifest meta-data and exposes selected entries as lazily computed properties,
 * through one cached instance returned by obtain. Every property reads from the same lazily loaded
 * Bundle, so the package manager is queried at most once per instance. If that query throws, the
 * Bundle is null and so is every property derived from it.
 */
package com.zenvovel.ads

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.zenvovel.ads.extensions.getCompatApplicationInfo
import com.zenvovel.ads.extensions.optString

internal class AdsMetadata private constructor(context: Application) {

    companion object {
        private var instance: AdsMetadata? = null

        fun obtain(context: Context): AdsMetadata {
            return instance ?: AdsMetadata(context).also { instance = it }
        }
    }

    /**
     * Converts any Context to its Application, so the lazy initializers keep only the application
     * context.
     */
    constructor(context: Context) : this(context.applicationContext as Application)

    val metaData: Bundle? by lazy {
        kotlin.runCatching {
            context.packageManager
                .getCompatApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
        }.getOrNull()
    }

    val applicationId by lazy {
        metaData?.getString("com.google.android.gms.ads.APPLICATION_ID")
    }

    val mediationKeys: List<String>? by lazy {
        // Returns the keys whose string value equals "com.zenvovel.ads.mediation", not the values.
        metaData?.keySet()?.filter {
            metaData?.optString(it) == "com.zenvovel.ads.mediation"
        }
    }

    val assetKey: String? by lazy {
        metaData?.getString("com.zenvovel.ads.ASSET_KEY")
    }

    val utm: String? by lazy {
        metaData?.getString("com.zenvovel.ads.utm")
    }

}
