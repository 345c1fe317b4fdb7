// Stand-in for the AppLovin MAX banner view, which no registry here serves: an empty frame; loadAd() has
// nothing to fetch and only marks it loaded.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private boolean loaded;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        loaded = true;
    }
}
