/*
 * isScheme compares a Uri's scheme ignoring case, so a null scheme never matches.
 */
package com.zenvovel.ads

import android.net.Uri

internal val aboutSchemes = listOf("about")

internal fun Uri.isScheme(value: String) = scheme.equals(value, true)
