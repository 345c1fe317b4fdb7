/*
 * Keeps one private SharedPreferences file, opened from the application context, in a process-wide
 * object. Each getter hands its default straight to SharedPreferences, and each setter writes
 * through apply, which updates memory at once and the disk in the background.
 */
package com.appybuilder.fenmenex.forex_tradingsignal.pref

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's preferences: init(context) must run before any getter or setter.
 */
object SPManager {
    /**
     * Being lateinit, any getter or setter called before init throws
     * UninitializedPropertyAccessException rather than returning a default.
     */
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        // The application context keeps no activity alive, and calling init again only rebinds to
        // the same file.
        preferences = context.applicationContext.getSharedPreferences("forex_signal_pref", Context.MODE_PRIVATE)
    }

    fun getSpBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun saveSPBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getFloatValueFromPref(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)

    fun saveSPFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    /**
     * "" when the key was never saved.
     */
    fun getStringEmptyValueFromPref(key: String): String? = preferences.getString(key, "")

    fun saveSPString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
