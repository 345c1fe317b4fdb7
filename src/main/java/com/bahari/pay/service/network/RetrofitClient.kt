package com.bahari.pay.service.network

import android.os.Handler
import android.os.Looper
import com.fenmenex.forex_signal.Constants
import com.fenmenex.forex_signal.models.TimeZoneData
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

interface Api {
    @GET("timezones.json")
    fun timeZoneApi(): Call<TimeZoneData>
}

/**
 * One Retrofit client on Constants.db_instance; the system property db_instance, when set,
 * replaces that base address.
 */
class RetrofitClient private constructor() {
    val api: Api = Retrofit.Builder()
        .baseUrl(System.getProperty("db_instance") ?: Constants.db_instance)
        .addConverterFactory(GsonConverterFactory.create())
        // Callbacks run on the main thread, as Retrofit does on Android.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(Api::class.java)

    companion object {
        private var instance: RetrofitClient? = null

        @Synchronized
        fun getInstance(): RetrofitClient? {
            if (instance == null) {
                instance = RetrofitClient()
            }
            return instance
        }
    }
}
