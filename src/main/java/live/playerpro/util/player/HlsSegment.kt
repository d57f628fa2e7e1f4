/*
 * Holds one HLS segment's duration, URL and size as a data-class value.
 */
package live.playerpro.util.player

data class HlsSegment(
    val duration: Int,
    val url: String,
    val size: Long
)
