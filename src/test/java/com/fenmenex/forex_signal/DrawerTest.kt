/*
 * Opens the main screen's navigation drawer and checks what each entry starts. The four link
 * entries start view intents, support starts a mail intent and one entry opens the app's
 * notification settings. Rate opens the store listing or a web fallback, and the text entries open
 * MyPageActivity, which is then driven to its back button.
 */
package com.fenmenex.forex_signal

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class DrawerTest : AppTest() {

    @Test
    fun drawerEntriesOpenLinksPagesAndSettings() {
        val main = TestApp.startApp()
        // Clicks the view and takes the next started intent off the shadow's queue, so each call
        // sees only its own start.
        val started = { id: Int ->
            main.findViewById<View>(id).performClick()
            shadowOf(main).nextStartedActivity
        }
        main.findViewById<View>(R.id.image_menu).performClick()
        // The DrawerLayout is the root of the content view.
        val drawer = main.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        // A 1x1 canvas, there only so draw can run.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        // The drawer slides open as frames are drawn.
        TestApp.waitFor { main.window.decorView.draw(canvas); drawer.isDrawerOpen(GravityCompat.START) }

        mapOf(
            R.id.menu_top_broker to R.string.top_broker_link,
            R.id.menu_privacy_policy to R.string.privacy_policy_link,
            R.id.menu_more_signal to R.string.more_signal_link,
            R.id.user_manual_setting to R.string.user_manual_link
        ).forEach { (entry, link) ->
            val intent = started(entry)
            // Each link entry starts ACTION_VIEW on the URI held in its string resource.
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(Uri.parse(main.getString(link)), intent.data)
        }

        val support = started(R.id.menu_support)
        // Support opens a mailto URI built from the support address string.
        assertEquals(Uri.parse("mailto:" + main.getString(R.string.support_email)), support.data)

        val settings = started(R.id.menu_notification_setting)
        // These strings are the values of Settings.ACTION_APP_NOTIFICATION_SETTINGS and
        // Settings.EXTRA_APP_PACKAGE.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.action)
        assertEquals(main.packageName, settings.getStringExtra("android.provider.extra.APP_PACKAGE"))

        // Robolectric does not check by default whether any activity can handle an intent, so the
        // market URI starts as is.
        assertEquals(Uri.parse("market://details?id=${main.packageName}"), started(R.id.menu_rate_this_app).data)
        // With no store app the web listing opens instead.
        shadowOf(main.application).checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${main.packageName}"))
        // Only the web intent is made resolvable, so the market intent cannot start and the web
        // listing is used.
        shadowOf(main.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo())
        assertEquals(web.data, started(R.id.menu_rate_this_app).data)
        // Turned off again so the remaining clicks start without resolution checks.
        shadowOf(main.application).checkActivities(false)

        val risk = started(R.id.menu_risk_disclaimer)
        // The risk disclaimer entry passes its title string as the title extra.
        assertEquals(main.getString(R.string.risk_disclaimer), risk.getStringExtra("title"))
        val about = started(R.id.menu_about)
        // About opens MyPageActivity with the about title and the about_us text.
        assertEquals(MyPageActivity::class.java.name, about.component!!.className)
        val page = Robolectric.buildActivity(MyPageActivity::class.java, about).setup().get()
        assertEquals(main.getString(R.string.about), page.findViewById<TextView>(R.id.text_title).text.toString())
        assertEquals(main.getString(R.string.about_us), page.findViewById<TextView>(R.id.text_details).text.toString())
        page.findViewById<View>(R.id.image_back).performClick()
        assertTrue(page.isFinishing)
    }
}
