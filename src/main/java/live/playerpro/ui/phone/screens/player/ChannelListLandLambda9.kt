package live.playerpro.ui.phone.screens.player

import live.playerpro.model.Channel

/**
 * Binds the clicked channel now so the click handler needs no arguments.
 */
fun onMediaClickAction(onMediaClick: (Channel) -> Unit, channel: Channel): () -> Unit = {
    onMediaClick(channel)
}

// Toggles the channel's favourite flag, if a handler was given.
fun onFavoriteClickAction(onFavoriteClick: ((Boolean) -> Unit)?, channel: Channel): () -> Unit = {
    onFavoriteClick?.invoke(!channel.favorite)
}
