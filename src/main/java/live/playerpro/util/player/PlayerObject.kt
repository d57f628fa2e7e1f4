package live.playerpro.util.player

import android.annotation.SuppressLint
import androidx.activity.ComponentActivity
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.manifest.DashManifest
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.util.Native
import live.playerpro.util.getDeviceId

class PlayerObject {

    var errorListener: ((String) -> Unit)? = null
    var bufferListener: ((Boolean) -> Unit)? = null
    var exoPlayer: ExoPlayer? = null

    var media: MediaPlayable? = null
    var deviceId: String = ""

    private var attempts = 3

    companion object {
        /**
         * Shared by every instance and sent as X-Code on each request when set.
         */
        var userCode: String? = null
        /**
         * The path excludes the query. For example, "/live/index.m3u8" gives "m3u8" and HLS,
         * "/v/movie.mp4" gives PROGRESSIVE, and "/stream" or a malformed URL gives HLS.
         */
        fun getMediaType(url: String): MediaType {
            var ext: String
            try {
                val filename = URL(url).path.substringAfterLast('/')
                ext = filename.substringAfterLast('.', "")
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                ext = ""
            }
            return when {
                ext.isEmpty() -> MediaType.HLS
                // The prefix check covers both "m3u" and "m3u8".
                ext.startsWith("m3u") -> MediaType.HLS
                ext.startsWith("mpd") -> MediaType.DASH
                else -> {
                    MediaType.PROGRESSIVE
                }
            }
        }
    }

    enum class MediaType {
        HLS,
        PROGRESSIVE,
        DASH
    }

    val audioList = arrayListOf<TrackAudioInfo>()

    private val _videoList = MutableStateFlow(listOf<TrackVideoInfo>())
    val videoList = _videoList.asStateFlow()

    private val _playerIsPlaying = MutableStateFlow(false)
    val playerIsPlaying = _playerIsPlaying.asStateFlow()

    private val _bitrate = MutableStateFlow(0)
    val bitrate = _bitrate.asStateFlow()

    private var hlsSegments: List<HlsSegment> = emptyList()

    /**
     * The header name is matched ignoring case. The fallback is used when media, its headers or
     * that header is missing.
     */
    val userAgent get() = media?.headers?.entries?.find {
        it.key.equals("user-agent", ignoreCase = true)
    }?.value ?: "PLPro/8"

    @androidx.media3.common.util.UnstableApi
    @SuppressLint("UnsafeOptInUsageError")
    fun init(activity: ComponentActivity) {
        // Calling this again is a no-op and keeps the existing player and listeners.
        if (exoPlayer != null) return

        try {
            deviceId = getDeviceId(activity)
        } catch (e: Exception){ e.printStackTrace() }

        // Buffers between 6 s and 90 s, needing 2 s to start and 6 s to resume after a rebuffer.
        // Time thresholds take priority over size.
        val loadControl: DefaultLoadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                6000, 90000,
                2000, // Seg requeridos para empezar.
                6000 // Seg requeridos para seguir despues de buffer
            )
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()

        val trackSelector = DefaultTrackSelector(activity)
        trackSelector.setParameters(trackSelector.buildUponParameters()
            .setAllowMultipleAdaptiveSelections(true)
            .setAllowVideoMixedMimeTypeAdaptiveness(true)
            .setAllowAudioMixedMimeTypeAdaptiveness(true)
        )

        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(activity)
        val extractorsFactory  = DefaultExtractorsFactory()
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

