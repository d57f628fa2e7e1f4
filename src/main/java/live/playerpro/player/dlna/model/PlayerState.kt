package live.playerpro.player.dlna.model

/** Playback on the cast device: IDLE (stopped), BUFFERING, READY (playing). */
enum class PlayerState {
    IDLE,
    BUFFERING,
    READY
}
