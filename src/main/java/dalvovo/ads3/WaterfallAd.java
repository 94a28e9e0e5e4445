/*
 * Wraps two ad networks into one manager. Banners, interstitials, fullscreen and rewarded shows go
 * to the first network. A banner that fails to load makes the second network show one. For
 * rewarded loads, onAdShown tries the first network and on failure the second, and records the
 * result in primary. onAdError shows through primary and clears it when the ad closes or fails. A
 * load is refused while the shared rewardedLoading flag is set, and the whole flow is skipped when
 * the package integrity check fails.
 */
package dalvovo.ads3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.ads5.AdManager;
import dalvovo.ads5.BannerSize;
import dalvovo.ads5.BannerCallback;
import dalvovo.ads5.BaseAdsManager;
import dalvovo.ads5.ScreenHost;
import dalvovo.callbacks.AdCallback;
import dalvovo.callbacks.InterstitialCallback;
import dalvovo.callbacks.RewardCallback;
import dalvovo.callbacks.ShowListener;

public class WaterfallAd extends BaseAdsManager {
    /**
     * Tried first for every load and show.
     */
    private final AdManager first;
    /**
     * Used only after the first network fails a rewarded or banner load.
     */
    private final AdManager second;

    private String name;
    /**
     * Set once a rewarded load finishes and cleared after a show; while it is non-null, onAdShown
     * reports failure instead of loading again.
     */
    private AdManager primary;

    protected String labelOne = "Q29tcHV0ZXI=";
    private String labelTwo = "VGlja2Vy";
    private String labelThree = "TG9vcGVy";

    private StringBuilder log;
    public ArrayList list;

    protected DataOutputStream stream;

    public WaterfallAd(Context context, AdManager first, AdManager second) {
        super(context);
        this.first = first;
        this.second = second;

        this.name = "WaterfallAdsManager" + "[" +
                first.getNetworkName() + "->" + second.getNetworkName() + "]";
    }

    @Override
    public View createBannerView(ScreenHost host, BannerSize c) {
        // Banners, fullscreen, rewarded and interstitial shows, and canLoad all delegate to the
        // first network only.
        return first.createBannerView(host, c);
    }

    @Override
    public void onAdShown(ScreenHost host, RewardCallback listener) {
        IntegrityChecker ic = new IntegrityChecker();
        // On a failed check the call returns without telling the listener anything.
        if (ic.isTampered(appContext.getPackageName())) {
            return;
        }

        // 이미 로딩 중이면 무시
        if (rewardedLoading.get()) {
            return;
        }

        if (primary == null) {
            // Start loading first
            rewardedLoading.set(true);
            first.onAdShown(host, new AdCallback() {
                @Override
                public void onRewardLoadFailed() {
                    super.onRewardLoadFailed();
                    // Load the second network
                    getFallback(WaterfallAd.this).onAdShown(host, new AdCallback() {
                        @Override
                        public void onRewardLoaded() {
                            super.onRewardLoaded();
                            // When the second load succeeds, the second network becomes primary.
                            setPrimary(WaterfallAd.this, getFallback(WaterfallAd.this));
                            // loadingFlagOf, busyFlagOf and requestFlagOf all return the same
                            // rewardedLoading flag, so each path here clears the one flag.
                            loadingFlagOf(WaterfallAd.this).set(false);
                            if (listener != null) listener.onRewardLoaded();
                        }

                        @Override
                        public void onRewardLoadFailed() {
                            super.onRewardLoadFailed();
                            // primary is set to the second network even when its load fails.
                            setPrimary(WaterfallAd.this, getFallback(WaterfallAd.this));
                            busyFlagOf(WaterfallAd.this).set(false);
                            if (listener != null) listener.onRewardLoadFailed();
                        }
                    });
                }

                @Override
                public void onRewardLoaded() {
                    super.onRewardLoaded();
                    // When the first load succeeds, the first network becomes primary.
                    setPrimary(WaterfallAd.this, getPrimary(WaterfallAd.this));
                    requestFlagOf(WaterfallAd.this).set(false);
                    if (listener != null) listener.onRewardLoaded();
                }
            });
        } else {
            // primary가 이미 있으면 onFailure 호출
            if (listener != null) listener.onRewardLoadFailed();
        }
    }

