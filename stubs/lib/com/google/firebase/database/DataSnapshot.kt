/* Stand-in for the Firebase Realtime Database client (not served): see FirebaseDatabase.kt. */
package com.google.firebase.database

import com.google.gson.Gson

/** An immutable copy of the value at one path: maps, lists, strings, numbers and booleans. */
class DataSnapshot internal constructor(val key: String?, val value: Any?) {

    fun exists(): Boolean = value != null

    fun child(path: String): DataSnapshot =
        DataSnapshot(path.substringAfterLast('/'), FirebaseDatabase.valueAt(value, FirebaseDatabase.split(path)))

    val children: Iterable<DataSnapshot>
        get() = (value as? Map<*, *>)?.map { (k, v) -> DataSnapshot(k.toString(), v) } ?: emptyList()

    /** Reads the value back into [valueType] by field name, as setValue stored it. */
    fun <T> getValue(valueType: Class<T>): T? =
        if (value == null) null else gson.fromJson(gson.toJsonTree(value), valueType)

    private companion object {
        val gson = Gson()
    }
}
