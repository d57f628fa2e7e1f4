/*
 * Pairs one Mail.ru video URL with its key string.
 */
package live.playerpro.util.extractor.extractors

data class MailruVideo(
    val url: String,
    val key: String
)
