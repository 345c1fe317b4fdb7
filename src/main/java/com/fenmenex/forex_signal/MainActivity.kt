/*
 * Shows a list of trading signals that MainViewModel loads, and redraws the screen through
 * LiveData observers set up in onCreate. Drawer and menu taps go through onClick, which either
 * reloads the list for another category or opens a page, a URL, the store or settings. A Firebase
 * listener compares a remote version number with the installed versionCode and shows an upgrade
 * dialog. A broadcast receiver, registered from onResume to onPause, turns each incoming title and
 * body into a notification dialog. The companion instance points to the live activity so other
 * code can reach it.
 */
package com.fenmenex.forex_signal

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.appybuilder.fenmenex.forex_tradingsignal.pref.SPManager
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fenmenex.forex_signal.databinding.ActivityMainBinding
import com.fenmenex.forex_signal.databinding.DialogNotificationBinding
import com.fenmenex.forex_signal.databinding.TimeZoneDialogBinding
import com.fenmenex.forex_signal.databinding.UpgradeDialogBinding
import com.fenmenex.forex_signal.interfaces.SignalAdapterInterface
import com.fenmenex.forex_signal.interfaces.TimeZoneAddedCallback
import com.fenmenex.forex_signal.models.SignalModel
import com.onesignal.OneSignal

/**
 * Acts as its own click listener for the menu and drawer views and as the signal adapter's
 * callback, so taps on list rows arrive in onSignalClick.
 */
class MainActivity : BaseActivity(), View.OnClickListener, SignalAdapterInterface {

    companion object {
        /**
         * Set in init and cleared in onDestroy only while it still points to this object, so a
         * newer activity created before the old one is destroyed keeps its reference.
         */
        var instance: MainActivity? = null
    }

    private val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    /**
     * Built on first access with a plain constructor, so each activity object gets its own view
     * model.
     */
    private val mainViewModel: MainViewModel by lazy {
        MainViewModel()
    }
    private lateinit var binding: ActivityMainBinding
    private var adapter: SignalsAdapter? = null
    private var list: ArrayList<SignalModel>? = null
    private var mReceiver: BroadcastReceiver? = null
    private var mIntentFilter: IntentFilter? = null
    private var updateReference: DatabaseReference? = null
    private var updateListener: ValueEventListener? = null
    private var splash: SplashActivity? = null
    /**
     * Armed by the first back press and cleared again 5 seconds later by the delayed task in
     * onBackPressed.
     */
    private var doubleBackToExitPressedOnce = false
    private var title: String? = null
    private var body: String? = null
    private var showUpgrade: Boolean = false
    /**
     * Filled in upgrade before the Firebase listener is attached, so onDataChange always has the
     * installed version to compare against.
     */
    private var currentVersion: Int = 0

    /**
     * The binding must be inflated before anything touches views, and
     * showFcmNotificationPopUpDialog must run here because onResume dereferences mIntentFilter
     * right after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SPManager.init(this)
        MyApplication.initApplovin(this)
        mainViewModel.retrieveAdsController()

        GlobalMethods.noInternetCheck(lifecycle, this)
        init()
        // A pull always reloads "new_signal", whatever list the drawer last chose: after History,
        // a pull shows new signals again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            mainViewModel.retrieveData("new_signal")
        }

        initListeners()
        upgrade()
        showFcmNotificationPopUpDialog()
        initializeObservers()
        getTimeZoneFirstTime()
    }

    /**
     * firstTimeOpen defaults to true, so a fresh install shows the time zone dialog, and closing
     * that dialog starts the first load. Later launches load at once.
     */
    private fun getTimeZoneFirstTime() {
        val firstTime = SPManager.getSpBoolean("firstTimeOpen", true);
        if (firstTime) {
            showTimeZoneDialog()
        } else {
            retrieveData()
        }
    }

