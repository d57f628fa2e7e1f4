package com.zenvovel.ads

import android.content.Context

internal object ZenvovelIdProvider {

    /**
     * The ID is created once under "zenvovelId" and reused on later calls.
     */
    fun getZenvovelId(context: Context): String = PreferencesStore
        .get(context)
        .getOrPut("zenvovelId") { UuidUtils.generate() }

}
