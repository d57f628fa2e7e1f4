package com.zenvovel.ads.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Free key-value pairs that an ad event or a network configuration carries.
 */
@Parcelize
data class Extras(val values: HashMap<String, String> = HashMap()) : Parcelable
