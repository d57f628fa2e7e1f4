package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.identifier.Identifier

abstract class IdentifierProvider {

    /**
     * Public entry point; subclasses do the lookup in fetchIdentifier, which may suspend.
     */
    suspend fun getIdentifier(context: Context): Identifier = fetchIdentifier(context)

    abstract suspend fun fetchIdentifier(context: Context): Identifier
}
