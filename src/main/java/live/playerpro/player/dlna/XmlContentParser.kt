/*
 * Turns a renderer's SOAP reply into a SoapResponse by scanning every element in document order
 * and stopping at the first Fault or ...Response element. Prefixes are stripped from tag names, so
 * matching works whatever namespace prefix the renderer used.
 */
package live.playerpro.player.dlna

import live.playerpro.player.dlna.model.SoapAction
import live.playerpro.player.dlna.model.SoapResponse
import org.w3c.dom.Element

/** Reads a SOAP reply: the action of its <u:XxxResponse>, or the UPnPError of its s:Fault. */
class XmlContentParser {
    fun parseSoapResponse(body: String): SoapResponse {
        // Text that doesn't parse counts as a failure with no error code.
        val document = createDocument(body) ?: return SoapResponse(isSuccessful = false)
        val elements = document.getElementsByTagName("*")
        // Returns the trimmed text of the first element anywhere in the document with this local
        // name.
        fun text(name: String) = (0 until elements.length).map { elements.item(it) as Element }
            .firstOrNull { it.tagName.substringAfter(':') == name }?.textContent?.trim()
        for (i in 0 until elements.length) {
            val name = (elements.item(i) as Element).tagName.substringAfter(':')
            // A fault reports errorCode, which is null if it isn't a number, and errorDescription.
            if (name == "Fault") {
                return SoapResponse(
                    isSuccessful = false,
                    errorCode = text("errorCode")?.toIntOrNull(),
                    errorDescription = text("errorDescription")
                )
            }
            if (name.endsWith("Response")) {
                // For example, PlayResponse maps to the SoapAction entry named Play if one exists;
                // an unmatched name gives SoapAction.Unknown but is still a successful response.
                val action = SoapAction.entries.firstOrNull { it.name == name.removeSuffix("Response") }
                return SoapResponse(action ?: SoapAction.Unknown)
            }
        }
        // A well-formed reply that has neither element counts as a failure.
        return SoapResponse(isSuccessful = false)
    }
}
