/*
 * Robolectric tests of behaviour that spans screens: the launcher path, the connection dialog
 * driven by connectivity broadcasts, and BaseActivity's background timer. They build on AppTest
 * and use the TestApp helpers to start the app and wait for conditions.
 */
package com.fenmenex.forex_signal

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

class AppLifeTest : AppTest() {

    @Test
    fun launcherShowsImageThenOpensMain() {
        val app = RuntimeEnvironment.getApplication()
        // The news channel already exists before any activity is built.
        assertEquals("News", app.getSystemService(NotificationManager::class.java).getNotificationChannel("news").name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById<ImageView>(R.id.imageView).drawable)
        // Waits out the splash delay until the activity finishes, then checks that it started
        // MainActivity.
        TestApp.waitFor { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /**
     * ShadowDialog also keeps dialogs that were dismissed, so only those still showing count.
     */
    private fun showing() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    @Test
    fun noInternetDialogFollowsTheConnection() {
        val main = TestApp.startApp()
        val connectivity = shadowOf(main.getSystemService(ConnectivityManager::class.java))
        // Sets airplane mode to the given value, marks the network disconnected and broadcasts the
        // change. It then waits for the message and returns the texts of the single No Internet
        // dialog together with the dialog.
        val offline = { airplane: Int, message: String ->
            Settings.Global.putInt(main.contentResolver, Settings.Global.AIRPLANE_MODE_ON, airplane)
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
            main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            TestApp.waitFor { showing().any { TestApp.texts(it.window!!.decorView).contains(message) } }
            val dialog = showing().single { TestApp.texts(it.window!!.decorView).contains("No Internet") }
            TestApp.texts(dialog.window!!.decorView) to dialog
        }
        // With airplane mode off, the dialog asks to turn on wifi or mobile data.
        val (texts, dialog) = offline(0, "Check your Internet connection and try again.")
        assertTrue(texts.containsAll(listOf("Please turn on", "Wifi", "Mobile data")))
        // The dialog cannot be dismissed by back or by an outside tap.
        assertFalse(shadowOf(dialog).isCancelable)
        // With airplane mode on, the wording switches to turning airplane mode off.
        val (airplaneTexts, _) = offline(1, "You have turned on the airplane mode.")
        assertTrue(airplaneTexts.containsAll(listOf("Please turn off", "Airplane mode")))

        // Reconnecting and broadcasting again must leave no No Internet dialog showing.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        TestApp.waitFor { showing().none { TestApp.texts(it.window!!.decorView).contains("No Internet") } }
    }

    @Test
    fun backgroundTimerStartsOnPauseAndStopsOnAnyResume() {
        // BaseActivity keeps its timer thread in the static field t, which is read by reflection
        // with a null receiver.
        val timer = BaseActivity::class.java.getDeclaredField("t").apply { isAccessible = true }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Pausing starts the thread.
        main.pause()
        val started = timer.get(null) as Thread
        assertTrue(started.isAlive)
        // Resuming any BaseActivity, here a different activity, stops the thread that MainActivity
        // started.
        Robolectric.buildActivity(MyPageActivity::class.java).setup()
        assertFalse(started.isAlive)
    }
}
