/*
 * Drives AddPlaylistViewModel and PlaylistsViewModel through the Panel fixture and checks what
 * lands in the playlist table. save() fills the form and waits for the success callback only when
 * all three required fields are filled. After each list, default or delete action the test calls
 * waitFor on the stored rows or the view model state, because that work finishes off the test
 * thread.
 */
package live.playerpro.viewmodel

import java.net.InetAddress
import java.net.ServerSocket
import live.playerpro.model.enums.PlaylistType
import live.playerpro.stubs.PanelServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a playlist (form errors, URL, type probe, default) and the playlist list. */
@RunWith(RobolectricTestRunner::class)
class PlaylistsTest {
    private val panel = Panel()

    @After
    fun close() = panel.close()

    /**
     * An empty name is stored as PLPro, as the expected rows show.
     */
    private fun save(url: String, user: String = "ana", password: String = "s3cret", name: String = ""): AddPlaylistViewModel {
        val vm = panel.viewModel<AddPlaylistViewModel>()
        vm.updateName(name); vm.updateUrl(url); vm.updateUsername(user); vm.updatePassword(password)
        var saved = false
        vm.save { saved = true }
        // With a required field empty, save reports form errors instead of calling back, so
        // waiting would only time out.
        if (url.isNotEmpty() && user.isNotEmpty() && password.isNotEmpty()) waitFor("save") { saved }
        return vm
    }

    @Test
    fun addPlaylistFlagsEmptyFieldsProbesTheTypeAndMakesTheOnlyOneDefault() {
        assertEquals(AddPlaylistErrors(url = true, username = true, password = true), save("", "", "").errors.value)
        // Only the password is flagged, since a URL and a user are given.
        assertEquals(AddPlaylistErrors(url = false, username = false, password = true), save(panel.server.base, password = "").errors.value)
        // Neither refused form stored a row.
        assertEquals(0, panel.io { panel.playlists.playlists.size })

        // The trailing slash is dropped: the stored URL is the bare base.
        save(panel.server.base + "/")
        // An Xtream-mode server on the same data is probed as SMARTERS. It is closed right after
        // the save, since only its URL is compared.
        val xc = PanelServer(panel.data, xtream = true).use { save(it.base, name = "XC"); it.base }
        val down = "127.0.0.1:" + ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        save(down)
        val stored = panel.io { panel.playlists.getPlaylists() }.map { listOf(it.name, it.url, it.type, it.isDefault) }
        // Only the first playlist saved, into an empty table, is default.
        assertEquals(listOf(
            listOf("PLPro", panel.server.base, PlaylistType.SMARTERSV2, true),
            listOf("XC", xc, PlaylistType.SMARTERS, false),
            listOf("PLPro", "https://$down", PlaylistType.UNKNOWN, false),
        ), stored)
    }

    @Test
    fun playlistsAreListedOpenedMadeDefaultAndDeleted() {
        val first = panel.playlist()
        val second = panel.playlist()
        val vm = panel.viewModel<PlaylistsViewModel>(second)
        // Waits until both rows are loaded and the one passed as playlistId is open, which also
        // sets the app-wide live.playerpro.playlist.
        waitFor("list") { vm.playlistList.value?.size == 2 && vm.playlist.value != null && live.playerpro.playlist == vm.playlist.value }
        assertEquals(second, vm.playlist.value!!.id)
        assertEquals(vm.playlist.value, live.playerpro.playlist)

        // Making each in turn default leaves one default row, so the second call clears the first.
        for (id in listOf(first, second)) {
            var done = false
            vm.setDefault(id, true) { done = true }
            waitFor("default") { done }
            assertEquals(listOf(id), panel.io { panel.playlists.getPlaylists() }.filter { it.isDefault }.map { it.id })
        }
        vm.delete(first)
        waitFor("delete") { panel.io { panel.playlists.getPlaylists() }.map { it.id } == listOf(second) }
        // reloadPlaylists reads the table again, so the view model's list then holds only the
        // second.
        vm.reloadPlaylists()
        waitFor("reload") { vm.playlistList.value!!.map { it.id } == listOf(second) }
    }
}
