/*
 * Runs the splash screen and the app-open ad manager under Robolectric, where these tests expect
 * no ad to arrive. The first test seeds the launch counter in shared preferences before launch so
 * the splash is due an ad, then checks that the main screen opens and no show time is stored. The
 * second calls a default manager twice and checks that each load reports a failure to its
 * callback.
 */
package dalvovo.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

import dalvovo.ads2.AppOpenManager;
import dalvovo.ads2.DefaultAppOpenManager;
import dalvovo.adsettings.AdSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scientific.calculator.es991.es115.es300.AppDriver;

/** On a launch that is due an app-open ad, the splash waits for one; none comes, so it goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashAppOpenAdTest {

    @Test
    public void splashDueAnAppOpenAdHandsOverToTheMainScreenWithoutOne() {
        // commit writes the counter synchronously, so the value is in place when the splash reads
        // it at launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE)
                .edit().putInt("SplashScreenActivity.launchTimesKey", 9).commit();

        AppDriver app = AppDriver.launch();

        assertEquals("scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity",
                app.activity().getClass().getName());
        // With a default of true, the assertion passes only if the extra is present and set to
        // false.
        assertFalse("the main screen was not opened by an ad", app.activity().getIntent().getBooleanExtra("from_app_open_ads", true));
        // A show time equal to the default 0 means none was recorded.
        assertEquals("no ad was shown", 0L, RuntimeEnvironment.getApplication()
                .getSharedPreferences("SplashScreenActivity", Context.MODE_PRIVATE)
                .getLong("SplashScreenActivity.lastTimeShowAppOpenAdsKey", 0));
    }

    @Test
    public void appOpenAdLoadIsAnsweredSoALaterLoadIsTried() {
        AppOpenManager manager = new DefaultAppOpenManager(RuntimeEnvironment.getApplication(), new AdSettings() {
            @Override
            public boolean isAppOpenEnabled() {
                return true;
            }

            @Override
            public boolean isRemoteConfigEnabled() {
                return false;
            }

            @Override
            public void prepareConfig() {
            }

            @Override
            public int getMinLaunchTimes() {
                return 3;
            }

            @Override
            public int getAppOpenIntervalSeconds() {
                return 600;
            }
        });
        List<LoadAdError> answers = new ArrayList<>();
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                answers.add(error);
            }
        };

        manager.loadAd(callback);
        // Idling the main looper runs whatever the load posted there, so its failure callback
        // fires before the next load starts.
        shadowOf(Looper.getMainLooper()).idle();
        manager.loadAd(callback);
        shadowOf(Looper.getMainLooper()).idle();

        // Two answers mean the second load was tried rather than ignored after the first one
        // failed.
        assertEquals("each load gets the no-fill answer", 2, answers.size());
    }
}
