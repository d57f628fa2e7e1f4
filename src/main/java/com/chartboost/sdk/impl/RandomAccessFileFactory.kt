/*
 * Opens a RandomAccessFile for a video asset, preferring a non-empty file in the cache's video
 * directory and otherwise falling back to the temp file for the asset's location. A missing file
 * or any exception gives null, and exceptions are logged. A successful open is wrapped in
 * RandomAccessFileWrapper.
 */
package com.chartboost.sdk.impl

import java.io.File
import java.io.RandomAccessFile

internal object RandomAccessFileFactory {
    operator fun invoke(
        videoAsset: VideoAsset,
        tempHelper: TempFileDownloadHelper,
        fileCache: FileCache?,
    ): RandomAccessFileWrapper? {
        val fileName = videoAsset.fileName
        return try {
            val cacheDir = fileCache?.directories?.videoDirectory as File?
            val cachedFile =
                if (cacheDir != null && fileName != null) {
                    val candidate = File(cacheDir, fileName)
                    if (candidate.exists() && candidate.length() > 0) candidate else null
                } else {
                    null
                }
            val raf =
                if (cachedFile != null && cachedFile.exists()) {
                    // Mode "rwd" writes every update to the file's content synchronously to the
                    // storage device.
                    RandomAccessFile(cachedFile, "rwd")
                } else {
                    val tempFile = TempFileDownloadHelper.getTempFile(videoAsset.location, fileName)
                    tempFile?.let { RandomAccessFile(it, "rwd") }
                }
            raf
        } catch (e: Exception) {
            SdkUtilsKt.logError(e.toString(), null)
            null
        }?.let { RandomAccessFileWrapper(it) }
    }
}
