/*
 * Value holder for a URL's path, IP and port; path and IP may be null.
 */
package live.playerpro.player.dlna.net

data class UrlInfo(val path: String?, val ip: String?, val port: Int)
