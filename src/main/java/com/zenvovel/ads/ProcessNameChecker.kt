package com.zenvovel.ads

import android.app.ActivityManager
import android.content.Context

/**
 * A null or empty process name counts as current; otherwise it must equal the package name.
 */
internal fun ActivityManager.RunningAppProcessInfo.isCurrentProcess(context: Context): Boolean {
    val name = processName
    return name.isNullOrEmpty() || name == context.packageName
}
