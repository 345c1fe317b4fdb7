/*
 * Base for activities that shut the app down after a long stay in the background. onPause starts a
 * timer thread kept in a companion field shared by all subclasses, and onResume in any subclass
 * stops it, so returning to any screen cancels the pending exit.
 */
package com.fenmenex.forex_signal

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Interrupting and then joining waits for the timer thread to end before the field is
        // cleared.
        if (t != null) {
            try {
                if (t!!.isAlive) {
                    t!!.interrupt()
                    t!!.join()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            t = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the app if it stays in the background for ten minutes
        t = object : Thread() {
            override fun run() {
                try {
                    // 600000 ms is 10 × 60 × 1000. An interrupt from onResume ends this sleep
                    // through the caught InterruptedException, which skips the exit.
                    sleep(600000)
                    finishAffinity()
                    System.exit(0)
                } catch (e: InterruptedException) {
                }
            }
        }

        t!!.start()
    }

    companion object {
        private var t: Thread? = null
    }
}
