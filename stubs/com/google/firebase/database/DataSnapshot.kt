// Stand-in for the Firebase Realtime Database snapshot: a key and the JSON element read for it, with values
// given as the real client gives them (Map, List, Long, Double, String, Boolean).
package com.google.firebase.database

import com.google.gson.Gson
import com.google.gson.JsonElement

class DataSnapshot(val key: String?, private val element: JsonElement?) {

    val value: Any?
        get() = toValue(element)

    val children: Iterable<DataSnapshot>
        get() = when {
            element == null -> emptyList()
            element.isJsonObject -> element.asJsonObject.entrySet()
                .filter { !it.value.isJsonNull }.map { DataSnapshot(it.key, it.value) }
            element.isJsonArray -> element.asJsonArray.mapIndexedNotNull { i, e ->
                if (e.isJsonNull) null else DataSnapshot(i.toString(), e)
            }
            else -> emptyList()
        }

    fun exists(): Boolean = element != null && !element.isJsonNull

    /**
     * Looks the name up as one single key, unlike Firebase, where child takes a slash-separated
     * relative path.
     */
    fun child(name: String): DataSnapshot {
        val e = element
        val found = when {
            e == null -> null
            e.isJsonObject -> e.asJsonObject.get(name)
            e.isJsonArray -> name.toIntOrNull()?.let { i -> if (i in 0 until e.asJsonArray.size()) e.asJsonArray[i] else null }
            else -> null
        }
        return DataSnapshot(name, found)
    }

    /**
     * Maps the value with Gson, unlike the Firebase client, which uses its own class mapper.
     */
    fun <T> getValue(valueType: Class<T>): T? = if (exists()) Gson().fromJson(element, valueType) else null

    private fun toValue(e: JsonElement?): Any? = when {
        e == null || e.isJsonNull -> null
        e.isJsonObject -> e.asJsonObject.entrySet().associate { it.key to toValue(it.value) }
        e.isJsonArray -> e.asJsonArray.map { toValue(it) }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        e.asJsonPrimitive.isNumber -> e.asBigDecimal.let {
            try { it.longValueExact() } catch (_: ArithmeticException) { it.toDouble() }
        }
        else -> e.asString
    }
}
