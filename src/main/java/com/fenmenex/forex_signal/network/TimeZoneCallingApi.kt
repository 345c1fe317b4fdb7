/*
 * Fetches the time-zone list asynchronously through Retrofit and hands a successful result to the
 * TimeZoneListCallback, reporting errors as short toasts instead.
 */
package com.fenmenex.forex_signal.network

import android.content.Context
import android.widget.Toast
import com.bahari.pay.service.network.RetrofitClient
import com.fenmenex.forex_signal.R
import com.fenmenex.forex_signal.interfaces.TimeZoneListCallback
import com.fenmenex.forex_signal.models.TimeZoneData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TimeZoneCallingApi {

    companion object {

        fun myTimeZones(context: Context, callback: TimeZoneListCallback) {
            // If the client instance, its api or the call is null, the safe-call chain skips
            // enqueue, so neither the callback nor a toast happens.
            RetrofitClient.getInstance()?.api?.timeZoneApi()?.enqueue(object :
                Callback<TimeZoneData> {
                override fun onResponse(call: Call<TimeZoneData>, response: Response<TimeZoneData>) {
                    if (response.isSuccessful) {
                        callback.myTimeZoneList(response.body()!!)
                    }else{
                        // A non-2xx response only shows the retry message and never calls the
                        // callback, so callers get no failure signal.
                        Toast.makeText(context,context.getString(R.string.try_again),Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<TimeZoneData>, t: Throwable) {
                    // Network or conversion errors show the throwable's own message.
                    Toast.makeText(context,t.message,Toast.LENGTH_SHORT).show()
                }

            })
        }
    }
}
