package live.playerpro.ui.tv.screens.playlists

/** What the TV playlists tab shows: the list, the pairing code, or the new playlist form. */
enum class PlaylistState { Start, Pair, Add }
