/*
 * Wraps a list of Mail.ru video entries, each with a URL and key.
 */
package live.playerpro.util.extractor.extractors

data class MailruMetadata(
    val videos: List<MailruVideo>,
)
