package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.user.UserGender

/** @suppress */
data class UserData(
    @SerializedName("age") val age: Int?,
    @SerializedName("gender") val gender: UserGender?,
    @SerializedName("id") val id: String?
)
