// Stand-in for the Tapdaq banner view, which no registry here serves: an empty frame that layouts can inflate.
package com.tapdaq.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TMBannerAdView extends FrameLayout {

    public TMBannerAdView(Context context) {
        super(context);
    }

    public TMBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
