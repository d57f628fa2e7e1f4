/*
 * Season record that Gson fills from varying JSON key names and that can travel in a Parcel.
 */
package live.playerpro.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Season(
    val id: Int = 0,
    val name: String = "",
    @SerializedName(value = "num", alternate = ["season_number"])
    val num: Int = 0,
    @SerializedName(value = "image", alternate = ["img", "cover", "poster_path"])
    var image: String = "",
    @SerializedName("overview")
    var overview: String = "",
    @SerializedName("episodes")
    val episodes: List<Episode> = emptyList()
) : Parcelable
