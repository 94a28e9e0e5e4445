/*
 * Drives the splash countdown: each tick updates the activity's countdown text and progress bar,
 * and the finish hands control back to the activity to show the ad or go on.
 */
package dalvovo.splash;

import android.app.Application;
import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import scientific.calculator.es991.es115.es300.CorrectorClockAutomatorAlerter;

import dalvovo.ads2.AppOpenManager;
import dalvovo.stubs.MathUtil;

public final class SplashCountDownTimer extends CountDownTimer {

    private final SplashActivity activity;
    /**
     * Total duration, kept so each tick can compute the elapsed percentage.
     */
    private final long millis;

    public SplashCountDownTimer(long millisInFuture, long countDownInterval, SplashActivity activity) {
        super(millisInFuture, countDownInterval);
        this.millis = millisInFuture;
        this.activity = activity;
    }

    private static void updateProgress(SplashActivity activity, float value, long totalMillis, long millisUntilFinished) {
        TextView countdownText = activity.countdownText;
        if (countdownText != null) {
            countdownText.setText(String.valueOf(value));
        }
        ProgressBar progressBar = activity.progressBar;
        if (progressBar != null) {
            // Elapsed share of the total as a percent; with 3000 ms total and 1500 ms left, this
            // is 50.
            float p = ((float) (totalMillis - millisUntilFinished)) / ((float) totalMillis) * 100;
            progressBar.setProgress(MathUtil.round(p));
        }
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            boolean loaded = false;
            Application app = activity.getApplication();
            CorrectorClockAutomatorAlerter adsApplication = app instanceof CorrectorClockAutomatorAlerter ? (CorrectorClockAutomatorAlerter)app : null;
            if (adsApplication != null) {
                AppOpenManager appOpenManager = adsApplication.getAppOpenManager();
                if (appOpenManager != null) {
                    loaded = appOpenManager.isAdAvailable();
                    if (!loaded) {
                        activity.logAnalyticsEvent("app_open_load_timeout", null);
                    }
                }
            }
            activity.showAppOpenAdOrLaunch();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining time in seconds; for example, 2500 ms left shows 2.5.
        final float value = millisUntilFinished / 1000.0f;
        if (!activity.isFinishing()) {
            activity.runOnUiThread(() -> updateProgress(activity, value, millis, millisUntilFinished));
        }
    }
}
