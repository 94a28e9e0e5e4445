package dalvovo.ads3;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.io.DataOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.mediation.AdNetwork;
import dalvovo.mediation.BannerConfig;
import dalvovo.mediation.BannerListener;
import dalvovo.mediation.BaseAd;
import dalvovo.mediation.ScreenHost;
import dalvovo.callbacks.AdCallback;
import dalvovo.callbacks.AdRequest;
import dalvovo.callbacks.LoadListener;
import dalvovo.callbacks.ShowListener;

/**
 * Waterfall over two networks. Show, banner, availability and validation calls go to the first
 * network; the second is used through primary and as the banner fallback.
 */
public class WaterfallAd extends BaseAd {
    private final AdNetwork first;
    private final AdNetwork second;

    private String name;
    private AdNetwork primary;

    protected String labelOne = "Q29tcHV0ZXI=";
    private String labelTwo = "VGlja2Vy";
    private String labelThree = "TG9vcGVy";

    private StringBuilder log;
    public ArrayList list;

    protected DataOutputStream stream;

    public WaterfallAd(Context context, AdNetwork first, AdNetwork second) {
        super(context);
        this.first = first;
        this.second = second;

        this.name = "WaterfallAdsManager" + "[" +
                first.getNetworkName() + "->" + second.getNetworkName() + "]";
    }

    @Override
    public View createView(ScreenHost host, BannerConfig c) {
        return first.createView(host, c);
    }

    @Override
    public void load(ScreenHost host, LoadListener listener) {
        IntegrityChecker ic = new IntegrityChecker();
        // Loading stops silently on a failed integrity check; the listener is never called.
        if (ic.isTampered(context.getPackageName())) {
            return;
        }

        // 이미 로딩 중이면 무시
        if (flag.get()) {
            return;
        }

        // A load only starts while primary is null. With primary already set, the listener is told
        // the load failed.
        if (primary == null) {
            // Start loading first
            flag.set(true);
            first.load(host, new AdCallback() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // Load the second network
                    getFallback(WaterfallAd.this).load(host, new AdCallback() {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            // When both loads succeed, primary is cleared, so show() will not
                            // display anything.
                            setPrimary(WaterfallAd.this, null);
                            loadingFlagOf(WaterfallAd.this).set(false);
                            if (listener != null) listener.onSuccess();
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            // If the second load fails, the second network becomes primary.
                            setPrimary(WaterfallAd.this, getFallback(WaterfallAd.this));
                            busyFlagOf(WaterfallAd.this).set(false);
                            if (listener != null) listener.onFailure();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    // When the first load fails, the first network becomes primary.
                    setPrimary(WaterfallAd.this, getPrimary(WaterfallAd.this));
                    // The flag is reset before the listener runs, so the listener can start a new
                    // load.
                    requestFlagOf(WaterfallAd.this).set(false);
                    if (listener != null) listener.onFailure();
                }
            });
        } else {
            // primary가 이미 있으면 onFailure 호출
            if (listener != null) listener.onFailure();
        }
    }

    @Override
    public boolean canShow(ScreenHost host) {
        return first.canShow(host);
    }

    @Override
    public void show(LoadListener listener, ScreenHost host) {
        // With no primary, the listener gets onSuccess without anything being shown.
        if (primary == null) {
            if (listener != null) listener.onSuccess();
            return;
        }
        primary.show(new ShowListener(listener) {
            @Override
            public void onClosed() {
                super.onClosed();
                // Clearing primary after close or error lets the next load() start again.
                setPrimary(WaterfallAd.this, null);
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                setPrimary(WaterfallAd.this, null);
            }
        }, host);
    }

    @Override
    public boolean verify(ScreenHost host, AdRequest r) throws Exception {
        return first.verify(host, r);
    }

    @Override
    public boolean isAvailable(ScreenHost host) throws Exception {
        return first.isAvailable(host);
    }

    @Override
    public String getNetworkName() {
        return "waterfall" + "[" + first.getNetworkName() + "->" + second.getNetworkName() + "]";
    }

    @Override
    public boolean validate(ScreenHost host, AdRequest r) {
        return first.validate(host, r);
    }

    @Override
    public void bindBanner(View v, BannerConfig c, ViewGroup u, WeakReference<ScreenHost> b, BannerListener l) {
        BannerListener listener = new BannerListener() {
            @Override
            public void onLoaded(View view) {
                notifyBannerLoaded(WaterfallAd.this, getNetworkName() + "_banner_loaded", null);
            }

            @Override
            public void onFailed(Exception e) {
                notifyBannerFailed(WaterfallAd.this, getNetworkName() + "_banner_load_failed", null);
                notifyFallback(WaterfallAd.this, getNetworkName() + "_banner_fallback_" + getFallback(WaterfallAd.this).getNetworkName(), null);
                getFallback(WaterfallAd.this).showBanner(b, u, c);
            }
        };

        first.bindBanner(v, c, u, b, listener);
    }

    public static void notifyBannerLoaded(WaterfallAd ad, String event, Bundle params) {
        ad.logEvent(event, params);
    }

    public static void notifyBannerFailed(WaterfallAd ad, String event, Bundle params) {
        ad.logEvent(event, params);
    }

    public static void notifyFallback(WaterfallAd ad, String event, Bundle params) {
        ad.logEvent(event, params);
    }

    public static AdNetwork getPrimary(WaterfallAd ad) {
        return ad.first;
    }

    public static AdNetwork getFallback(WaterfallAd ad) {
        return ad.second;
    }

    public static AdNetwork setPrimary(WaterfallAd ad, AdNetwork primary) {
        ad.primary = primary;
        return primary;
    }

    public static AtomicBoolean busyFlagOf(WaterfallAd ad) {
        return ad.flag;
    }

    public static AtomicBoolean loadingFlagOf(WaterfallAd ad) {
        return ad.flag;
    }

    public static AtomicBoolean requestFlagOf(WaterfallAd ad) {
        return ad.flag;
    }
}
