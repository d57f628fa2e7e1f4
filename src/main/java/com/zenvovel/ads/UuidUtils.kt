package com.zenvovel.ads

import java.util.UUID

internal object UuidUtils {

    private val zeroRegex = Regex("^[0]+$")

    /**
     * Check if UUID is made only by zeroes.
     */
    fun isZeroUuid(value: String): Boolean {
        // Dashes are stripped first; an empty or all-dash string never matches.
        val trimmed = value.replace("-", "")
        return zeroRegex.matches(trimmed)
    }

    fun generate() = UUID.randomUUID().toString()

}
