package live.playerpro.player.dlna;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import live.playerpro.player.dlna.model.Media;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

// The SetAVTransportURI role of XmlMessageGenerator$$ExternalSyntheticLambda0 (its case 0), which
// XmlMessageGenerator.setAVTransportURIXml runs on the envelope's body.
public final class SetAVTransportURIAction implements Function1<Element, Unit> {
    public final Object capture0;
    public final Object capture2;
    public final Object capture1;
    public final Object capture3;
    public final Object capture4;

    /**
     * Builds the action from title, creator generator, protocolInfo format, media and the target
     * document.
     */
    public SetAVTransportURIAction(String str, XmlMessageGenerator joiner, String str2, Media media, Document document) {
        capture0 = str;
        capture1 = joiner;
        capture2 = str2;
        capture3 = media;
        capture4 = document;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Element obj) {
                // SOAP SetAVTransportURI action with DIDL-Lite metadata
                String str = (String) this.capture0;
                XmlMessageGenerator joiner = (XmlMessageGenerator) this.capture1;
                String str2 = (String) this.capture2;
                Media media = (Media) this.capture3;
                Document document = (Document) this.capture4;
                Element soapBody = (Element) obj;
                // str2 fills the content-format field of protocolInfo, giving
                // "http-get:*:<str2>:*". The title, separator, format and URL text are XML-escaped.
                StringBuilder builder = new StringBuilder("\n               <DIDL-Lite xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\">\n                   <item id=\"0\" parentID=\"0\" restricted=\"false\">\n                       <dc:title>")
                        .append(escapeXml(str)).append("</dc:title>\n                       <dc:creator>").append(escapeXml(joiner.getSeparator()))
                        .append("</dc:creator>\n                       <upnp:class>object.item.videoItem</upnp:class>\n                       <res protocolInfo=\"http-get:*:")
                        .append(escapeXml(str2)).append(":*\">");
                String url = media.getUrl();
                // trimIndent drops the blank first and last lines and the shared indentation, so
                // the metadata starts with <DIDL-Lite.
                String trimIndent = StringsKt.trimIndent(builder.append(escapeXml(url))
                        .append("</res>\n                       <desc></desc>\n                   </item>\n               </DIDL-Lite>\n            ")
                        .toString());
                // Only the action element is namespaced. Its argument children stay unqualified,
                // and their order matches the action's argument list.
                Node createElementNS = document.createElementNS("urn:schemas-upnp-org:service:AVTransport:1", "u:SetAVTransportURI");
                soapBody.appendChild(createElementNS);
                Element createElement = document.createElement("InstanceID");
                // Always targets AVTransport instance 0.
                createElement.appendChild(document.createTextNode(String.valueOf(0)));
                createElementNS.appendChild(createElement);
                Element createElement2 = document.createElement("CurrentURI");
                createElement2.appendChild(document.createTextNode(url));
                createElementNS.appendChild(createElement2);
                Element createElement3 = document.createElement("CurrentURIMetaData");
                // Added as a text node, so the serializer escapes the DIDL-Lite markup and the
                // renderer receives it as one string argument.
                createElement3.appendChild(document.createTextNode(trimIndent));
                createElementNS.appendChild(createElement3);
                return Unit.INSTANCE;
    }

    private static String escapeXml(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
