package live.playerpro.util.extractor

import java.net.MalformedURLException
import java.net.URL
import live.playerpro.util.extractor.extractors.Okru
import live.playerpro.util.extractor.extractors.Vidmoly
import live.playerpro.util.extractor.extractors.Voe
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.extractor.model.MimeType
import live.playerpro.util.extractor.model.VodExtractor
import live.playerpro.util.extractor.model.VodServer

/**
 * Maps a media page URL to an extractor, from the configured server list (which may be null) or
 * else from a fixed table of host names.
 */
class LinksExtractor2(private val vodServerList: List<VodServer>?) {

    /**
     * Returns null when the host has no extractor, when extraction yields nothing, or when any
     * step throws.
     */
    suspend fun parse(url: String): ExtractedLinks? {
        // A malformed URL is logged, not thrown, and lookup continues with an empty host.
        val host = try {
            val host1 = URL(url).host
            if (host1.startsWith("www.", false)) host1.substring(4) else host1
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            ""
        }

        // The first server whose domain equals the host wins. A null list skips straight to the
        // host table.
        val vodServer = vodServerList?.find { it.domain == host }
        // Either the server's configured extractor or, failing that, the bare host name
        val extractor = vodServer?.extractor ?: host

        // Defaults for when no server is configured. Branches below may override them, and Mp4
        // also turns on download support.
        var guessedName: String? = null
        var guessedType: MimeType = MimeType.Hls
        try {
            // Outer branches match configured extractor values. The inner table matches bare host
            // names, so an unlisted extractor value falls to null there.
            val extractor = when (extractor) {
                VodExtractor.Direct -> Okru(1)
                VodExtractor.Streamwish -> {
                    guessedName = "Streamwish"
                    Okru(8)
                }
                VodExtractor.Dood -> {
                    guessedType = MimeType.Mp4
                    Okru(2)
                }
                VodExtractor.Streamtape -> {
                    guessedType = MimeType.Mp4
                    Okru(7)
                }
                VodExtractor.Wolfstream -> Okru(10)
                VodExtractor.Streamlare -> Okru(6)
                VodExtractor.Voe -> Voe()
                VodExtractor.Vidoza -> {
                    guessedType = MimeType.Mp4
                    Okru(9)
                }
                VodExtractor.Mixdrop -> Okru(5)
                VodExtractor.Okru -> Okru(0)
                VodExtractor.Mailru -> {
                    guessedType = MimeType.Mp4
                    Okru(4)
                }

                VodExtractor.Gamovideo -> {
                    guessedType = MimeType.Mp4
                    Okru(3)
                }
                else -> when (extractor) {
                    "filemoon.sx",
                    "zpjid.com",
                    "bf0skv.org",
                    -> {
                        guessedName = "Filemoon"
                        Okru(8)
                    }

                    "filelions.to", -> {
                        guessedName = "Filelions"
                        Okru(8)
                    }

                    "streamwish.to",
                    "upstream.to",
                    "streamhub.gg",
                    "highstream.tv",
                    "hlsflex.com",
                    -> {
                        guessedName = "Streamwish"
                        Okru(8)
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
                        guessedType = MimeType.Mp4
                        Okru(2)
                    }

                    "streamtape.com",
                    "tapewithadblock.org",
                    -> {
                        guessedType = MimeType.Mp4
                        Okru(7)
                    }

                    "wolfstream.tv" -> Okru(10)
                    "streamlare.com" -> Okru(6)
                    "voe.sx",
                    "josephseveralconcern.com",
                    "simpulumlamerop.com",
                    "kimberlyonlocal.com",
                    "sarahnewspaperbeat.com",
                    -> Voe()

                    "vidoza.net" -> {
                        guessedType = MimeType.Mp4
                        Okru(9)
                    }

                    "mixdrop.co",
                    "mixdrop.ps",
                    -> Okru(5)

                    "ok.ru" -> Okru(0)
                    "mail.ru",
                    "my.mail.ru",
                    -> {
                        guessedType = MimeType.Mp4
                        Okru(4)
                    }

                    "gamovideo.com",
                    "yourupload.com",
                    -> {
                        guessedType = MimeType.Mp4
                        Okru(3)
                    }
                    "vidhidepro.com",
                    "vidhidefast.com",
                    "nikaplayerr.com",
                    -> {
                        guessedName = "Vidhide"
                        Okru(8)
                    }
                    else -> null
                }
            } ?: return null

            // Configured server values take precedence, then guesses. With no server and no
            // guessed name, the name is the extractor's class name, e.g. "Voe".
            return extractor.extract(url)?.apply {
                serverName = vodServer?.name
                    ?: guessedName
                            ?: extractor.javaClass.simpleName
                type = vodServer?.type ?: guessedType
                // Without a server flag, downloads are offered only for Mp4 guesses.
                supportsDownload = vodServer?.download ?: (guessedType == MimeType.Mp4)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
