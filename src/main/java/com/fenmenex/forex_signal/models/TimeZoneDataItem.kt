/*
 * Maps one JSON time-zone object to fields using Gson SerializedName keys; the utc list's elements
 * may be null.
 */
package com.fenmenex.forex_signal.models

import com.google.gson.annotations.SerializedName

data class TimeZoneDataItem(
    @SerializedName("abbr")
    val abbr: String,
    @SerializedName("isdst")
    val isdst: Boolean,
    @SerializedName("offset")
    val offset: Float,
    @SerializedName("text")
    val text: String,
    @SerializedName("utc")
    val utc: List<String?>,
    @SerializedName("value")
    val value: String
)
