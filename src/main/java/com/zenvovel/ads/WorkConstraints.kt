/*
 * Requires a connected network for work, except on API 22 and below, where no network is required.
 */
package com.zenvovel.ads

import android.os.Build

import androidx.work.Constraints
import androidx.work.NetworkType

fun Constraints.Builder.applyNetworkConstraints(): Constraints.Builder {
    val requiredState = when {
        Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 -> NetworkType.NOT_REQUIRED
        else -> NetworkType.CONNECTED
    }

    return setRequiredNetworkType(requiredState)
}
