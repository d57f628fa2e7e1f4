@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package live.playerpro.ui.phone.screens.pair

import androidx.compose.foundation.text.KeyboardActionRunner

import live.playerpro.model.Playlist
import live.playerpro.viewmodel.PairingViewModel

class PairScreenCallback(
    val model    : PairingViewModel,
    val variant  : Int          // 0 → uppercase textCode, 1-3 and 5 → playlist fields, 4 → save()
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        /* ---------- branch by target field --------------------------------- */
        when (variant) {
            0 -> {                              // pairing-code input
                // The cast throws if the field handler passes anything other than a String.
                var raw = p1 as String
                // The code is stored uppercased, so lowercase typing yields the same code as
                // uppercase.
                val upper = raw.uppercase()
                val textCode = model._textCode
                textCode.value = upper
            }
            1 -> {
                var txt = p1 as String
                val playlist = model._playlist
                // _playlist must hold a Playlist. A null value makes this cast throw before any
                // update.
                val old = playlist.value as Playlist
                // The copy keeps every field of old except the name, which takes txt. Each branch
                // below likewise replaces only one field.
                playlist.value = old.copy(name = txt)
            }
            2 -> {
                var srv = p1 as String
                val playlist = model._playlist
                val old = playlist.value as Playlist
                // Only the server URL is replaced, using srv.
                playlist.value = old.copy(url = srv)
            }
            3 -> {
                var user = p1 as String
                val playlist = model._playlist
                val old = playlist.value as Playlist
                // Only the user name is replaced, using user.
                playlist.value = old.copy(username = user)
            }
            4 -> {
                // The cast throws unless the argument is a KeyboardActionRunner. save runs
                // whichever keyboard action fired.
                var runner = p1 as KeyboardActionRunner
                model.save()
            }
            else -> {
                var pwd = p1 as String
                val playlist = model._playlist
                val old = playlist.value as Playlist
                // Only the password is replaced, using pwd. Any variant not listed above also
                // lands here.
                playlist.value = old.copy(password = pwd)
            }
        }
    }
}
