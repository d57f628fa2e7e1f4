package live.playerpro.player.dlna.model

/** UPnP AVTransport TransportState values, named as the renderer sends them. */
enum class TransportState {
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    PAUSED_RECORDING,
    RECORDING,
    NO_MEDIA_PRESENT
}
