/*
 * Runs the pairing DisposableEffect. When a code is present, it writes the device model under
 * codes/<code> in Firebase Realtime Database, starts the sender and playlist listeners, and
 * schedules a two-minute expiry. When the code is empty, when the timer fires, or when the effect
 * is disposed, it detaches the listeners, deletes the code node and takes the database offline.
 * The code node lives in a shared Ref.ObjectRef, so this effect and PairScreenPlaylistsListener
 * delete the same node.
 */
package live.playerpro.ui.tv.screens.pair

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.playerpro.model.PairingCode

class PairScreenLambda0(val listsReference: DatabaseReference, val playlistsListener: PairScreenPlaylistsListener, val senderReference: DatabaseReference, val senderListener: PairScreenSenderListener, val codeReference: Ref.ObjectRef<Any?>, val codeState: MutableState<String>, val deviceModelState: MutableState<PairingCode>): Function1<DisposableEffectScope, DisposableEffectResult> {

    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
var timerJob: Job? = null
// The empty-code branch undoes an earlier session and relies on codeReference already holding that
// session's node.
if (codeState.value.isEmpty()) {
    listsReference.removeEventListener(playlistsListener)
    senderReference.removeEventListener(senderListener)
    (codeReference.element as DatabaseReference).removeValue()
    Firebase.database.goOffline()
} else {
    // Other paths leave the database offline, so it must be brought online before writing.
    Firebase.database.goOnline()
    // Stored in the shared ref so the timer, dispose and the playlists listener all remove this
    // node.
    codeReference.element = Firebase.database.reference.child("codes").child(codeState.value)

    (codeReference.element as DatabaseReference).setValue(deviceModelState.value)
    senderReference.addValueEventListener(senderListener)
    listsReference.addValueEventListener(playlistsListener)

    // Stop listening and drop the code after two minutes
    timerJob = CoroutineScope(Dispatchers.IO).launch {
        // This coroutine is not tied to the effect; dispose cancels it so it never cleans up a
        // later code.
        delay(120.seconds)
        listsReference.removeEventListener(playlistsListener)
        senderReference.removeEventListener(senderListener)
        (codeReference.element as DatabaseReference).removeValue()
        Firebase.database.goOffline()
    }
}

// Dispose repeats the full cleanup even after the empty-code branch or an expired timer has
// already done it.
return object: DisposableEffectResult {
    override fun dispose() {
        // timerJob is null when the code was empty, so nothing is cancelled.
        timerJob?.cancel()
        listsReference.removeEventListener(playlistsListener)
        senderReference.removeEventListener(senderListener)
        (codeReference.element as DatabaseReference).removeValue()
        Firebase.database.goOffline()
    }
}
    }
}
