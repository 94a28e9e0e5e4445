/*
 * Splash screen that decides on each start whether to show an app-open ad before moving to the
 * main screen. onCreate counts the launch, and onStart either goes straight on or starts a
 * countdown while the ad loads; when the countdown ends, SplashCountDownTimer calls
 * showAppOpenAdOrLaunch. The navigated and adHandled flags limit the hand-off and the ad attempt
 * to one each, and resumed keeps an ad from being shown while the activity is stopped. The launch
 * count and the last ad time persist in private preferences between runs.
 */
package dalvovo.splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import scientific.calculator.es991.es115.es300.CorrectorClockAutomatorAlerter;
import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;

import dalvovo.base.BaseActivity;
import dalvovo.premium.PremiumChecker;
import dalvovo.ads2.AppOpenManager;
import dalvovo.encoding.ByteString;
import dalvovo.ads5.DefaultValues;
import dalvovo.util3.AppLog;
import dalvovo.util3.DeviceUtil;
import dalvovo.adsettings.AdSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dalvovo.adconfig.AdConfig;
import dalvovo.adconfig.AdConfigBuilder;

public final class SplashActivity extends BaseActivity {

    public static final Companion COMPANION = new Companion();

    /**
     * Cancelled before any navigation and in onStop, so its onFinish does not fire after the
     * splash has moved on.
     */
    public CountDownTimer timer;
    public TextView countdownText;
    public ProgressBar progressBar;
    public boolean navigated;
    /**
     * True between onStart and onStop; an ad is only shown while it is true.
     */
    public boolean resumed;
    /**
     * Set by the first showAppOpenAdOrLaunch call and never cleared, so the ad is attempted once
     * per instance.
     */
    public boolean adHandled;

    /**
     * Progress runs from 0 to 100 and the timer ticks every 100 ms, so 3 seconds gives a 3000 ms
     * timer with about 30 ticks.
     */
    public final void startCountdown(int seconds) {
        long millis = seconds * 1000;
        if (progressBar != null) {
            progressBar.setMax(100);
            progressBar.setIndeterminate(false);
            progressBar.setProgress(0);
        }
        timer = new SplashCountDownTimer(millis, 100, this);
        timer.start();
    }

