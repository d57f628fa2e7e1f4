// Stand-in for AndroidX MediaRouter (not served): the control categories the cast code asks for.
package androidx.mediarouter.media

object MediaControlIntent {
    const val CATEGORY_LIVE_VIDEO = "android.media.intent.category.LIVE_VIDEO"
    const val CATEGORY_REMOTE_PLAYBACK = "android.media.intent.category.REMOTE_PLAYBACK"
}
