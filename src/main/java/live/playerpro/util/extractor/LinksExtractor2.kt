package live.playerpro.util.extractor

import java.net.MalformedURLException
import java.net.URL
import live.playerpro.util.extractor.extractors.Direct
import live.playerpro.util.extractor.extractors.Dood
import live.playerpro.util.extractor.extractors.Gamovideo
import live.playerpro.util.extractor.extractors.Mailru
import live.playerpro.util.extractor.extractors.Mixdrop
import live.playerpro.util.extractor.extractors.Okru
import live.playerpro.util.extractor.extractors.Streamlare
import live.playerpro.util.extractor.extractors.Streamtape
import live.playerpro.util.extractor.extractors.Streamwish
import live.playerpro.util.extractor.extractors.Vidoza
import live.playerpro.util.extractor.extractors.Wolfstream
import live.playerpro.util.extractor.extractors.Vidmoly
import live.playerpro.util.extractor.extractors.Voe
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.extractor.model.MimeType
import live.playerpro.util.extractor.model.VodExtractor
import live.playerpro.util.extractor.model.VodServer

/**
 * vodServerList may be null, and then only the built-in host table can choose an extractor.
 */
class LinksExtractor2(private val vodServerList: List<VodServer>?) {

    /**
     * Returns null when no extractor matches, when the extractor returns null, or when anything
     * throws.
     */
    suspend fun parse(url: String): ExtractedLinks? {
        // A malformed URL is logged, and parsing continues with an empty host.
        val host = try {
            val host1 = URL(url).host
            if (host1.startsWith("www.", false)) host1.substring(4) else host1
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ""
        }

        // The first server whose domain equals the stripped host exactly is used, so subdomains
        // other than www do not match.
        val vodServer = vodServerList?.find { it.domain == host }
        // Either the server's configured extractor or, failing that, the bare host name
        val extractor = vodServer?.extractor ?: host

        // These defaults (no name, HLS) stay unless a branch below overrides them, and they feed
        // the fallbacks in the apply block.
        var guessedName: String? = null
        var guessedType: MimeType = MimeType.Hls
        try {
            // The value is compared first against the VodExtractor constants and then, in the else
            // branch, against literal host names. Anything unmatched yields null, and parse
            // returns null.
            val extractor = when (extractor) {
                VodExtractor.Direct -> Direct()
                VodExtractor.Streamwish -> {
                    guessedName = "Streamwish"
                    Streamwish()
                }
                VodExtractor.Dood -> {
                    guessedType = MimeType.Mp4
                    Dood()
                }
                VodExtractor.Streamtape -> {
                    guessedType = MimeType.Mp4
                    Streamtape()
                }
                VodExtractor.Wolfstream -> Wolfstream()
                VodExtractor.Streamlare -> Streamlare()
                VodExtractor.Voe -> Voe()
                VodExtractor.Vidoza -> {
                    guessedType = MimeType.Mp4
                    Vidoza()
                }
                VodExtractor.Mixdrop -> Mixdrop()
                VodExtractor.Okru -> Okru()
                VodExtractor.Mailru -> {
                    guessedType = MimeType.Mp4
                    Mailru()
                }

                VodExtractor.Gamovideo -> {
                    guessedType = MimeType.Mp4
                    Gamovideo()
                }
                else -> when (extractor) {
                    "filemoon.sx",
                    "zpjid.com",
                    "bf0skv.org",
                    -> {
                        // The Filemoon, Filelions and Vidhide hosts all reuse the Streamwish
                        // extractor and differ only in their display name.
                        guessedName = "Filemoon"
                        Streamwish()
                    }

                    "filelions.to", -> {
                        guessedName = "Filelions"
                        Streamwish()
                    }

                    "streamwish.to",
                    "upstream.to",
                    "streamhub.gg",
                    "highstream.tv",
                    "hlsflex.com",
                    -> {
                        guessedName = "Streamwish"
                        Streamwish()
                    }

                    "vidmoly.to", -> Vidmoly()

                    "dood.ws",
                    "do7go.com",
                    "dood.li",
                    "dooood.com",
                    "dooodster.com",
                    "doods.pro",
                    "ds2play.com",
                    "d000d.com",
                    "doodstream.com",
                    -> {
                        // An Mp4 guess also makes supportsDownload true when no server is
                        // configured.
                        guessedType = MimeType.Mp4
                        Dood()
                    }

                    "streamtape.com",
                    "tapewithadblock.org",
                    -> {
                        guessedType = MimeType.Mp4
                        Streamtape()
                    }

                    "wolfstream.tv" -> Wolfstream()
                    "streamlare.com" -> Streamlare()
                    "voe.sx",
                    "josephseveralconcern.com",
                    "simpulumlamerop.com",
                    "kimberlyonlocal.com",
                    "sarahnewspaperbeat.com",
                    -> Voe()

                    "vidoza.net" -> {
                        guessedType = MimeType.Mp4
                        Vidoza()
                    }

                    "mixdrop.co",
                    "mixdrop.ps",
                    -> Mixdrop()

                    "ok.ru" -> Okru()
                    "mail.ru",
                    "my.mail.ru",
                    -> {
                        guessedType = MimeType.Mp4
                        Mailru()
                    }

                    "gamovideo.com",
                    "yourupload.com",
                    -> {
                        guessedType = MimeType.Mp4
                        Gamovideo()
                    }
                    "vidhidepro.com",
                    "vidhidefast.com",
                    "nikaplayerr.com",
                    -> {
                        guessedName = "Vidhide"
                        Streamwish()
                    }
                    else -> null
                }
            } ?: return null

            // extract receives the full original url, not the host. Without a configured server,
            // "filemoon.sx" is named "Filemoon", while "voe.sx" has no guessed name and falls back
            // to the class's simpleName, "Voe".
            return extractor.extract(url)?.apply {
                serverName = vodServer?.name
                    ?: guessedName
                            ?: extractor.javaClass.simpleName
                type = vodServer?.type ?: guessedType
                // The configured download flag wins; otherwise downloads are offered only for Mp4
                // guesses, such as Dood or Streamtape.
                supportsDownload = vodServer?.download ?: (guessedType == MimeType.Mp4)
            }
        } catch (e: Exception) {
            // Errors from choosing or running the extractor are printed and swallowed, and the
            // method falls through to return null.
            e.printStackTrace()
        }
        return null
    }
}
