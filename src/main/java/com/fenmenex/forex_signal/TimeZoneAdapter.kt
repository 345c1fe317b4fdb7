/*
 * Lists each entry of TimeZoneData, which is indexed and sized directly as the list, showing its
 * text and value. A tap stores the entry's offset, toasts it and tells the callback.
 */
package com.fenmenex.forex_signal

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.fenmenex.forex_signal.databinding.ItemTimeZone4Binding
import com.fenmenex.forex_signal.interfaces.TimeZoneAddedCallback
import com.fenmenex.forex_signal.models.TimeZoneData

/**
 * Tapping a zone saves its offset as the float "timeZone", which GlobalMethods.getNewDate reads.
 */
class TimeZoneAdapter(
    private val context: Context,
    private val timeZones: TimeZoneData,
    private val callback: TimeZoneAddedCallback
) : RecyclerView.Adapter<TimeZoneAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemTimeZone4Binding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemTimeZone4Binding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = timeZones.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val zone = timeZones[position]
        holder.binding.textTimeZone.text = zone.text
        holder.binding.textTimeZoneName.text = zone.value
        holder.binding.root.setOnClickListener {
            // Saved before the callback, so whatever the callback starts reads the new offset.
            SPManager.saveSPFloat("timeZone", zone.offset)
            // The float prints with a decimal, so offset 5.5 gives "5.5 timezone added" and -5
            // gives "-5.0 timezone added".
            Toast.makeText(context, "${zone.offset} timezone added", Toast.LENGTH_SHORT).show()
            callback.timeZoneAdded()
        }
    }
}
