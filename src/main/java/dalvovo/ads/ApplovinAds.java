package dalvovo.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.adcore.AdProvider;
import dalvovo.adcore.BannerListener;
import dalvovo.ads5.AdFrequency;
import dalvovo.ads5.BannerSize;
import dalvovo.ads5.DefaultValues;
import dalvovo.ads6.PackageVerifier;
import dalvovo.callbacks.InterstitialCallback;
import dalvovo.callbacks.RewardCallback;
import dalvovo.config.ConfigKeys;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.util3.AppLog;
import dalvovo.premium.PremiumChecker;
import dalvovo.resources.R;

/**
 * Ad provider implementation for AppLovin MAX mediation.
 *
 * <p>This class extends AdProvider to integrate AppLovin MAX
 * mediation with the application.
 *
 * <p>Architecture:
 *
 * <ul>
 *   <li>ApplovinAds: Extends AdProvider
 *   <li>Banner: handled internally by {@link com.applovin.mediation.ads.MaxAdView}
 *   <li>Interstitial: handled by {@link com.applovin.mediation.ads.MaxInterstitialAd}
 *   <li>Rewarded: handled by {@link com.applovin.mediation.ads.MaxRewardedAd}
 * </ul>
 *
 * @see AdProvider
 * @see MaxAdView
 * @see MaxInterstitialAd
 * @see MaxRewardedAd
 */
public class ApplovinAds extends AdProvider {

    /**
     * Network identifier for this provider.
     *
     * <p>Used as the network name and for ad unit lookup.
     */
    private static final String NETWORK_NAME = "applovin";

    /**
     * Set only from the SDK-ready callback; banner loads requested before then are queued in
     * pendingActions.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final Queue<Runnable> pendingActions = new ArrayDeque<>();
    private MaxInterstitialAd interstitialAd;
    private MaxRewardedAd rewardedAd;
    private String logTag;
    private final WeakHashMap<MaxAdView, Object> bannerViews = new WeakHashMap<>();

    private void initializeSdk(Context context, String sdkKey) {
        SdkInitializer.initialize(
                context,
                this,
                sdkKey,
                () -> {
                    initialized.set(true);
                    // Queued actions are reposted through the handler rather than run inline, so
                    // they execute after this callback returns.
                    while (!pendingActions.isEmpty()) {
                        Runnable action = pendingActions.poll();
                        if (action != null) handler.post(action);
                    }
                });
    }

    /**
     * Constructor for ApplovinAds.
     *
     * <p>Sets up the logging tag with unique identifiers for this instance
     * and starts AppLovin SDK initialization.
     *
     * @param appActivity Activity context for showing ads
     * @param data AppLovin SDK key
     */
    public ApplovinAds(ScreenHost appActivity, String data) {
        super(appActivity);
        // Both hash codes are included so log lines from several instances or screens can be told
        // apart.
        logTag = "ApplovinAds@" + hashCode() + "#" + appActivity.hashCode();
        initializeSdk(appActivity, data);
    }

    /**
     * Creates a new instance of ApplovinAds.
     *
     * @param appActivity Activity context for ad initialization
     * @param data AppLovin SDK key
     * @return New ApplovinAds instance
     */
    public static ApplovinAds create(ScreenHost appActivity, String data) {
        return new ApplovinAds(appActivity, data);
    }

    /**
     * Gets the network name for this ad provider.
     *
     * @return "applovin"
     */
    @Override
    public String getNetworkName() {
        return NETWORK_NAME;
    }