    /**
     * Nothing waits on this fetch: the completion listener only logs, and any exception from
     * starting it is caught and logged so startup continues.
     */
    public final void fetchRemoteConfig() {
        try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(task -> {
                AppLog.infoFor(log, "fetchAndActivate() called");
            });
        } catch (Exception ex) {
            AppLog.debugErrorFor(log, ex);
        }
    }

    /**
     * Returns 0 if no ad has been recorded yet, which lets the interval check in
     * shouldShowAppOpenAd pass.
     */
    public final long getLastAdShownTime() {
        SharedPreferences preferences = getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE);
        return preferences.getLong("SplashScreenActivity.lastTimeShowAppOpenAdsKey", 0);
    }

    public final void saveLastAdShownTime(long millis) {
        SharedPreferences preferences = getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("SplashScreenActivity.lastTimeShowAppOpenAdsKey", millis);
        editor.apply();
    }

    public final int getLaunchCount() {
        SharedPreferences preferences = getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE);
        return preferences.getInt("SplashScreenActivity.launchTimesKey", 0);
    }

    public final void saveLaunchCount(int count) {
        SharedPreferences preferences = getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SplashScreenActivity.launchTimesKey", count);
        editor.apply();
    }

    /**
     * Every condition must hold: ads enabled, not premium, enough launches and enough time since
     * the last ad. Non-positive settings fall back to 5 launches and
     * DefaultValues.TEN_MINUTES_SECONDS. Because onCreate has already counted the current launch,
     * with the default of 5 the fifth launch is the first that can show an ad.
     */
    public final boolean shouldShowAppOpenAd(AdSettings settings) {
        if (!isAdsEnabled()) return false;

        if (PremiumChecker.isPremium(this)) return false;

        int minLaunch = settings.getMinLaunchTimes();
        if (minLaunch <= 0) minLaunch = 5;
        int launchTimes = getLaunchCount();
        if (launchTimes < minLaunch) return false;

        int skipSec = settings.getAppOpenIntervalSeconds();
        if (skipSec <= 0) skipSec = DefaultValues.TEN_MINUTES_SECONDS;
        long nowMs = System.currentTimeMillis();
        long lastMs = getLastAdShownTime();
        // Example: with a 600-second interval and an ad last shown at 1,000,000 ms, the next one
        // is allowed from 1,600,000 ms on.
        return lastMs + skipSec * 1000 <= nowMs;
    }

    public final void logAnalyticsEvent(String event, Bundle params) {
        try {
            FirebaseAnalytics.getInstance(this).logEvent(event, params);
        } catch (Exception ex) {
            AppLog.debugErrorFor(log, ex);
        }
    }

    public final void placeholder() {
    }

    @Override
    public String getScreenName() {
        return "splash_screen";
    }

    public static final ByteString log = ByteString.of("SplashScreenActivity");

    /**
     * An ad is only attempted if the app's AppOpenManager exists and the activity is resumed; if
     * either fails, or showAd returns false, the main screen opens at once. Otherwise navigation
     * waits for the ad's dismiss or fail callback.
     */
    public final void showAppOpenAdOrLaunch() {
        if (adHandled || navigated) return;
        adHandled = true;
        if (timer != null) timer.cancel();
        timer = null;
        AppOpenManager am = ((CorrectorClockAutomatorAlerter) getApplication()).getAppOpenManager();
        if (am != null && resumed) {
            boolean shown = am.showAd(this, new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // This is the same view id that onCreate stored as progressBar; it is hidden
                    // while the ad covers the screen, and the show time is saved for the next
                    // interval check.
                    View xmlAdContainer = findViewById(R.id.enlarger_width_font_system_predictor);
                    if (xmlAdContainer != null) {
                        xmlAdContainer.setVisibility(View.GONE);
                    }
                    saveLastAdShownTime(System.currentTimeMillis());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    if (timer != null) timer.cancel();
                    // Passing true sets the intent extra that tells the main screen it was reached
                    // after an ad.
                    launchMain(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (timer != null) timer.cancel();
                    launchMain(false);
                }
            });
            if (shown) return;
        }
        launchMain(false);
    }

    /**
     * Ignored once the activity is finishing or has already navigated, so repeated calls from the
     * ad callbacks, the timer and onStart start the main screen only once.
     */
    public final void launchMain(boolean fromAdOpenAds) {
        if (isFinishing() || navigated) return;
        navigated = true;
        if (timer != null) timer.cancel();
        timer = null;
        Intent intent = new Intent(this, ConfirmerVectorExporterEditorEnvironmentActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("from_app_open_ads", fromAdOpenAds);
        // The no-animation flag and overridePendingTransition(0, 0) on both sides of finish
        // suppress the transition when the main screen opens and when the splash closes.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isConsentRequired() {
        return DeviceUtil.requiresConsent(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both config steps run before super.onCreate, and the launch counter is bumped on every
        // creation, before onStart reads it in shouldShowAppOpenAd.
        fetchRemoteConfig();
        handleHomeConfigNavigation();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.desktop_anonymizer_reinitializer_graphizer_matrix_admin);
        setupRootView(R.id.instantiator_adapter_encoder_challenge);
        progressBar = findViewById(R.id.enlarger_width_font_system_predictor);
        saveLaunchCount(getLaunchCount() + 1);
        placeholder();
    }

    @Override
    public void onStart() {
        super.onStart();
        resumed = true;
        Window w = getWindow();
        if (w != null) {
            w.setStatusBarColor(resolveThemeColor(R.attr.colorPrimary));
            w.setNavigationBarColor(resolveThemeColor(R.attr.colorPrimary));
        }
        AdConfig config = new AdConfig(this, new AdConfigBuilder(this));
        navigated = false;
        if (!shouldShowAppOpenAd(config)) {
            launchMain(false);
        } else {
            int count = config.getCountdownSeconds();
            // Non-positive countdown settings fall back to 3 seconds.
            if (count <= 0) count = 3;
            startCountdown(count);
            AppOpenManager am = ((CorrectorClockAutomatorAlerter) getApplication()).getAppOpenManager();
            if (am != null) {
                // Only a load failure acts here, going straight to the main screen; a successful
                // load does nothing, because the ad is shown when the countdown ends.
                am.loadAd(new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        launchMain(false);
                    }

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                    }

                });
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing resumed makes a later showAppOpenAdOrLaunch skip the ad; the timer is cancelled
        // but its reference is kept.
        resumed = false;
        if (timer != null) timer.cancel();
    }

    public final TypedValue resolveThemeAttribute(int id) {
        TypedValue value = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(id, value, true);
        return value;
    }

    /**
     * If the theme attribute points at a color resource, that resource is looked up; otherwise the
     * attribute's data field holds the color itself.
     */
    public final int resolveThemeColor(int id) {
        TypedValue tv = resolveThemeAttribute(id);
        if (tv.resourceId != 0) {
            return ContextCompat.getColor(this, tv.resourceId);
        } else {
            return tv.data;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }


}
