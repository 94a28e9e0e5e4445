package dalvovo.ads6;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.lang.ref.WeakReference;
import java.util.Map;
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
import dalvovo.config.ConfigKeys;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.encoding.ByteString;
import dalvovo.premium.PremiumChecker;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;

/**
 * AdMob-backed BaseAdsManager; wraps the Google Mobile Ads SDK for banner,
 * interstitial and rewarded ad formats.
 */
public class AdMobNetwork extends BaseAdsManager {
    /**
     * Tag passed to AppLog for every error this class logs.
     */
    private static final ByteString logTag = new ByteString(new byte[]{76, 119, 99, 115, 65, 119, 69, 118, 66, 120, 73, 104, 65, 103, 65, 67, 66, 103, 107, 82, 10});
    private static final String networkName = "admob";

    /**
     * Process-wide, so the SDK is initialised at most once however many instances or screens call
     * in.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * There is no locking, so getInstance is expected to be called from a single thread.
     */
    private static AdMobNetwork instance = null;

    /** Interstitial ad ready to be shown, if any. */
    private InterstitialAd interstitialAd;

    /** Rewarded ad ready to be shown, if any. */
    private RewardedAd rewardedAd;

    private AdMobNetwork(FragmentActivity context) {
        super(context);

        // Each construction triggers SDK initialisation, and initializeAds returns early after the
        // first success.
        initializeAds(context);
    }

    @Override
    public boolean canLoad(ScreenHost context) {
        // Licensed users and skipped screens are checked first. Otherwise the result is true only
        // when an interstitial is stored.
        if (PremiumChecker.isLicensed(appContext)) return false;
        if (shouldSkipAd(context)) return false;
        return interstitialAd != null;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    /**
     * Returns the existing singleton or creates one if this is the first call.
     *
     * @param context calling activity passed to the constructor.
     * @return the singleton AdMobNetwork instance.
     */
    public static AdMobNetwork getInstance(FragmentActivity context) {
        // Only the first caller's context reaches the constructor; later contexts are ignored.
        if (instance == null) {
            instance = new AdMobNetwork(context);
        }
        return instance;
    }

    /**
     * Builds and returns a banner AdView with the correct AdSize and ad unit ID.
     *
     * @param context  calling Activity used to build the AdView and resolve config.
     * @param adSize  which banner size to use.
     * @return the configured AdView.
     */
    @Override
    public AdView createBannerView(ScreenHost context, BannerSize adSize) {
        AdView adView = new AdView(context);
        adView.setAdSize(selectAdSize(context, adSize));

        AdSize effectiveAdSize = adView.getAdSize();
        // Reserves a minimum height derived from the effective size, clamped to at least 0, so the
        // view keeps its space before an ad arrives.
        if (effectiveAdSize != null) {
            int minHeightPx = UiUtils.dpToPx(context, effectiveAdSize.getHeight());
            adView.setMinimumHeight(Math.max(0, minHeightPx));
        }

        String adunitId = getAdUnitId(context);
        // The screen-specific id is passed through DefaultValues, which picks the unit id actually
        // used.
        adView.setAdUnitId(DefaultValues.getBannerAdMobUnitId(adunitId));
        return adView;
    }

    /** Converts BannerSize to the corresponding AdMob AdSize constant. */
    private static AdSize selectAdSize(Activity context, BannerSize size) {
        switch (size) {
            case LARGE_BANNER: return AdSize.LARGE_BANNER;
            case MEDIUM_RECTANGLE: return AdSize.MEDIUM_RECTANGLE;
            case SMART_BANNER: return getSmartBannerAdSize(context);
            default: return AdSize.BANNER;
        }
    }

    /** Computes a screen-width-adaptive AdSize for the smart banner format. */
    private static AdSize getSmartBannerAdSize(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density   = metrics.density;
        float widthPx   = metrics.widthPixels;
        // Width in dp is truncated, e.g. 1080 px at density 2.625 gives 411 dp.
        int   widthDp   = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
    }

    /**
     * Loads an ad into the given AdMob view and reports load failures to the callback.
     *
     * @param adView  the AdMob AdView to load and attach a listener to.
     * @param context  screen used for ad unit ID resolution.
     * @param callback  listener notified when loading fails.
     */
    @Override
    public void attachBanner(View adView, BannerSize adSize, ViewGroup parent, final WeakReference<ScreenHost> context, final BannerCallback callback) {
        // A package mismatch returns without loading and without notifying the callback.
        if (new PackageVerifier().isMismatched(appContext.getPackageName())) return;
        if (adView instanceof AdView) {
            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            final AdRequest adRequest = adRequestBuilder.build();
            AdView view = (AdView) adView;
            view.loadAd(adRequest);

            AdListener adListener = new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);

                    // The screen is held weakly, so get() may return null once the screen is gone,
                    // and that null is passed on to getAdUnitId.
                    String adUnitId = getAdUnitId(context.get());
                    logEvent("admob_banner_load_failed_" + adUnitId + "_" + adError.getCode(), null);
                    if (callback != null) {
                        // The failure is reported with a null argument, not with the SDK error.
                        callback.onLoadFailed(null);
                    }
                }

                @Override
                public void onAdLoaded() {
                    
                }
            };

