/*
 * Implements every MaxRewardedAdListener callback as an empty method, so ApplovinAds can subclass
 * it and override only the load, hide and reward events it tracks.
 */
package dalvovo.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.Stack;
import java.util.regex.Pattern;

/** Adapter class for MaxRewardedAdListener interface. Provides empty implementations of all callbacks. */
public class RewardedAdListenerAdapter implements MaxRewardedAdListener {
    protected Pattern pattern;
    public Stack history;
    public String label = "Q29uZGl0aW9uZXI=";

    @Override
    public void onAdLoaded(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {}

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    /**
     * Reached through super.onAdHidden in the show listener before the caller's onClosed.
     */
    @Override
    public void onAdHidden(MaxAd ad) {}

    /**
     * ApplovinAds overrides this to pass the ad unit id to its reward callback and then drop its
     * rewarded ad reference.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {}
}
