/*
 * Reads and writes single values at paths under the given DatabaseReference, each path built by
 * chaining child() over the names passed in. Both methods first bring the default Firebase
 * database online. getData takes it offline again after the read or on any failure, while setData
 * leaves it online.
 */
package live.playerpro.data.remote.firebase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase

import kotlinx.coroutines.tasks.await

class RealtimeDatabaseDataSource(databaseReference: DatabaseReference) {
	private val databaseReference: DatabaseReference

	init {
		this.databaseReference = databaseReference
	}

	/**
	 * Returns an empty string when nothing is stored, the value is not a string, or the read
	 * throws. For example, ["a", "b"] reads reference/a/b, and an empty array reads the reference
	 * itself.
	 */
	suspend fun getData(childName: Array<String>): String {
		var value: String
		try {
			Firebase.database.goOnline()
			var databaseReference: DatabaseReference = this.databaseReference
			var i = 0
			var length: Int = childName.size
			while (i < length) {
				databaseReference = databaseReference.child(childName[i])
				i++
			}
			val dataSnapshot: DataSnapshot = databaseReference.get().await()
			value = dataSnapshot.getValue(String::class.java) ?: ""
			Firebase.database.goOffline()
		} catch (e: Exception) {
			value = ""
			Firebase.database.goOffline()
		}
		return value
	}

	/**
	 * Returns before the write finishes; the returned task tells its outcome.
	 */
	fun setData(childNames: Array<String>, value: Any?): Task<Void?> {
		Firebase.database.goOnline()
		var databaseReference: DatabaseReference = this.databaseReference
		for (childName in childNames) {
			databaseReference = databaseReference.child(childName)
		}
		return databaseReference.setValue(value)
			.addOnCompleteListener(OnCompleteListener({ task -> }))
	}
}
