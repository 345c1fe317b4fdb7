// Stand-in for the AppLovin MAX ad handle, which no registry here serves.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
