/*
 * Picks a banner module for an ad response by asking BannerModuleFactory which candidate classes
 * support it, building them in turn and returning the first non-null module, or null if none.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.banner.modules.BaseBannerModule
import com.zenvovel.ads.banner.modules.FirstBannerModule
import com.zenvovel.ads.banner.modules.SecondBannerModule
import com.zenvovel.ads.banner.modules.ThirdBannerModule

internal object BannerModuleResolver {

    /**
     * Lazy sequence: order sets priority, and work stops at the first module created.
     */
    private val moduleClasses = sequenceOf(
        FirstBannerModule::class,
        SecondBannerModule::class,
        ThirdBannerModule::class,
    )

    fun createModule(
        context: Context,
        response: AdResponse,
        listener: BaseBannerModule.Listener,
    ): BaseBannerModule? {
        return moduleClasses
            .filter { moduleClass ->
                BannerModuleFactory.supportsResponse(moduleClass, response)
            }
            .mapNotNull { moduleClass ->
                BannerModuleFactory.createModule(moduleClass, context, response, listener)
            }
            .firstOrNull()
    }

}
