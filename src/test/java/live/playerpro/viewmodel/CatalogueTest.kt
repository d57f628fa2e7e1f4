/*
 * Exercises MoviesViewModel, SeriesViewModel and CheckDataViewModel against a Panel helper that
 * holds a database, a PanelServer and playlist rows. Each test builds its own Panel, because the
 * constructor argument picks the panel kind, and close runs after every test. The global
 * moviesData and seriesData caches are cleared before each test. With the v2 panel, movies first
 * come as a resume and then in full, while the Xtream Codes panel delivers them complete.
 */
package live.playerpro.viewmodel

import java.net.InetAddress
import java.net.ServerSocket
import live.playerpro.model.Category
import live.playerpro.model.ContinueWatching
import live.playerpro.model.UiStatus
import live.playerpro.model.WatchLater
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.moviesData
import live.playerpro.seriesData
import live.playerpro.stubs.PanelServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Movies and series catalogues from both panel kinds, their virtual categories, search and errors. */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * lateinit because each test picks the panel kind when it builds the Panel.
     */
    private lateinit var panel: Panel

    @Before
    fun clearCaches() {
        // Cleared so no catalogue loaded by an earlier test is reused.
        moviesData = null
        seriesData = null
    }

    @After
    fun close() = panel.close()

    private fun movies(playlistId: Int) = panel.viewModel<MoviesViewModel>(playlistId)

    @Test
    fun v2MoviesComeAsResumeThenInFullWithWatchLaterContinueWatchingAndSearch() {
        panel = Panel()
        val id = panel.playlist()
        panel.io {
            // Rows are written through the DAO's generated insertion adapters on the io helper,
            // before the view model exists, so its load can see them.
            panel.db.watchLaterDao().__insertionAdapterOfWatchLater.insert(WatchLater(0, 102, id, 1, "movie"))
            panel.db.watchLaterDao().__insertionAdapterOfWatchLater.insert(WatchLater(0, 104, id, 2, "movie"))
            // Movie 104 is both in watch later and in continue watching, so it appears in both
            // virtual categories below.
            panel.db.continueWatchingDao().__insertionAdapterOfContinueWatching.insert(ContinueWatching(0, id, 104, "movie", 60, 1L))
        }
        val vm = movies(id)
        waitFor("resume") { vm.uiStatus.value == UiStatus.SUCCESS }
        assertEquals(listOf(101, 103), vm.data.value.movies.map { it.id })
        // The first successful state holds only the resume, ids 101 and 103, and isFull is still
        // false.
        assertFalse(vm.data.value.isFull)
        waitFor("full catalogue") { vm.data.value.isFull }
        // Virtual categories 1005 and 1004 sit between the panel's own 5 and 6. 1004 lists the
        // watch-later movies 102 and 104, and 1005 the continue-watching movie 104.
        assertEquals(listOf(5, 1005, 1004, 6), vm.data.value.categories.map { it.id })
        assertEquals(listOf(102, 104), vm.getByCategory(Category(1004)).map { it.id })
        assertEquals(listOf(104), vm.getByCategory(Category(1005)).map { it.id })
        vm.updateCategory(vm.data.value.categories[0])
        // Selecting category 5, the first in the list, gives 101, 102 and 103.
        assertEquals(listOf(101, 102, 103), vm.categoryMovieList.value!!.map { it.id })

        vm.updateSearchText("cancion")
        // Results arrive asynchronously, so each search is awaited by its expected id order; the
        // narrower query drops 102.
        waitFor("search") { vm.searchResults.value?.map { it.id } == listOf(102, 101) }
        vm.updateSearchText("cancion del")
        waitFor("narrower search") { vm.searchResults.value?.map { it.id } == listOf(101) }

        vm.removeWatchLater(id, 102)
        vm.removeWatchLater(id, 104)
        vm.removeContinueWatching(id, 104)
        // ids reads the playlist's remaining ids from the named table; the removals are
        // asynchronous, hence the wait.
        waitFor("rows removed") { panel.ids("watchlater", id).isEmpty() && panel.ids("continuewatching", id).isEmpty() }

        val check = panel.viewModel<CheckDataViewModel>()
        check.checkData(panel.io { panel.playlists.getPlaylistById(id)!! })
        // checkData reports that the playlist has VOD by turning isEmpty to false.
        waitFor("has VOD") { !check.isEmpty.value }
    }

    @Test
    fun xtreamCodesCataloguesComeInFullByCategory() {
        panel = Panel(xtream = true)
        val id = panel.playlist()
        val vm = movies(id)
        waitFor("movies") { vm.uiStatus.value == UiStatus.SUCCESS }
        assertEquals(listOf(101, 102, 103, 104), vm.data.value.movies.map { it.id })
        // Xtream Codes gives only the panel's categories 5 and 6, with no virtual ones.
        assertEquals(listOf(5, 6), vm.data.value.categories.map { it.id })
        assertEquals(listOf(104), vm.getByCategory(Category(6)).map { it.id })

        val series = panel.viewModel<SeriesViewModel>(id)
        waitFor("series") { series.uiStatus.value == UiStatus.SUCCESS }
        assertEquals(true, series.data.value.isFull)
        assertEquals(listOf(202), series.getByCategory(Category(8)).map { it.id })
    }

    @Test
    fun v2SeriesAreSearchedInOrderAndErrorsAreRetried() {
        panel = Panel()
        val vm = panel.viewModel<SeriesViewModel>(panel.playlist())
        waitFor("full series") { vm.data.value.isFull }
        assertEquals(listOf(202), vm.getByCategory(Category(8)).map { it.id })
        vm.filterByText("dias", SearchResultsOrder.ALPHABET)
        waitFor("by name") { vm.searchResults.value?.map { it.id } == listOf(202, 201) }
        vm.filterByText("dias", SearchResultsOrder.RELEASE_DATE)
        waitFor("by date") { vm.searchResults.value?.map { it.id } == listOf(201, 202) }

        // Cleared so the bad-login view model loads from the server instead of reusing the series
        // fetched above.
        seriesData = null
        val badLogin = panel.viewModel<SeriesViewModel>(panel.playlist(password = "wrong"))
        waitFor("bad login") { badLogin.uiStatus.value == UiStatus.ERROR }

        // Binds an ephemeral loopback port and closes it at once, giving a port with nothing
        // listening, so the load fails.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val down = movies(panel.playlist(url = "http://127.0.0.1:$port"))
        waitFor("server down") { down.uiStatus.value == UiStatus.ERROR }
        // A server is then started on that same port, and retry must load the full catalogue from
        // it.
        PanelServer(panel.data, port = port).use {
            down.retry()
            waitFor("retried") { down.data.value.isFull }
        }
    }
}
