/*
 * Loads and shows one full-screen app-open ad from the Google Mobile Ads SDK, keeping at most one
 * loaded ad along with the time it arrived. Activity lifecycle callbacks track the activity that
 * an ad is shown over, and onStart shows the ad there when app-open is enabled. showAd uses the
 * stored ad only while it is under four hours old. Otherwise, and after each dismissal or failed
 * show, it starts a fresh load whose callback stores the next ad. The first constructor call runs
 * the nested initializer, guarded by a static flag, which applies muting and volume from remote
 * config and then starts the SDK. Lifecycle events reach this object only after register is
 * called.
 */
package dalvovo.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Date;

import dalvovo.analytics.Analytics;
import dalvovo.config.ConfigKeys;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.util3.AppLog;
import dalvovo.adsettings.AdSettings;
import dalvovo.ads5.DefaultValues;
import dalvovo.lifecycle.LifecycleAwareHelper;

public class AppOpenManager extends LifecycleAwareHelper implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private final AdSettings config;

    /**
     * The single ready ad. It is cleared when it is dismissed or fails to show, and only a
     * successful load replaces it.
     */
    private AppOpenAd loadedAd;
    /**
     * The activity that ads are shown over. It is set on resume, and on start unless an ad is
     * showing. It is cleared when any activity is destroyed, not only the tracked one.
     */
    private Activity currentActivity;
    /**
     * True from the moment a show is requested until the ad is dismissed or fails. While true,
     * further showAd calls return false and started activities are not tracked.
     */
    private boolean isShowing = false;
    /**
     * Set while a load is in flight, so repeated loadAd calls start no second request. Both load
     * callbacks clear it.
     */
    private boolean isLoading = false;
    /**
     * Epoch milliseconds at which loadedAd arrived. It stays 0 until the first successful load, so
     * the age check fails before then.
     */
    private long loadTime = 0;
    /**
     * Replaced by a new anonymous callback on every request that passes the early returns in
     * loadAd.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Shared by all instances, so later constructors skip initialization once the flag is set.
     */
    private static boolean initialized = false;

    /**
     * Shared initializer instance; the constructor argument is ignored.
     */
    public static final AdsInitializer companion = new AdsInitializer(null);

    private static final String TAG = "AppOpenManager";

    public AppOpenManager(Application application, AdSettings config) {
        this.application = application;
        this.config = config;

        if (!initialized) {
            AdsInitializer.initialize(companion, application);
        }
    }

    public static final boolean isInitialized() {
        return initialized;
    }

    /**
     * These static helpers are how the anonymous callbacks below change the manager's private
     * state.
     */
    public static final void trackEvent(AppOpenManager manager, String name, Bundle bundle) {
        manager.logEvent(name, bundle);
    }

    public static final void setLoadedAd(AppOpenManager manager, AppOpenAd ad) {
        manager.loadedAd = ad;
    }

    public static final void setInitialized(boolean value) {
        initialized = value;
    }

    public static final void setLoadTime(AppOpenManager manager, long time) {
        manager.loadTime = time;
    }

    public static final void setLoading(AppOpenManager manager, boolean value) {
        manager.isLoading = value;
    }

    public static final void setShowing(AppOpenManager manager, boolean value) {
        manager.isShowing = value;
    }

    /**
     * Calls loadAd, but replaces the callback with null when bit 1 of mask is set; for example,
     * mask 1 gives loadAd(null). A non-null obj throws instead of loading.
     */
    public static void loadAdDefaults(AppOpenManager manager, AppOpenAd.AppOpenAdLoadCallback adLoadCallback, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAd");
        }
        manager.loadAd((mask & 1) != 0 ? null : adLoadCallback);
    }

    /**
     * Analytics failures are logged and swallowed, so a failing log call does not break the ad
     * callbacks that use it.
     */
    private final void logEvent(String name, Bundle bundle) {
        try {
            Analytics.log(name, bundle);
        } catch (Exception e) {
            AppLog.debugError(TAG, e);
        }
    }

    /**
     * Same pattern using bit 2 for the content callback. onStart passes mask 2, so showAd runs
     * with a null content callback.
     */
    public static boolean showAdIfAvailableDefaults(AppOpenManager manager, Activity activity, FullScreenContentCallback contentCallback, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAdIfAvailable");
        }
        return manager.showAd(activity, (mask & 2) != 0 ? null : contentCallback);
    }

    /**
     * Returns true while the ad is younger than the given hours, meaning it is still usable. For 4
     * hours the limit is 14,400,000 ms: an ad loaded 3 hours ago (10,800,000 ms) yields true, and
     * one loaded 5 hours ago yields false.
     */
    private final boolean isExpired(long hours) {
        long time = new Date().getTime() - this.loadTime;
        long time2 = hours * 3600000L;
        return time < time2;
    }

    @Override
    public void onStart() {
        // Does nothing until an activity has been resumed or started since the last activity
        // destruction, or if register was never called.
        if (this.config.isAppOpenEnabled() && this.currentActivity != null) {
            showAdIfAvailableDefaults(this, currentActivity, null, 2, null);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, newly started activities are ignored, so the activity the ad was
        // shown over stays current.
        if (!this.isShowing) {
            this.currentActivity = activity;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public final boolean isAdAvailable() {
        return this.loadedAd != null && isExpired(4L);
    }

    public final void register() {
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    public final void loadAd(AppOpenAd.AppOpenAdLoadCallback callback) {
        // Loading is refused only when remote config and app-open are both off. The caller then
        // gets a LoadAdError with code -1, or nothing if no callback was given.
        if (!this.config.isRemoteConfigEnabled() && !this.config.isAppOpenEnabled()) {
            if (callback != null) {
                LoadAdError error = new LoadAdError(-1, "Remote config disabled", "Remote config disabled", null, null);
                callback.onAdFailedToLoad(error);
                return;
            }
            return;
        }
        // An in-flight request wins, and the new callback is dropped without being notified.
        if (this.isLoading) {
            return;
        }
        // A fresh ad already exists, so no request is made and the callback is not invoked.
        if (isAdAvailable()) {
            if (this.loadedAd != null && callback != null) {
                return;
            }
            return;
        }
        // Set before the asynchronous load starts, so calls arriving in the meantime return at the
        // loading check above.
        this.isLoading = true;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure only clears the loading flag and logs an event; any previous loadedAd
                // is left as it was.
                setLoading(AppOpenManager.this, false);
                trackEvent(AppOpenManager.this, "app_open_ads_load_failed", null);
                AdLoadCallback adLoadCallback = callback;
                if (adLoadCallback != null) {
                    adLoadCallback.onAdFailedToLoad(error);
                }
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The ad and its arrival time are stored before the loading flag is cleared and
                // the caller's callback runs. A caller reacting inside its callback therefore
                // already finds a usable ad.
                setLoadedAd(AppOpenManager.this, ad);
                setLoadTime(AppOpenManager.this, new Date().getTime());
                setLoading(AppOpenManager.this, false);
                AdLoadCallback adLoadCallback = callback;
                if (adLoadCallback != null) {
                    adLoadCallback.onAdLoaded(ad);
                }
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        if (loadCallback != null) {
            // The settings are prepared before every request, and the ad unit id comes from
            // DefaultValues.
            config.prepareConfig();
            AppOpenAd.load(application, DefaultValues.getAppOpenAdMobUnitId(), request, loadCallback);
        }
    }

    public final boolean showAd(Activity activity, FullScreenContentCallback contentCallback) {
        // Showing needs either flag on, which matches loadAd refusing only when both are off.
        if (this.config.isRemoteConfigEnabled() || this.config.isAppOpenEnabled()) {
            if (this.isShowing) {
                return false;
            }
            // A missing or stale ad starts a background load with no callback. This call still
            // returns false, so the new ad can only appear on a later call.
            if (!isAdAvailable()) {
                loadAdDefaults(this, null, 1, null);
                return false;
            }
            FullScreenContentCallback callback = new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The spent ad and the showing flag are cleared first. Otherwise isAdAvailable
                    // or the isShowing check could stop the preload at the end of this callback.
                    setLoadedAd(AppOpenManager.this, null);
                    setShowing(AppOpenManager.this, false);
                    FullScreenContentCallback fullScreenContentCallback = contentCallback;
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdDismissedFullScreenContent();
                    }
                    loadAdDefaults(AppOpenManager.this, null, 1, null);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    setLoadedAd(AppOpenManager.this, null);
                    setShowing(AppOpenManager.this, false);
                    FullScreenContentCallback fullScreenContentCallback = contentCallback;
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdFailedToShowFullScreenContent(error);
                    }
                    trackEvent(AppOpenManager.this, "app_open_ads_fail_to_show", null);
                    loadAdDefaults(AppOpenManager.this, null, 1, null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    trackEvent(AppOpenManager.this, "app_open_ads_showed", null);
                    FullScreenContentCallback fullScreenContentCallback = contentCallback;
                    if (fullScreenContentCallback != null) {
                        fullScreenContentCallback.onAdShowedFullScreenContent();
                    }
                }
            };
            // Set before show, so activity starts during the show leave currentActivity unchanged
            // and further showAd calls return false.
            this.isShowing = true;
            AppOpenAd appOpenAd = this.loadedAd;
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(callback);
                appOpenAd.show(activity);
            }
            // True means a show was requested, not that it succeeded; failures arrive through the
            // content callback.
            return true;
        }
        return false;
    }

    private static final void onInitComplete(InitializationStatus it) {
    }

    /**
     * Performs the one-time SDK setup. Its only state is the outer static flag, so every instance
     * sees the same initialized value.
     */
    public static final class AdsInitializer {
        private AdsInitializer() {
        }

        public AdsInitializer(Object marker) {
            this();
        }

        public static final void initialize(AdsInitializer initializer, Context context) {
            initializer.doInitialize(context);
        }

        private final void doInitialize(Context context) {
            // Rechecked here, so direct calls to initialize also do nothing while the flag stays
            // set.
            if (!isInitialized()) {
                try {
                    MobileAds.e(true);
                    ConfigSource source = ConfigRegistry.getInstance();
                    MobileAds.e(source.getBoolean(ConfigKeys.ADS_MUTED.get()));
                    String volume = source.getString(ConfigKeys.ADS_VOLUME.get());
                    // A null volume leaves the SDK app volume untouched.
                    if (volume != null) {
                        // Trim surrounding whitespace to skip blank values.
                        int end = volume.length() - 1;
                        boolean startFound = false;
                        int start = 0;
                        while (start <= end) {
                            // Characters with code 32 or below count as whitespace. The scan moves
                            // forward from the front until it finds a non-blank character, then
                            // backward from the end. For example, " 0.5 " ends with start 1 and
                            // end 3, giving "0.5". An all-blank value runs start past end and
                            // yields an empty string.
                            boolean isWhitespace = Integer.compare(volume.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isWhitespace) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            } else if (!isWhitespace) {
                                break;
                            } else {
                                end--;
                            }
                        }
                        String trimmed = volume.subSequence(start, end + 1).toString();
                        // Only a non-blank value is parsed. A value that is not a number is logged
                        // and skipped without stopping initialization.
                        if (trimmed.length() > 0) {
                            try {
                                MobileAds.setAppVolume(Float.parseFloat(volume));
                            } catch (Exception e) {
                                AppLog.debugError(TAG, e);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors while reading config are logged, and the SDK initialization below
                    // still runs.
                    AppLog.debugError(TAG, e);
                }
                // The flag is set as soon as this call returns, not when the completion callback
                // fires, and that callback does nothing.
                MobileAds.initialize(context, status -> onInitComplete(status));
                setInitialized(true);
            }
        }

        public final boolean isInitialized() {
            return AppOpenManager.isInitialized();
        }

        public final void setInitialized(boolean initialized) {
            AppOpenManager.setInitialized(initialized);
        }
    }
}
