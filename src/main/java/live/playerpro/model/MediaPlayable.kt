/*
 * Contract for playable items: id, name, image, URL and optional headers; invoking a Type returns
 * its lowercase name.
 */
package live.playerpro.model

import android.os.Parcelable

interface MediaPlayable : Parcelable {
    val id: Int
    val name: String
    val image: String
    val url: String
    val headers: Map<String, String>?

    enum class Type {
        Channel,
        Movie,
        Episode
        ;
        operator fun invoke() = this.name.lowercase()
    }
}
