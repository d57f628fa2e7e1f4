package com.chartboost.sdk.impl

import java.util.ArrayList

import org.json.JSONObject

/**
 * A chain of response transformers for [JSONObject]s.
 *
 * Accepts a [JSONObject] and applies all transformers in order.
 */
internal class ResponseTransformChain {
    /**
     * Transformers run in list order, each on the previous one's output. With an empty list, the
     * input object is returned as is.
     */
    val transformers: ArrayList<(JSONObject) -> JSONObject> = ArrayList()
    /**
     * Will run all transformers in chain then return a transformed response.
     * */
    fun transform(response: JSONObject): JSONObject =
        transformers.fold(response) { json, responseTransformer ->
            responseTransformer(json)
        }
}
