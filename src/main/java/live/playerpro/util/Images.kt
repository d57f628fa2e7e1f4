package live.playerpro.util

import live.playerpro.util.net.Requester

/** TMDB's image server; the catalogue's posters and backdrops are paths on it or whole URLs. */
private const val IMAGE_BASE = "https://image.tmdb.org/t/p/w500"

/**
 * The URL of a poster, backdrop or logo: a whole URL stays, a path gets TMDB's image server. The
 * hosts setting (Requester.hostsBase) points it at this machine. Null or empty gives "".
 */
fun getUrl(path: String?): String {
    if (path.isNullOrEmpty()) return ""
    return Requester.hosted(if (path.startsWith("http")) path else IMAGE_BASE + path)
}

/** [url] asked at [size] pixels wide ("/w342/"), or at its original size when [size] is null. */
fun imageSize(size: Int?, url: String): String =
    url.replaceFirst(Regex("/(w\\d+|original)/"), if (size == null) "/original/" else "/w$size/")
