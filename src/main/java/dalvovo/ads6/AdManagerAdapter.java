package dalvovo.ads6;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.ads5.AdFrequency;
import dalvovo.ads5.AdsBaseConfig;
import dalvovo.ads5.BannerCallback;
import dalvovo.ads5.BannerSize;
import dalvovo.ads5.BaseAdsManager;
import dalvovo.ads5.DefaultValues;
import dalvovo.ads5.ScreenHost;
import dalvovo.callbacks.AdCallback;
import dalvovo.callbacks.InterstitialCallback;
import dalvovo.callbacks.InterstitialContentCallback;
import dalvovo.callbacks.RewardCallback;
import dalvovo.callbacks.RewardContentCallback;
import dalvovo.premium.PremiumChecker;
import dalvovo.encoding.ByteString;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;

/**
 * Google AdX network backed by the Ad Manager SDK.
 * Banner: AdManagerAdView | Fullscreen: InterstitialAd | Reward: RewardedAd
 */
public class AdManagerAdapter extends BaseAdsManager {

    private static final ByteString logTag = new ByteString(new byte[]{76, 119, 99, 90, 76, 81, 99, 100, 76, 103, 65, 67, 65, 103, 107, 71, 69, 119, 61, 61, 10});

    private static final String networkName = "adx";
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static AdManagerAdapter instance = null;

    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    public AdManagerAdapter(final ScreenHost act) {
        super(act);
        initialize(act);
    }

    /** Returns the shared adapter, creating it for the given host on first use. */
    public static AdManagerAdapter getInstance(final ScreenHost activity) {
        // The first host passed in creates the shared adapter; later calls ignore their argument
        // and return that same instance.
        if (instance == null) instance = new AdManagerAdapter(activity);
        return instance;
    }

    private static void initialize(final ScreenHost activity) {
        AdMobNetwork.initializeAds(activity);
    }

