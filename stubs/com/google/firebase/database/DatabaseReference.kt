// Stand-in for the Firebase Realtime Database reference, which no registry here serves: a path under the database
// url, fetched once per listener (either kind) on a background thread, with the result posted to the main thread;
// a removed value listener hears nothing more.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class DatabaseReference internal constructor(private val baseUrl: String, private val path: String) {

    private val key: String?
        get() = if (path.isEmpty()) null else path.substringAfterLast('/')

    fun child(name: String): DatabaseReference =
        DatabaseReference(baseUrl, if (path.isEmpty()) name.trim('/') else "$path/${name.trim('/')}")

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        listening.add(listener)
        fetch(listener) { listener in listening }
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) = fetch(listener) { true }

    fun removeEventListener(listener: ValueEventListener) {
        listening.remove(listener)
    }

    private fun fetch(listener: ValueEventListener, wanted: () -> Boolean) {
        val main = Handler(Looper.getMainLooper())
        thread(isDaemon = true) {
            try {
                val connection = URL("$baseUrl$path.json").openConnection() as HttpURLConnection
                try {
                    val code = connection.responseCode
                    val snapshot = when {
                        code == HttpURLConnection.HTTP_NOT_FOUND -> DataSnapshot(key, null)
                        code !in 200..299 -> throw IllegalStateException("HTTP $code for $path")
                        else -> DataSnapshot(key, JsonParser.parseString(connection.inputStream.bufferedReader().readText()))
                    }
                    main.post { if (wanted()) listener.onDataChange(snapshot) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                main.post { if (wanted()) listener.onCancelled(DatabaseError(e.message ?: e.toString())) }
            }
        }
    }

    private companion object {
        /** Value listeners added and not removed, touched on the main thread only. */
        val listening = HashSet<ValueEventListener>()
    }
}
