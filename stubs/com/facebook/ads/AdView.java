// Stand-in for the Meta Audience Network ads SDK banner view, which no registry here serves: an empty
// view of the banner's height; loadAd() has nothing to fetch and only logs.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        int heightPx = Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
    }

    public void loadAd() {
        Log.d("AdView", "loadAd " + placementId);
    }
}
