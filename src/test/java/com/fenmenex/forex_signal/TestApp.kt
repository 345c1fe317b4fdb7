package com.fenmenex.forex_signal

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Test helpers: serves stubs/database on a free local port for the whole run and points
 * db_instance at it (a test may replace a node's answer for itself), and drives the app from its
 * launcher.
 */
object TestApp {
    val overrides = HashMap<String, Pair<Int, ByteArray>>()

    /** While set, the server answers nothing until it is counted down. */
    @Volatile var hold: CountDownLatch? = null
    val url: String by lazy {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            hold?.await()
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

    fun override(node: String, status: Int, body: String) {
        overrides[node] = status to body.toByteArray()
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

    /** Launches SplashActivity and follows it to the MainActivity it starts. */
    fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
            .setup().get()
    }

    /** The showing dialog that holds a view with this id, once it shows. */
    fun dialogWith(id: Int): Dialog {
        var found: Dialog? = null
        waitFor {
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
            found != null
        }
        return found!!
    }

    /** Every text shown under the view. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

/** Every app test runs on Robolectric against the served database, with no node replaced. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun serveDatabase() {
        TestApp.url
        TestApp.overrides.clear()
        TestApp.hold = null
    }
}
