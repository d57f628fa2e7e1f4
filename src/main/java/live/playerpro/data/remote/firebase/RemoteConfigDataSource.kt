/*
 * Starts a Remote Config fetch on an IO coroutine as soon as it is built, then serves string
 * lookups by key. fetchAndActivate sets an ad_config default and waits for the fetch to finish,
 * whether it succeeded or failed. It then copies cast_video into DLNAManager.homeVideo. Calls to
 * getString made before this finishes see whatever values are active at that time.
 */
package live.playerpro.data.remote.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import live.playerpro.player.dlna.DLNAManager
import live.playerpro.util.ads.AdConfig

class RemoteConfigDataSource(remote: FirebaseRemoteConfig) {
	val firebaseRemoteConfig: FirebaseRemoteConfig = remote

	init {
		CoroutineScope(Dispatchers.IO).launch { fetchAndActivate() }
	}

	suspend fun fetchAndActivate(): Boolean {
		try {
			val defaults = mapOf(Pair("ad_config", AdConfig()))
			firebaseRemoteConfig.setDefaultsAsync(defaults)
			// Suspend until fetchAndActivate has completed
			suspendCancellableCoroutine<Unit> { continuation ->
				firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { continuation.resume(Unit) }
			}
		} catch (e: Exception) {
			e.printStackTrace()
			// Every path returns true. An exception here skips the cast_video copy below.
			return true
		}

		try {
			DLNAManager.homeVideo = firebaseRemoteConfig.get("cast_video").asString()
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return true
	}

	fun getString(key: String): String {
		val str: String? = firebaseRemoteConfig.get(key).asString()
		return str ?: ""
	}
}
