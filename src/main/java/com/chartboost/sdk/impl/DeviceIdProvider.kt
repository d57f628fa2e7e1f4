/*
 * Resolves an advertising ID with its tracking state, and a per-install identifier.
 * getAdvertisingId picks the source by a case-insensitive manufacturer match: Amazon devices read
 * Settings.Secure directly, others use the Google source, and any exception yields state 1 with an
 * empty ID. getUniqueId prefers the Android ID read below Android O, otherwise reusing a UUID kept
 * under cbUUID in cbPrefs.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

import java.util.UUID

internal class DeviceIdProvider(
    private val googleAdvertisingId: GoogleAdvertisingIdSource,
    private val amazonAdvertisingId: AmazonAdvertisingIdSource,
) {

    private val manufacturer = Build.MANUFACTURER

    fun getAdvertisingId(): AdvertisingIdHolder {
        return try {
            run {
                if ("Amazon".equals(manufacturer, true)) {
                    getAmazonAdvertisingId()
                } else {
                    googleAdvertisingId.getAdvertisingId()
                }
            }
        } catch (e: Exception) {
            // Failures from either source end here, so callers get state 1 with an empty string
            // rather than the null ID the Amazon path gives when the setting is missing.
            SdkUtils.logError("getAdvertisingId error", e)
            // State 1: tracking state unknown
            AdvertisingIdHolder(1, "")
        }
    }

    private fun getAmazonAdvertisingId(): AdvertisingIdHolder {
        // States: 1 unknown, 2 tracking enabled, 3 limited
        var trackingState = 1
        var trackingId: String? = null
        // getInt throws SettingNotFoundException when limit_ad_tracking is absent, leaving state 1
        // and a null ID; other exceptions reach getAdvertisingId.
        try {
            val osLimitedAdTracking =
                Settings.Secure.getInt(amazonAdvertisingId.contentResolver, "limit_ad_tracking") != 0
            val osTrackingId = Settings.Secure.getString(amazonAdvertisingId.contentResolver, "advertising_id")
            // Any one of three signals marks tracking as limited: a nonzero limit flag, the fixed
            // sentinel ID, or isAndroidIDRequired(); only state 2 carries the ID.
            if (osLimitedAdTracking || osTrackingId == "00000000-0000-0000-0000-000000000000" || amazonAdvertisingId.isAndroidIDRequired()
            ) {
                trackingState = 3
            } else {
                trackingState = 2
                trackingId = osTrackingId
            }
        } catch (ignore: Settings.SettingNotFoundException) {
        }
        //Amazon Settings.Secure.LIMIT_AD_TRACKING not found.
        return AdvertisingIdHolder(trackingState, trackingId)
    }

    companion object {
        @JvmStatic
        fun getUniqueId(
            context: Context,
            limitAdTracking: Boolean
        ): String {
            var identifier: String?
            identifier = androidID(context)
            // In case ad tracking is limited or the androidID cannot be found set a uniqueID
            if (limitAdTracking || identifier == null) {
                // The UUID is generated once and stored, so later calls read back the same value;
                // apply() writes it asynchronously.
                val prefs = context.getSharedPreferences("cbPrefs", 0)
                // If the preferences object is null, a fresh UUID is returned unstored, so it
                // differs on each call.
                identifier = prefs?.run {
                    var uuid = getString("cbUUID", null)
                    if (uuid == null) {
                        uuid = UUID.randomUUID().toString()
                        edit()?.putString("cbUUID", uuid)?.apply()
                    }
                    uuid
                } ?: UUID.randomUUID().toString()
            }
            return identifier
        }

        private fun androidID(context: Context): String? {
            // The Android ID is only read below Android O, and not at all when the app
            // sets the cb.limit.aid meta-data to 1.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (isLimitAidEnabled(context) == true) return null
                val resolver = context.contentResolver ?: return null
                return try {
                    Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID).let {
                        if (it != "9774d56d682e549c") it else null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // From Android O upward this always returns null, so getUniqueId always falls back to
            // the UUID.
            return null
        }

        private fun isLimitAidEnabled (context: Context): Boolean? {
            return try {
                val appliInfo = context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA
                )
                // True only when the meta-data value equals the integer 1; a missing bundle gives
                // false, and a lookup failure gives null, which androidID treats like false.
                appliInfo.metaData?.get("cb.limit.aid") == 1
            } catch (e: Exception) {
                null
            }
        }
    }
}
