package live.playerpro.player.dlna.model

/** The SOAP actions the control point sends; Unknown for any other response. */
enum class SoapAction {
    Unknown,
    SetAVTransportURI,
    Play,
    Stop,
    GetMediaInfo,
    GetTransportInfo,
    GetProtocolInfo
}
