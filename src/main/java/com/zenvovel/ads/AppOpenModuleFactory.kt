/*
 * Picks an app-open module for a response by trying three module classes in fixed order, returning
 * the first that supports the response and is created non-null, or null.
 */
package com.zenvovel.ads

import android.content.Context

import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import com.zenvovel.ads.appopen.modules.PrimaryAppOpenModule
import com.zenvovel.ads.appopen.modules.SecondaryAppOpenModule
import com.zenvovel.ads.appopen.modules.TertiaryAppOpenModule

internal object AppOpenModuleResolver {

    /**
     * The sequence is lazy, so classes after the first successful creation are never checked or
     * created.
     */
    private val modules = sequenceOf(
        PrimaryAppOpenModule::class,
        SecondaryAppOpenModule::class,
        TertiaryAppOpenModule::class
    )

    fun createModule(
        context: Context,
        response: AdResponse,
        listener: BaseAppOpenModule.Listener
    ) = modules
        .filter { AppOpenModuleFactory.supportsResponse(it, response) }
        .mapNotNull { AppOpenModuleFactory.createModule(it, context, response, listener) }
        .firstOrNull()

}
