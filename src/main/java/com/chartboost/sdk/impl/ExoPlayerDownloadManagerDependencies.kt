/*
 * Groups the factories an ExoPlayer download setup needs, each a function value with a default
 * that can be swapped out. The types chain: databaseProviderFactory turns a Context into a
 * DefaultDatabaseProvider, and cacheFactory combines that provider with a FileCache, a
 * VideoCachePolicy and a CacheCallback into a SimpleCache. That Cache, together with
 * httpDataSourceFactory, feeds both downloadManagerFactory and cacheDataSourceFactoryFactory, so
 * downloads and reads can share one cache. setCookieHandler replaces the JVM-wide default
 * CookieHandler.
 */
package com.chartboost.sdk.impl

import android.content.Context
import com.google.android.exoplayer2.database.DefaultDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Default arguments are evaluated on every construction that omits them, so Sdk.instance must
 * already hold its config at that point; the cache policy is read once then and kept as it was.
 */
internal data class ExoPlayerDownloadManagerDependencies(
    val context: Context = Sdk.instance.configHolder.androidComponent.context.applicationContext,
    val videoCachePolicy: VideoCachePolicy = Sdk.instance.configHolder.sdkComponent.videoCachePolicy.value,
    val fileCachingFactory: (Any?) -> Any = ServiceFactoryLambda.cacheClientFactory,
    val cacheFactory: (Any?, Any?, Any?, Any?) -> Any = ExoCacheFactory.cacheInstance,
    val cacheDataSourceFactoryFactory: (Cache, DefaultHttpDataSource.Factory) -> CacheDataSource.Factory = CacheDataSourceFactoryFunction.instance,
    val httpDataSourceFactory: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory(),
    val downloadManagerFactory: (Context, DefaultDatabaseProvider, Cache, DefaultHttpDataSource.Factory, DownloadManager.Listener) -> DownloadManager = DownloadManagerFactory.instance,
    val databaseProviderFactory: (Context) -> DefaultDatabaseProvider = DatabaseProviderFactory.instance,
    val setCookieHandler: () -> Unit = CookieHandlerSetup.instance,
    val fakePrecacheFilesManagerFactory: (Any?) -> Any = ServiceFactoryLambda.clientDependencyFactory,
) {
    // classId 0 builds the ExoPlayer cache, any other id builds a ProgressWatcher
    internal class ExoCacheFactory private constructor(private val classId: Int) : (Any?, Any?, Any?, Any?) -> Any {
        /**
         * Arguments are untyped and cast by position, so passing them in another order or of
         * another type fails with a ClassCastException at run time instead of at compile time.
         */
        override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
            return when (classId) {
                0 -> {
                    val cacheDirectory = p1 as FileCache
                    val policy = p2 as VideoCachePolicy
                    val databaseProvider = p3 as DefaultDatabaseProvider
                    val internalCacheFunction = p4 as CacheCallback
                    // The evictor receives policy.maxBytes and the callback; SimpleCache keeps its
                    // files under the FileCache's cacheDir and its index in the database provider,
                    // and refuses a second instance on a directory still in use.
                    val cacheIdTuple = CachePolicyEvictor(policy.maxBytes, internalCacheFunction)
                    SimpleCache(cacheDirectory.cacheDir, cacheIdTuple, databaseProvider)
                }
                else -> {
                    val cacheDirectory = p1 as VideoAsset
                    val watchedVideoParams = p2 as ProgressListener
                    val publisherScope = p3 as CoroutineDispatcher
                    // Here p4 may be null, and ProgressWatcher takes it before the dispatcher, so
                    // the constructor order differs from the parameter order.
                    val activityDataProvider = p4 as ProgressReporter?
                    ProgressWatcher(cacheDirectory, watchedVideoParams, activityDataProvider, publisherScope)
                }
            }
        }

        internal companion object {
            /**
             * cacheInstance is the default cacheFactory above; dispatcherInstance selects the
             * ProgressWatcher branch and is not wired into any default here.
             */
            val cacheInstance = ExoCacheFactory(0)
            val dispatcherInstance = ExoCacheFactory(1)
        }
    }

    internal class CacheDataSourceFactoryFunction private constructor() : (Cache, DefaultHttpDataSource.Factory) -> CacheDataSource.Factory {
        override fun invoke(
            cache: Cache,
            upstreamDataSourceFactory: DefaultHttpDataSource.Factory,
        ): CacheDataSource.Factory {
            // A null write sink makes the cache read-only
            return CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
                .setCacheWriteDataSinkFactory(null)
        }

        internal companion object {
            val instance = CacheDataSourceFactoryFunction()
        }
    }

    internal class DownloadManagerFactory private constructor() : (Context, DefaultDatabaseProvider, Cache, DefaultHttpDataSource.Factory, DownloadManager.Listener) -> DownloadManager {
        override fun invoke(
            context: Context,
            databaseProvider: DefaultDatabaseProvider,
            cache: Cache,
            upstreamFactory: DefaultHttpDataSource.Factory,
            listener: DownloadManager.Listener,
        ): DownloadManager {
            // The executor supplies two threads, but maxParallelDownloads below lets only one
            // download run at a time, and the listener is attached before the manager is returned.
            val downloadManager = DownloadManager(context, databaseProvider, cache, upstreamFactory, Executors.newFixedThreadPool(2))
            return downloadManager.apply {
                maxParallelDownloads = 1
                addListener(listener)
            }
        }

        companion object {
            val instance = DownloadManagerFactory()
        }
    }

    internal class DatabaseProviderFactory private constructor() : (Context) -> DefaultDatabaseProvider {
        override fun invoke(context: Context): DefaultDatabaseProvider {
            // Each call creates a new helper and provider for the same database name.
            return DefaultDatabaseProvider(ExoPlayerDbHelper(context, "chartboost_exoplayer.db", null, 1, 0))
        }

        companion object {
            val instance = DatabaseProviderFactory()
        }
    }

    internal class CookieHandlerSetup private constructor() : () -> Unit {
        override fun invoke() {
            CookieManager().apply {
                // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the host that
                // sent them.
                setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            }.also {
                // setDefault is process-wide, so every HttpURLConnection-based request,
                // DefaultHttpDataSource included, shares this manager from then on; each invoke
                // swaps in a new, empty one.
                CookieHandler.setDefault(it)
            }
        }

        companion object {
            val instance = CookieHandlerSetup()
        }
    }
}
