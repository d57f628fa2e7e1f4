/*
 * Bundles callback interfaces from Google Play services, Firebase, Media3, Cast and an ad library
 * into one object that holds a single target. Most methods cast that target, and usually their
 * argument, to the types they expect, then hand them to an outside handler or invoke the target. A
 * target of the wrong type makes the cast throw at call time. The DRM provider returns the target
 * itself. The cast-state method does its own work: on connect it picks and saves the current
 * device, marks it connected and attaches a media callback, and on disconnect it drops the client
 * and restarts searching. Only onSuccess reads classId.
 */
package live.playerpro.util

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import com.google.android.datatransport.Transformer
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.inmobi.media.J0
import com.inmobi.media.K0
import com.ogury.ad.internal.`g4$$ExternalSyntheticLambda2`
import com.vungle.ads.internal.platform.AndroidPlatform
import com.zenvovel.ads.rewarded.modules.a
import live.playerpro.player.dlna.CastManager
import live.playerpro.player.dlna.CastManagerMediaClientCallback
import live.playerpro.player.dlna.CastStatus
import live.playerpro.player.dlna.model.DeviceState
import live.playerpro.viewmodel.AuthViewModelExternalSyntheticLambda0

// Shared callback object; classId selects which onSuccess target is invoked.
class UpdateHelperLambda1(
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, Transformer<Any?, Any?>, OnSuccessListener<Any?>,
    OnUserEarnedRewardListener, CastStateListener, DrmSessionManagerProvider {

    // com.google.android.datatransport.Transformer
    override fun apply(obj: Any?): Any? {
        // The target must be an EventGDTLogger and the input a SessionEvent, and whatever the
        // handler returns becomes the transformed value.
        return EventGDTLogger.`$r8$lambda$W13Olas0VV9EajY9qS9yOYVUJPs`(this.target as EventGDTLogger, obj as SessionEvent)
    }

    // com.google.android.gms.tasks.Continuation
    override fun then(task: Task<Any?>): Any? {
        // The stored target is itself a Task, passed along with the completed task given to the
        // continuation, and the handler's return value is the continuation's result.
        return FirebaseRemoteConfig.`$r8$lambda$RGFx_yJnQ5p1TKbKSAECxOdjdMI`(this.target as Task<*>, task)
    }

    // com.google.android.gms.tasks.SuccessContinuation
    @Suppress("UNCHECKED_CAST")
    override fun then(obj: Any?): Task<Any?> {
        // The cast to Task<Any?> is unchecked, so a mismatched element type would only show up
        // later, when the task's result is read.
        return ConfigFetchHandler.`$r8$lambda$8iaYh9jpPTPF5HG1As1LuJkf5hQ`(
            this.target as ConfigFetchHandler.FetchResponse,
            obj as ConfigContainer
        ) as Task<Any?>
    }

    // androidx.media3.exoplayer.drm.DrmSessionManagerProvider
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // The mediaItem is ignored, so every item gets the same stored DefaultDrmSessionManager.
        return this.target as DefaultDrmSessionManager
    }

    // com.google.android.gms.cast.framework.CastStateListener
    override fun onCastStateChanged(i: Int) {
        val manager = this.target as CastManager
        var client: RemoteMediaClient? = null
        val castState = manager._castState
        // 2: CastState.NOT_CONNECTED, 4: CastState.CONNECTED
        if (i != 2) {
            // States other than 2 and 4 reach neither branch, so nothing changes for them.
            if (i == 4) {
                val currentCastSession = CastContext.getSharedInstance(manager.applicationContext)
                    .sessionManager.currentCastSession
                val currentDevice = manager._currentDevice
                val deviceList = manager._deviceList
                // When no device is selected yet, the session's device id is looked up in the
                // known list. If the id is missing or unmatched, currentDevice stays null, the
                // save step below is skipped, and the state still becomes CONNECTED.
                if (currentDevice.value == null) {
                    val deviceId = currentCastSession?.castDevice?.deviceId
                    if (deviceId != null) {
                        val device = deviceList.value.firstOrNull { it.id == deviceId }
                        if (device != null) {
                            device.status = DeviceState.CONNECTED
                            currentDevice.value = device
                        }
                    }
                }
                if (currentDevice.value != null) {
                    // Mode 0 is private mode. apply() writes the saved device id asynchronously.
                    val sharedPreferences = manager.applicationContext.getSharedPreferences("plpro", 0)
                    val editor = sharedPreferences.edit()
                    editor.putString("currentCastDevice", currentDevice.value!!.id)
                    editor.apply()
                    // Also marks the list entry with the matching id. An index of -1 means the
                    // device is not in the list, and nothing is marked.
                    val index = deviceList.value.indexOfFirst { it.id == currentDevice.value!!.id }
                    if (index > -1) {
                        deviceList.value[index].status = DeviceState.CONNECTED
                    }
                }
                // Set even when no session or device was found, so observers see CONNECTED either
                // way.
                castState.value = CastStatus.CONNECTED
                if (currentCastSession != null) {
                    client = currentCastSession.remoteMediaClient
                }
                // The client stays null when there is no current session, and the safe call below
                // then skips registering the callback.
                manager.remoteMediaClient = client
                if (!manager.isSavedDevice) {
                    manager.isSavedDevice = false
                    // For a device not flagged as saved, the receiver's current media is stopped
                    // on connect.
                    client?.stop()
                }
                // A new CastManagerMediaClientCallback wrapping the manager is registered on each
                // connect event.
                manager.remoteMediaClient?.registerCallback(CastManagerMediaClientCallback(manager))
            }
        } else {
            manager.remoteMediaClient?.unregisterCallback(CastManagerMediaClientCallback(manager))
            // On disconnect the client reference is dropped, and a device search starts unless one
            // is already in progress.
            manager.remoteMediaClient = null
            if (castState.value != CastStatus.SEARCHING) {
                manager.startSearch()
            }
        }
    }

    // com.google.android.gms.tasks.OnSuccessListener
    override fun onSuccess(obj: Any?) {
        // Any classId other than 4, 5 or 8 goes to the last branch, so the target must then be an
        // AuthViewModelExternalSyntheticLambda0 or the cast throws.
        when (this.classId) {
            4 -> K0.a(this.target as J0, obj)
            5 -> AndroidPlatform.`$r8$lambda$KGJbNgldaS_hSQSz4xVMYKQDRMs`(this.target as AndroidPlatform, obj as AppSetIdInfo)
            8 -> (this.target as `g4$$ExternalSyntheticLambda2`).invoke(obj)
            else -> (this.target as AuthViewModelExternalSyntheticLambda0).invoke(obj)
        }
    }

    // com.google.android.gms.ads.OnUserEarnedRewardListener
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // The target is cast and passed along with the reward item, and a target of another type
        // makes the cast throw.
        a.`$r8$lambda$rQOFpKBAGjDXuxF_RaJBHk7EDUI`(this.target as a, rewardItem)
    }
}
