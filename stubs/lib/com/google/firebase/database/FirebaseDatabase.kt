/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database is served
 * by no registry here, and its service cannot be reached). One in-process tree of maps, lists and
 * values: setValue stores objects by field name (Gson), getValue(Class) reads them back, value
 * listeners are told on attach and on every change at, above or below their path, on the main
 * thread. The tree can be seeded from a JSON file named by the system property "sky.database.seed".
 */
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File

class FirebaseDatabase private constructor() {

    private var root: Any? = System.getProperty("sky.database.seed")?.let { plain(JsonParser.parseString(File(it).readText())) }
    private val listeners = mutableListOf<Pair<List<String>, ValueEventListener>>()
    private val main = Handler(Looper.getMainLooper())

    val reference: DatabaseReference get() = DatabaseReference(this, emptyList())

    @Synchronized
    internal fun write(path: List<String>, value: Any?) {
        root = put(root, path, if (value == null) null else plain(gson.toJsonTree(value)))
        listeners.filter { (p, _) -> p.take(path.size) == path.take(p.size) }.forEach { (p, l) -> tell(p, l) }
    }

    @Synchronized
    internal fun listen(path: List<String>, listener: ValueEventListener, once: Boolean) {
        if (!once) listeners.add(path to listener)
        tell(path, listener)
    }

    @Synchronized
    internal fun unlisten(path: List<String>, listener: ValueEventListener) {
        listeners.remove(path to listener)
    }

    private fun tell(path: List<String>, listener: ValueEventListener) {
        val snapshot = DataSnapshot(path.lastOrNull(), valueAt(root, path))
        main.post { listener.onDataChange(snapshot) }
    }

    private fun put(node: Any?, path: List<String>, value: Any?): Any? {
        if (path.isEmpty()) return value
        val map = LinkedHashMap<String, Any?>((node as? Map<*, *>)?.mapKeys { it.key.toString() } ?: emptyMap())
        val child = put(map[path[0]], path.drop(1), value)
        if (child == null) map.remove(path[0]) else map[path[0]] = child
        return map.ifEmpty { null }
    }

    companion object {
        private val gson = Gson()
        private var instance: FirebaseDatabase? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseDatabase = instance ?: FirebaseDatabase().also { instance = it }

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        internal fun valueAt(node: Any?, path: List<String>): Any? =
            path.fold(node) { n, key -> (n as? Map<*, *>)?.get(key) ?: (n as? List<*>)?.getOrNull(key.toIntOrNull() ?: -1) }

        /** JSON as the database hands it out: maps, lists, strings, Long or Double, booleans. */
        private fun plain(e: JsonElement): Any? = when {
            e.isJsonObject -> e.asJsonObject.entrySet().associateTo(LinkedHashMap()) { it.key to plain(it.value) }
                .filterValues { it != null }.ifEmpty { null }
            e.isJsonArray -> e.asJsonArray.map { plain(it) }
            e.isJsonNull -> null
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            e.asJsonPrimitive.isNumber -> e.asNumber.toString().let { it.toLongOrNull() ?: it.toDouble() }
            else -> e.asString
        }
    }
}
