/*
 * Calling getDash or generateHash needs their JNI library loaded, or it throws
 * UnsatisfiedLinkError.
 */
package live.playerpro.util

import android.content.Context

object Native {
    var hash = ""

    @Suppress("UNUSED")
    val hash2 = ""

    var useDns = false
    var useVpn = false

    external fun getDash(dash: String?): String
    external fun generateHash(context: Context?, input: String?, dns: Boolean, vpn: Boolean): String

}
