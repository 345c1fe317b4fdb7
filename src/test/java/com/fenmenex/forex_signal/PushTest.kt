/*
 * Tests push handling on Robolectric: it starts the app through its splash screen, feeds
 * FCMServiceAssistant a data-only message and notification messages, and checks what the
 * NotificationManager shadow recorded and which dialogs show. A second test calls the
 * application's triggerNotification, updateNotification and cancelNotification directly. Both
 * tests read posted notifications through the `notifications` getter. Because the class extends
 * AppTest, the local database server is running and no node is replaced when each test starts.
 */
package com.fenmenex.forex_signal

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class PushTest : AppTest() {

    /**
     * A getter rather than a stored value, so each test sees the application Robolectric created
     * for it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun pushedMessageNotifiesAndShowsDialog() {
        val main = TestApp.startApp()
        // Leaving the screen and coming back keeps one registration: one push, one dialog.
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        repeat(2) { instrumentation.callActivityOnPause(main); instrumentation.callActivityOnResume(main) }
        val service = Robolectric.buildService(FCMServiceAssistant::class.java).create().get()
        // This bundle has no notification keys, so the service must post nothing for it.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("only", "data") }))
        assertEquals(0, notifications.size())

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            // With "gcm.n.e" set to "1", the message's getNotification() carries the title and
            // body below.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "EUR USD")
            putString("gcm.n.body", "New buy signal")
        }))
        // The id comes from the app's R.integer.notificationId resource, so the service must post
        // under exactly that id.
        val posted = notifications.getNotification(app.resources.getInteger(R.integer.notificationId))
        assertEquals("news", posted.channelId)
        assertEquals("EUR USD", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New buy signal", posted.extras.getString(Notification.EXTRA_TEXT))
        // The last intent saved by the content intent's shadow is the one a tap would start.
        val opened = shadowOf(posted.contentIntent).savedIntents
        assertEquals(MainActivity::class.java.name, opened.last().component!!.className)

        // dialogWith runs the main looper until a matching dialog shows, so the check does not
        // depend on the dialog appearing synchronously.
        val dialog = TestApp.dialogWith(R.id.text_desc_message)
        assertEquals("EUR USD", dialog.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals("New buy signal", dialog.findViewById<TextView>(R.id.text_desc_message).text.toString())
        // Counts only showing dialogs that hold the message view, so a duplicate dialog from the
        // two pause and resume cycles would fail this.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.text_desc_message) != null })
        // Tapping text_ok must dismiss the dialog.
        dialog.findViewById<View>(R.id.text_ok).performClick()
        assertFalse(dialog.isShowing)

        // A message with a body and no title still shows its dialog.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.body", "Market closed")
        }))
        // dialogWith returns the last matching showing dialog, so this finds the new one.
        val untitled = TestApp.dialogWith(R.id.text_desc_message)
        assertEquals("Market closed", untitled.findViewById<TextView>(R.id.text_desc_message).text.toString())
    }

    @Test
    fun applicationPostsUpdatesAndCancelsNotifications() {
        // Only the last int of each call is read back, as ids 11 and 12 below.
        app.triggerNotification(MainActivity::class.java, "Title", "Text", "news", "", 1, true, 7, 11)
        app.triggerNotification(MainActivity::class.java, "Other", "More", "news", "", 1, false, 12)
        assertEquals("Title", notifications.getNotification(11).extras.getString(Notification.EXTRA_TITLE))
        assertEquals("More", notifications.getNotification(12).extras.getString(Notification.EXTRA_TEXT))

        // Serves a bundled PNG as the "chart.png" node for this test only, because AppTest clears
        // the overrides before each test.
        TestApp.overrides["chart.png"] = 200 to File("src/main/res/drawable/up_img.png").readBytes()
        app.updateNotification(MainActivity::class.java, "Chart", "See the chart", "news", 1, TestApp.url + "chart.png", 11)
        // Polls because the updated notification, still id 11, may only gain its picture after the
        // image is loaded from the local server.
        TestApp.waitFor { notifications.getNotification(11).extras.get(Notification.EXTRA_PICTURE) != null }
        assertEquals("Chart", notifications.getNotification(11).extras.getString(Notification.EXTRA_TITLE))

        // Cancelling 12 must leave 11 posted.
        app.cancelNotification(12)
        assertNull(notifications.getNotification(12))
        assertNotNull(notifications.getNotification(11))
    }
}
