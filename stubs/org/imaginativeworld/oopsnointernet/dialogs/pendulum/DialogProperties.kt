// Stand-in for the no-internet dialog library's dialog settings, which no registry here serves: the texts,
// buttons and callback that NoInternetDialogPendulum uses.
package org.imaginativeworld.oopsnointernet.dialogs.pendulum

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback

class DialogProperties {
    var connectionCallback: ConnectionCallback? = null
    var cancelable: Boolean = false
    var noInternetConnectionTitle: String = ""
    var noInternetConnectionMessage: String = ""
    var showInternetOnButtons: Boolean = false
    var pleaseTurnOnText: String = ""
    var wifiOnButtonText: String = ""
    var mobileDataOnButtonText: String = ""
    var onAirplaneModeTitle: String = ""
    var onAirplaneModeMessage: String = ""
    var pleaseTurnOffText: String = ""
    var airplaneModeOffButtonText: String = ""
    var showAirplaneModeOffButtons: Boolean = false
}
