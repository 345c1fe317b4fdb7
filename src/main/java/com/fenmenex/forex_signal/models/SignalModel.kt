/*
 * Holds one trading signal as plain string fields, and implements Serializable so instances can be
 * written with Java object serialization.
 */
package com.fenmenex.forex_signal.models

import java.io.Serializable

/**
 * Every field defaults to "-", so omitted values read as "-"; only timeframe and tradeprobability
 * are var and can change after construction.
 */
data class SignalModel(val action:String="-",
                       val currency:String="-",
                       val lastupdate:String="-",
                       val oldnew:String="-",
                       val openprice:String="-",
                       val status:String="-",
                       val stoploss:String="-",
                       val takeprofit:String="-",
                       val takeprofit2:String="-",
                       val takeprofit3:String="-",
                       val tradeclose:String="-",
                       val tradeopeningtime:String="-",
                       val traderesult:String="-",
                       var timeframe:String="-",
                       var tradeprobability:String="-"
                       ):Serializable
