/*
 * Fills the main screen's LiveData from one-shot database reads and from the time zone API
 * callback. Every database read goes through readNode, which attaches a single-value listener, so
 * each call fetches a node once instead of following it. Signal loading raises progressLiveData
 * first and clears both loading flags through endLoading, whether the read succeeds or is
 * cancelled. The ads controller value that arrives here later also gates interstitials, counted
 * per view model in interstitialsShown.
 */
package com.fenmenex.forex_signal

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.fenmenex.forex_signal.interfaces.TimeZoneListCallback
import com.fenmenex.forex_signal.models.AdsControlModel
import com.fenmenex.forex_signal.models.CustomNotificationModel
import com.fenmenex.forex_signal.models.SignalModel
import com.fenmenex.forex_signal.models.TimeZoneData
import com.fenmenex.forex_signal.network.TimeZoneCallingApi
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * Reads the signals, the notice and the ads controller from the database at
 * Constants.db_instance, and the time zones from the time zone API.
 */
class MainViewModel : ViewModel() {
    val progressLiveData = MutableLiveData<Boolean>()
    val swipeRefreshLayoutLiveData = MutableLiveData<Boolean>()
    val dataListLiveData = MutableLiveData<ArrayList<SignalModel>>()
    val customNotificationLiveData = MutableLiveData<CustomNotificationModel>()
    val adsControlLiveData = MutableLiveData<AdsControlModel>()
    val timeZoneLiveData = MutableLiveData<TimeZoneData>()
    /**
     * Only ever incremented, so the interstitial limit holds for the whole life of this view
     * model.
     */
    private var interstitialsShown = 0L

    /**
     * onFailure defaults to doing nothing, so the notice and ads reads leave their LiveData unset
     * when a read is cancelled.
     */
    private fun readNode(node: String, onData: (DataSnapshot) -> Unit, onFailure: () -> Unit = {}) {
        FirebaseDatabase.getInstance(Constants.db_instance).reference.child(node)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) = onData(snapshot)

                override fun onCancelled(error: DatabaseError) = onFailure()
            })
    }

    /**
     * "new_signal" keeps the signals whose oldnew is "new", "history" those whose oldnew is "old",
     * "all" every one.
     */
    fun retrieveData(type: String) {
        // Set with value, which needs the main thread; Firebase delivers the listener callbacks
        // there too.
        progressLiveData.value = true
        readNode("signals", { snapshot ->
            val list = ArrayList<SignalModel>()
            for (child in snapshot.children) {
                // A child with no value yields null and is skipped rather than added.
                val model = child.getValue(SignalModel::class.java) ?: continue
                // Any type other than the two named ones keeps every signal. For example, children
                // with oldnew new, old, new give 2 rows for new_signal, 1 for history and 3 for
                // anything else.
                when (type) {
                    "new_signal" -> if (model.oldnew == "new") list.add(model)
                    "history" -> if (model.oldnew == "old") list.add(model)
                    else -> list.add(model)
                }
            }
            // The list is set even when it is empty, so a node with no usable children publishes
            // an empty list.
            dataListLiveData.value = list
            endLoading()
        }, ::endLoading)
    }

    /**
     * Used on both success and cancellation, so neither path leaves the progress or swipe
     * indicator on.
     */
    private fun endLoading() {
        progressLiveData.value = false
        swipeRefreshLayoutLiveData.value = false
    }

    fun retrieveNotification() {
        readNode("custom_notification", { snapshot ->
            snapshot.getValue(CustomNotificationModel::class.java)?.let {
                // Saved to the activeAnim preference before the LiveData fires, so an observer
                // that reads the preference sees this notice's value.
                SPManager.saveSPString("activeAnim", it.activeanim)
                customNotificationLiveData.value = it
            }
        })
    }

    fun retrieveAdsController() {
        readNode("ads_controller", { snapshot ->
            snapshot.getValue(AdsControlModel::class.java)?.let { adsControlLiveData.value = it }
        })
    }

    fun getAllTimeZone(context: Context) {
        TimeZoneCallingApi.myTimeZones(context, object : TimeZoneListCallback {
            override fun myTimeZoneList(timeZone: TimeZoneData) {
                // postValue works from any thread, so this does not depend on which thread the
                // callback runs on.
                timeZoneLiveData.postValue(timeZone)
            }
        })
    }

    fun loadFacebookBanner(activity: Activity, container: FrameLayout, show: Boolean) {
        // When show is false nothing happens, and nothing already in container is removed.
        if (show) {
            MyApplication.showApplovinBanner(activity, container)
        }
    }

    /**
     * Shows an interstitial when the ads controller allows it, at most interstitial_limit times.
     */
    fun showFbInters(activity: Activity) {
        // Before the ads controller has been read, no interstitial is shown at all.
        val ads = adsControlLiveData.value ?: return
        // With interstitial_limit 2, the first two calls show and every later call does nothing.
        // The count rises before the show call, so it counts attempts.
        if (ads.showInterstitial && interstitialsShown < ads.interstitial_limit) {
            interstitialsShown++
            MyApplication.showApplovinInterstitial(activity)
        }
    }
}
