package live.playerpro.player.dlna

/** Where the cast session stands, for Chromecast and DLNA alike. */
enum class CastStatus {
    IDLE,
    SEARCHING,
    CONNECTING,
    CONNECTED
}
