/*
 * A typed list of time-zone entries that Gson can deserialize a JSON array into.
 */
package com.fenmenex.forex_signal.models

import java.util.ArrayList

class TimeZoneData : ArrayList<TimeZoneDataItem>()