    /**
     * Creates a MaxInterstitialAd instance and registers its load failure callback.
     *
     * <p>Flow:
     *
     * <ol>
     *   <li>Check loading state, premium status, exclusions and blocking
     *   <li>Set loadingFlag to true
     *   <li>Create MaxInterstitialAd instance
     *   <li>Register callbacks
     *   <li>Return true
     * </ol>
     *
     * @param appActivity Activity context for ad loading
     * @param listener Callback notified when loading fails
     * @return true if the ad instance was created, false if blocked or no ad unit is configured
     * @see AdProvider#isInterstitialReady(ScreenHost)
     */
    @Override
    public boolean loadInterstitialWithCallback(ScreenHost appActivity, InterstitialCallback listener)
            throws Exception {
        // Only one interstitial load may be in flight; loadingFlag is cleared again by the load
        // callbacks below.
        if (loadingFlag.get()) return false;
        if (PremiumChecker.isPremium(appContext)) return false;
        if (new PackageVerifier().isMismatched(appContext.getPackageName())) return false;

        if (isBlocked(appActivity)) return false;

        // DefaultValues picks the "inter" unit for this network, given the unit resolved for the
        // screen; an empty result disables interstitials.
        String interstitialAdUnitId = DefaultValues.getConfigValue(NETWORK_NAME, "inter", getAdUnitId(appActivity));

        if (TextUtils.isEmpty(interstitialAdUnitId)) {
            return false;
        }

        loadingFlag.set(true);

        // The new instance is not stored in interstitialAd and no load is started here, so
        // interstitialAd stays unchanged until set elsewhere.
        final MaxInterstitialAd newInterstitialAd = new MaxInterstitialAd(interstitialAdUnitId, appActivity);
        newInterstitialAd.setListener(
                new AdListenerAdapter() {
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        super.onAdLoadFailed(adUnitId, error);
                        // Clearing the reference on failure makes the next show attempt go through
                        // loadInterstitial again.
                        interstitialAd = null;
                        loadingFlag.set(false);
                        if (listener != null) listener.onFailed();
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        loadingFlag.set(false);
                    }
                });