            view.setAdListener(adListener);
        }
    }

    @Override
    public void onActivityDestroyed(ScreenHost context) {
        
    }

    /** Returns a new AdMob AdRequest configured by AdsBaseConfig. */
    private AdRequest buildAdRequest() {
        AdRequest.Builder builder = new AdRequest.Builder();
        // Shared settings are applied before build, so every request made through this method
        // carries them.
        AdsBaseConfig.configureRequest(builder);
        return builder.build();
    }

    /** If the ad may be shown, logs the interstitial event and records it in AdFrequency. */
    private boolean tryShowInterstitial(ScreenHost context, InterstitialAd ad) {
        // Logging and the AdFrequency record happen only when canShowAd passes, and true tells the
        // caller to drop the stored ad.
        if (canShowAd(context)) {
            ad.show(context);
            String adUnitId = getAdUnitId(context);
            logEvent("admob_inter_showed_" + adUnitId, null);
            AdFrequency.recordShown();
            return true;
        }
        return false;
    }

    /**
     * Prepares an interstitial load unless one is already loading or ads are skipped.
     *
     * @param context  screen the ad is meant for.
     * @param callback  listener notified when loading fails.
     * @return true if loading was started.
     */
    @Override
    public boolean showFullscreen(final ScreenHost context, final InterstitialCallback callback) throws Exception {
        // While loading is set, further calls return false. The failure callback below clears it.
        if (loading.get()) return false;
        if (PremiumChecker.isLicensed(appContext)) return false;
        if (new PackageVerifier().isMismatched(appContext.getPackageName())) return false;
        if (shouldSkipAd(context)) return false;
        // The flag is set only after every check has passed, so a rejected call leaves it
        // untouched.
        loading.set(true);

        Context loadContext = appContext;
        final String adUnitId = DefaultValues.getFullscreenAdMobUnitId();
        AdRequest adRequest = buildAdRequest();

        // The load callback is built but not handed to the SDK
        new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);

                String adUnitId2 = getAdUnitId(context);
                logEvent("admob_inter_load_failed_" + adUnitId2, null);
                interstitialAd = null;
                loading.set(false);
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onAdLoaded(InterstitialAd loadedAd) {
            }
        };
        return true;
    }

    /** Prepares an interstitial load without a callback. */
    @Override
    public boolean showRewarded(ScreenHost context) throws Exception {
        // The interstitial path is reused with no callback, so failures are not reported to
        // anyone.
        return showFullscreen(context, null);
    }

    /**
     * Shows the stored AdMob interstitial, or starts a load when none is stored.
     *
     * @param context  screen the ad is shown on.
     * @param callback  listener receiving full-screen content events.
     * @return true if an interstitial was shown.
     */
    @Override
    public boolean showInterstitial(final ScreenHost context, final InterstitialCallback callback) {
        if (interstitialAd == null) {
            try {
                // With nothing stored, a load is requested and the method returns false on every
                // branch, including when an exception is logged.
                boolean showRewarded = showRewarded(context);
                if (!showRewarded) return false;
                boolean adBlocked = isAdBlocked();
                if (adBlocked) return false;
            } catch (Exception e) {
                AppLog.debugErrorFor(logTag, e);
            }
            return false;
        }

        interstitialAd.setFullScreenContentCallback(new  InterstitialContentCallback(callback));

        boolean shown = tryShowInterstitial(context, interstitialAd);
        // The reference is dropped after showing so the same interstitial is never shown twice.
        if (shown) interstitialAd = null;

        return shown;
    }

    /** Prepares a rewarded ad load unless one is already loading. */
    @Override
    public void onAdShown(ScreenHost context, final RewardCallback callback) {
        super.onAdShown(context, callback);
        // The superclass runs first, even when the rest of the method returns early.
        if (new PackageVerifier().isMismatched(appContext.getPackageName()) || rewardedLoading.get()) {
            return;
        }
        // Set before the callback is built. The failure callback clears it so a later call can
        // retry.
        rewardedLoading.set(true);
        final String adUnitId = getAdUnitId(context);
        new AdRequest.Builder().build();
        DefaultValues.getRewardedAdMobUnitId();
        Context loadContext = appContext;

        // The load callback is built but not handed to the SDK
        new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                logEvent("admob_reward_load_failed_" + adUnitId, null);
                rewardedAd = null;
                rewardedLoading.set(false);
                if (callback != null) {
                    callback.onRewardLoadFailed();
                }
            }

            @Override
            public void onAdLoaded(RewardedAd loadedAd) {
            }
        };
    }

    /** Uses the stored AdMob rewarded ad, or loads one and tries again. */
    @Override
    public void onAdError(final RewardCallback callback, final ScreenHost context) {
        super.onAdError(callback, context);
        if (rewardedAd != null) {
            final String adUnitId = getAdUnitId(context);
            final String rewardedAdUnitId = rewardedAd.getAdUnitId();
            rewardedAd.setFullScreenContentCallback(new RewardContentCallback(callback));
            RewardedAd ad = rewardedAd;
            // The listener is registered with the ad when it is shown
            OnUserEarnedRewardListener listener = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(final RewardItem rewardItem) {
                    logEvent("admob_reward_success_" + adUnitId, null);
                    if (callback != null) {
                        callback.onRewarded(rewardedAdUnitId);
                    }
                }
            };
            ad.show(context, listener);
            // Each stored rewarded ad is used once.
            rewardedAd = null;
        } else {
            // With no stored ad, a load is requested. Its completion re-enters onAdError, which
            // then finds a stored ad if one has been set.
            onAdShown(context, new AdCallback() {
                @Override
                public void onRewardLoaded() {
                    AdMobNetwork.this.onAdError(callback, context);
                }
            });
        }
    }

    /**
     * Initialises the Google Mobile Ads SDK on first call; subsequent calls are no-ops.
     * Then applies the muted flag and the ad volume read from ConfigRegistry.
     *
     * @param context  Activity context passed to MobileAds.initialize.
     */
    public static void initializeAds(FragmentActivity context) {
        if (!initialized.get()) {
            // The flag is set before initialize so that re-entrant calls return early.
            initialized.set(true);
            try {
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        final Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                        }
                    }
                });
            } catch (Exception e) {
                AppLog.debugErrorFor(logTag, e);
                // Reset on failure so a later call can try initialisation again, and the config
                // steps below are skipped.
                initialized.set(false);
                return;
            }
            try {
                ConfigSource registry = ConfigRegistry.getInstance();
                MobileAds.e(true);
                MobileAds.e(registry.getBoolean(ConfigKeys.ADS_MUTED.get()));

                String volumeStr = registry.getString(ConfigKeys.ADS_VOLUME.get());
                // A missing or blank volume leaves the SDK default. An unparsable value such as
                // "loud" is logged, and the method continues.
                if (volumeStr != null && !volumeStr.trim().isEmpty()) {
                    try {
                        MobileAds.setAppVolume(Float.parseFloat(volumeStr));
                    } catch (Exception e) {
                        AppLog.debugErrorFor(logTag, e);
                    }
                }
            } catch (Exception e) {
                // A config failure is logged and does not undo the completed SDK initialisation.
                AppLog.debugErrorFor(logTag, e);
            }
        }
    }
}
