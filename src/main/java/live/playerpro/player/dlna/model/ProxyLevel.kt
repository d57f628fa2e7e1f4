package live.playerpro.player.dlna.model

/**
 * Whether a media URL reaches the renderer directly (Disabled) or through the app's ProxyServer.
 */
enum class ProxyLevel {
    Disabled,
    Base
}
