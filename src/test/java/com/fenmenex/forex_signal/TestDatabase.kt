package com.fenmenex.forex_signal

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Serves stubs/database on a free local port for the whole test run, and points db_instance at
 * it. A test may replace a node's answer (status and body) for itself.
 */
object TestDatabase {
    val overrides = HashMap<String, Pair<Int, ByteArray>>()
    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val name = exchange.requestURI.path.trimStart('/')
            val file = File("stubs/database", name)
            val (status, body) = overrides[name]
                ?: if (file.isFile) 200 to file.readBytes() else 404 to "null".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { System.setProperty("db_instance", it) }
    }

    /** Runs the main looper, advancing its clock, until the condition holds (10 s at most). */
    fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
