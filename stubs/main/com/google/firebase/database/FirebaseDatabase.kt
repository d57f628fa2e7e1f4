// Stand-in for Firebase Realtime Database (not served): a small in-process tree. Values are kept as
// JSON (Gson), read back into the class asked for; listeners of a path and of its ancestors hear each
// write, on the main thread, as Firebase calls them.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

class FirebaseDatabase private constructor() {
    internal val root = JsonObject()
    internal val listeners = mutableMapOf<List<String>, MutableList<ValueEventListener>>()
    internal val gson = Gson()

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    // There is no server to reach: the tree is here.
    fun goOnline() {}

    fun goOffline() {}

    internal fun read(path: List<String>): JsonElement = synchronized(this) {
        var node: JsonElement = root
        for (key in path) node = (node as? JsonObject)?.get(key) ?: return JsonNull.INSTANCE
        node.deepCopy()
    }

    internal fun write(path: List<String>, value: JsonElement) {
        synchronized(this) {
            var node = root
            for (key in path.dropLast(1)) {
                node = node.get(key) as? JsonObject ?: JsonObject().also { node.add(key, it) }
            }
            if (value.isJsonNull) node.remove(path.last()) else node.add(path.last(), value)
        }
        // For path [a, b] this notifies [], [a] and [a, b]: listeners below the written path are
        // not told, though real Firebase calls one on a/b/c when a write to a/b changes it.
        for (i in 0..path.size) notify(path.take(i))
    }

    internal fun notify(path: List<String>) {
        val snapshot = DataSnapshot(DatabaseReference(this, path), read(path))
        val targets = synchronized(this) { listeners[path]?.toList().orEmpty() }
        targets.forEach { listener -> main.post { listener.onDataChange(snapshot) } }
    }

    companion object {
        private val shared by lazy { FirebaseDatabase() }
        private val main by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, private val path: List<String>) {
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(database, path + pathString.split('/').filter { it.isNotEmpty() })

    /**
     * The task is already complete when returned; real get() completes later, once the server or
     * local cache answers.
     */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(this, database.read(path)))

    fun setValue(value: Any?): Task<Void?> {
        require(path.isNotEmpty()) { "the root cannot be set" }
        database.write(path, database.gson.toJsonTree(value))
        return Tasks.forResult(null)
    }

    fun removeValue(): Task<Void?> = setValue(null)

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        synchronized(database) { database.listeners.getOrPut(path) { mutableListOf() }.add(listener) }
        database.notify(path)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        synchronized(database) { database.listeners[path]?.remove(listener) }
    }
}

class DataSnapshot internal constructor(val ref: DatabaseReference, private val json: JsonElement) {
    fun exists(): Boolean = !json.isJsonNull

    fun <T> getValue(valueType: Class<T>): T? =
        if (json.isJsonNull) null else Gson().fromJson(json, valueType)
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError
