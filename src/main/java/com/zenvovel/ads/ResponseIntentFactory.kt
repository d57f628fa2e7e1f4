/*
 * Builds an Intent for the receiver class, copying caller extras first so that the adResponse and
 * identifier keys override any clashing extras.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.reflect.KClass

internal fun KClass<*>.createIntent(
    context: Context,
    response: AdResponse,
    identifier: Long,
    extras: Bundle?
) = Intent(context, this.java).apply {
    extras?.let { putExtras(it) }
    putExtra("adResponse", response)
    putExtra("identifier", identifier)
}
