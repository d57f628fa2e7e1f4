/*
 * Watches a video file that is still downloading and restarts playback once enough new bytes are
 * on disk. A nested poller waits 1.5 seconds and compares the file's length with the asset's
 * expected size. It then either resets playback or launches another poll on the given dispatcher,
 * keeping that job in pollJob. resetPlayback cancels any pending poll and sends the listener's
 * media player through reset, loadSource and prepareAsync.
 */
package com.chartboost.sdk.impl

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ProgressWatcher(
    videoAsset: VideoAsset,
    private val listener: MediaPlayerHandler,
    fileUtils: FileCache?,
    private val coroutineDispatcher: CoroutineDispatcher,
) {
    /**
     * The file is opened lazily on the first poll; if the factory returns null, the poller counts
     * it as zero bytes downloaded.
     */
    private val lazyFile = TempFileDownloadHelper().let { tempHelper ->
        lazy {
            RandomAccessFileFactory(videoAsset, tempHelper, fileUtils)
        }
    }
    private val assetLength = videoAsset.fileSize
    private var downloadedBytes = 0L
    /**
     * This is the share of the asset that must be new before a restart: with a 10,000,000-byte
     * asset, more than 100,000 new bytes is enough.
     */
    private var minProgressRatio = 0.01f
    private var pollJob: Job? = null

    private class ProgressPoller(
        private val watcher: ProgressWatcher,
    ) {
        suspend fun poll() {
            delay(1500)
            val fileLength = watcher.lazyFile.value?.file?.length() ?: 0L
            val assetLength = watcher.assetLength

            // Example: with downloadedBytes at 0, assetLength at 2,000,000 and 30,000 bytes on
            // disk, 30000 / 2000000 = 0.015, which is above 0.01, so playback restarts.
            when {
                // Download complete: restart playback
                fileLength == assetLength -> watcher.resetPlayback()
                // Enough new data downloaded: restart playback
                (fileLength - watcher.downloadedBytes) / assetLength.toFloat() > watcher.minProgressRatio -> watcher.resetPlayback()
                else -> {
                    // Not enough new data yet: poll again
                    val scope = CoroutineScope(
                        watcher.coroutineDispatcher,
                    )
                    // Each retry gets a fresh scope, and only the latest job is kept so
                    // resetPlayback can cancel it.
                    watcher.pollJob = scope.launch {
                        ProgressPoller(watcher).poll()
                    }
                }
            }
        }
    }

    private fun resetPlayback() {
        downloadedBytes = 0L
        pollJob?.cancel()
        pollJob = null
        listener.isRestarting = true
        // reset puts the player back to its idle state, so loadSource and prepareAsync can run on
        // it again.
        listener.mediaPlayer?.reset()
        listener.loadSource()
        listener.mediaPlayer?.prepareAsync()
        val indicator = listener.overlay?.loadingIndicator
        indicator?.setVisible(false)
    }
}
