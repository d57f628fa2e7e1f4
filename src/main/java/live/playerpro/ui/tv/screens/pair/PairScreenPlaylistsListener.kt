/*
 * Listens on the playlists node during pairing. When a Playlist arrives, it copies the url, name,
 * username and password into AddPlaylistViewModel and saves with onBack as the callback. It then
 * detaches itself, deletes the shared code node and takes the database offline. Any exception is
 * printed, reported to Crashlytics, and also takes the database offline.
 */
package live.playerpro.ui.tv.screens.pair

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import live.playerpro.model.Playlist
import live.playerpro.viewmodel.AddPlaylistViewModel

class PairScreenPlaylistsListener(val addPlaylistViewModel: AddPlaylistViewModel, val codeReference: Ref.ObjectRef<Any?>, val onBack: Function0<Unit>): ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError) {}

    override fun onDataChange(snapshot: DataSnapshot) {
try {
    val mPost = snapshot.getValue(Playlist::class.java)
    // A missing or empty node gives null. It is ignored and the listener stays attached.
    if (mPost != null) {
        addPlaylistViewModel.updateUrl(mPost.url)
        addPlaylistViewModel.updateName(mPost.name)
        addPlaylistViewModel.updateUsername(mPost.username)
        addPlaylistViewModel.updatePassword(mPost.password)

        addPlaylistViewModel.save(onBack)
        // Detaching after the first playlist stops later changes to the node from saving again.
        snapshot.ref.removeEventListener(this)
        (codeReference.element as DatabaseReference).removeValue()

        Firebase.database.goOffline()
    }
} catch (e: Exception) {
    e.printStackTrace()
    Firebase.crashlytics.recordException(e)
    Firebase.database.goOffline()
}
    }
}
