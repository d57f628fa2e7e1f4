/*
 * Holds a DLNA renderer's control and event endpoints, its event subscription id and the media
 * formats it accepts.
 */
package live.playerpro.player.dlna.model

/**
 * The overridden id, name and description go straight to Device; subscriptionId is a var, so it
 * can change or become null after construction.
 */
data class DlnaDevice(val avTransportControlURL: String,
                      val avTransportEventUrl: String,
                      var subscriptionId: String?,
                      val connectionManagerControlURL: String?,
                      val connectionManagerEventURL: String?,
                      val serialNumber: String?,
                      val codecList: List<DlnaMediaFormat>,
                      override val id: String,
                      override val name: String?,
                      override val description: String?)
    : Device(id, name, description) {
    /** An empty device, for a listener that has none to show yet. */
    constructor() : this("", "", null, null, null, null, emptyList(), "", null, null)
}
