/*
 * Tests LinksExtractor2 against a local HosterServer that serves a page for each hoster.
 * Requester.hostsBase is set to the server's base for the whole class and cleared afterwards. The
 * parameterized class runs one case per row: the extractor picked from the page's host must report
 * the row's server name. Its links must match the row's pattern once MEDIA is replaced by the
 * escaped media base, and the id deleted must give an empty list. The second class covers a
 * configured server list and the best quality read from an HLS master playlist.
 */
package live.playerpro.util.extractor

import kotlinx.coroutines.runBlocking
import live.playerpro.stubs.HosterServer
import live.playerpro.util.extractor.extractors.Vidmoly
import live.playerpro.util.extractor.model.MimeType
import live.playerpro.util.extractor.model.VodExtractor
import live.playerpro.util.extractor.model.VodServer
import live.playerpro.util.net.Requester
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.RobolectricTestRunner

/**
 * Each extractor, chosen by LinksExtractor2 from the page's host, on its hoster's stand-in page:
 * the server name, the links it reads ("url quality" lines, sorted, matched as a regex) and, for a
 * deleted video, no links.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
class LinksExtractor2Test(private val serverName: String, private val page: String, private val expected: String) {

    /**
     * The null argument means no configured server list takes part. The not-null assertion throws
     * if parse returns null.
     */
    private fun links(url: String) = runBlocking { LinksExtractor2(null).parse(url) }!!

    @Test
    fun readsTheLinksOfItsPageAndNoneWithoutPlayer() {
        // Escaped so the dots and slashes of the base match literally inside the regex.
        val media = Regex.escape("${server.base}/media/$ID")
        // For the ok.ru row, for example, the pattern becomes the escaped base, then
        // /media/v7xq2/hd.mp4 hd, and the whole joined output must match it.
        val pattern = expected.replace("MEDIA", media)
        val found = links(page.format(ID))
        // Each link becomes one url-space-quality line, and the lines are sorted, so link order
        // does not matter. An empty quality leaves a trailing space, which those patterns end
        // with.
        val lines = found.linkList.map { "${it.url} ${it.quality}" }.sorted().joinToString("\n")
        assertEquals(serverName, found.serverName)
        // The joined lines serve as the failure message.
        assertTrue(lines, Regex(pattern).matches(lines))
        // The server is built with ID alone. The deleted page must give an empty list rather than
        // null, since null would make links throw.
        assertEquals(emptyList<Any>(), links(page.format("deleted")).linkList)
    }

    companion object {
        private const val ID = "v7xq2"
        /**
         * The shared expectation for rows whose extractor reports the highest rendition of the
         * master playlist.
         */
        private const val BEST = "MEDIA/master.m3u8 1920x1080"
        private lateinit var server: HosterServer

        /**
         * The first column names each case in the runner's output. Page templates take the id
         * through %s, and parts such as \w{10}, \w+ and \d+ accept generated tokens and expiry
         * times.
         */
        @JvmStatic
        @Parameters(name = "{0}")
        fun rows() = listOf(
            arrayOf("Okru", "https://ok.ru/videoembed/%s", "MEDIA/hd.mp4 hd"),
            arrayOf("Dood", "https://dood.li/e/%s", "MEDIA/\\w{10}\\?token=\\w+&expiry=\\d+ "),
            arrayOf("Gamovideo", "https://gamovideo.com/embed-%s.html", "MEDIA/video.mp4 "),
            arrayOf("Mailru", "https://my.mail.ru/video/embed/%s", "MEDIA/720.mp4 720p"),
            arrayOf("Mixdrop", "https://mixdrop.co/e/%s", "https://mixdrop.co/v/$ID.mp4 "),
            arrayOf("Streamlare", "https://streamlare.com/e/%s", "MEDIA/480.mp4 480\nMEDIA/720.mp4 720"),
            arrayOf("Streamtape", "https://streamtape.com/e/%s", "https://streamtape.com/get_video\\?id=$ID&expires=\\d+&ip=127.0.0.1&token=\\w+ "),
            arrayOf("Streamwish", "https://streamwish.to/e/%s", BEST),
            arrayOf("Vidoza", "https://vidoza.net/embed-%s.html", "MEDIA/video.mp4 720"),
            arrayOf("Wolfstream", "https://wolfstream.tv/e/%s", BEST),
            arrayOf("Voe", "https://voe.sx/e/%s", BEST),
            arrayOf("Vidmoly", "https://vidmoly.to/embed-%s.html", BEST),
        )

        @JvmStatic
        @BeforeClass
        fun start() {
            server = HosterServer(setOf(ID))
            // Setting hostsBase lets the hoster URLs in the rows reach this server, as the MEDIA
            // expectations on server.base require.
            Requester.hostsBase = server.base
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            // Cleared before closing so later tests do not send hoster requests to this closed
            // server.
            Requester.hostsBase = null
            server.close()
        }
    }
}

/** The configured server list's choice and labels, and the best rendition of an HLS master. */
@RunWith(RobolectricTestRunner::class)
class LinksExtractor2ServersTest {

    @Test
    fun configuredServerChoosesTheExtractorAndLabelsTheLinks() = runBlocking {
        // The domain has no www, yet the www URL below matches it; an unlisted domain makes parse
        // return null.
        val servers = listOf(VodServer(domain = "files.example", download = true, extractor = VodExtractor.Direct, type = MimeType.Mp4, name = "Files"))
        val links = LinksExtractor2(servers).parse("https://www.files.example/a.mp4")!!
        assertEquals(listOf("https://www.files.example/a.mp4"), links.linkList.map { it.url })
        // The configured server's name, type and download flag are carried onto the result.
        assertEquals(Triple("Files", MimeType.Mp4, true), Triple(links.serverName, links.type, links.supportsDownload))
        assertNull(LinksExtractor2(servers).parse("https://unknown.example/a.mp4"))
    }

    @Test
    fun bestQualityIsTheHighestResolution() = HosterServer(setOf("a")).use { server ->
        runBlocking {
            // Master a is served, and its best rendition is 1920x1080. Master b is not, and the
            // result is an empty string rather than an exception.
            assertEquals("1920x1080", Vidmoly().getAdaptiveBestQuality("${server.base}/media/a/master.m3u8", emptyMap()))
            assertEquals("", Vidmoly().getAdaptiveBestQuality("${server.base}/media/b/master.m3u8", emptyMap()))
        }
    }
}
