/*
 * Tests ChannelsViewModel against a Panel created with each test instance, with the channelList
 * and channelsCategoryList caches cleared before each test. The first test sets the channel order
 * through UserPreferencesViewModel and checks that the list re-sorts when the order changes and
 * keeps it across category changes. It also covers favourites stored in the database, text search
 * and a bug report received by the server. The second covers an Xtream Codes panel and a retry
 * after the panel address had nothing listening.
 */
package live.playerpro.viewmodel

import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import live.playerpro.channelList
import live.playerpro.channelsCategoryList
import live.playerpro.data.local.FavoritesLocalDataSource
import live.playerpro.model.ChannelFavorite
import live.playerpro.model.UiStatus
import live.playerpro.stubs.PanelServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live TV: channels by category in the preferred order, favourites, search, reports and errors. */
@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private val panel = Panel()
    /**
     * Reads favourites from the same database the view model writes to, confirming that changes
     * were stored.
     */
    private val favorites = FavoritesLocalDataSource(panel.db.favoriteDao())

    @Before
    fun clearCaches() {
        channelList = null
        channelsCategoryList = null
    }

    @After
    fun close() = panel.close()

    private fun channels(playlistId: Int) = panel.viewModel<ChannelsViewModel>(playlistId)

    @Test
    fun v2ChannelsComeByCategoryInNameOrderWithFavouritesSearchAndReports() {
        val preferences = panel.viewModel<UserPreferencesViewModel>()
        // Order 0 gives the name order 13, 11. Order 1, set later, gives the id order 11, 13.
        preferences.updateChannelsOrder(0)
        val id = panel.playlist()
        // Channel 12 is a favourite before loading, so category 0 lists only it.
        panel.io { panel.db.favoriteDao().__insertionAdapterOfChannelFavorite.insert(ChannelFavorite(playlist = id, item = 12)) }
        val vm = channels(id)
        waitFor("channels") { vm.uiStatus.value == UiStatus.SUCCESS && vm.filteredChannels.value.map { it.id } == listOf(13, 11) }
        // The favourites category 0 comes after the panel's categories 1 and 2.
        assertEquals(listOf(1, 2, 0), vm.data.value.categories.map { it.id })
        assertEquals(listOf(12), vm.getByCategory(0).map { it.id })
        // The licence URL is built on the panel server's base with the channel id.
        assertEquals("${panel.server.base}/keys/11", vm.data.value.channels.first { it.id == 11 }.licenseUrl)
        // getByText suspends, so it is run blocking.
        assertEquals(listOf(12), runBlocking { vm.getByText("gol") }.map { it.id })

        vm.insertFavorite(id, 13)
        vm.deleteFavorite(id, 12)
        // Favourite changes are written asynchronously; the stored list must become exactly 13,
        // which category 0 then shows.
        waitFor("favourites") { panel.io { favorites.getByPlaylist(id) } == listOf(13) }
        assertEquals(listOf(13), vm.filteredChannels.value.filter { it.favorite }.map { it.id })
        assertEquals(listOf(13), vm.getByCategory(0).map { it.id })
        // The order chosen later holds when another category is picked.
        preferences.updateChannelsOrder(1)
        waitFor("id order") { vm.filteredChannels.value.map { it.id } == listOf(11, 13) }
        vm.updateCategory(vm.data.value.categories[1])
        // Switching to another category and back must keep the id order.
        vm.updateCategory(vm.data.value.categories[0])
        assertEquals(listOf(11, 13), vm.filteredChannels.value.map { it.id })
        vm.reportBug(11, "No signal")
        // The server records each report as a pair of channel id and text.
        waitFor("report") { panel.server.reports == listOf(11 to "No signal") }
    }

    @Test
    fun xtreamCodesChannelsAndServerDownThenRetry() {
        PanelServer(panel.data, xtream = true).use {
            val vm = channels(panel.playlist(url = it.base, xtream = true))
            waitFor("channels") { vm.uiStatus.value == UiStatus.SUCCESS }
            assertEquals(listOf(12), vm.getByCategory(2).map { c -> c.id })
        }
        // Cleared again so the failing playlist is loaded rather than taken from the Xtream Codes
        // result cached above.
        clearCaches()
        // Binds an ephemeral loopback port and closes it at once, leaving nothing listening, so
        // the load fails.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val down = channels(panel.playlist(url = "http://127.0.0.1:$port"))
        waitFor("server down") { down.uiStatus.value == UiStatus.ERROR }
        PanelServer(panel.data, port = port).use {
            down.retry()
            // After retry, the load must succeed with all three channels of the panel's data.
            waitFor("retried") { down.uiStatus.value == UiStatus.SUCCESS && down.data.value.channels.size == 3 }
        }
    }
}