    @Override
    public boolean canLoad(ScreenHost host) {
        return first.canLoad(host);
    }

    @Override
    public void onAdError(RewardCallback listener, ScreenHost host) {
        // With no primary, the listener is told of a failure.
        if (primary == null) {
            if (listener != null) listener.onFailed();
            return;
        }
        // ShowListener is built around the caller's listener; the overrides call super before
        // clearing primary.
        primary.onAdError(new ShowListener(listener) {
            @Override
            public void onClosed() {
                super.onClosed();
                // Clearing primary lets the next onAdShown start a fresh load.
                setPrimary(WaterfallAd.this, null);
            }

            @Override
            public void onFailed() {
                super.onFailed();
                setPrimary(WaterfallAd.this, null);
            }
        }, host);
    }

    @Override
    public boolean showFullscreen(ScreenHost host, InterstitialCallback r) throws Exception {
        return first.showFullscreen(host, r);
    }

    @Override
    public boolean showRewarded(ScreenHost host) throws Exception {
        return first.showRewarded(host);
    }

    @Override
    public String getNetworkName() {
        // With networks named x and y this gives "waterfall[x->y]".
        return "waterfall" + "[" + first.getNetworkName() + "->" + second.getNetworkName() + "]";
    }

    @Override
    public boolean showInterstitial(ScreenHost host, InterstitialCallback r) {
        return first.showInterstitial(host, r);
    }

    @Override
    public void attachBanner(View v, BannerSize c, ViewGroup u, WeakReference<ScreenHost> b, BannerCallback l) {
        // This callback is what the first network receives; its events are logged, and a failure
        // switches the banner to the second network.
        BannerCallback listener = new BannerCallback() {
            @Override
            public void onViewLoaded(View view) {
                notifyBannerLoaded(WaterfallAd.this, getNetworkName() + "_banner_loaded", null);
            }

            @Override
            public void onLoadFailed(Exception e) {
                notifyBannerFailed(WaterfallAd.this, getNetworkName() + "_banner_load_failed", null);
                // With networks x and y the event is "waterfall[x->y]_banner_fallback_y".
                notifyFallback(WaterfallAd.this, getNetworkName() + "_banner_fallback_" + getFallback(WaterfallAd.this).getNetworkName(), null);
                getFallback(WaterfallAd.this).showBanner(b, u, c);
            }
        };

        first.attachBanner(v, c, u, b, listener);
    }

    /**
     * The three notify helpers differ only in name; each passes the event and its params to
     * logEvent.
     */
    public static void notifyBannerLoaded(WaterfallAd ad, String event, Bundle params) {
        ad.logEvent(event, params);
    }

    public static void notifyBannerFailed(WaterfallAd ad, String event, Bundle params) {
        ad.logEvent(event, params);
    }

    public static void notifyFallback(WaterfallAd ad, String event, Bundle params) {
        ad.logEvent(event, params);
    }

    /**
     * The getters and setter are static and take the instance explicitly, which lets the anonymous
     * callbacks reach private state through them.
     */
    public static AdManager getPrimary(WaterfallAd ad) {
        return ad.first;
    }

    public static AdManager getFallback(WaterfallAd ad) {
        return ad.second;
    }

    public static AdManager setPrimary(WaterfallAd ad, AdManager primary) {
        ad.primary = primary;
        return primary;
    }

    public static AtomicBoolean busyFlagOf(WaterfallAd ad) {
        return ad.rewardedLoading;
    }

    public static AtomicBoolean loadingFlagOf(WaterfallAd ad) {
        return ad.rewardedLoading;
    }

    public static AtomicBoolean requestFlagOf(WaterfallAd ad) {
        return ad.rewardedLoading;
    }
}
