// Stand-in for the animated RecyclerView library, which no registry here serves: a RecyclerView that fades
// its items in again each time notifyDataSetChanged() is called.
package com.mlsdev.animatedrv

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import androidx.recyclerview.widget.RecyclerView

class AnimatedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        if (layoutAnimation == null) {
            layoutAnimation = LayoutAnimationController(AlphaAnimation(0f, 1f).apply { duration = 300 }, 0.1f)
        }
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
        scheduleLayoutAnimation()
    }
}
