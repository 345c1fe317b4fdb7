/*
 * Sets up ads and notifications when the app process starts, and offers helpers that activities
 * call. The notification methods pass their arguments to a MyAppsNotificationManager instance,
 * which onCreate obtains. The static AppLovin MAX helpers share three fields: two ad unit IDs,
 * read from string resources by getMyIdsFromString, and one interstitial. initApplovin has to run
 * before the banner or interstitial helpers, or those ad objects get empty unit IDs.
 */
package com.fenmenex.forex_signal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Arrays;

public class MyApplication extends Application {


    private static final String TAG = "MyApplication";
    /**
     * Set in onCreate. Every notification method below uses it, so calling one before onCreate
     * throws NullPointerException.
     */
    MyAppsNotificationManager myAppsNotificationManager;
    public static MaxInterstitialAd interstitialAd;

    /**
     * Both IDs stay empty strings until getMyIdsFromString fills them.
     */
    public static String applovin_banner_ad_id = "", appodeal_inters_id = "";

    public void triggerNotification(Class activityToBeOpened, String contentTitle, String contentText, String CHANNEL_ID, String image_url, int priority, boolean autoCancel, int reqCode, int notifyId) {
        myAppsNotificationManager.triggerNotification(activityToBeOpened, contentTitle, contentText, CHANNEL_ID, image_url, priority, autoCancel, reqCode, notifyId);
    }

    public void triggerNotification(Class activityToBeOpened, String contentTitle, String contentText, String CHANNEL_ID, String image_url, int priority, boolean autoCancel, int notifyId) {
        myAppsNotificationManager.triggerNotification(activityToBeOpened, contentTitle, contentText, CHANNEL_ID, image_url, priority, autoCancel, notifyId);
    }

    /**
     * Unlike the other overloads, CHANNEL_ID comes before the title here and is passed on in the
     * same order.
     */
    public void triggerNotificationWithBackStack(Class activityToBeOpened, String CHANNEL_ID, String contentTitle, String contentText, String bigText, int priority, boolean autoCancel, int notifyId, int pendingIntentFlag) {
        myAppsNotificationManager.triggerNotificationWithBackStack(activityToBeOpened, CHANNEL_ID, contentTitle, contentText, bigText, priority, autoCancel, notifyId, pendingIntentFlag);
    }


    public void updateNotification(Class cls, String contentTitle, String contentText, String CHANNEL_ID, int priority, String picture_url, int notifyId) {

        myAppsNotificationManager.updateWithPicture(cls, contentTitle, contentText, CHANNEL_ID, priority, picture_url, notifyId);
    }

    public void cancelNotification(int notifyId) {
        myAppsNotificationManager.cancelNotification(notifyId);
    }
    /**
     * The SDK completion callback is empty, so the interstitial load at the end starts right after
     * initializeSdk returns and does not wait for initialization to finish.
     */
    public static void initApplovin(Activity activity) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, config -> {
          }
        );

        // Registers a fixed list of two advertising IDs as test devices in the SDK settings.
        AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("00000000-0000-0000-0000-000000000001", "00000000-0000-0000-0000-000000000002"));
        // Has to come before loadApplovinInters, which builds the interstitial from
        // appodeal_inters_id.
        getMyIdsFromString(activity);

        loadApplovinInters(activity);

    }

    public static void getMyIdsFromString(Activity activity) {


        applovin_banner_ad_id = activity.getString(R.string.applovin_banner_ad_id);
        appodeal_inters_id = activity.getString(R.string.appodeal_inters_id);


    }

    public static void loadApplovinInters(Activity activity) {
        // Each call replaces the shared instance; the previous one is destroyed first.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new MaxInterstitialAd(appodeal_inters_id, activity);

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(final MaxAd maxAd) {


            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onAdDisplayed(final MaxAd maxAd) {


            }

            @Override
            public void onAdClicked(final MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(final MaxAd maxAd) {

                // Closing an ad starts loading the next one on the shared field, so a later
                // showApplovinInterstitial can find an ad ready.
                interstitialAd.loadAd();


            }

            @Override
            public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
            }
        });

        // The failure callbacks do nothing, so a failed load is retried only when
        // showApplovinInterstitial finds the ad not ready.
        interstitialAd.loadAd();
    }

    public static void showApplovinInterstitial(Activity activity) {

        if (interstitialAd != null && interstitialAd.isReady()) {

            interstitialAd.showAd();

        } else {
            // Nothing is shown on this call. Initialization runs again, which reloads the IDs and
            // replaces the interstitial so a later call may succeed.
            initApplovin(activity);

        }

    }

    /**
     * Each call creates a new MaxAdView and adds it to bannerLayout. Any exception is printed and
     * ignored, so the activity continues without a banner.
     */
    public static void showApplovinBanner(Activity activity, FrameLayout bannerLayout) {

        MaxAdView adView;
        try {
            adView = new MaxAdView(applovin_banner_ad_id, activity);

            int width = ViewGroup.LayoutParams.MATCH_PARENT;

            // The height comes from a dimension resource converted to pixels, and the width fills
            // the parent.
            int heightPx = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);

            adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));


            bannerLayout.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load
        // during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        Logger.d("SafeDK|SafeDK: App> Lcom/fenmenex/forex_signal/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);super.onCreate();
        AudienceNetworkAds.initialize(this);
        myAppsNotificationManager = MyAppsNotificationManager.getInstance(this);
        // The channel's ID, name and description all come from string resources, and it is
        // registered once at startup.
        myAppsNotificationManager.registerNotificationChannel(getString(R.string.NEWS_CHANNEL_ID), getString(R.string.CHANNEL_NEWS), getString(R.string.CHANNEL_DESCRIPTION));


    }
}
