/*
 * Pairs an id with a string-to-string headers map whose JSON is converted through HeadersAdapter
 * instead of Gson's default map handling.
 */
package live.playerpro.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import live.playerpro.data.serializer.HeadersAdapter

data class Header(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("headers")
    @JsonAdapter(HeadersAdapter::class)
    val headers: Map<String, String> = emptyMap()
)
