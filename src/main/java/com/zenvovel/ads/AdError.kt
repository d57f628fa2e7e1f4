package com.zenvovel.ads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AdError : Parcelable {
    NO_FILL,
    RENDER_ERROR,
    UNSPECIFIED,
}

class AdException(val error: AdError) : Exception(error.name)
