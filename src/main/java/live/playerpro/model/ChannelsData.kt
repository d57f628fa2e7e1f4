/*
 * Groups channels, categories and header sets mapped by Gson from their JSON keys; isLoading
 * carries no annotation and defaults to true.
 */
package live.playerpro.model

import com.google.gson.annotations.SerializedName

data class ChannelsData(
    @SerializedName("channels")
    val channels: List<Channel> = emptyList(),
    @SerializedName("categories")
    val categories: List<ChannelCategory> = emptyList(),
    @SerializedName("headers")
    val headers: List<Header> = emptyList(),
    val isLoading: Boolean = true
)
