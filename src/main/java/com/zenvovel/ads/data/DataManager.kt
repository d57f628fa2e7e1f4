package com.zenvovel.ads.data

import android.content.Context
import com.zenvovel.ads.PreferencesStore
import com.zenvovel.ads.user.UserGender

/**
 * The user's age and gender as the SDK stored them.
 */
internal object DataManager {
    fun getAge(context: Context): Int? =
        PreferencesStore.get(context).getInt("userAge", -1).takeIf { it >= 0 }

    fun getGender(context: Context): UserGender =
        UserGender.from(PreferencesStore.get(context).getString("userGender", null))
}
