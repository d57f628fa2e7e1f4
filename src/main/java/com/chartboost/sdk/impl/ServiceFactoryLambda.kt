/*
 * Provides fixed factory objects, one per classId, each turning its single argument into a
 * service. These build SDK config from stored preferences, renderers and trackers from an
 * ImpressionDependency, and web views, clients and helpers from a Context. They also build JSON,
 * URLs or bitmaps from raw input. Callers use the companion instances and invoke them with the
 * argument type their branch casts to.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.graphics.BitmapFactory
import android.webkit.WebChromeClient
import java.io.InputStream
import java.net.URL
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

class ServiceFactoryLambda(val classId : Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Each instance differs only in classId, which selects the branch in invoke.
     */
    companion object {
        val configReader = ServiceFactoryLambda(0)
        val adUnitRendererFactory = ServiceFactoryLambda(1)
        val adUnitImpressionFactory = ServiceFactoryLambda(2)
        val videoRendererFactory = ServiceFactoryLambda(3)
        val webViewFactory = ServiceFactoryLambda(4)
        val webChromeClientFactory = ServiceFactoryLambda(5)
        val jsonParser = ServiceFactoryLambda(6)
        val clientViewFactory = ServiceFactoryLambda(7)
        val networkClientFactory = ServiceFactoryLambda(8)
        val cacheClientFactory = ServiceFactoryLambda(9)
        val clientDependencyFactory = ServiceFactoryLambda(10)
        val contextHelperFactory = ServiceFactoryLambda(11)
        val urlFactory = ServiceFactoryLambda(12)
        val bitmapDecoder = ServiceFactoryLambda(13)
    }

    override fun invoke(it: Any?): Any? {
        when (classId){
            0->{
                val store = it as ConfigStore
                return SdkConfig(
                    try {
                        // A missing or null "config" value falls back to "{}"; unparsable text is
                        // logged and yields an empty JSONObject instead of throwing.
                        JSONObject(
                            store.preferences.getString("config","{}")?:"{}"
                        )
                    }catch (e: Exception){
                        SdkUtils.logError("Error reading config from shared preferences", e)
                        JSONObject()
                    }
                )
            }
            1->return (it as ImpressionDependency).run{
                AdUnitRenderer(
                adUnit, urlResolver,intentResolver,clickRequest,clickTracking, mediaType, impressionClickCallback,openMeasurementImpressionCallback,adUnitRendererImpressionCallback
            )}
            2->return (it as ImpressionDependency).run{
                // Arguments are positional: adTypeTraits becomes the tracker's adUnitState and
                // completeRequest its trackingDependencies, so notifyCompleted compares against
                // adTypeTraits.
                AdUnitImpressionTracker(
                    adUnit, adTypeTraits,completeRequest, adUnitRendererImpressionCallback
                )
            }
            3->return (it as ImpressionDependency).run{
                VideoRenderer(
                    adUnit,location, adTypeTraits,adUnitRendererImpressionCallback,impressionCallback, appRequest,downloader, openMeasurementImpressionCallback, eventTracker
                )
            }
            4->return WebViewWrapper(
                it as Context
            )
            5->return WebChromeClient()
            // Invalid JSON text throws JSONException to the caller.
            6->return JSONObject(it as String)
            // Ids 4 and 7 build the same WebViewWrapper, just as 8 and 9 build the same
            // ClientConnector.
            7->return WebViewWrapper(
                it as Context
            )
            8->return ClientConnector(
                it as Context
            )
            9->return ClientConnector(
                it as Context
            )
            // The argument is ignored.
            10-> return PlaceholderHolder()
            11->return ContextHelper(it as Context)
            12->return URL(it as String)
            else->return BitmapFactory.decodeStream(it as InputStream)
        }
    }
}
