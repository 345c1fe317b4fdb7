// Stand-in for the AppLovin SDK's initialization result, which no registry here serves: carries nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
