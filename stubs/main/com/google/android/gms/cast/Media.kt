// Stand-in for the Google Cast SDK (play-services-cast, not served): the media description
// classes the cast code builds. With no Chromecast found nothing is sent, so they hold nothing.
package com.google.android.gms.cast

class MediaMetadata(mediaType: Int) {
    fun putString(key: String, value: String?) {}

    companion object {
        const val MEDIA_TYPE_MOVIE = 1
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
    }
}

class MediaInfo private constructor() {
    class Builder(contentId: String) {
        fun setStreamType(streamType: Int) = this

        fun setMetadata(metadata: MediaMetadata) = this

        fun build() = MediaInfo()
    }

    companion object {
        const val STREAM_TYPE_BUFFERED = 1
    }
}

class MediaLoadRequestData private constructor() {
    class Builder {
        fun setMediaInfo(mediaInfo: MediaInfo) = this

        fun setAutoplay(autoplay: Boolean) = this

        fun build() = MediaLoadRequestData()
    }
}

class LaunchOptions private constructor() {
    class Builder {
        fun setAndroidReceiverCompatible(compatible: Boolean) = this

        fun build() = LaunchOptions()
    }
}
