/*
 * Bundles the collaborators one ad impression needs, from URL and intent resolution and click and
 * completion requests to the downloader, view protocol, callbacks and event tracking, with a
 * location string and a numeric media type. hashCode and toString are written by hand so the media
 * type acts as an enum code: it is hashed by its ordinal and printed by its name.
 */
package com.chartboost.sdk.impl

data class ImpressionDependency(

    val urlResolver: za,

    val intentResolver: w6,

    val clickRequest: c3,

    val clickTracking: g3,

    val completeRequest: c3,

    // Media type stored as its ordinal plus one (1 = INTERSTITIAL ... 5 = NONE)
    val mediaType: Int,

    val openMeasurementImpressionCallback: r7,

    val appRequest: y0,

    val downloader: g4,

    val viewProtocol: o2,

    val impressionCounter: d6,

    val adUnit: v,

    val adTypeTraits: u,

    val location: String,

    val impressionCallback: g0,

    val impressionClickCallback: g0,

    val adUnitRendererImpressionCallback: g0,

    val eventTracker: m4


) {

    /**
     * Folds all eighteen fields in declaration order with the multiply-by-31 scheme; for example,
     * a mediaType of 3 adds 2 at its step, the ordinal of INTERSTITIAL_REWARD_VIDEO.
     */
    override fun hashCode(): Int {
        var result = urlResolver.hashCode()
        result = 31 * result + intentResolver.hashCode()
        result = 31 * result + clickRequest.hashCode()
        result = 31 * result + clickTracking.hashCode()
        result = 31 * result + completeRequest.hashCode()
        // hashes the media type's ordinal
        result = 31 * result + (mediaType - 1)
        result = 31 * result + openMeasurementImpressionCallback.hashCode()
        result = 31 * result + appRequest.hashCode()
        result = 31 * result + downloader.hashCode()
        result = 31 * result + viewProtocol.hashCode()
        result = 31 * result + impressionCounter.hashCode()
        result = 31 * result + adUnit.hashCode()
        result = 31 * result + adTypeTraits.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + impressionCallback.hashCode()
        result = 31 * result + impressionClickCallback.hashCode()
        result = 31 * result + adUnitRendererImpressionCallback.hashCode()
        result = 31 * result + eventTracker.hashCode()
        return result
    }

    override fun toString(): String {
        // Maps the stored code back to its enum name; any value outside 1 to 5, such as 0, prints
        // as the literal text null.
        val mediaTypeName = when (mediaType) {
            1 -> "INTERSTITIAL"
            2 -> "INTERSTITIAL_VIDEO"
            3 -> "INTERSTITIAL_REWARD_VIDEO"
            4 -> "BANNER"
            5 -> "NONE"
            else -> "null"
        }
        // Lists the fields in declaration order in the usual data class format, with the media
        // type shown by name instead of number.
        return "ImpressionDependency(urlResolver=$urlResolver, intentResolver=$intentResolver" +
            ", clickRequest=$clickRequest, clickTracking=$clickTracking, completeRequest=$completeRequest" +
            ", mediaType=$mediaTypeName, openMeasurementImpressionCallback=$openMeasurementImpressionCallback" +
            ", appRequest=$appRequest, downloader=$downloader, viewProtocol=$viewProtocol" +
            ", impressionCounter=$impressionCounter, adUnit=$adUnit, adTypeTraits=$adTypeTraits" +
            ", location=$location, impressionCallback=$impressionCallback" +
            ", impressionClickCallback=$impressionClickCallback" +
            ", adUnitRendererImpressionCallback=$adUnitRendererImpressionCallback" +
            ", eventTracker=$eventTracker)"
    }
}
