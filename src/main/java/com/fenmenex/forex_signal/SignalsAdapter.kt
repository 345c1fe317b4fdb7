/*
 * Binds each SignalModel of the given list to an item_signal row and forwards row taps to the
 * listener. The flag drawable is looked up by name at each bind. The list is used as passed, so
 * later changes show only after the adapter is notified.
 */
package com.fenmenex.forex_signal

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.fenmenex.forex_signal.databinding.ItemSignalBinding
import com.fenmenex.forex_signal.interfaces.SignalAdapterInterface
import com.fenmenex.forex_signal.models.SignalModel
import java.util.Locale

/**
 * One row a signal: flag, action, status and trade result. The dot blinks when activeAnim is
 * "true".
 */
class SignalsAdapter(
    private val context: Context,
    private val list: ArrayList<SignalModel>,
    private val activeAnim: String,
    private val listener: SignalAdapterInterface
) : RecyclerView.Adapter<SignalsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSignalBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSignalBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        val binding = holder.binding
        binding.textAction.text = model.action
        binding.textStatus.text = model.status
        binding.textTradeResult.text = model.traderesult
        // The details screen's flag drawables, named "<base>_<quote>_details"; 0 clears the image.
        val flagName = model.currency.lowercase(Locale.ROOT).replace(" ", "_") + "_details"
        binding.imageFlag.setImageResource(
            context.resources.getIdentifier(flagName, "drawable", context.packageName)
        )
        // Compared as a string, so only exactly "true" makes the dot blink.
        if (activeAnim == "true") {
            // Fades from opaque to clear over 500 ms and back, forever, which gives one full blink
            // per second.
            val blink = AlphaAnimation(1f, 0f)
            blink.duration = 500
            blink.repeatMode = Animation.REVERSE
            blink.repeatCount = Animation.INFINITE
            binding.imageDotAnim.startAnimation(blink)
        } else {
            // Cleared explicitly so that a reused row never keeps a blink when the flag is off.
            binding.imageDotAnim.clearAnimation()
        }
        // The lambda captures this position's model, so a tap reports the signal bound here.
        binding.root.setOnClickListener { listener.onSignalClick(model) }
    }
}
