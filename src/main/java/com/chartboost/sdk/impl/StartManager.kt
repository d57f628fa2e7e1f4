/*
 * Drives SDK startup. startWithCredentials checks permissions and the credential format, may
 * install a security provider, trims the disk cache and then requests the init config. runStartup
 * applies the current SdkConfig to tracking, the video cache policy and privacy, queues an install
 * request and may start a prefetch. Start callbacks wait in a queue and are drained by
 * notifyCallbacks. The cacheTrimmed flag makes the success drain happen once: early when a stored
 * config exists, otherwise at the end of runStartup. In this class, prefetcher and downloader
 * state is changed inside locks on those objects.
 */
package com.chartboost.sdk.impl

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.google.android.gms.common.GoogleApiAvailability
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class StartManager(
    private val context: Context,
    private val prefs: SharedPreferences,
    private val uiPoster: MainThreadRunner,
    private val privacyApi: PrivacyApi,
    private val sdkConfig: AtomicReference<SdkConfig>,
    private val prefetcher: Prefetcher,
    private val downloader: Downloader,
    private val session: Session,
    private val videoCachePolicy: VideoCachePolicy,
    private val lazySdkInitializer: Lazy<SdkInit>,
    private val initInstallRequest: InitInstall,
    private val initConfigRequest: InitConfig,
    private val reachability: Reachability,
    private val providerInstallerHelper: ProviderInstallerHelper,
    identity: Identity,
    private val openMeasurementManager: OpenMeasurementManager
) {

    /**
     * Set once callbacks have been drained with success, either by startWithCredentials when a
     * stored config exists or at the end of runStartup; while true, runStartup does not drain
     * again.
     */
    private var cacheTrimmed = false

    private var firstLaunch = true

    /**
     * Each callback is wrapped in an AtomicReference; a wrapper whose reference is null ends a
     * drain in notifyCallbacks, just as an empty queue does.
     */
    private val callbackQueue = ConcurrentLinkedQueue<AtomicReference<StartCallback>>()
    private var dispatching = false

    /**
     * Polls until the queue is empty and posts every callback to the UI runner with the same
     * error, where null means success, so callbacks run there rather than on the caller's thread;
     * callbacks queued after a drain wait for the next call.
     */
    fun notifyCallbacks(error: StartError?) {
        while (true) {
            val callback = callbackQueue.poll()?.get()
            if (callback == null) {
                dispatching = false
                return
            }
            uiPoster.post { callback.onStartCompleted(error) }
        }
    }

    @Suppress("LongMethod", "ReturnCount", "ComplexMethod")
    fun runStartup() {
        openMeasurementManager.start()

        // The tracking cache is refreshed only when the config carries a tracking section.
        sdkConfig.get().trackingConfig?.let { TrackingConfigCache.refresh(it) }

        val cachePolicyConfig = sdkConfig.get().cachePolicyConfig

        // When the config has a cache policy, its limits are copied into the shared
        // videoCachePolicy: trimThreshold takes minFreeBytes, and currentMaxAgeDays restarts at
        // maxAgeDays. Without a policy, the previous values stay.
        cachePolicyConfig?.run {
            with(videoCachePolicy) {
                this@with.maxCacheBytes = this@run.maxCacheBytes
                this@with.trimThreshold = this@run.minFreeBytes
                this@with.maxAgeDays = this@run.maxAgeDays
                this@with.maxFileCount = this@run.maxFileCount
                this@with.currentMaxAgeDays = this@run.maxAgeDays
                this@with.trimEnabled = this@run.trimEnabled
            }

        }

        // The lazy initializer is created on its first access here.
        lazySdkInitializer.value.initialize(context)
        sdkConfig.get()?.publisherWarning?.let { logDebug(it) }
        sdkConfig.get()?.let { privacyApi.privacyStatus = it.privacyStatus }

        // The install request is built from the origin and path of this endpoint with freshly
        // built params, and it is marked persistent before it is queued.
        val endPointUrl = initInstallRequest.endpoints.getEndPointUrl(2)
        val origin = kotlin.io.a(endPointUrl)
        val epPath = endPointUrl.path
        val params = initInstallRequest.paramsBuilder.build()
        val event = initInstallRequest.eventTracker
        initInstallRequest.requestQueue.enqueue(
            NetworkDataRequest(
                origin,
                epPath,
                params,
                3,
                initInstallRequest,
                event
            ).apply { persistent = true }
        )

        // Holding the prefetcher lock, the state checks run in order: 3 becomes 4 when no
        // downloads are pending, 4 becomes 1 once the session has expired, and 1 becomes 2 when a
        // prefetch is sent. Because the checks follow one another, a single call can go from state
        // 3 all the way to a new request.
        synchronized(prefetcher) {
            try {
                log(4, "Sdk Version = 9.8.3, Commit: f26a21259cbb49878f66b4d3322adcd53d3eaf74", null)
                val config = prefetcher.sdkConfig.get()
                prefetcher.updateConfig(config)
                // When the config disables either prefetch or the whole SDK, the prefetcher is
                // reset instead of being advanced.
                if (!config.prefetchDisabled && !config.sdkDisabled) {
                    // Prefetch states: 1 idle, 2 awaiting prefetch response, 4 cooldown
                    if (prefetcher.state == 3) {
                        // While downloads are still pending, the state stays 3 and the rest of the
                        // block is skipped.
                        if (prefetcher.pendingDownloads.get() > 0) {
                            return@synchronized
                        }
                        logVerbose("Change state to COOLDOWN", null)
                        prefetcher.state = 4
                        prefetcher.pendingDownloads = null
                    }
                    if (prefetcher.state == 4) {
                        // Compares a difference of nanoTime values, as System.nanoTime requires.
                        // For example, a session ending at T+5 min, checked at T+2 min, leaves a
                        // positive remainder, so the block returns.
                        if (prefetcher.sessionEndNanos - System.nanoTime() > 0L) {
                            logVerbose(
                                "Prefetch session is still active. Won't be making any new prefetch until the prefetch session expires",
                                null
                            )
                            return@synchronized
                        }
                        logVerbose("Change state to IDLE", null)
                        prefetcher.state = 1
                        prefetcher.requestStage = 0
                        prefetcher.sessionEndNanos = 0L
                    }
                    if (prefetcher.state == 1) {
                        // Only webViewEnabled gates the request; without it an error is logged and
                        // the state stays 1.
                        if (config.webViewEnabled) {
                            val prefetchUrl = prefetcher.endpoints.getEndPointUrl(3)
                            val prefetchOrigin = kotlin.io.a(prefetchUrl)
                            val prefetchPath = prefetchUrl.path
                            val prefetchParams = prefetcher.paramsBuilder.build()
                            val request = PrefetchRequest(
                                prefetchOrigin,
                                prefetchPath,
                                prefetchParams,
                                prefetcher,
                                prefetcher.eventTracker
                            )
                            // The request body lists the assets that are already cached, via the
                            // asset cache.
                            request.addBodyParam("cache_assets", prefetcher.assetCache.cachedAssets())
                            request.persistent = true
                            logVerbose("Change state to AWAIT_PREFETCH_RESPONSE", null)
                            prefetcher.state = 2
                            prefetcher.requestStage = 2
                            // For example, prefetchSessionMinutes of 15 sets the end
                            // 900,000,000,000 ns after now, and the state 4 check on later runs
                            // waits until then.
                            prefetcher.sessionEndNanos =
                                System.nanoTime() + TimeUnit.MINUTES.toNanos(config.prefetchSessionMinutes.toLong())
                            prefetcher.request = request
                            prefetcher.requestQueue.enqueue(request)
                        } else {
                            logError("Did not prefetch because neither native nor webview are enabled.", null)
                        }
                    }
                } else {
                    prefetcher.reset()
                }
            } catch (e: Exception) {
                // If the failure came after the state was set to 2, the prefetcher falls back to
                // cooldown and drops the request, so later runs go through the cooldown check
                // instead of staying in state 2.
                if (prefetcher.state == 2) {
                    logVerbose("Change state to COOLDOWN", null)
                    prefetcher.state = 4
                    prefetcher.request = null
                }
                logError("prefetch", e)
            }
        }

        // Callbacks are drained with success only when startWithCredentials has not already done
        // so.
        if (!cacheTrimmed) {
            notifyCallbacks(null)

            cacheTrimmed = true
        }
        firstLaunch = false
    }

    /**
     * Sets this manager as the request's startListener, then queues a persistent request built
     * from this endpoint's origin, path and fresh params.
     */
    fun requestInitConfig() {
            initConfigRequest.startListener = this

            val endPointUrl = initConfigRequest.endpoints.getEndPointUrl(1)
            val origin = kotlin.io.a(endPointUrl)
            val epPath = endPointUrl.path
            val params = initConfigRequest.paramsBuilder.build()
            val eventTracker = initConfigRequest.eventTracker
            initConfigRequest.requestQueue.enqueue(
                NetworkDataRequest(
                    origin,
                    epPath,
                    params,
                    2,
                    initConfigRequest,
                    eventTracker
                ).apply { persistent = true }
            )
    }

    /**
     * Starts a session only when none exists: the id comes from sha1Hex of a random UUID, the
     * three ad counters reset, sessionCount grows by one and is stored under session_key. If a
     * session is already active, nothing changes.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun startSession() {
        with(session) {
            if (null == sessionId) {
                sessionId = UUID.randomUUID().toString().sha1Hex()
                startTime = System.currentTimeMillis()
                interstitialCount = 0
                rewardedCount = 0
                bannerCount = 0
                sessionCount += 1
                sharedPreferences.edit()?.putInt("session_key", sessionCount)?.apply()

                logError("Current session count: $sessionCount", null)
            }
        }
    }

    /**
     * Validation failures report StartError code 1 to every queued callback and return before any
     * cache or network work.
     */
    fun startWithCredentials(appId: String, appSignature: String) {
        try {
            val networkStatePermission: Int
            val internetPermission: Int
            // On API 23+ checkSelfPermission is used; older versions use
            // checkCallingOrSelfPermission with the permission names as strings. A missing
            // permission throws into the catch below, which reports the error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                networkStatePermission = context.checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                internetPermission = context.checkSelfPermission(Manifest.permission.INTERNET)
            } else {
                networkStatePermission = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")
                internetPermission = context.checkCallingOrSelfPermission("android.permission.INTERNET")
            }
            if (internetPermission != PackageManager.PERMISSION_GRANTED) {
                throw RuntimeException("Please add the permission : android.permission.INTERNET in your android manifest.xml")
            }
            if (networkStatePermission != PackageManager.PERMISSION_GRANTED) {
                throw RuntimeException("Please add the permission : android.permission.ACCESS_NETWORK_STATE in your android manifest.xml")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logError("Permissions not set correctly", null)
            notifyCallbacks(StartError(Exception("Permissions not set correctly"), 1))
            return
        }

        // The appId must be 24 characters and the appSignature 40, and both must match idPattern;
        // for example, a valid 24-character id with a 39-character signature is rejected.
        if (appId.isEmpty() || appSignature.isEmpty() || (appId.length != 24 || appSignature.length != 40)
            || !ValidationPatterns.idPattern.matches(appId) || !ValidationPatterns.idPattern.matches(appSignature)
        ) {
            val errorMessage = "AppId or AppSignature is invalid. Please pass a valid id's"
            logError(errorMessage, null)
            notifyCallbacks(StartError(Exception(errorMessage), 1))
            return
        }

        // A result of 0 means Play services are available; any exception counts as unavailable,
        // and provider installation is posted to the UI runner.
        val playServicesAvailable = try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(providerInstallerHelper.context) == 0
        } catch (e: Exception) {
            logError("GoogleApiAvailability error", e)
            false
        }
        if (playServicesAvailable) {
            providerInstallerHelper.uiPoster.post { providerInstallerHelper.installProvider() }
        }

        // The cache is trimmed only while the downloader is in state 1, under the downloader lock.
        synchronized(downloader) {
            if (downloader.state == 1) {
                try {
                    logVerbose("########### Trimming the disk cache", null)
                    val baseDir = downloader.fileCache.directories.baseDir
                    val cachedFiles = ArrayList<File>()
                    val fileNames = baseDir.list()
                    if (fileNames != null && fileNames.isNotEmpty()) {
                        for (fileName in fileNames) {
                            // Top-level entries with the reserved names, and any entry whose name
                            // contains a dot, are skipped; every other entry is passed to
                            // collectFiles.
                            if (!fileName.equals("requests", ignoreCase = true)
                                && !fileName.equals("track", ignoreCase = true)
                                && !fileName.equals("session", ignoreCase = true)
                                && !fileName.equals("videoCompletionEvents", ignoreCase = true)
                                && !fileName.equals("precache", ignoreCase = true)
                                && !fileName.contains(".")
                            ) {
                                cachedFiles.addAll(collectFiles(File(baseDir, fileName)))
                            }
                        }
                    }
                    val size = cachedFiles.size
                    val files = cachedFiles.toTypedArray()
                    // Files are sorted oldest first, so over-limit video deletions remove the
                    // oldest videos first.
                    if (size > 1) {
                        Arrays.sort(files) { first, second -> first.lastModified().compareTo(second.lastModified()) }
                    }
                    if (size > 0) {
                        val config = downloader.sdkConfig.get()
                        val maxBytes = config.maxBytes
                        var videoFolderSize = folderSize(downloader.fileCache.directories.videosDir)
                        val currentTimeMillis = System.currentTimeMillis()
                        val foldersToDelete = config.foldersToDelete
                        logVerbose("Total local file count:$size", null)
                        logVerbose("Video Folder Size in bytes :$videoFolderSize", null)
                        logVerbose("Max Bytes allowed:$maxBytes", null)
                        for (file in files) {
                            // toDays truncates: a file 6.9 days old counts as 6 and is kept when
                            // maxFileAgeDays is 7, while one 7.2 days old counts as 7 and is
                            // deleted.
                            val expired = TimeUnit.MILLISECONDS.toDays(currentTimeMillis - file.lastModified()) >=
                                config.maxFileAgeDays
                            val isTemporary = file.name.endsWith(".tmp")
                            val parentFile = file.parentFile
                            val absolutePath = parentFile?.absolutePath
                            val inVideosFolder = absolutePath?.contains("/videos") ?: false
                            // The running folder size shrinks as videos are deleted. For example,
                            // with a 120 MB folder and a 100 MB limit, deleting the oldest 30 MB
                            // video leaves 90 MB, so newer videos are no longer over the limit.
                            val overLimit = videoFolderSize > maxBytes && inVideosFolder
                            // A file is deleted if it is empty, ends in .tmp, is expired, sits in
                            // a folder named in foldersToDelete, or is an over-limit video.
                            if (file.length() == 0L || isTemporary || expired
                                || foldersToDelete.contains(parentFile.name) || overLimit
                            ) {
                                if (inVideosFolder) {
                                    videoFolderSize -= file.length()
                                }
                                logVerbose("Deleting file at path:" + file.path, null)
                                if (!file.delete()) {
                                    logError("Unable to delete " + file.path, null)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    logError("reduceCacheSize", e)
                }
            }
        }

        // With a stored config, callbacks get success at once and cacheTrimmed is set so
        // runStartup won't notify again; in both branches a fresh init config is requested.
        val prevConfig = prefs.getString("config", "")
        if (!prevConfig.isNullOrEmpty()) {
            notifyCallbacks(null)

            cacheTrimmed = true
            requestInitConfig()

        } else {
            requestInitConfig()

        }
    }
}
