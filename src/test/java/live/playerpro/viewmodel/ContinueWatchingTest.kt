package live.playerpro.viewmodel

import live.playerpro.model.Link
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A movie's position saved when the player stops, then resumed and its row removed. */
@RunWith(RobolectricTestRunner::class)
class ContinueWatchingTest {
    private val panel = Panel()

    @After
    fun close() = panel.close()

    private fun rows() = panel.io {
        panel.db.query("SELECT vodId, type, time FROM continuewatching", null)
            .use { c -> generateSequence { if (c.moveToNext()) listOf(c.getInt(0), c.getString(1), c.getInt(2)) else null }.toList() }
    }

    @Test
    fun stoppedMovieIsSavedThenResumedAndRemoved() {
        val movie = Link(id = 101, url = "${panel.server.base}/movie/ana/s3cret/101.m3u8")
        val player = panel.viewModel<PlayerViewModel>()
        player.updateMedia(movie)
        // The player looks for a saved position as it starts; it finds none before it is stopped.
        val started = System.currentTimeMillis() + 500
        waitFor("started") { System.currentTimeMillis() > started }
        player.currentPosition = 1200
        player.onStop()
        waitFor("saved") { rows().isNotEmpty() }
        assertEquals(listOf(listOf(101, "movie", 1200)), rows())

        panel.viewModel<PlayerViewModel>().updateMedia(movie)
        waitFor("resumed") { rows().isEmpty() }
    }
}
