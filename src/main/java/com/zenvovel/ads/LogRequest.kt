package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.models.Extras

/** @suppress */
data class LogRequest(
    @SerializedName("extras") private val extras: Extras?
) : BaseRequest()