    private fun showTimeZoneDialog() {
        val dialog = Dialog(this)
        val timeZoneBinding = TimeZoneDialogBinding.inflate(LayoutInflater.from(this), null, false)
        dialog.setContentView(timeZoneBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside taps are blocked, so the dialog closes only through the close
        // icon or a picked entry, and both of those call retrieveData.
        dialog.setCancelable(false)
        timeZoneBinding.imageClose.setOnClickListener {
            retrieveData()
            dialog.dismiss()
            // On first launch, closing without picking an entry still clears the flag and tells
            // the user the 0.0 zone was added. Later openings just reload and close.
            if (SPManager.getSpBoolean("firstTimeOpen", true)) {
                SPManager.saveSPBoolean("firstTimeOpen", false)
                Toast.makeText(this, "0.0 timezone added", Toast.LENGTH_SHORT).show()
            }
        }

        val recyclerView = timeZoneBinding.timezoneDialogRv
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The list arrives asynchronously through timeZoneLiveData, observed below.
        mainViewModel.getAllTimeZone(this)
        // Every emission rebuilds the adapter and hides the spinner. Picking an entry reloads data
        // and marks first launch as done. Only the newest dialog observes.
        mainViewModel.timeZoneLiveData.removeObservers(this)
        mainViewModel.timeZoneLiveData.observe(this) {
            val callback = object : TimeZoneAddedCallback {
                override fun timeZoneAdded() {
                    super.timeZoneAdded()
                    retrieveData()
                    dialog.dismiss()
                    SPManager.saveSPBoolean("firstTimeOpen", false)
                }
            }
            // Inside the observe lambda, this is the activity, so the adapter gets the activity as
            // its context.
            recyclerView.adapter = TimeZoneAdapter(this, it, callback)
            timeZoneBinding.progressbar.visibility = View.GONE
        }
        dialog.show()
    }

    /**
     * Loads the notice first and posts the signal load 2000 ms later on the main looper. Each call
     * posts its own delayed load, so two calls within 2 seconds load the list twice.
     */
    fun retrieveData() {
        mainViewModel.retrieveNotification()
        Handler(Looper.getMainLooper()).postDelayed({
            mainViewModel.retrieveData("new_signal")
        }, 2000)
    }

    private fun initializeObservers() {
        mainViewModel.progressLiveData.observe(this, {
            if (it)
                binding.progressbar.visibility = View.VISIBLE
            else
                binding.progressbar.visibility = View.GONE
        })
        mainViewModel.swipeRefreshLayoutLiveData.observe(this, {
            binding.swipeRefreshLayout.isRefreshing = it
        })
        mainViewModel.customNotificationLiveData.observe(this, {
            // The notice shows only when show is neither empty nor "hide" in any case, and
            // notitext is not empty. For example, show = "Hide" hides it. A valid show with empty
            // text leaves visibility as it was. Html.fromHtml renders the markup, and
            // LinkMovementMethod makes its links tappable.
            if (it.show != "" && it.show.lowercase() != "hide") {
                if (it.notitext.isNotEmpty()) {
                    binding.textNotice.visibility = View.VISIBLE
                    val fromHtml = Html.fromHtml(it.notitext)
                    binding.textNotice.text = fromHtml
                    binding.textNotice.movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                binding.textNotice.visibility = View.GONE
            }
        })

        mainViewModel.dataListLiveData.observe(this, {
            binding.progressbar.visibility = View.GONE

            // Each emission builds a fresh adapter rather than updating the old one. activeAnim is
            // read from preferences at that moment, and the !! requires the getter to return
            // non-null.
            adapter = SignalsAdapter(
                this,
                it,
                SPManager.getStringEmptyValueFromPref("activeAnim")!!,
                this
            )
            binding.recyclerView.adapter = adapter
            binding.recyclerView.notifyDataSetChanged()
        })
        mainViewModel.adsControlLiveData.observe(this, {
            val bannerContainer: FrameLayout = binding.bannerContainer
            // The ads settings requested in onCreate decide, through showBannerOnSignal, whether
            // the banner loads into this container.
            mainViewModel.loadFacebookBanner(this, bannerContainer, it.showBannerOnSignal)
        })
    }


    /**
     * Sets the recycler's layout manager before any adapter arrives from the data observer.
     */
    private fun init() {
        SPManager.init(this)
        instance = this
        splash = SplashActivity()
        oneSignal()
        initRecyclerview()
        list = ArrayList()
    }

    private fun initListeners() {
        binding.imageMenu.setOnClickListener(this)
        binding.drawer.menuHome.setOnClickListener(this)
        binding.drawer.menuTopBroker.setOnClickListener(this)
        binding.drawer.menuRiskDisclaimer.setOnClickListener(this)
        binding.drawer.menuRateThisApp.setOnClickListener(this)
        binding.drawer.menuAbout.setOnClickListener(this)
        binding.drawer.menuSupport.setOnClickListener(this)
        binding.drawer.menuPrivacyPolicy.setOnClickListener(this)
        binding.drawer.menuMoreSignal.setOnClickListener(this)
        binding.drawer.menuNewSignal.setOnClickListener(this)
        binding.drawer.menuHistory.setOnClickListener(this)
        binding.drawer.menuNotificationSetting.setOnClickListener(this)
        binding.drawer.menuTimezoneSetting.setOnClickListener(this)
        binding.drawer.userManualSetting.setOnClickListener(this)
        // The home icon loads "new_signal", while the drawer's Home item in onClick loads "all".
        binding.imageHome.setOnClickListener {
            mainViewModel.retrieveData("new_signal")
        }

    }

    /**
     * Only builds the receiver and its filter. Registration happens in onResume, so dialogs appear
     * only while the activity is in the foreground.
     */
    private fun showFcmNotificationPopUpDialog() {
        mReceiver = object : BroadcastReceiver() {
            // Reacts only to broadcasts that carry a "title" extra. A missing title or body shows
            // as empty text.
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent != null) {
                    if (intent.hasExtra("title")) {
                        title = intent.getStringExtra("title")
                        body = intent.getStringExtra("body")

                        Log.e("Notifications", "notification: " + title)
                        showNotificationDialog(title.orEmpty(), body.orEmpty())
                    }
                }
            }
        }
        mIntentFilter = IntentFilter("OPEN_NEW_ACTIVITY")
    }