    @Override
    public boolean showInterstitial(final ScreenHost activity, final InterstitialCallback callback) {
        // With no cached interstitial a load is requested first; this returns false when that load
        // is refused, ads are blocked, or the request throws.
        if (interstitialAd == null) {
            try {
                if (!showRewarded(activity)) return false;
                if (isAdBlocked()) return false;
            } catch (final Exception ex) {
                AppLog.debugErrorFor(logTag, ex);
                return false;
            }
            return false;
        }
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(callback));
        if (showInterstitial(activity, interstitialAd)) {
            // The cached ad is dropped after a successful show so the same interstitial is never
            // used twice.
            interstitialAd = null;
            return true;
        }
        return false;
    }

    private boolean showInterstitial(final ScreenHost activity, final InterstitialAd ad) {
        // The result depends only on canShowAd; on success the event is logged and AdFrequency
        // records the show.
        if (canShowAd(activity)) {
            ad.show(activity);
            logEvent("adx_inter_showed_" + getAdUnitId(activity), null);
            AdFrequency.recordShown();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityDestroyed(final ScreenHost activity) {
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    private static AdSize toAdSize(final BannerSize size) {
        switch (size) {
            case MEDIUM_RECTANGLE:
                return AdSize.MEDIUM_RECTANGLE;
            default:
                return AdSize.BANNER;
        }
    }

    @Override
    public AdManagerAdView createBannerView(final ScreenHost activity, final BannerSize size) {
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdSizes(toAdSize(size));
        final AdSize adSize = adView.getAdSize();
        if (adSize != null) {
            int heightDp = adSize.getHeight();
            int heightPx = UiUtils.dpToPx(activity, heightDp);
            // Reserves the banner's height before any ad loads; a negative size height becomes 0.
            adView.setMinimumHeight(Math.max(0, heightPx));
        }
        adView.setAdUnitId(DefaultValues.getBannerAdxUnitId(getAdUnitId(activity)));
        return adView;
    }

    private AdRequest buildAdRequest() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        AdsBaseConfig.configureRequest(builder);
        return builder.build();
    }

    @Override
    public boolean canLoad(final ScreenHost activity) {
        // Licensed users never load ads.
        if (PremiumChecker.isLicensed(appContext)) return false;
        if (shouldSkipAd(activity)) return false;
        // True only when an interstitial is already cached.
        return interstitialAd != null;
    }

    /**
     * Shows the loaded rewarded ad, or loads one first and retries once it is ready.
     */
    @Override
    public void onAdError(final RewardCallback callback, final ScreenHost activity) {
        super.onAdError(callback, activity);
        // A cached rewarded ad is shown right away; otherwise one is loaded and this method runs
        // again once it is ready.
        if (rewardedAd != null) {
            final String unitId = getAdUnitId(activity);
            final String rewardedId = rewardedAd.getAdUnitId();
            rewardedAd.setFullScreenContentCallback(new RewardContentCallback(callback));
            rewardedAd.show(activity, (final RewardItem item) -> {
                logEvent("adx_reward_success_" + unitId, null);
                if (callback != null) callback.onRewarded(rewardedId);
            });
            // Cleared right after show() so the next call loads a fresh rewarded ad instead of
            // reusing this one.
            rewardedAd = null;
        } else {
            onAdShown(activity, new AdCallback() {

                @Override
                public void onRewardLoaded() {
                    // On re-entry rewardedAd is set, so this pass takes the show branch.
                    AdManagerAdapter.this.onAdError(callback, activity);
                }
            });
        }
    }

    @Override
    public void attachBanner(final View banner, final BannerSize size, final ViewGroup wrapper, final WeakReference<ScreenHost> activityRef, final BannerCallback callback) {
        // Only views made by createBannerView are loaded, and only when the package check passes.
        if (new PackageVerifier().isMismatched(appContext.getPackageName()) || !(banner instanceof AdManagerAdView)) return;
        final AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        final AdManagerAdView adView = (AdManagerAdView) banner;
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError error) {
                super.onAdFailedToLoad(error);
                String adUnitId = getAdUnitId(activityRef.get());
                logEvent("adx_banner_load_failed_" + adUnitId + "_" + error.getCode(), null);
                // The banner callback always receives null here.
                if (callback != null) callback.onLoadFailed(null);
            }
        });
    }

    @Override
    public boolean showFullscreen(final ScreenHost activity, final InterstitialCallback callback) throws Exception {
        // A load already in flight makes this return false rather than start a second one.
        if (loading.get() || PremiumChecker.isLicensed(appContext) || new PackageVerifier().isMismatched(appContext.getPackageName()) || shouldSkipAd(activity)) return false;
        // Set before the load starts; both load callbacks clear it, whatever the outcome.
        loading.set(true);
        InterstitialAd.load(appContext, DefaultValues.getFullscreenAdMobUnitId(), buildAdRequest(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(final InterstitialAd ad) {
                interstitialAd = ad;
                loading.set(false);
                if (callback != null) callback.onInterstitialLoaded();
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError error) {
                super.onAdFailedToLoad(error);
                logEvent("adx_inter_load_failed_" + getAdUnitId(activity), null);
                interstitialAd = null;
                loading.set(false);
                if (callback != null) callback.onFailed();
            }
        });
        // True means a load was started, not that an ad is ready.
        return true;
    }

    @Override
    public boolean showRewarded(final ScreenHost activity) throws Exception {
        // Delegates to showFullscreen with no callback, so this loads an interstitial and returns
        // true only if the load was started.
        return showFullscreen(activity, null);
    }

    @Override
    public void onAdShown(final ScreenHost activity, final RewardCallback callback) {
        super.onAdShown(activity, callback);
        // destroyed acts as the in-flight flag for rewarded loads, so a second call during a load
        // does nothing and never reaches its callback.
        if (new PackageVerifier().isMismatched(appContext.getPackageName()) || destroyed.get()) return;
        destroyed.set(true);
        final String unitId = getAdUnitId(activity);
        final AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        RewardedAd.load(appContext, DefaultValues.getRewardedAdxUnitId(unitId), request, new RewardedAdLoadCallback() {

            @Override
            public void onAdLoaded(final RewardedAd ad) {
                rewardedAd = ad;
                // Cleared on both outcomes so the next call can load again.
                destroyed.set(false);
                if (callback != null) callback.onRewardLoaded();
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError error) {
                logEvent("adx_reward_load_failed_" + unitId, null);
                rewardedAd = null;
                destroyed.set(false);
                if (callback != null) callback.onRewardLoadFailed();
            }
        });
    }
}
