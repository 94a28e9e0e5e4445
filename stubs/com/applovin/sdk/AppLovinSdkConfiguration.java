/* Stand-in for the unserved AppLovin MAX SDK: only the members the app calls; no ad ever loads. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