        exoPlayer = ExoPlayer.Builder(activity)
            .setMediaSourceFactory(mediaSourceFactory)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
            .apply {
                playWhenReady = true
                // The current item restarts when it ends instead of the player going to the ended
                // state.
                repeatMode = Player.REPEAT_MODE_ONE
            }.also {

                // Spanish audio is preferred when a track with that language exists.
                val pref = it.trackSelectionParameters.buildUpon()
                    .setPreferredAudioLanguages("es")
                it.trackSelectionParameters = pref.build()

                it.addListener(object: Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        _playerIsPlaying.value = isPlaying
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // True only while buffering. Ready, idle and ended all report false.
                        bufferListener?.invoke(playbackState == Player.STATE_BUFFERING)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        error.printStackTrace()

                        // Errors with no current media are not retried, because every retry
                        // replays this.media.
                        if (media == null) return

                        error.printStackTrace()
                        when (error.errorCode) {
                            // Falling behind the live window does not use an attempt. Seeking to
                            // C.TIME_UNSET jumps to the default live position before preparing
                            // again.
                            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW -> {
                                exoPlayer?.seekTo(C.TIME_UNSET)
                                exoPlayer?.prepare()
                            }
                            else -> {
                                // Each non-live-window error uses up one attempt. With 3 attempts
                                // the first error retries the detected type, the second swaps HLS
                                // and progressive, and the third retries again. The fourth error
                                // drops to -1, resets the counter and is reported.
                                when(--attempts) {
                                    2 -> play(media, null)
                                    1 -> {
                                        // Used when the URL-based guess is wrong. A stream with no
                                        // extension is detected as HLS, so its second retry tries
                                        // it as progressive, and the reverse.
                                        when (PlayerObject.getMediaType(media!!.url)) {
                                            MediaType.HLS -> play(media, MediaType.PROGRESSIVE)
                                            MediaType.PROGRESSIVE -> play(media, MediaType.HLS)
                                            else -> play(media, null)
                                        }
                                    }
                                    0 -> play(media, null)
                                    else -> if (attempts < 0) {
                                        attempts = 3
                                        errorListener?.invoke(error.errorCodeName)
                                    }
                                }
                            }
                        }
                    }

                    override fun onPlayerErrorChanged(error: PlaybackException?) {
                    }

                    override fun onVideoSizeChanged(videoSize: VideoSize) {
                        super.onVideoSizeChanged(videoSize)
                        // A 0x0 size means no video size is known yet. Skipping it keeps failed
                        // loads from resetting the retry counter.
                        if (videoSize.width == 0 && videoSize.height == 0) return
                        // Only a real frame size counts as a working stream, so the retry budget
                        // is restored here.
                        attempts = 3
                        if (_videoList.value.isNotEmpty()) {
                            _videoList.update { list->
                                list.map {
                                    // Marks entries by matching dimensions, so two renditions with
                                    // the same width and height are both marked selected.
                                    it.copy(isSelected = it.width == videoSize.width && it.height == videoSize.height)
                                }
                            }
                        }
                    }

                    override fun onTracksChanged(tracks: Tracks) {
                        // Both lists are rebuilt from scratch on every track change. Video entries
                        // are marked from the current video size, and onVideoSizeChanged updates them.
                        _videoList.value = emptyList()
                        audioList.clear()
                        tracks.groups.forEach { group ->
                            val trackGroup = group.mediaTrackGroup
                            val trackType = trackGroup.type
                            for (i in 0 until group.length) {
                                val isSelected = group.isTrackSelected(i)
                                val format = trackGroup.getFormat(i)
                                when (trackType) {
                                    C.TRACK_TYPE_AUDIO -> {
                                        // A null language falls back to the localized "undefined"
                                        // label.
                                        val lang = format.language
                                            ?: activity.getString(R.string.audio_undefined)
                                        audioList.add(
                                            TrackAudioInfo(
                                                lang,
                                                trackGroup,
                                                i,
                                                isSelected
                                            )
                                        )
                                    }
                                    C.TRACK_TYPE_VIDEO -> {
                                        _videoList.update { list->
                                            list + TrackVideoInfo(
                                                id = format.id,
                                                width = format.width,
                                                height = format.height,
                                                group = trackGroup,
                                                index = i,
                                                isSelected = format.width == exoPlayer?.videoSize?.width && format.height == exoPlayer?.videoSize?.height
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onCues(cues: MutableList<Cue>) {
                    }

                    @UnstableApi
                    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
                        super.onTimelineChanged(timeline, reason)
                        val segments = exoPlayer?.currentManifest
                        if (segments == null) return
                        when(segments) {
                            is HlsManifest -> {
                                val playlist = segments.mediaPlaylist
                                synchronized(this@PlayerObject) {
                                val new = hlsSegments + mutableListOf<HlsSegment>().apply {
                                    for (i in 0 until playlist.segments.size) {
                                        val segment = playlist.segments[i]
                                        // Segments already held are skipped by URL, so they keep
                                        // the size measured by the transfer listener.
                                        if (hlsSegments.any { it.url == segment.url }) continue
                                        add(HlsSegment(
                                            duration = (segment.durationUs / 1000).toInt(), url = segment.url, size = 0L,
                                        ))
                                    }
                                }
                                // Keep only the last 20 segments
                                if (20 >= new.size)
                                    hlsSegments = new.toList()
                                else
                                    hlsSegments = new.subList(new.size - 20, new.size)
                                }
                            }
                            is DashManifest -> {
                                for (i in 0 until segments.periodCount) {
                                    val adaptationSets = segments.getPeriod(i).adaptationSets
                                    var sum = 0
                                    for (j in 0 until adaptationSets.size) {
                                        val representations = adaptationSets[j].representations
                                        for (k in 0 until representations.size) {
                                            sum += representations[k].format.bitrate
                                        }
                                    }
                                    _bitrate.update { sum / 1000 }
                                }
                            }
                        }
                    }
                })
            }
    }

    fun play(media: MediaPlayable?, type: MediaType?) {

        if (media == null) return
        if (exoPlayer == null) return

        // An empty string tells the listener to clear any shown error.
        errorListener?.invoke("")

        // The same media that is already buffering or ready is only resumed, not reloaded.
        // Equality here is equals(), not identity.
        if (this.media == media && (exoPlayer?.playbackState == Player.STATE_BUFFERING || exoPlayer?.playbackState == Player.STATE_READY)) {
            exoPlayer?.playWhenReady = true
            return
        }

        stop()
        // Must be set before the sources are built. userAgent and setRequestHeaders read
        // this.media, not the parameter.
        this.media = media
        exoPlayer?.playWhenReady = true

        // An explicit type, as the retry logic passes, overrides detection from the URL.
        val realType = type ?: getMediaType(media.url)

        if (exoPlayer!!.isPlaying) {
            exoPlayer!!.stop()
        }

        when (realType) {
            MediaType.PROGRESSIVE -> {
                // The user agent is read once here. Later changes to media headers do not affect
                // this source.
                val userAgent = userAgent

                val httpDataSourceFactory = DataSource.Factory {
                    val dataSource = DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent)
                        .setConnectTimeoutMs(8_000)
                        .setReadTimeoutMs(8_000)
                        .setAllowCrossProtocolRedirects(true)
                        .createDataSource()
                    // Headers are applied each time the factory creates a data source, using
                    // whatever this.media is at that moment.
                    setRequestHeaders(dataSource)
                    dataSource
                }

                val extractorsFactory = DefaultExtractorsFactory()

                val mediaItem = MediaItem.fromUri(media.url)

                val mediaSource = ProgressiveMediaSource.Factory(
                    httpDataSourceFactory,
                    extractorsFactory
                ).createMediaSource(mediaItem)

                exoPlayer?.playWhenReady = true
                exoPlayer?.setMediaSource(mediaSource)
                exoPlayer?.prepare()
            }
            MediaType.HLS -> {
                val userAgent = userAgent
                val httpDataSourceFactory = DataSource.Factory {
                    val dataSource = DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent)
                        .setConnectTimeoutMs(8_000)
                        .setReadTimeoutMs(150_000)
                        .setAllowCrossProtocolRedirects(true)
                        .createDataSource()
                    // Measures the downloaded .ts segments to estimate the stream bitrate
                    dataSource.addTransferListener(object : TransferListener {
                        var bytes = 0L

                        override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
                        }

                        override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
                            // Each transfer is counted on its own, so its byte total must start at
                            // zero.
                            bytes = 0L
                        }

                        override fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int) {
                            bytes += bytesTransferred
                        }

                        override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
                            val url = dataSpec.uri.toString()
                            // A size is only recorded when the transfer URI string ends in ".ts"
                            // and exactly equals a stored segment URL. Only segments with a size
                            // above 0 count toward the bitrate.
                            if (url.endsWith(".ts")) {
                                val loaded = synchronized(this@PlayerObject) {
                                    hlsSegments = hlsSegments.map {
                                        if (it.url == url) it.copy(size = bytes) else it
                                    }
                                    hlsSegments.filter { it.size > 0L }
                                }
                                val totalDuration = loaded.sumOf { it.duration }
                                val totalSize = loaded.sumOf { it.size }
                                // Bytes*8 divided by milliseconds gives kbit/s. For example,
                                // 1_500_000 bytes over 6000 ms is 12_000_000 / 6000 = 2000. No
                                // measured segment, or zero total duration, gives 0.
                                val newBitrate = if (totalDuration > 0) (totalSize * 8 / totalDuration).toInt() else 0
                                _bitrate.update { newBitrate }
                            }
                        }
                    })
                    setRequestHeaders(dataSource)
                    dataSource
                }

