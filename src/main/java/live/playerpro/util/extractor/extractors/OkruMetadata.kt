/*
 * Holds ok.ru video entries, on-demand HLS and DASH URLs, and failover hosts, which are empty by
 * default.
 */
package live.playerpro.util.extractor.extractors

data class OkruMetadata(
    val videos: List<OkruVideo>,
    val ondemandHls: String,
    val ondemandDash: String,
    val failoverHosts: List<String> = emptyList()
)
