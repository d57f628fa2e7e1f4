/*
 * Error payload whose code and description are both optional and default to null.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class ResponseError(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("description")
    val description: String? = null,

)
