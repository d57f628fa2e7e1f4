package live.playerpro.player.dlna.model

/** UPnP AVTransport CurrentTransportActions values, with the DLNA extensions. */
enum class TransportAction {
    Play,
    Stop,
    Pause,
    Seek,
    Next,
    Previous,
    Record,
    X_DLNA_SeekTime,
    X_DLNA_SeekByte
}
