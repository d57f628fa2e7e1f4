/*
 * Probes and builds renderer classes by reflection. canRender calls the class's static
 * canRender(AdResponse) and yields false on any failure. createRenderer calls its (View,
 * AdResponse, RendererListener) constructor, logging and returning null on failure.
 */
package com.zenvovel.ads

import android.view.View
import com.zenvovel.ads.AdRenderer.RendererListener
import kotlin.reflect.KClass

fun KClass<*>.canRender(response: AdResponse): Boolean = runCatching {
    java.getDeclaredMethod("canRender", AdResponse::class.java)
        .invoke(null, response) as Boolean
}.getOrDefault(false)

fun KClass<*>.createRenderer(
    adView: View,
    response: AdResponse,
    listener: RendererListener
): AdRenderer<*>? = try {
    instantiateRenderer(adView, response, listener)
} catch (t: Throwable) {
    ZenvovelLog.e("Failed to instantiate renderer module: ${qualifiedName}")
    null
}

/**
 * Unlike createRenderer, this throws if the constructor is missing or the instance is not an
 * AdRenderer.
 */
fun KClass<*>.instantiateRenderer(
    adView: View,
    response: AdResponse,
    listener: RendererListener
): AdRenderer<*> = java.getConstructor(
    View::class.java,
    AdResponse::class.java,
    RendererListener::class.java
).newInstance(
    adView,
    response,
    listener
) as AdRenderer<*>