                val startTime = System.currentTimeMillis()

                val mediaSource = HlsMediaSource
                    .Factory(httpDataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(
                        MediaItem.Builder()
                            .setUri(media.url)
                            .setMimeType(MimeTypes.APPLICATION_M3U8)
                            .build()
                    )

                // Measurements from the previous stream must not leak into the new stream's
                // bitrate.
                hlsSegments = emptyList()

                exoPlayer?.playWhenReady = true
                exoPlayer?.setMediaSource(mediaSource)
                exoPlayer?.prepare()
            }
            MediaType.DASH -> {

                val userAgent = userAgent

                val dataSourceFactory = DataSource.Factory {
                    val dataSource = DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent)
                        .setConnectTimeoutMs(8_000)
                        .setReadTimeoutMs(8_000)
                        .setAllowCrossProtocolRedirects(true)
                        .createDataSource()
                    setRequestHeaders(dataSource)
                    dataSource
                }

                val customManifestParser = CustomDashManifestParser()

                val dashMediaSourceFactory = DashMediaSource.Factory(dataSourceFactory)
                    .setManifestParser(customManifestParser)

                // Util.getDrmUuid accepts a UUID string, so this resolves to the ClearKey UUID.
                val drmType = Util.getDrmUuid(C.CLEARKEY_UUID.toString())

