/*
 * Runs the links view model against a local panel and a hoster server with one host key, and
 * primes Robolectric's metadata retriever for the one URL that gets probed. Each test takes a view
 * model from Panel.links(), starts the fetch in that view model's own viewModelScope, then uses
 * waitFor to pump the main looper until the result shows. Requester.hostsBase points at the hoster
 * server from construction until close.
 */
package live.playerpro.viewmodel

import android.media.MediaMetadataRetriever
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import live.playerpro.model.MediaPlayable
import live.playerpro.stubs.HosterServer
import live.playerpro.util.net.Requester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever

/**
 * A movie's and an episode's links from the panel, resolved on the hoster pages they point at, sorted
 * by resolution (the ones the hoster gives none for are probed); a missing title reports an error.
 */
@RunWith(RobolectricTestRunner::class)
class LinksTest {
    private val panel = Panel()
    /**
     * Points Requester at this server as soon as it is built; close sets it back to null so that
     * later test classes start from it unset.
     */
    private val hosters = HosterServer(setOf("v7xq2")).also { Requester.hostsBase = it.base }

    @After
    fun close() {
        Requester.hostsBase = null
        hosters.close()
        panel.close()
    }

    /**
     * One "server resolution quality" string per link, so a single assertEquals checks both order
     * and formatting; a blank quality leaves a trailing space.
     */
    private fun LinksViewModel.rows() = linkList.value.map { "${it.server} ${it.resolution} ${it.quality}" }

    @Test
    fun movieAndEpisodeLinksAreResolvedProbedAndSorted() {
        val probed = "${hosters.base}/media/v7xq2/video.mp4"
        // Robolectric's retriever gives nothing for a URL unless primed, so this width and height
        // are what a probe of this URL reads.
        ShadowMediaMetadataRetriever.addMetadata(probed, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "3840")
        ShadowMediaMetadataRetriever.addMetadata(probed, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "2160")
        val vm = panel.links()
        assertTrue(vm.loading.value)
        vm.viewModelScope.launch { vm.getMovieLinks(101) }
        // The condition also needs the probed size in the first row, so the assertion below does
        // not run on a list that is not finished.
        waitFor("movie links") { !vm.loading.value && vm.linkList.value.firstOrNull()?.resolution == "3840x2160" }
        // Highest resolution first: 3840x2160, then 1920x1080, then the bare 720 and 480.
        assertEquals(listOf("Gamovideo 3840x2160 HD", "Streamwish 1920x1080 HD", "Streamlare 720 SD", "Streamlare 480 SD"), vm.rows())
        // The first link's url is the probed media URL, and it carries the movie's id 101 and the
        // Movie type.
        assertEquals(listOf(probed, "sub", 101, MediaPlayable.Type.Movie, true),
            vm.linkList.value[0].let { listOf(it.url, it.language, it.id, it.type, it.downloadSupported) })

        val episode = panel.links()
        episode.viewModelScope.launch { episode.getEpisodeLinks(201, 1, 1) }
        waitFor("episode links") { !episode.loading.value }
        // The episode has no Streamwish link and no quality, so each of the three rows ends in a
        // space.
        assertEquals(listOf("Gamovideo 3840x2160 ", "Streamlare 720 ", "Streamlare 480 "), episode.rows())
        assertEquals(MediaPlayable.Type.Episode, episode.linkList.value[0].type)
    }

    @Test
    fun aTitleThePanelDoesNotKnowReportsAnError() {
        val vm = panel.links()
        vm.viewModelScope.launch { vm.getMovieLinks(999) }
        waitFor("error") { vm.error != null }
        // On an unknown title only error is set: loading stays true and the list stays empty.
        assertEquals(listOf("Error", true, emptyList<Any>()), listOf(vm.error, vm.loading.value, vm.linkList.value))
    }
}
