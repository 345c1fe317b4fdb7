/*
 * Fills its two text views from the title and text extras, where a missing extra shows as empty
 * text, and finishes when the back image is tapped.
 */
package com.fenmenex.forex_signal

import android.os.Bundle
import com.fenmenex.forex_signal.databinding.ActivityMyPageBinding

/**
 * A text page: shows the "title" and "text" extras.
 */
class MyPageActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMyPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.textTitle.text = intent.getStringExtra("title")
        binding.textDetails.text = intent.getStringExtra("text")
        binding.imageBack.setOnClickListener { finish() }
    }
}
