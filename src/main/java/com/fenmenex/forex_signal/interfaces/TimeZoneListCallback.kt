/*
 * Declares one callback that passes a single TimeZoneData to its implementer.
 */
package com.fenmenex.forex_signal.interfaces

import com.fenmenex.forex_signal.models.TimeZoneData

interface TimeZoneListCallback {
    fun myTimeZoneList(timeZone: TimeZoneData)
}
