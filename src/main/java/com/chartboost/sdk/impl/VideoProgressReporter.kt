package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Reports video playback position for one ad. A null ad keeps the loop running but sends nothing.
 */
internal class VideoProgressReporter(
    private val ad: Ad2?,
    private val videoProgress: VideoProgressSource,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
) {
    private var job: Job? = null

    fun startProgressUpdates() {
        // Each call cancels any earlier loop, then launches a new loop in a fresh scope and keeps
        // its Job. The loop runs until that Job is cancelled.
        job?.cancel()
        job = CoroutineScope(coroutineDispatcher).launch {
            // Reports the playback position every 500 ms
            while (true) {
                // The delay comes first, so the first report goes out 500 ms after start.
                delay(500L)
                ad?.let { currentAd ->
                    val currentSeconds = videoProgress.currentPosition() / 1000.0f
                    // Example: a videoDurationMs of 90000 gives 90.0 seconds.
                    val durationSeconds = currentAd.videoDurationMs / 1000.0f
                    currentAd.eventSender?.let { sender ->
                        val webView = currentAd.adView?.getWebView()
                        val json = JSONObject()
                        json.put("seconds", currentSeconds)
                        sender.sendEvent(
                            "playbackTime",
                            json.toString(),
                            webView,
                            currentAd.location,
                            currentAd.adTypeName
                        )
                    }
                    // Progress is updated even when there is no event sender.
                    currentAd.updatePlaybackProgress(durationSeconds, currentSeconds)
                }
            }
        }
    }
}
