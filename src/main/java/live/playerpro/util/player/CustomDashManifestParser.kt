/*
 * Reads a DASH ContentProtection element into a scheme type and DRM scheme data, in place of the
 * base DashManifestParser's handling. The schemeIdUri attribute first picks a DRM system UUID, or,
 * for the mp4protection scheme, builds a common PSSH box from the default key ids. The element's
 * children are then read up to its end tag, collecting a license URL and any pssh box or PlayReady
 * header that fills in or replaces the init data. The second part of the returned Pair is null
 * when no DRM system was identified.
 */
package live.playerpro.util.player

import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.DrmInitData.SchemeData
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Log
import androidx.media3.common.util.XmlPullParserUtil
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import androidx.media3.extractor.mp4.PsshAtomUtil
import java.util.UUID
import org.xmlpull.v1.XmlPullParser

class CustomDashManifestParser : DashManifestParser() {

    /**
     * Expects the parser on a ContentProtection start tag and leaves it on that element's end tag,
     * so the caller resumes after the element.
     */
    public override fun parseContentProtection(xpp: XmlPullParser): Pair<String?, SchemeData?> {
        var schemeType: String? = null
        val schemeIdUri = xpp.getAttributeValue(/* namespace= */ null, "schemeIdUri")
        var drmInitData: UUID? = null
        var psshAtom: ByteArray? = null
        var licenseServerUrl: String? = null

        if (schemeIdUri != null) {
            // The URI is lowercased, so matching ignores case; any other URI leaves the scheme
            // unset unless a pssh child later supplies one.
            when (schemeIdUri.lowercase()) {
                "urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e" -> {
                    drmInitData = C.CLEARKEY_UUID
                }

                "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95" -> {
                    drmInitData = C.PLAYREADY_UUID
                }

                "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed" -> {
                    drmInitData = C.WIDEVINE_UUID
                }

                "urn:mpeg:dash:mp4protection:2011" -> {
                    schemeType = xpp.getAttributeValue(/* namespace= */ null, "value")
                    var defaultKid = ""
                    for (j in 0 until xpp.attributeCount) {
                        var attributeName = xpp.getAttributeName(j)
                        // Attribute names may carry a namespace prefix, so "cenc:default_KID" is
                        // cut after the colon at index 4, leaving "default_KID".
                        val prefixTrimIndex = attributeName.indexOf(':')
                        if (prefixTrimIndex != -1) {
                            attributeName = attributeName.substring(prefixTrimIndex + 1)
                        }
                        if ("default_KID" == attributeName) {
                            defaultKid = xpp.getAttributeValue(j)
                            break
                        }
                    }
                    // Fall back to a fixed key id when the manifest has none
                    if (TextUtils.isEmpty(defaultKid)) {
                        defaultKid = "6E911D64-08A4-5F37-AAC3-3BD040BEEC7E"
                    }
                    // A default_KID may hold several whitespace-separated ids, and each one
                    // becomes a key id in the built PSSH box; a malformed id makes UUID.fromString
                    // throw.
                    if (UUID_NIL != defaultKid) {
                        val uuids =
                            defaultKid.split("\\s+".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .map { UUID.fromString(it) }
                                .toTypedArray()
                        drmInitData = C.COMMON_PSSH_UUID
                        psshAtom = PsshAtomUtil.buildPsshAtom(drmInitData, uuids, null)
                    } else {
                        // A key id equal to UUID_NIL gives no scheme from this branch.
                        drmInitData = null
                    }
                }
            }
        }

        do {
            xpp.next()
            // The && moves the parser on to the element's text only when the start tag matched.
            if (XmlPullParserUtil.isStartTag(xpp, "clearkey:Laurl") && xpp.next() == XmlPullParser.TEXT) {
                licenseServerUrl = xpp.text
            } else if (XmlPullParserUtil.isStartTag(xpp, "ms:laurl")) {
                licenseServerUrl = xpp.getAttributeValue(null, "licenseUrl")
            } else {
                // A pssh child is read only while no PSSH box exists yet, so a box built from
                // default_KID or from an earlier pssh is kept.
                if (psshAtom == null && XmlPullParserUtil.isStartTag(xpp)) {
                    var elementName = xpp.name
                    val prefixTrimIndex = elementName.indexOf(':')
                    if (prefixTrimIndex != -1) {
                        elementName = elementName.substring(prefixTrimIndex + 1)
                    }
                    if ("pssh" == elementName && xpp.next() == XmlPullParser.TEXT) {
                        psshAtom = Base64.decode(xpp.text, Base64.DEFAULT)
                        // The box's own system UUID replaces the one taken from schemeIdUri; if no
                        // UUID can be parsed, both the box and the UUID become null.
                        drmInitData = PsshAtomUtil.parseUuid(psshAtom)
                        if (drmInitData == null) {
                            psshAtom = null
                        }
                        // continue goes to the loop condition, which is false on a text node, so
                        // reading goes on with the next event.
                        continue
                    }
                }
                // A PlayReady header is wrapped into a PlayReady PSSH box only for PlayReady
                // content that has no box yet.
                if (psshAtom == null && C.PLAYREADY_UUID == drmInitData && XmlPullParserUtil.isStartTag(
                        xpp,
                        "mspr:pro"
                    ) && xpp.next() == XmlPullParser.TEXT
                ) {
                    psshAtom =
                        PsshAtomUtil.buildPsshAtom(
                            C.PLAYREADY_UUID,
                            null,
                            Base64.decode(xpp.text, Base64.DEFAULT)
                        )
                    continue
                }
                // Skips the subtree of any other start tag, so its nested elements are not read as
                // children of ContentProtection.
                maybeSkipTag(xpp)
            }
        } while (!XmlPullParserUtil.isEndTag(xpp, "ContentProtection"))

        // SchemeData is built only when a DRM UUID was found, and always with the MP4 video MIME
        // type; the scheme type comes only from the mp4protection value attribute.
        return Pair.create(
            schemeType,
            if ((drmInitData != null)
            ) SchemeData(drmInitData, licenseServerUrl, MimeTypes.VIDEO_MP4, psshAtom)
            else null
        )
    }

    companion object {
        private const val UUID_NIL: String = "00000000-0000-0000-0000-000000000000"
    }
}
