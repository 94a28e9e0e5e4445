/* Stand-in for the unserved AppLovin MAX SDK: only the members the app calls; no ad ever loads. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
