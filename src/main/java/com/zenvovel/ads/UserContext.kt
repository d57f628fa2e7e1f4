/*
 * Wraps a Context so age and gender are fetched from DataManager on each read, passing this
 * wrapper as the context.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.ContextWrapper
import com.zenvovel.ads.data.DataManager
import com.zenvovel.ads.user.UserGender

class UserContext(context: Context) : ContextWrapper(context) {

    companion object


    val age: Int? get() = DataManager.getAge(context = this)

    val gender: UserGender get() = DataManager.getGender(context = this)

}
