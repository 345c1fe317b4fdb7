package com.fenmenex.forex_signal

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The start example, not part of the test run (bash start runs it): launches the launcher activity,
 * follows it to MainActivity, closes the first-launch time zone dialog as a user would and prints
 * what the main screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val main = TestApp.startApp()
        TestApp.dialogWith(R.id.image_close).findViewById<View>(R.id.image_close).performClick()
        val rows = main.findViewById<RecyclerView>(R.id.recycler_view)
        TestApp.waitFor { rows.childCount > 0 }
        for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
            println("Dialog: " + TestApp.texts(dialog.window!!.decorView).joinToString(" | "))
        }
        println("Notice: " + main.findViewById<TextView>(R.id.text_notice).text)
        for (i in 0 until rows.childCount) {
            val row = rows.getChildAt(i)
            println("Signal: " + listOf(R.id.text_action, R.id.text_status, R.id.text_trade_result)
                .joinToString(" | ") { row.findViewById<TextView>(it).text })
        }
    }
}
