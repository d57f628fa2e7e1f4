/*
 * Wraps a call to LinksModal as a (Composer, Int) function that Compose can run, holding the seven
 * arguments it passes on every run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.phone.screens.links

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import live.playerpro.viewmodel.LinksViewModel

/**
 * The constructor values are fixed for the life of the instance, so every run passes the same
 * arguments to LinksModal. New arguments need a new instance.
 */
internal class LinksModalComposition(
    private val model: LinksViewModel,
    private val onSuccess: () -> Unit,
    private val mediaId: Int,
    private val mediaName: String,
    private val season: Int,
    private val episode: Int,
    private val playlistId: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The lambda is built once per instance and is the composable body that invoke casts and
     * calls.
     */
    private val content: @Composable () -> Unit = {
        LinksModal(model, onSuccess, mediaId, mediaName, season, episode, playlistId)
    }

    // Recomposes LinksModal with the captured arguments; a composable lambda runs as a (Composer, Int) function.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(49))
    }
}
