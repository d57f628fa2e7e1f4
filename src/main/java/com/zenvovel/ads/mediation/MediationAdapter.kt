package com.zenvovel.ads.mediation

import android.content.Context
import com.zenvovel.ads.models.Extras

/**
 * A mediation adapter, a Kotlin object named in the manifest meta-data.
 */
interface MediationAdapter {
    val id: String
    val version: String
    val networkVersion: String?

    suspend fun initialize(context: Context, extras: Extras)

    suspend fun getBidToken(context: Context): String?
}
