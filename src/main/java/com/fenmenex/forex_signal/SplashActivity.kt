/*
 * Shows the splash layout, then after a 2000 ms delay on the main thread starts MainActivity and
 * finishes, so back does not return to the splash.
 */
package com.fenmenex.forex_signal

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.fenmenex.forex_signal.databinding.ActivitySplashBinding

/**
 * The launcher: shows its image, then opens MainActivity and finishes.
 */
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySplashBinding.inflate(layoutInflater).root)
        Handler(Looper.getMainLooper()).postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }, 2000)
    }
}
