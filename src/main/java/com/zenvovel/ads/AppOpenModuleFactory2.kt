/*
 * Matches and builds app open modules by reflection. supportsResponse calls a module class's
 * static canParse(AdResponse), and createModule calls its (Context, AdResponse, Listener)
 * constructor and casts the result to BaseAppOpenModule.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule
import kotlin.reflect.KClass

internal object AppOpenModuleFactory {

    // Asks the module class, through its static canParse method, whether it handles the response
    fun supportsResponse(kClass: KClass<*>, response: AdResponse) = runCatching {
        // invoke is given a null receiver, so this works only when canParse is static. A missing
        // method, a thrown error or a non-Boolean result all give false.
        kClass.java
            .getDeclaredMethod("canParse", AdResponse::class.java)
            .invoke(null, response) as Boolean
    }.getOrDefault(false)

    fun createModule(
        kClass: KClass<*>,
        context: Context,
        response: AdResponse,
        listener: BaseAppOpenModule.Listener
    ) = try {
        instantiateModule(kClass, context, response, listener)
    } catch (e: Throwable) {
        // Catching Throwable turns a missing constructor, a constructor that throws or a failed
        // cast into a logged null rather than a crash.
        ZenvovelLog.e("Failed to instantiate app open module: ${kClass.qualifiedName}")
        null
    }

    fun instantiateModule(
        kClass: KClass<*>,
        context: Context,
        response: AdResponse,
        listener: BaseAppOpenModule.Listener
    ): BaseAppOpenModule = kClass.java
        .getConstructor(
            Context::class.java,
            AdResponse::class.java,
            BaseAppOpenModule.Listener::class.java,
        )
        .newInstance(context, response, listener) as BaseAppOpenModule
}
