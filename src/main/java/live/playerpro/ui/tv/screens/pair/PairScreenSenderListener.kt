/*
 * Mirrors the sender node's string into a Compose state, so the UI recomposes on each change. A
 * missing node sets it to null.
 */
package live.playerpro.ui.tv.screens.pair

import androidx.compose.runtime.MutableState
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class PairScreenSenderListener(val senderDelegate: MutableState<String?>): ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {}

    override fun onDataChange(dataSnapshot: DataSnapshot) {
try {
    senderDelegate.value = dataSnapshot.getValue<String>(String::class.java)

} catch (e: Exception) {
    // A conversion failure is only printed and leaves the previous value in place.
    e.printStackTrace()
}
    }
}
