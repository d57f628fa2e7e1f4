/*
 * Picks a rewarded module for an ad response by trying module classes in order, primary then
 * secondary. The lazy sequence stops at the first class that matches and creates a non-null
 * module, and it returns null if none does.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.rewarded.modules.BaseRewardedModule
import com.zenvovel.ads.rewarded.modules.PrimaryRewardedModule
import com.zenvovel.ads.rewarded.modules.SecondaryRewardedModule
import kotlin.reflect.KClass

internal object RewardedModuleResolver {

    private val modules: Sequence<KClass<out BaseRewardedModule>> = sequenceOf(
        PrimaryRewardedModule::class, SecondaryRewardedModule::class
    )

    fun resolve(
        context: Context,
        response: AdResponse,
        listener: BaseRewardedModule.Listener
    ) = modules
        .filter { it.matches(response) }
        .mapNotNull { it.create(context, response, listener) }
        .firstOrNull()

}