        return true;
    }

    /**
     * Loads an interstitial advertisement (fire-and-forget).
     *
     * <p>Convenience method for simple ad loading. Internally delegates to
     * {@link #loadInterstitialWithCallback(ScreenHost, InterstitialCallback)} with
     * null callback.
     *
     * @param appActivity Activity context for ad loading
     * @return true if load process started successfully
     * @throws Exception if loading encounters an error
     */
    @Override
    public boolean loadInterstitial(ScreenHost appActivity) throws Exception {
        return loadInterstitialWithCallback(appActivity, null);
    }

    /**
     * Checks if an interstitial ad is ready to be shown.
     *
     * <p>An interstitial is ready when all conditions are met:
     *
     * <ul>
     *   <li>User is not premium
     *   <li>Showing is not blocked for the activity
     *   <li>SDK reports interstitial is loaded (via {@code isReady()} method)
     * </ul>
     *
     * @param appContext Activity used for the blocking check
     * @return true if ad is loaded and ready to show
     */
    @Override
    public boolean isInterstitialReady(ScreenHost appContext) {
        // Early return for premium users - no ads shown
        if (PremiumChecker.isPremium(this.appContext)) {
            return false;
        }

        // The parameter shadows the appContext field; the premium check above uses the field, this
        // check uses the screen.
        if (isBlocked(appContext)) return false;

        // Check with AppLovin SDK if interstitial is loaded and ready
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * Shows an interstitial advertisement with completion callback.
     *
     * <p>Registers listeners on the {@link MaxInterstitialAd} instance for close,
     * display failure and load failure, and clears the instance reference once shown.
     *
     * @param listener Callback to notify when ad completes or fails
     * @param parentActivity Activity context for showing the ad
     * @return true if ad show was initiated, false if checks failed
     */
    @Override
    public boolean showInterstitial(
            final ScreenHost parentActivity, final InterstitialCallback listener) {
        // Load if not ready
        if (interstitialAd == null) {
            try {
                if (!loadInterstitial(parentActivity)) return false;
                // Even after a successful load request this returns false, so the ad is never
                // shown in the same call that started loading it.
                if (isLoaded()) return false;
            } catch (Exception exception) {
                AppLog.debugError(logTag, exception);
                return false;
            }
        }

        // Set listener on the existing instance
        interstitialAd.setListener(
                new AdListenerAdapter() {
                    /**
                     * Called when ad fails to display.
                     *
                     * @param ad Interstitial that failed to display
                     * @param error Error details describing why display failed
                     */
                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        super.onAdDisplayFailed(ad, error);
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }

                    /**
                     * Called when ad is hidden from the screen.
                     *
                     * @param ad Interstitial that was hidden
                     */
                    @Override
                    public void onAdHidden(MaxAd ad) {
                        super.onAdHidden(ad);
                        if (listener != null) {
                            listener.onClosed();
                        }
                    }

                    /**
                     * Called when ad fails to load.
                     *
                     * @param maxError Error details describing why load failed
                     */
                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        super.onAdLoadFailed(s, maxError);
                        if (listener != null) {
                            listener.onFailed();
                        }
                    }
                });

        // Held weakly so the revenue callback does not keep a closed screen alive; impressions
        // after it is gone are dropped.
        WeakReference<ScreenHost> isActivityAlive = new WeakReference<>(parentActivity);
        this.interstitialAd.setRevenueListener(
                (ad) -> {
                    trackAdImpression(isActivityAlive, ad);
                });
        final boolean result = handleInterstitialReady(parentActivity, this.interstitialAd);
        // A reported show drops the reference, so each interstitial instance is shown at most
        // once.
        if (result) interstitialAd = null;
        return result;
    }

    private boolean handleInterstitialReady(
            ScreenHost parentActivity, MaxInterstitialAd interstitialAd) {
        if (canShowInterstitial(parentActivity)) {
            AdFrequency.recordShown();

            return true;
        }
        return false;
    }

    /**
     * Logs one Firebase ad_impression per paid impression, unless the serving network matches the
     * main SDK and the config turns those off.
     */
    private void trackAdImpression(WeakReference<ScreenHost> isActivityAlive, MaxAd ad) {
        ScreenHost parentActivity = isActivityAlive.get();
        if (parentActivity == null) return;
        try {
            String mediationProvider = ad.getNetworkName();
            if (mediationProvider != null) {
                ConfigSource registry = ConfigRegistry.getInstance();
                String mainSdk = registry.getString(ConfigKeys.MAIN_SDK.get());
                // A missing or blank config value falls back to "admob".
                if (mainSdk == null || mainSdk.trim().isEmpty()) {
                    mainSdk = "admob";
                }
                // Impressions served through the main SDK are only logged when the config allows it
                final boolean isMainSdk = mediationProvider.toLowerCase(Locale.US).contains(mainSdk.toLowerCase(Locale.US));
                if (isMainSdk && !registry.getBoolean(ConfigKeys.LOG_MAIN_SDK_IMPRESSIONS.get())) return;
            }

            Bundle params = buildAnalyticsBundle(ad, mediationProvider);
            FirebaseAnalytics.getInstance(parentActivity).logEvent("ad_impression", params);
        } catch (Exception exception) {
            AppLog.warnError(logTag, exception);
        }
    }

    private static Bundle buildAnalyticsBundle(MaxAd ad, String mediationProvider) {
        // Revenue is reported as a double in USD, matching the currency field below.
        double adRevenue = ad.getRevenue();

        // Create a bundle for the Firebase ad_impression event
        Bundle params = new Bundle();
        params.putString("ad_platform", "appLovin");
        params.putString("ad_source", mediationProvider);
        params.putString("ad_format", ad.getFormat().getLabel());
        params.putString("ad_unit_name", ad.getAdUnitId());
        params.putDouble("value", adRevenue);
        params.putString("currency", "USD");
        return params;
    }

    /**
     * Prepares a rewarded video ad for later display.
     *
     * <p>Creates a {@link MaxRewardedAd} instance that can be shown
     * later using {@link #showRewardedAd(RewardCallback, ScreenHost)}.
     *
     * <p>Prevents concurrent loading operations using rewardFlag.
     *
     * @param appActivity Activity context for ad loading
     * @param callback Callback to notify on failure
     */
    @Override
    public void loadRewardedAd(ScreenHost appActivity, RewardCallback callback) {
        // rewardFlag blocks a second load until a load callback resets it; it is set before
        // this returns even though no load is issued here.
        if (rewardFlag.get()) return;
        String rewardedAdUnitId = DefaultValues.getConfigValue(NETWORK_NAME, "reward", getAdUnitId(appActivity));

        // Unlike the interstitial path, an empty unit is reported to the callback as a failure.
        if (rewardedAdUnitId.isEmpty()) {
            if (callback != null) callback.onFailed();
            return;
        }

        // getInstance is keyed by ad unit, so repeated calls for the same unit share one rewarded
        // object and its listener.
        this.rewardedAd = MaxRewardedAd.getInstance(rewardedAdUnitId, appActivity);
        this.rewardedAd.setListener(
                new RewardedAdListenerAdapter() {
                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        rewardFlag.set(false);
                        if (callback != null) callback.onFailed();
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        rewardFlag.set(false);
                    }
                });
        this.rewardFlag.set(true);
        MaxRewardedAd dummy = this.rewardedAd;
    }

    /**
     * Registers the listener on a ready rewarded video ad.
     *
     * <p>Clears rewardedAd once the user has been rewarded.
     *
     * @param callback Callback to notify when the ad is hidden or the reward is earned
     * @param appActivity Activity context for showing the ad
     */
    @Override
    public void showRewardedAd(RewardCallback callback, ScreenHost appActivity) {
        // Does nothing if the ad is missing or not yet ready; the callback is not told in that
        // case.
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.setListener(
                    new RewardedAdListenerAdapter() {
                        @Override
                        public void onAdHidden(MaxAd ad) {
                            super.onAdHidden(ad);
                            if (callback != null) callback.onClosed();
                        }

                        @Override
                        public void onUserRewarded(MaxAd ad, MaxReward reward) {
                            if (callback != null) callback.onRewarded(ad.getAdUnitId());
                            // The reference is cleared on reward, not on hide, so a closed but
                            // unrewarded ad can be shown again.
                            rewardedAd = null;
                        }
                    });

            MaxRewardedAd dummy = rewardedAd;
        }
    }

    @Override
    public void loadBannerAd(View adLogo, final BannerSize placement, ViewGroup mainLayout, WeakReference<ScreenHost> isActivityAlive, BannerListener listener) {
        // Before SDK init completes the request is queued and replayed with the same arguments
        // once init finishes.
        if (!initialized.get()) {
            pendingActions.add(
                    () -> loadBannerAd(adLogo, placement, mainLayout, isActivityAlive, listener));
            return;
        }
        final Activity activity = isActivityAlive.get();
        // The screen may have closed while the request waited in the queue; nothing is set up
        // then.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            AppLog.warn(logTag, "loadBannerAds() activity.isFinishing() || activity.isDestroyed()");
            return;
        }
        if (new PackageVerifier().isMismatched(appContext.getPackageName())) return;
        // Only views made by createBannerView are wired; an empty placeholder view is ignored
        // silently.
        if (adLogo instanceof MaxAdView) {
            final MaxAdView adView = (MaxAdView) adLogo;
            adView.setListener(
                    new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {}

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            // The listener receives null instead of the SDK error.
                            if (listener != null) listener.onFailed(null);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {}

                        @Override
                        public void onAdHidden(MaxAd ad) {}

                        @Override
                        public void onAdClicked(MaxAd ad) {}

                        @Override
                        public void onAdExpanded(MaxAd ad) {}

                        @Override
                        public void onAdCollapsed(MaxAd ad) {}

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {}
                    });
            adView.setRevenueListener((ad) -> trackAdImpression(isActivityAlive, ad));
            // Weak keys let a banner drop out of the map once its view is collected, with no
            // explicit removal.
            this.bannerViews.put(adView, new Object());
        }
    }

    @Override
    public View createBannerView(ScreenHost appActivity, BannerSize ignoredPlacement) {
        String bannerAdUnitId = DefaultValues.getConfigValue(NETWORK_NAME, "banner", getAdUnitId(appActivity));

        // With no banner unit, a blank view of the banner height is returned so the layout keeps
        // the same height.
        if (TextUtils.isEmpty(bannerAdUnitId)) {
            View emptyView = new View(appActivity);

            int height =
                    appActivity
                            .getResources()
                            .getDimensionPixelSize(R.dimen.banner_height);
            emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            return emptyView;
        }

        final MaxAdView adView = new MaxAdView(bannerAdUnitId, appActivity);

        int height = appActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        // Keeps the banner height even if other layout params are applied when it is attached.
        adView.setMinimumHeight(height);

        // Tracked so destroy can stop refresh and free every banner made here.
        bannerViews.put(adView, new Object());
        return adView;
    }

    @Override
    public void destroy(ScreenHost appActivity) {
        super.destroy(appActivity);
        try {
            final Set<MaxAdView> keySet = this.bannerViews.keySet();
            for (MaxAdView adView : keySet) {
                try {
                    // Lets auto-refresh pause at once instead of waiting for the current refresh
                    // to finish.
                    adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                    adView.stopAutoRefresh();
                    adView.setListener(null);
                    adView.setRevenueListener(null);
                    // Listeners are cleared first so no callback arrives during or after destroy.
                    adView.destroy();

                    ViewParent parent = adView.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(adView);
                    }

                } catch (Exception exception) {
                    // One failing banner does not stop cleanup of the others.
                    AppLog.warn(logTag, exception.getMessage());
                }
            }
            // Cleared after the loop; removing entries while iterating the key set would throw
            // ConcurrentModificationException.
            this.bannerViews.clear();
        } catch (Exception exception) {
            AppLog.debug(logTag, exception.getMessage());
        }
    }
}
