/*
 * Tests MovieDetailsViewModel and SerieDetailsViewModel with Requester.hostsBase pointed at the
 * panel's server, so TMDB requests reach it, and reset after each test. The movie test loads the
 * full catalogue first. It then checks details, TMDB info, similar titles and a watch-later round
 * trip that a fresh view model must see; an unknown id sets error while the status stays LOADING.
 * The series test reads TMDB seasons on a v2 playlist and episodes from an Xtream Codes server,
 * where an unknown id gives ERROR.
 */
package live.playerpro.viewmodel

import live.playerpro.model.UiStatus
import live.playerpro.moviesData
import live.playerpro.stubs.PanelServer
import live.playerpro.util.net.Requester
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Movie and series details by id, enriched from TMDB, with similar titles and watch later. */
@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    private val panel = Panel()
    /**
     * TMDB image paths are expected under this prefix.
     */
    private val image = "https://image.tmdb.org/t/p/w500"

    @Before
    fun pointTmdbAtThePanel() {
        // Cleared so the catalogue is loaded from the server rather than reused from another test.
        moviesData = null
        Requester.hostsBase = panel.server.base
    }

    @After
    fun close() {
        Requester.hostsBase = null
        panel.close()
    }

    @Test
    fun movieDetailsComeWithTmdbInfoSimilarTitlesAndWatchLater() {
        val id = panel.playlist()
        val movies = panel.viewModel<MoviesViewModel>(id)
        // The catalogue is loaded in full before any details view model is made.
        waitFor("catalogue") { movies.data.value.isFull }
        fun details(item: Int) = panel.viewModel<MovieDetailsViewModel>(id, item)
        val vm = details(101)
        waitFor("details") { vm.uiStatus.value == UiStatus.SUCCESS && vm.similar.value.isNotEmpty() }
        assertEquals("Canción del mar", vm.movie.value.name)
        val info = vm.movieInfo.value!!
        assertEquals(listOf("A song at sea.", "$image/l550.png", "$image/n550.jpg", listOf("Drama"), 98, listOf("Ada Sol", "Leo Mar")),
            listOf(info.overview, info.logo, info.backdropWithoutText, info.genres, info.runtime, info.cast!!.map { it.name }))
        // For movie 101, the similar titles are 102 and 103.
        assertEquals(listOf(102, 103), vm.similar.value.map { it.id })

        assertFalse(vm.watchLater.value)
        vm.addWatchLater(vm.movie.value, id)
        waitFor("added") { vm.watchLater.value }
        // A new view model must read the watch-later flag from storage, not from the first one's
        // state.
        val again = details(101)
        waitFor("stored") { again.watchLater.value }
        again.removeWatchLater(id, 101)
        waitFor("removed") { !again.watchLater.value }
        // Removal must also leave no watch-later row for the playlist in the database.
        assertEquals(emptyList<Int>(), panel.ids("watchlater", id))

        val missing = details(999)
        waitFor("error") { missing.error != null }
        // An unknown movie id reports through error while uiStatus stays LOADING, unlike the
        // series view model, which turns to ERROR.
        assertEquals(UiStatus.LOADING, missing.uiStatus.value)
    }

    @Test
    fun serieDetailsTakeTmdbSeasonsAndXtreamCodesEpisodes() {
        val vm = panel.viewModel<SerieDetailsViewModel>(panel.playlist(), 201)
        waitFor("details") { vm.info.value != null }
        assertEquals(listOf("Friends at TMDB.", 8.1f), listOf(vm.serie.value.overview, vm.serie.value.rating))
        // Season 1 carries TMDB's name and image. Season 2 is expected as S2 with an empty image
        // and a single episode.
        assertEquals(listOf(listOf(1, "First season", "$image/s1.jpg", 2), listOf(2, "S2", "", 1)),
            vm.serie.value.seasonList.map { listOf(it.num, it.name, it.image, it.episodes.size) })
        assertEquals(listOf("Comedy"), vm.info.value!!.genres)

        PanelServer(panel.data, xtream = true).use {
            val id = panel.playlist(url = it.base, xtream = true)
            val xc = panel.viewModel<SerieDetailsViewModel>(id, 202)
            waitFor("xtream details") { xc.info.value != null }
            // From the Xtream Codes server, series 202 has one season whose only episode is named
            // Night.
            assertEquals(listOf(1 to listOf("Night")), xc.serie.value.seasonList.map { s -> s.num to s.episodes.map { e -> e.name } })
            val missing = panel.viewModel<SerieDetailsViewModel>(id, 999)
            waitFor("error") { missing.uiStatus.value == UiStatus.ERROR }
        }
    }
}
