/* Stand-in for the unserved AppLovin MAX SDK: only the members the app calls; no ad ever loads. */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    double getRevenue();
}
