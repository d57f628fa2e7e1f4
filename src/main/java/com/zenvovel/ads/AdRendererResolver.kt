/*
 * Returns the first renderer class, in the listed order, that accepts the response and builds a
 * non-null renderer, or null when none does.
 */
package com.zenvovel.ads

import android.view.View

internal object AdRendererResolver {

    // Candidate renderers, in order of preference
    private val rendererClasses = sequenceOf(
        PrimaryAdRenderer::class,
        SecondaryAdRenderer::class,
        FallbackAdRenderer::class,
    )

    /**
     * The sequence is lazy, so once one class yields a renderer, the later classes are never
     * checked.
     */
    fun findRenderer(
        adView: View,
        response: AdResponse,
        listener: AdRenderer.RendererListener
    ): AdRenderer<*>? = rendererClasses
        .filter { it.canRender(response) }
        .mapNotNull { it.createRenderer(adView, response, listener) }
        .firstOrNull()
}
