/*
 * Holds three string fields that default to empty, so an instance can be built without arguments.
 */
package com.fenmenex.forex_signal.models

data class CustomNotificationModel(
    val activeanim: String = "",
    val notitext: String = "",
    val show: String = ""
)
