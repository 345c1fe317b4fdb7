/*
 * Declares a no-argument callback whose default body does nothing, so implementers need not
 * override it.
 */
package com.fenmenex.forex_signal.interfaces

interface TimeZoneAddedCallback {
    fun timeZoneAdded(){}
}
