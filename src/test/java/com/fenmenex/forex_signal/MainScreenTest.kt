/*
 * Drives MainActivity against the app's served test data. It covers the first-launch time zone
 * dialog, the new, history and all signal lists, pull-to-refresh, the notice, the upgrade prompt,
 * ads and the double back. TestApp.override gives a named JSON endpoint another status and body,
 * so a test can take error and alternate paths. The helpers below read the laid-out rows and wait
 * for a given row count or result column.
 */
package com.fenmenex.forex_signal

import android.net.Uri
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.applovin.mediation.ads.MaxAdView
import com.fenmenex.forex_signal.models.SignalModel
import java.util.concurrent.CountDownLatch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTest() {

    private fun rows(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * The text of one view in each laid-out row, top to bottom.
     */
    private fun column(main: MainActivity, id: Int) = (0 until rows(main).childCount)
        .map { rows(main).getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun waitForRows(main: MainActivity, count: Int) {
        // Checks both the item count and laid-out rows, since the adapter can change before layout
        // catches up.
        TestApp.waitFor { rows(main).adapter?.itemCount == count && rows(main).childCount > 0 }
    }

    private fun waitForResults(main: MainActivity, results: List<String>) {
        TestApp.waitFor { column(main, R.id.text_trade_result) == results }
    }

    /**
     * Dismissing with the close button picks no zone, so the offset stays 0.
     */
    private fun closeTimeZoneDialog(): MainActivity {
        val main = TestApp.startApp()
        TestApp.dialogWith(R.id.image_close).findViewById<View>(R.id.image_close).performClick()
        return main
    }

    @Test
    fun firstLaunchPicksTimeZoneThenLoadsNewSignals() {
        val main = TestApp.startApp()
        val dialog = TestApp.dialogWith(R.id.timezone_dialog_rv)
        val zones = dialog.findViewById<RecyclerView>(R.id.timezone_dialog_rv)
        TestApp.waitFor { zones.childCount == 4 }
        // The dialog hides its progress bar once the zones have loaded.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.progressbar).visibility)
        assertTrue(TestApp.texts(zones.getChildAt(1)).contains("India Standard Time"))
        zones.getChildAt(1).performClick()
        assertEquals("5.5 timezone added", ShadowToast.getTextOfLatestToast())
        // The tap saves 5.5 as timeZone and clears firstTimeOpen.
        assertEquals(5.5f, SPManager.getFloatValueFromPref("timeZone", 0f))
        assertFalse(SPManager.getSpBoolean("firstTimeOpen", true))
        assertFalse(dialog.isShowing)
        // Only the two new signals load.
        waitForRows(main, 2)
        assertEquals(listOf("buy", "sell"), column(main, R.id.text_action))
    }

    @Test
    fun closingTimeZoneDialogToastsOnFirstLaunchOnly() {
        val main = closeTimeZoneDialog()
        // Closing without a pick toasts offset 0.0 on first launch. Reopening from the menu and
        // closing again adds no toast, so the count stays at 1.
        assertEquals("0.0 timezone added", ShadowToast.getTextOfLatestToast())
        assertFalse(SPManager.getSpBoolean("firstTimeOpen", true))
        waitForRows(main, 2)
        main.findViewById<View>(R.id.menu_timezone_setting).performClick()
        TestApp.dialogWith(R.id.image_close).findViewById<View>(R.id.image_close).performClick()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun timeZoneApiErrorsToast() {
        // A 500 response shows the generic error toast.
        TestApp.override("timezones.json", 500, "[]")
        TestApp.startApp()
        TestApp.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast())
        // A 200 response with a body that is not JSON also toasts, and only the toast's presence
        // is checked.
        TestApp.override("timezones.json", 200, "not json")
        TestApp.startApp()
        TestApp.waitFor { ShadowToast.shownToastCount() == 2 }
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signalListFollowsDrawerRefreshAndTaps() {
        val main = closeTimeZoneDialog()
        waitForRows(main, 2)
        val firstRow = rows(main).getChildAt(0)
        // The first row is EUR USD, and its dot animates because the served notice has activeanim
        // true.
        assertEquals(R.drawable.eur_usd_details,
            shadowOf(firstRow.findViewById<android.widget.ImageView>(R.id.image_flag).drawable).createdFromResId)
        assertNotNull(firstRow.findViewById<View>(R.id.image_dot_anim).animation)
        assertEquals(listOf("open", "open"), column(main, R.id.text_status))
        assertEquals(listOf("running", "tp-1"), column(main, R.id.text_trade_result))

        // History shows the progress bar, then the two old signals.
        main.findViewById<View>(R.id.menu_history).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.progressbar).visibility)
        waitForResults(main, listOf("tp-2", "loss"))
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressbar).visibility)
        // Home in the drawer shows all four signals.
        main.findViewById<View>(R.id.menu_home).performClick()
        waitForRows(main, 4)
        // The home image returns to the two new signals.
        main.findViewById<View>(R.id.image_home).performClick()
        waitForResults(main, listOf("running", "tp-1"))

        // Pull-to-refresh reloads the new signals; a failed read still ends the refresh.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The listener field is private, so it is read by reflection in order to call onRefresh as
        // a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        main.findViewById<View>(R.id.menu_home).performClick()
        waitForRows(main, 4)
        // Set by hand so the test can see the refresh being cleared.
        swipe.isRefreshing = true
        refresh.onRefresh()
        waitForResults(main, listOf("running", "tp-1"))
        assertFalse(swipe.isRefreshing)
        // The signals endpoint fails from here on.
        TestApp.override("signals.json", 500, "")
        swipe.isRefreshing = true
        refresh.onRefresh()
        TestApp.waitFor { !swipe.isRefreshing }
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressbar).visibility)

        // The failed read left the earlier new-signal list in place, so row 1 is still GBP JPY,
        // passed as the serializable object extra.
        rows(main).getChildAt(1).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(SignalDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("GBP JPY", (details.getSerializableExtra("object") as SignalModel).currency)
    }

    @Test
    fun noticeShowsHtmlWithLinks() {
        val main = closeTimeZoneDialog()
        val notice = main.findViewById<TextView>(R.id.text_notice)
        TestApp.waitFor { notice.visibility == View.VISIBLE }
        // The notice HTML shows as plain text with one URLSpan and a link movement method, so the
        // link can be tapped.
        assertEquals("Join our channel for updates", notice.text.toString())
        val links = (notice.text as Spanned).getSpans(0, notice.text.length, URLSpan::class.java)
        assertEquals("https://example.com/channel", links.single().url)
        assertTrue(notice.movementMethod is LinkMovementMethod)
        // Reading the notice also stored its activeanim value.
        assertEquals("true", SPManager.getStringEmptyValueFromPref("activeAnim"))
    }

    @Test
    fun hiddenNoticeAndStillDot() {
        // show set to Hide hides the notice, and activeanim false leaves the dot still.
        TestApp.override("custom_notification.json", 200, """{"activeanim":"false","notitext":"x","show":"Hide"}""")
        val main = closeTimeZoneDialog()
        waitForRows(main, 2)
        assertEquals(View.GONE, main.findViewById<View>(R.id.text_notice).visibility)
        assertNull(rows(main).getChildAt(0).findViewById<View>(R.id.image_dot_anim).animation)
    }

    @Test
    fun upgradePromptOpensStoreOrWaits() {
        val main = TestApp.startApp()
        // The upgrade prompt appears on start; OK dismisses it and opens this package's store
        // listing.
        val upgrade = TestApp.dialogWith(R.id.text_upgrade_message)
        upgrade.findViewById<View>(R.id.text_ok).performClick()
        assertFalse(upgrade.isShowing)
        assertEquals(Uri.parse("market://details?id=com.fenmenex.forex_signal"), shadowOf(main).nextStartedActivity.data)

        TestApp.startApp()
        // Remind later only dismisses the prompt.
        val later = TestApp.dialogWith(R.id.text_remind_later)
        later.findViewById<View>(R.id.text_remind_later).performClick()
        assertFalse(later.isShowing)

        // A main screen closed before the version arrives shows no prompt.
        TestApp.hold = CountDownLatch(1)
        // With the latch held, this screen is destroyed before its version response arrives;
        // countDown then releases it.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        TestApp.hold!!.countDown()
        TestApp.startApp()
        // After the new screen's own prompt is dismissed and the looper idles, no remind-later
        // dialog is left, so the destroyed screen added none.
        TestApp.dialogWith(R.id.text_remind_later).findViewById<View>(R.id.text_remind_later).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.text_remind_later) != null })

        // A served version of 43 raises no prompt, so 43 counts as not newer than the app.
        TestApp.override("update_today.json", 200, """{"version": 43}""")
        val current = closeTimeZoneDialog()
        waitForRows(current, 2)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.text_ok) != null })
    }

    @Test
    fun adsFollowTheAdsController() {
        val main = closeTimeZoneDialog()
        waitForRows(main, 2)
        val banner = main.findViewById<android.widget.FrameLayout>(R.id.banner_container)
        // The ads controller allows the signal banner, so the container gets a MaxAdView.
        assertTrue(banner.getChildAt(0) is MaxAdView)
        // At most interstitial_limit (2) interstitials: showing one makes the loaded ad not ready.
        repeat(3) { tap ->
            rows(main).getChildAt(0).performClick()
            // Taps 0 and 1 show an interstitial, which leaves the ad not ready. Tap 2 is past the
            // limit of 2, so the ad stays ready.
            assertEquals(tap >= 2, MyApplication.interstitialAd.isReady)
            // Waits for the next ad to load before the next tap.
            TestApp.waitFor { MyApplication.interstitialAd.isReady }
        }
        val layout = android.widget.LinearLayout(main)
        GlobalMethods.showBanner(main, layout)
        // GlobalMethods.showBanner puts a com.facebook.ads.AdView into the layout it is given.
        assertTrue(layout.getChildAt(0) is com.facebook.ads.AdView)

        // With both switches off, no banner is added and a tap leaves the interstitial ready.
        TestApp.override("ads_controller.json", 200, """{"showBannerOnSignal": false, "showInterstitial": false, "interstitial_limit": 2}""")
        val noAds = TestApp.startApp()
        waitForRows(noAds, 2)
        assertEquals(0, noAds.findViewById<android.widget.FrameLayout>(R.id.banner_container).childCount)
        rows(noAds).getChildAt(0).performClick()
        assertTrue(MyApplication.interstitialAd.isReady)
    }

    @Test
    fun backTwiceWithinFiveSecondsLeaves() {
        val main = closeTimeZoneDialog()
        main.onBackPressed()
        // The first back only toasts and keeps the screen.
        assertEquals("Please click back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // Six seconds pass, beyond the five-second window, so the next back counts as a first
        // press again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        // A second press inside the window finishes the activity.
        assertTrue(main.isFinishing)
    }
}
