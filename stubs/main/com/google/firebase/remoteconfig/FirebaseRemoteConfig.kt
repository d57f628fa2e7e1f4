// Stand-in for Firebase Remote Config (not served). Values come from a settings file: a JSON object of
// key -> value, named by the system property "playerpro.remoteconfig" (the start command and the tests give
// it). fetchAndActivate() reads the file; get() answers the active value, else the default, else "".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val active = mutableMapOf<String, String>()

    // Every fetchAndActivate reads the file again: no fetch interval applies.
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(this) { values.forEach { (key, value) -> defaults[key] = asText(value) } }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val file = System.getProperty(SETTINGS_PROPERTY)?.let(::File)
        if (file == null || !file.isFile) return Tasks.forResult(false)
        val json = Gson().fromJson(file.readText(), JsonObject::class.java)
        synchronized(this) {
            json.entrySet().forEach { (key, value) ->
                active[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
        return Tasks.forResult(true)
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = synchronized(this) {
        FirebaseRemoteConfigValue(active[key] ?: defaults[key] ?: "")
    }

    fun getString(key: String): String = getValue(key).asString()

    private fun asText(value: Any): String = when (value) {
        is String, is Number, is Boolean -> value.toString()
        else -> Gson().toJson(value)
    }

    companion object {
        const val SETTINGS_PROPERTY = "playerpro.remoteconfig"
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

class FirebaseRemoteConfigValue(private val value: String) {
    fun asString(): String = value
    fun asBoolean(): Boolean = value.equals("true", true) || value == "1"
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = this
        fun build() = FirebaseRemoteConfigSettings()
    }
}

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
