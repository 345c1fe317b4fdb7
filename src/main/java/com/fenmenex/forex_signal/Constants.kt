/*
 * Holds the base database instance address as a compile-time constant.
 */
package com.fenmenex.forex_signal

object Constants {
    const val db_instance = "https://app-db.example/"
}
