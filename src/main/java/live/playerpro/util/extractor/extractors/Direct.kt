package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks

/**
 * Hands the URL on as the link.
 */
class Direct : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        return ExtractedLinks(listOf(ExtractedLink(url, "")))
    }
}
