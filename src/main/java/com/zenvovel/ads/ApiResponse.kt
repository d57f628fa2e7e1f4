/*
 * Gson-mapped envelope that holds an optional typed result, an optional error and a success flag
 * that defaults to false.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("error") val error: ResponseError? = null,
    @SerializedName("result") val result: T? = null,
    @SerializedName("success") val success: Boolean = false
) {
    override fun toString() = "Response(error=$error, result=$result, success=$success)"

}
