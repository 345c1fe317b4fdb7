// Stand-in for the no-internet dialog library's dialog, which no registry here serves: while the lifecycle is
// resumed it watches connectivity and airplane mode, and shows a code-built dialog while there is no connection.
package org.imaginativeworld.oopsnointernet.dialogs.pendulum

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Each broadcast reruns check(), which reports the connection state to connectionCallback and
 * rebuilds the dialog only when none is shown or airplane mode has flipped. The dialog is plain
 * text views and settings buttons built in code, unlike the library's own pendulum-styled layout.
 */
class NoInternetDialogPendulum private constructor(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val properties: DialogProperties
) : DefaultLifecycleObserver {

    class Builder(private val activity: Activity, private val lifecycle: Lifecycle) {
        val dialogProperties = DialogProperties()

        fun build(): NoInternetDialogPendulum = NoInternetDialogPendulum(activity, lifecycle, dialogProperties)
    }

    private var dialog: Dialog? = null
    private var dialogForAirplane = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = check()
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        val filter = IntentFilter().apply {
            @Suppress("DEPRECATION")
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)
        }
        ContextCompat.registerReceiver(activity, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        check()
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.unregisterReceiver(receiver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dismiss()
        lifecycle.removeObserver(this)
    }

    @Suppress("DEPRECATION")
    private fun check() {
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = manager.activeNetworkInfo?.isConnected == true
        val airplane = Settings.Global.getInt(activity.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) == 1
        properties.connectionCallback?.hasActiveConnection(connected)
        if (connected) {
            dismiss()
        } else if (dialog == null || dialogForAirplane != airplane) {
            dismiss()
            show(airplane)
        }
    }

    private fun show(airplane: Boolean) {
        val p = properties
        val layout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
        }
        layout.addView(TextView(activity).apply { text = if (airplane) p.onAirplaneModeTitle else p.noInternetConnectionTitle })
        layout.addView(TextView(activity).apply { text = if (airplane) p.onAirplaneModeMessage else p.noInternetConnectionMessage })
        if (airplane && p.showAirplaneModeOffButtons) {
            layout.addView(TextView(activity).apply { text = p.pleaseTurnOffText })
            layout.addView(settingsButton(p.airplaneModeOffButtonText, Settings.ACTION_AIRPLANE_MODE_SETTINGS))
        } else if (!airplane && p.showInternetOnButtons) {
            layout.addView(TextView(activity).apply { text = p.pleaseTurnOnText })
            layout.addView(settingsButton(p.wifiOnButtonText, Settings.ACTION_WIFI_SETTINGS))
            layout.addView(settingsButton(p.mobileDataOnButtonText, Settings.ACTION_DATA_ROAMING_SETTINGS))
        }
        dialog = Dialog(activity).apply {
            setContentView(layout)
            setCancelable(p.cancelable)
            setCanceledOnTouchOutside(p.cancelable)
            setOnDismissListener { if (dialog === this) dialog = null }
            show()
        }
        dialogForAirplane = airplane
    }

    private fun settingsButton(label: String, action: String) = Button(activity).apply {
        text = label
        setOnClickListener { activity.startActivity(Intent(action)) }
    }

    private fun dismiss() {
        val shown = dialog
        dialog = null
        shown?.dismiss()
    }
}