    override fun onResume() {
        super.onResume()
        // Registered as not exported, so only this app's own broadcasts with the OPEN_NEW_ACTIVITY
        // action reach it.
        ContextCompat.registerReceiver(this, mReceiver, mIntentFilter!!, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // Unregistered on every pause, as onResume registers it again.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
        super.onPause()
    }

    override fun onDestroy() {
        mReceiver = null
        // Removes exactly the listener attached in upgrade, so no upgrade dialog is built for a
        // destroyed activity.
        updateListener?.let { updateReference?.removeEventListener(it) }
        if (instance == this) {
            instance = null
        }

        super.onDestroy()
    }


    private fun upgrade() {
        // versionCode is the integer build number. The remote value must exceed it to prompt.
        currentVersion = packageManager.getPackageInfo(packageName, 0).versionCode

        val updateRef = FirebaseDatabase.getInstance("https://forex-signal-db.example/")
        val reference = updateRef.reference
        // addValueEventListener fires at once and again on every change, so the prompt can
        // reappear while this activity lives. onDestroy removes the listener.
        updateReference = reference.child("update_today")
        updateListener = updateReference!!.addValueEventListener(object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                if (snapshot.exists()) {
                    // Firebase returns whole numbers as Long. For example, a remote 12 against an
                    // installed 11 shows the dialog, and a remote 11 shows nothing. Every later
                    // change that stays above the installed version shows another dialog.
                    val version = snapshot.child("version").value as Long
                    Log.e("Update", "onDataChange: $version, $currentVersion")

                    if (version > currentVersion) {
                        upgradeDialog()
                    }
                }
            }
        })
    }

    private fun oneSignal() {
        // Logs everything to logcat but shows no visual alerts for OneSignal's own log messages.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        // OneSignal Initialization
        OneSignal.initWithContext(this)
        OneSignal.setAppId(ONESIGNAL_APP_ID)
    }

    private fun initRecyclerview() {
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onClick(v: View?) {
        // A view with no id, or one not listed here, is ignored. Items handled by webView and
        // gotoMypage close the drawer inside those methods, while rate and support leave it open.
        when (v?.id) {
            R.id.image_menu -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
            R.id.menu_top_broker -> {
                webView(getString(R.string.top_broker_link))

            }
            R.id.menu_notification_setting -> {
                closeDrawer()
                redirectToAppNotificationSetting()

            }
            R.id.menu_about -> {
                gotoMypage(getString(R.string.about_us), getString(R.string.about))

            }
            R.id.menu_risk_disclaimer -> {
                gotoMypage(getString(R.string.risk_disclaimer_text), getString(R.string.risk_disclaimer))

            }
            R.id.menu_rate_this_app -> {
                rateApp()

            }
            R.id.menu_support -> {
                sendEmail()

            }
            R.id.menu_privacy_policy -> {
                webView(getString(R.string.privacy_policy_link))

            }
            R.id.menu_more_signal -> {
                webView(getString(R.string.more_signal_link))

            }
            R.id.menu_new_signal -> {
                closeDrawer()
                mainViewModel.retrieveData("new_signal")
            }
            // The string passed to retrieveData picks the category: "new_signal", "history" or
            // "all".
            R.id.menu_history -> {
                closeDrawer()
                mainViewModel.retrieveData("history")
            }
            R.id.menu_home -> {
                closeDrawer()
                mainViewModel.retrieveData("all")
            }
            R.id.menu_timezone_setting -> {
                closeDrawer()
                showTimeZoneDialog()
            }
            R.id.user_manual_setting -> {
                webView(getString(R.string.user_manual_link))
            }
        }
    }

    private fun redirectToAppNotificationSetting() {
        val intent = Intent()
        // Sets both the older app_package and app_uid extras and the platform's APP_PACKAGE extra,
        // so the notification settings screen can find this app across Android releases.
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", packageName)
        intent.putExtra("app_uid", applicationInfo.uid)
        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        startActivity(intent)
    }

    /**
     * MyPageActivity reads its heading from "title" and its body from "text".
     */
    private fun gotoMypage(text: String?, title: String) {
        closeDrawer()
        val intent = Intent(this, MyPageActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("text", text)
        startActivity(intent)
    }

    private fun rateApp() {
        // A market: URI needs a store app. Without one, ActivityNotFoundException falls through to
        // the web listing of the same package.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    //FOR URL
    private fun webView(url: String?) {
        // Hands the URL to whichever app handles ACTION_VIEW for it. Every caller passes a string
        // resource.
        closeDrawer()
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun sendEmail() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "message/rfc822"
        intent.data = Uri.parse("mailto:" + getString(R.string.support_email))
        intent.putExtra(Intent.EXTRA_EMAIL, getString(R.string.support_email))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        // Limiting the intent to the Gmail package means no app chooser appears.
        intent.setPackage("com.google.android.gm")
        startActivity(intent)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /**
     * A second press within 5000 ms of the first calls finishAffinity, closing this activity and
     * those below it in the task. A later press only re-arms the flag and shows the toast again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity()
            return
        }
        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click back again to exit", Toast.LENGTH_SHORT).show()

        Handler(Looper.getMainLooper()).postDelayed({
            doubleBackToExitPressedOnce = false

        }, 5000)
    }

    /**
     * Not cancellable, so the user must pick one of the two buttons. OK closes the dialog and
     * opens the store listing through rateApp, while Remind Later only closes it.
     */
    private fun upgradeDialog() {
        val upgradeBinding = UpgradeDialogBinding.inflate(LayoutInflater.from(this), null, false)
        val upgradeDialog = Dialog(this)
        upgradeDialog.setContentView(upgradeBinding.root)
        upgradeDialog.setCancelable(false)
        upgradeDialog.setCanceledOnTouchOutside(false)
        upgradeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        upgradeBinding.textOk.setOnClickListener {
            showUpgrade = false
            upgradeDialog.dismiss()
            rateApp()
        }
        upgradeBinding.textRemindLater.setOnClickListener {
            showUpgrade = false
            upgradeDialog.dismiss()
        }
        upgradeDialog.show()
    }

    /**
     * Called from the broadcast receiver. Each broadcast builds a new dialog, so several arrivals
     * stack up, and each closes only through its OK button.
     */
    fun showNotificationDialog(
        title: String,
        desc: String
    ) {
        val notificationBinding = DialogNotificationBinding.inflate(LayoutInflater.from(this), null, false)

        val notificationDialog = Dialog(this)
        notificationDialog.setContentView(notificationBinding.root)
        notificationDialog.setCancelable(false)
        notificationDialog.setCanceledOnTouchOutside(false)
        notificationDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        //init

        notificationBinding.textTitle.text = title
        notificationBinding.textDescMessage.text = desc
        //onClick
        notificationBinding.textOk.setOnClickListener {
            notificationDialog.dismiss()
        }
        notificationDialog.show()
    }

    override fun onSignalClick(model: SignalModel) {
        val intent = Intent(this, SignalDetailsActivity::class.java)
        // The model travels as the "object" extra for SignalDetailsActivity. The interstitial
        // request is made after the details screen has been started.
        intent.putExtra("object", model)
        startActivity(intent)

        mainViewModel.showFbInters(this)
    }
}
