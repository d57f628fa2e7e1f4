/*
 * Small helpers used across the SDK. They cover display density conversions, and PackageManager
 * and PackageInfo calls that pick the flags-object overload added in API 33 or the version-code
 * property added in API 28. They also provide a concurrent map over a collection, failure-tolerant
 * wrappers for bundle reads and activity starts, and small conversions for dates, views, strings
 * and sets.
 */
package com.zenvovel.ads.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.zenvovel.ads.models.Extras
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.util.Collections
import java.util.Date
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlin.math.roundToInt

val Context.density: Float get() = resources.displayMetrics.density

val Context.dpi: Int get() = resources.displayMetrics.densityDpi

/**
 * Multiplies, then rounds to the nearest integer: 10 dp at density 2.75 gives 27.5, which rounds
 * to 28 px.
 */
fun Context.dipsToIntPixels(dips: Int) = (dips * density).roundToInt()

fun emptyExtras() = Extras()

/**
 * API 33 added the flags-object overloads and deprecated the int ones, so on the new path the int
 * flags are widened to a Long.
 */
@Suppress("DEPRECATION")
fun PackageManager.getCompatApplicationInfo(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= 33) getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    else getApplicationInfo(packageName, flags)

@Suppress("DEPRECATION")
fun PackageManager.getCompatInstalledPackages(flags: Int): List<PackageInfo> =
    if (Build.VERSION.SDK_INT >= 33) getInstalledPackages(PackageManager.PackageInfoFlags.of(flags.toLong()))
    else getInstalledPackages(flags)

/**
 * longVersionCode also carries the major version bits; below API 28 only the int versionCode
 * exists.
 */
@Suppress("DEPRECATION")
fun PackageInfo.getCompatVersionCode(): Long =
    if (Build.VERSION.SDK_INT >= 28) longVersionCode else versionCode.toLong()

/**
 * Starts [block] for each element at once; the results keep the order of the elements.
 */
suspend fun <T, R> Collection<T>.mapAsync(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend (T) -> R,
): List<Deferred<R>> = coroutineScope { map { async(dispatcher) { block(it) } } }

/**
 * Any exception from the read becomes null, the same result as a missing key.
 */
fun Bundle.optString(key: String): String? = runCatching { getString(key) }.getOrNull()

/**
 * Returns a new Date and leaves the receiver unchanged.
 */
operator fun Date.plus(millis: Long) = Date(time + millis)

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

@OptIn(ExperimentalContracts::class)
fun String?.requireNotEmpty(): String {
    // The contract lets callers treat the receiver as non-null after the call returns. require
    // throws IllegalArgumentException on null or an empty string.
    contract { returns() implies (this@requireNotEmpty != null) }
    require(!isNullOrEmpty())
    return this
}

/** False when the activity could not be started. */
fun Intent.startActivity(activity: Activity) = runCatching { activity.startActivity(this) }.isSuccess

/**
 * Wraps a LinkedHashSet so that single calls lock on the set; iterating over it still requires the
 * caller to hold the set's lock.
 */
fun <T> synchronizedSetOf(): MutableSet<T> = Collections.synchronizedSet(mutableSetOf())
