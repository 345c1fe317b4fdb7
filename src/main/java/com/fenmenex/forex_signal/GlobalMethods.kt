/*
 * Shared helpers used by activities: shifting server timestamps by the user's stored time offset
 * for display, adding an Audience Network banner to a layout, and attaching a no-internet dialog
 * to an activity. The date helper reads the timeZone preference from SPManager, which falls back
 * to 0 when it was never stored.
 */
package com.fenmenex.forex_signal

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.pendulum.NoInternetDialogPendulum

class GlobalMethods {
    companion object {
        /**
         * Returns "-" for an empty or "-" input. Text that fails the strict parse is returned as
         * is, with " (GMT +0)" appended when from is "details". Otherwise the time is shifted by
         * the stored offset and reformatted as d-MMM hh:mm aaa.
         */
        fun getNewDate(timestampString: String, from: String): String {
            return if (timestampString == "" || timestampString == "-") {
                "-"
            } else {
                val formatter =
                    SimpleDateFormat("dd-MM-yyyy hh:mm:ss aaa", Locale.getDefault())
                val targetFormatter =
                    SimpleDateFormat("d-MMM hh:mm aaa", Locale.getDefault())

                // The strict check runs first. Out-of-range fields such as month 13 then come back
                // as plain text instead of being rolled over by the lenient formatter above.
                val isDateValid = isDateValid(timestampString)
                if (!isDateValid) {
                    if ("details" == from) {  // For Details Page
                        return "$timestampString (GMT +0)"
                    }
                    return timestampString
                }
                var parsedDate: Date? = null
                try {
                    parsedDate = formatter.parse(timestampString)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The offset is in hours and may be fractional or negative.
                val myTimeZone = SPManager.getFloatValueFromPref("timeZone", 0.0f)
                // For example, timeZone 5.5 gives 330.0 minutes, so 330 × 60 × 1000 = 19,800,000
                // ms are added. toInt() truncates, so 0.33 hours becomes 19 minutes.
                val minute = 60 * myTimeZone
                Log.d("timezone_test", "getNewDate: myTimeZone: $myTimeZone")
                Log.d("timezone_test", "getNewDate: minute: $minute")
                var date: Date? = null
                if (parsedDate != null) {
                    date = Date(parsedDate.time + minute.toInt() * 60 * 1000L)
                }
                // This is the same sum as date's milliseconds and is used only in the log below.
                val plus = parsedDate!!.time + minute.toInt() * 60 * 1000L

                Log.d("time_mill", "getNewDate: plus: " + parsedDate.time)
                Log.d("time_mill_z", "getNewDate: plus: $plus")
                if (date == null) {
                    "-"
                } else targetFormatter.format(date)
            }
        }

        /**
         * Uses the same pattern as getNewDate. Only a ParseException counts as invalid.
         */
        private fun isDateValid(date: String): Boolean {
            val formatter =
                SimpleDateFormat("dd-MM-yyyy hh:mm:ss aaa", Locale.getDefault())
            return try {
                // Non-lenient parsing rejects values such as day 32 instead of rolling them into
                // the next month.
                formatter.isLenient = false
                formatter.parse(date)
                true
            } catch (e: ParseException) {
                false
            }
        }

        /**
         * Initializes the Audience Network SDK on every call and builds a 50-high banner. The cast
         * then requires view to be a LinearLayout, otherwise ClassCastException is thrown before
         * the banner is added or loaded.
         */
        fun showBanner(context: Context, view: View) {
            AudienceNetworkAds.initialize(context)
            val adView = AdView(
                context,
                "YOUR_PLACEMENT_ID",
                AdSize.BANNER_HEIGHT_50
            )
            (view as LinearLayout).addView(adView)

            // Request an ad
            adView.loadAd()
        }

        /**
         * context must be an Activity or the cast throws. Every dialog property is set before
         * build(), which is the final call.
         */
        fun noInternetCheck(lifecycle: Lifecycle, context: Context) {
            val builder = NoInternetDialogPendulum.Builder(
                context as Activity,
                lifecycle
            )

            builder.dialogProperties.connectionCallback =
                object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                    }
                }

            // The dialog cannot be dismissed by the user.
            builder.dialogProperties.cancelable = false
            builder.dialogProperties.noInternetConnectionTitle = "No Internet"
            builder.dialogProperties
                .noInternetConnectionMessage = "Check your Internet connection and try again."
            // Shows buttons to turn on Wi-Fi or mobile data, labelled with the two texts that
            // follow.
            builder.dialogProperties.showInternetOnButtons = true
            builder.dialogProperties.pleaseTurnOnText = "Please turn on"
            builder.dialogProperties.wifiOnButtonText = "Wifi"
            builder.dialogProperties.mobileDataOnButtonText = "Mobile data"

            // A separate title, message and button are used when airplane mode is on.
            builder.dialogProperties.onAirplaneModeTitle = "No Internet"
            builder.dialogProperties
                .onAirplaneModeMessage = "You have turned on the airplane mode."
            builder.dialogProperties.pleaseTurnOffText = "Please turn off"
            builder.dialogProperties.airplaneModeOffButtonText = "Airplane mode"
            builder.dialogProperties.showAirplaneModeOffButtons = true
            builder.build()
        }
    }
}