                var dashMediaSource: DashMediaSource? = null
                // Only a Channel with license data, or one with a license URL and non-empty
                // headers, produces a source. Otherwise nothing is prepared and the player stays
                // stopped.
                if (media is Channel) {
                    if (!media.licenseData.isNullOrEmpty()) {
                        // Local ClearKey response built from the license data
                        val clearKeyJson = Native.getDash(media.licenseData!!).toByteArray()

                        // The license comes from LocalMediaDrmCallback, so no license request goes
                        // over the network. Multi-session allows one session per key set.
                        val drmSessionManager = DefaultDrmSessionManager.Builder()
                            .setUuidAndExoMediaDrmProvider(drmType!!, FrameworkMediaDrm.DEFAULT_PROVIDER)
                            .setMultiSession(true)
                            .build(LocalMediaDrmCallback(clearKeyJson))

                        dashMediaSource = dashMediaSourceFactory
                            .setDrmSessionManagerProvider { drmSessionManager }
                            .createMediaSource(MediaItem.fromUri(media.url))
                    } else if (!media.licenseUrl.isNullOrEmpty()) {
                        val drmConfiguration = MediaItem.DrmConfiguration.Builder(drmType!!)
                        if (!media.headers.isNullOrEmpty()) {
                            drmConfiguration.setLicenseRequestHeaders(this.media!!.headers!!)
                            if (media.licenseUrl != null) {
                                // A license URL without an http prefix is replaced by an empty
                                // string. This also changes the Channel itself.
                                if (!media.licenseUrl!!.startsWith("http")) {
                                    media.licenseUrl = ""
                                }
                                drmConfiguration.setLicenseUri(media.licenseUrl)

                                val mediaItem = MediaItem.Builder()
                                    .setUri(this.media!!.url)
                                    .setDrmConfiguration(drmConfiguration.build())
                                    .build()
                                dashMediaSource = dashMediaSourceFactory.createMediaSource(mediaItem)
                            }
                        }
                    }
                }

                if (dashMediaSource != null) {
                    exoPlayer?.playWhenReady = true
                    exoPlayer?.setMediaSource(dashMediaSource)
                    exoPlayer?.prepare()
                }
            }
        }
    }

    fun resume() {
        if (exoPlayer == null) return
        if (media == null) return
        // Idle means nothing is prepared, for example after stop or an error, so the media is
        // loaded again.
        if (exoPlayer?.playbackState == Player.STATE_IDLE) play(media, null)
        if (exoPlayer?.isPlaying == false) exoPlayer?.playWhenReady = true
    }

    fun seek(ms: Long) {
        exoPlayer?.seekTo(ms)
    }

    fun selectVideoTrack(track: TrackGroup, index: Int) {
        if (exoPlayer == null) return
        // Replaces any existing video override, so only the given track index is played.
        exoPlayer?.trackSelectionParameters = exoPlayer!!.trackSelectionParameters.buildUpon()
            .setOverrideForType(TrackSelectionOverride(track, index))
            .build()
    }

    fun setRequestHeaders(source: DefaultHttpDataSource) {
        // Media headers are set first. A later property with the same name replaces the media
        // value, so the fixed X- headers win.
        if (media?.headers != null && media!!.headers!!.isNotEmpty()) {
            media!!.headers!!.onEach {
                source.setRequestProperty(it.key, it.value)
            }
        }
        // Empty hashes, an empty device id and a null user code are not sent.
        if (Native.hash.isNotEmpty())
            source.setRequestProperty("X-Hash", Native.hash)
        if (deviceId.isNotEmpty())
            source.setRequestProperty("X-Did", deviceId)
        if (Native.hash2.isNotEmpty())
            source.setRequestProperty("X-Hash2", Native.hash2)
        userCode?.let {
            source.setRequestProperty("X-Code", it)
        }
        source.setRequestProperty("X-Version", "8/4.0.7")
    }

    fun stop() {
        if (exoPlayer == null) return
        exoPlayer?.stop()
        exoPlayer?.currentPosition?.div(1000)
        // Clearing the items leaves the player idle, which resume() uses to decide whether to
        // reload.
        exoPlayer?.clearMediaItems()
    }

}
