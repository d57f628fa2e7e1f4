/*
 * Fills an ActivityLog with the asset key, Zenvovel id and identifier fields; collectDeviceInfo
 * runs fillDeviceInfo on a fresh log.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.identifier.IdentifierManager

internal object DeviceInfoCollector {

    suspend fun collectDeviceInfo(context: Context): ActivityLog = ActivityLog().apply {
        fillDeviceInfo(this, context)
    }

    suspend fun fillDeviceInfo(activityLog: ActivityLog, context: Context) {
        val identifier = IdentifierManager.fetch(context)

        activityLog.setAssetKey(AdSettings.requireAssetKey(context))
        activityLog.setZenvovelId(ZenvovelIdProvider.getZenvovelId(context))
        // When fetch returns null, both the identifier id and the type are set to null.
        activityLog.setIdentifierId(identifier?.id)
        activityLog.setIdentifierType(identifier?.type)
    }

}
