/*
 * Checks that a ConsentPurposeSet holds each of the five purposes in purposes. A single missing
 * one makes hasAllPurposes return false.
 */
package com.zenvovel.ads

internal object ConsentPurposeChecker {

    private val purposes = arrayOf(
        ConsentPurpose.STORE_INFORMATION,
        ConsentPurpose.SELECT_BASIC_ADS,
        ConsentPurpose.CREATE_PERSONALISED_ADS,
        ConsentPurpose.SELECT_PERSONALISED_ADS,
        ConsentPurpose.MEASURE_AD_PERFORMANCE
    )

    fun ConsentPurposeSet.hasAllPurposes(): Boolean {
        return containsAll(*purposes)
    }

}
