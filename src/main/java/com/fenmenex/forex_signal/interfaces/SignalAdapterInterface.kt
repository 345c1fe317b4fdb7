/*
 * Declares one callback that receives the SignalModel a click refers to.
 */
package com.fenmenex.forex_signal.interfaces

import com.fenmenex.forex_signal.models.SignalModel

interface SignalAdapterInterface {

    fun onSignalClick(model: SignalModel)
}
