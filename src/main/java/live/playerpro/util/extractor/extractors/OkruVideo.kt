/*
 * Pairs one ok.ru video URL with its name.
 */
package live.playerpro.util.extractor.extractors

data class OkruVideo(
    val url: String,
    val name: String
)
