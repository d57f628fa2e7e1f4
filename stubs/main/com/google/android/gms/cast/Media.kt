// Stand-in for the Google Cast SDK (play-services-cast, not served): the media description
// classes the cast code builds, holding what it sets.
package com.google.android.gms.cast

class MediaMetadata(val mediaType: Int) {
    private val strings = mutableMapOf<String, String?>()

    fun putString(key: String, value: String?) {
        strings[key] = value
    }

    companion object {
        const val MEDIA_TYPE_MOVIE = 1
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
    }
}

class MediaInfo private constructor(val contentId: String, val streamType: Int, val metadata: MediaMetadata?) {
    class Builder(private val contentId: String) {
        private var streamType = STREAM_TYPE_NONE
        private var metadata: MediaMetadata? = null

        fun setStreamType(streamType: Int) = apply { this.streamType = streamType }

        fun setMetadata(metadata: MediaMetadata) = apply { this.metadata = metadata }

        fun build() = MediaInfo(contentId, streamType, metadata)
    }

    companion object {
        const val STREAM_TYPE_NONE = 0
        const val STREAM_TYPE_BUFFERED = 1
    }
}

class MediaLoadRequestData private constructor(val mediaInfo: MediaInfo?, val autoplay: Boolean) {
    class Builder {
        private var mediaInfo: MediaInfo? = null
        private var autoplay = true

        fun setMediaInfo(mediaInfo: MediaInfo) = apply { this.mediaInfo = mediaInfo }

        fun setAutoplay(autoplay: Boolean) = apply { this.autoplay = autoplay }

        fun build() = MediaLoadRequestData(mediaInfo, autoplay)
    }
}

class LaunchOptions private constructor(val androidReceiverCompatible: Boolean) {
    class Builder {
        private var compatible = false

        fun setAndroidReceiverCompatible(compatible: Boolean) = apply { this.compatible = compatible }

        fun build() = LaunchOptions(compatible)
    }
}

class CastDevice(val deviceId: String)
