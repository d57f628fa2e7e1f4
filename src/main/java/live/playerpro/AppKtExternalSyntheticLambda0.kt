/*
 * A no-argument function object chosen by classId. It returns the current time, fresh Compose
 * state holders, a carousel state or Unit, or it throws for composition locals that were never
 * provided.
 */
package live.playerpro

import androidx.compose.runtime.mutableStateOf
import androidx.tv.material3.CarouselState
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.ogury.ad.internal.a4
import com.ogury.ad.internal.d4
import com.ogury.ad.internal.i8
import com.ogury.ad.internal.x5
import live.playerpro.model.PlaylistPages
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.AuthViewModel

class AppKtExternalSyntheticLambda0(private val classId: Int) : () -> Any? {

    constructor(model: AuthViewModel) : this(16)

    override fun invoke(): Any? {
        return when (classId) {
            // Same message as the default of LocalAdsManager in AppKt.
            0 -> throw IllegalStateException("No value for Ads Manager")
            1 -> System.currentTimeMillis()
            2 -> a4.c()
            3 -> a4.a()
            4 -> a4.b()
            5 -> d4.b()
            6 -> i8.a()
            7 -> i8.b()
            8 -> x5.a()
            // Branches 9 to 12 throw every time they are called. 11 and 12 differ from 9 and 10
            // only by a trailing space.
            9 -> throw IllegalStateException("No value")
            10 -> throw IllegalStateException("No value")
            11 -> throw IllegalStateException("No value ")
            12 -> throw IllegalStateException("No value ")
            13 -> null
            14 -> Unit
            15 -> Unit
            16 -> {
                // Anonymous Firebase sign-in
                val onResult = AppKtExternalSyntheticLambda0(15)
                Firebase.auth.signInAnonymously()
                    .addOnSuccessListener { onResult() }
                    .addOnFailureListener { }
                Unit
            }
            // Each call makes a new state holder, so the value survives recomposition only if the
            // caller remembers it.
            17 -> mutableStateOf(false)
            18 -> {
                // Toggles play/pause of the primary player
                val exoPlayer = PlayersManager.player1.exoPlayer
                if (exoPlayer != null) {
                    // A playing player pauses and a paused one resumes. If there is no player yet,
                    // nothing happens.
                    exoPlayer.playWhenReady = !exoPlayer.playWhenReady
                }
                Unit
            }
            19 -> mutableStateOf(false)
            20 -> mutableStateOf(PlaylistPages.TV)
            21 -> mutableStateOf(false)
            // The carousel starts at item 0.
            22 -> CarouselState(0)
            23 -> Unit
            24 -> mutableStateOf(false)
            25 -> mutableStateOf("")
            26 -> mutableStateOf(true)
            27 -> mutableStateOf(true)
            else -> mutableStateOf(true)
        }
    }
}
