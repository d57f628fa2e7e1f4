package com.zenvovel.ads

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.device.Dimensions

internal class AdRequestPayload(
    /**
     * Ad unit ID.
     */
    @SerializedName("adUnitId")
    private val adUnitId: String,

    /**
     * User-Agent value.
     */
    @SerializedName("agent")
    private val agent: String?,

    /**
     * Bid tokens.
     */
    @SerializedName("bidTokens")
    private val bidTokens: Map<String, String>?,

    /**
     * Whether the request should be treated as coming from a child.
     */
    @SerializedName("childDirected")
    private val childDirected: Boolean,

    /**
     * Maximum content rating that can be taken into consideration when selecting an ad.
     */
    @SerializedName("maxContentRating")
    private val maxContentRating: AdContentRating?,

    /**
     * Whether the request should be considered a test request.
     */
    @SerializedName("test")
    private val test: Boolean?,

    /**
     * Ad type being requested.
     */
    @SerializedName("type")
    private val type: AdType

) : BaseRequest() {

    /**
     * The size fields start null and are set only by applyDimensions. With Gson's default
     * settings, null fields are left out of the JSON.
     */
    @SerializedName("adHeight")
    private var adHeight: Int? = null

    @SerializedName("adHeightDp")
    private var adHeightDp: Int? = null

    @SerializedName("adWidth")
    private var adWidth: Int? = null

    @SerializedName("adWidthDp")
    private var adWidthDp: Int? = null

    // Public methods

    fun applyDimensions(context: Context, dimensions: Dimensions?) {
        adHeight = dimensions?.height
        adHeightDp = dimensions?.heightDp(context)
        adWidth = dimensions?.width
        adWidthDp = dimensions?.widthDp(context)
    }

}
