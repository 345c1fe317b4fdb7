// Stand-in for the AppLovin MAX ad error, which no registry here serves.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
