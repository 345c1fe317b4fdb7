/*
 * Checks SignalDetailsActivity both against the served signals and against SignalModels passed in
 * the object extra. It also checks how GlobalMethods.getNewDate shifts dates and what it returns
 * for empty or unparseable input. The first test goes through the real main screen and a time zone
 * pick, so the shown dates depend on the saved offset.
 */
package com.fenmenex.forex_signal

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.applovin.mediation.ads.MaxAdView
import com.fenmenex.forex_signal.models.SignalModel
import com.tapdaq.sdk.TMBannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class DetailsTest : AppTest() {

    /**
     * setup runs the activity through create, start and resume with the given intent.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(SignalDetailsActivity::class.java, intent).setup().get()

    private fun text(activity: SignalDetailsActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The resource id the drawable was created from, so flags and arrows compare with R.drawable
     * ids.
     */
    private fun image(activity: SignalDetailsActivity, id: Int) =
        shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun tappedSignalShowsDetailsInPickedTimeZone() {
        val main = TestApp.startApp()
        val zones = TestApp.dialogWith(R.id.timezone_dialog_rv).findViewById<RecyclerView>(R.id.timezone_dialog_rv)
        // Four zones are served, and index 1 is India Standard Time, offset 5.5.
        TestApp.waitFor { zones.childCount == 4 }
        zones.getChildAt(1).performClick()
        val rows = main.findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.waitFor { rows.childCount == 2 }
        // The second row of the new signals is the GBP JPY sell.
        rows.getChildAt(1).performClick()

        val details = open(shadowOf(main).nextStartedActivity)
        assertEquals("GBP JPY Details", text(details, R.id.text_currency_details))
        // A sell shows in red with the down arrow.
        assertEquals("sell", text(details, R.id.text_position))
        assertEquals(ContextCompat.getColor(details, R.color.red),
            details.findViewById<TextView>(R.id.text_position).currentTextColor)
        assertEquals(R.drawable.down_img, image(details, R.id.image_up_or_down))
        // The flag is found by the same name rule as the list rows.
        assertEquals(R.drawable.gbp_jpy_details, image(details, R.id.image_flag))
        // Status is shown capitalised: open becomes Open, and CLOSED below becomes Closed.
        assertEquals("Open", text(details, R.id.text_status))
        assertEquals("191.50", text(details, R.id.text_open_price))
        assertEquals("191.15", text(details, R.id.text_take_profit_1))
        assertEquals("190.70", text(details, R.id.text_take_profit_2))
        assertEquals("190.20", text(details, R.id.text_take_profit_3))
        assertEquals("192.10", text(details, R.id.text_stop_loss))
        // Both times are in the picked zone, formatted as day, short month and 12-hour time.
        assertEquals("14-Dec 10:15 PM", text(details, R.id.text_last_update))
        assertEquals("14-Dec 07:30 PM", text(details, R.id.text_opening_time))
        assertEquals("H4", text(details, R.id.text_time_frame))
        assertEquals("80%", text(details, R.id.text_trade_probability))
        // tp-1 is shown as served, while below LOSS becomes Loss and TP-2 stays as it is.
        assertEquals("tp-1", text(details, R.id.text_trade_result))
        assertEquals("+35", text(details, R.id.text_profit_or_loss))
        // This tp-1 signal gets the successful comment.
        assertEquals(details.getString(R.string.successful_trade), text(details, R.id.text_comment))
        // Once loaded, the banner container holds exactly one MaxAdView.
        val banner = details.findViewById<TMBannerAdView>(R.id.banner_container)
        TestApp.waitFor { banner.childCount == 1 }
        assertTrue(banner.getChildAt(0) is MaxAdView)
        details.findViewById<View>(R.id.image_back).performClick()
        assertTrue(details.isFinishing)
    }

    @Test
    fun resultCommentAndArrowRules() {
        val context = RuntimeEnvironment.getApplication()
        // Mixed-case input: a capitalised Sell, upper-case CLOSED and LOSS, and a lower-case
        // currency with one space.
        val loss = SignalModel(action = "Sell", currency = "usd chf", status = "CLOSED", traderesult = "LOSS", tradeclose = "-40")
        val lost = open(Intent(context, SignalDetailsActivity::class.java).putExtra("object", loss))
        assertEquals("Closed", text(lost, R.id.text_status))
        assertEquals("Loss", text(lost, R.id.text_trade_result))
        assertEquals(lost.getString(R.string.unsuccessful_trade), text(lost, R.id.text_comment))
        assertEquals(R.drawable.usd_chf_details, image(lost, R.id.image_flag))
        // Sell in any case gets the down arrow.
        assertEquals(R.drawable.down_img, image(lost, R.id.image_up_or_down))

        // Two spaces in the currency, and a tradeclose of "-".
        val running = SignalModel(action = "buy", currency = "EUR  USD", status = "open", traderesult = "TP-2", tradeclose = "-")
        val open = open(Intent(context, SignalDetailsActivity::class.java).putExtra("object", running))
        assertEquals("TP-2", text(open, R.id.text_trade_result))
        assertEquals("-", text(open, R.id.text_profit_or_loss))
        // A buy gets the up arrow.
        assertEquals(R.drawable.up_img, image(open, R.id.image_up_or_down))
        // The double-space name matches no drawable, so the flag is left empty.
        assertEquals(null, open.findViewById<ImageView>(R.id.image_flag).drawable)
        // An open signal with result TP-2 gets the default comment rather than either result
        // comment.
        assertEquals(open.resources.getString(R.string.default_comment), text(open, R.id.text_comment))
    }

    @Test
    fun datesShiftByTheSavedOffset() {
        // The app is not started in this test, so preferences are initialised here.
        SPManager.init(RuntimeEnvironment.getApplication())
        SPManager.saveSPFloat("timeZone", -5f)
        // Offset -5 moves 04:45 PM back to 11:45 AM; the list format drops the seconds and the
        // year.
        assertEquals("14-Dec 11:45 AM", GlobalMethods.getNewDate("14-12-2026 04:45:00 PM", "list"))
        // Empty input and "-" both give "-".
        assertEquals("-", GlobalMethods.getNewDate("", "details"))
        assertEquals("-", GlobalMethods.getNewDate("-", "details"))
        // An unparseable date comes back unchanged, with " (GMT +0)" appended in the details
        // format and nothing appended in the list format.
        assertEquals("32-13-2026 (GMT +0)", GlobalMethods.getNewDate("32-13-2026", "details"))
        assertEquals("32-13-2026", GlobalMethods.getNewDate("32-13-2026", "list"))
    }
}
