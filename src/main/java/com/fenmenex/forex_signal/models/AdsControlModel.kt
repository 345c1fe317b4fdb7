/*
 * Holds ad display settings: three flags, a limit and two placement ID strings. Every field has a
 * default, so a new instance starts with all flags off and the limit at zero.
 */
package com.fenmenex.forex_signal.models

data class AdsControlModel(
    val showBannerOnSignal: Boolean = false,
    val showBannerOnDetails: Boolean = false,
    val showInterstitial: Boolean = false,
    val interstitial_limit: Long = 0,
    val fb_banner_id: String = "YOUR_FB_BANNER_PLACEMENT_ID",
    val fb_interstitial_id: String = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID",
)
