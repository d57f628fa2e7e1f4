package com.zenvovel.ads

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Starts the SDK: consent observer, adapters, the configuration from the server, the activity
 * log, the mediation networks the configuration names and the install referrer. Ad formats start it on first use.
 */
object ZenvovelSdk {

    private const val VERSION = "1.0.0"

    private val scope by lazy { MainScope() }

    private var config: Deferred<AdRequest?>? = null

    @JvmStatic
    fun getVersion() = VERSION

    /**
     * Runs the start once; a start whose configuration could not be fetched is run again by the
     * next call.
     */
    @JvmStatic
    @Synchronized
    fun initialize(context: Context): Deferred<AdRequest?> {
        config?.let { if (!it.isCompleted || (it.getCompletionExceptionOrNull() == null && it.getCompleted() != null)) return it }
        val app = context.applicationContext
        return scope.async {
            UserAgentProvider.load(app)
            IabConsentObserver.initialize(app)
            AdapterInitializer.loadAdapters(app)
            runCatching { SdkInitializer2.fetchConfig(app) }.getOrNull()?.also {
                runCatching { ServiceLocator.service.logActivity(DeviceInfoCollector.collectDeviceInfo(app)) }
                runCatching { AdLoader2.load(app, it) }
                InstallReferrerManager.fetchAsync(app)
            }
        }.also { config = it }
    }

    fun isInitialized() = config?.let { it.isCompleted && it.getCompletionExceptionOrNull() == null && it.getCompleted() != null } == true

    fun checkInitialized() = check(isInitialized()) { "Zenvovel SDK is not initialized" }

    /** Runs [block] once the running start has ended. */
    fun wait(block: () -> Unit) {
        val running = config ?: return
        scope.launch {
            running.await()
            block()
        }
    }
}

internal object ZenvovelLog {
    private const val TAG = "ZenvovelSdk"

    fun v(message: String, t: Throwable? = null) { Log.v(TAG, message, t) }
    fun d(message: String, t: Throwable? = null) { Log.d(TAG, message, t) }
    fun w(message: String, t: Throwable? = null) { Log.w(TAG, message, t) }
    fun e(message: String, t: Throwable? = null) { Log.e(TAG, message, t) }
}

/**
 * Messages for the app's developer, such as a failed start.
 */
internal object Logger2 {
    fun log(context: Context, message: String) {
        Log.w("ZenvovelSdk", "${context.packageName}: $message")
    }
}

/**
 * One Gson for the SDK; dates travel as milliseconds since the epoch.
 */
internal object GsonProvider {
    private val converter = DateConverter()

    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Date::class.java, JsonSerializer<Date> { src, _, _ -> JsonPrimitive(converter.toTimestamp(src)) })
            .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> converter.toDate(json.asLong) })
            .create()
    }

    fun get() = gson
}

internal object Serializer {
    fun toJson(value: Any?): String = GsonProvider.get().toJson(value)
}

internal object JsonParser {
    inline fun <reified T> parseObject(json: String): T = GsonProvider.get().fromJson(json, T::class.java)
}

/**
 * Asks the SDK server for JSON.
 */
internal object ApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}

internal class ContinuationCallback(
    private val continuation: CancellableContinuation<Response>
) : Callback {
    override fun onResponse(call: Call, response: Response) = continuation.resume(response)

    override fun onFailure(call: Call, e: IOException) {
        if (!continuation.isCancelled) continuation.resumeWithException(e)
    }
}

/**
 * Sends [request] and reads its whole body; returns the number of bytes read.
 */
internal suspend fun OkHttpClient.execute(request: Request): Long? =
    newCall(request).awaitCall().use { it.body?.countBytes() }

/**
 * The SDK's own preferences.
 */
internal object PreferencesStore {
    fun get(context: Context): SharedPreferences =
        context.getSharedPreferences("com.zenvovel.ads", Context.MODE_PRIVATE)
}

internal fun SharedPreferences.getOrPut(key: String, value: () -> String): String =
    getString(key, null) ?: value().also { edit { putString(key, it) } }

internal fun SharedPreferences.Editor.putJson(key: String, value: Any?): SharedPreferences.Editor =
    putString(key, Serializer.toJson(value))

/**
 * An atomic flag.
 */
internal class ConsentGate(initial: Boolean = false) {
    private val flag = AtomicBoolean(initial)

    /** Sets the flag; false when it was set already. */
    fun trySet() = flag.compareAndSet(false, true)

    /** Clears the flag; false when it was clear already. */
    fun tryUnset() = flag.compareAndSet(true, false)

    fun tryClear() = tryUnset()

    fun clear() = flag.set(false)

    fun isSet() = flag.get()

    /** Throws when called a second time. */
    fun ensureFirstCall() = check(trySet()) { "Already called" }
}

/**
 * Starts the mediation networks that the configuration names.
 */
internal object NetworkConfigLoader {
    suspend fun prefetchNetworks(context: Context, request: AdRequest) {
        AdapterInitializer.initializeAdapters(context, request.networks.orEmpty()).awaitAll()
    }
}

internal interface ConnectivityMonitor {
    val type: com.zenvovel.ads.network.models.NetworkType?
    val isConnected: Boolean?
    val isVpn: Boolean?
}

internal interface BatteryDataSource {
    val plugged: com.zenvovel.ads.battery.BatteryPlugged?
    val level: Int?
    val health: com.zenvovel.ads.battery.BatteryHealth?
    val status: com.zenvovel.ads.battery.BatteryStatus?
    val temperature: Int?
}
