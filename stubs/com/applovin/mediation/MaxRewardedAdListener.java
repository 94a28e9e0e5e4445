/* Stand-in for the unserved AppLovin MAX SDK: only the members the app calls; no ad ever loads. */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
