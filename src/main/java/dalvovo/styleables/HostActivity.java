package dalvovo.styleables;

import android.content.Intent;
import android.view.View;

import dalvovo.activity.ThemedActivity;
import dalvovo.adresources.R;
import dalvovo.listtrim.ThemeHelper;

/**
 * Base of the screens that host the calculator's content: the user's chosen theme, restarts, and
 * the switch between the free and the premium look.
 */
public abstract class HostActivity extends ThemedActivity {

    /** Applies the theme the user picked; must run before the content is inflated. */
    public void prepareTheme() {
        ThemeHelper.applyTheme(this);
    }

    /** Starts this screen again with the same intent, without animation. */
    public void restartActivity() {
        Intent intent = getIntent();
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /** Premium users lose the banner; free users keep it. */
    public void onPremiumStateChanged(boolean premium) {
        if (premium) {
            View banner = findViewById(R.id.view_banner_ad);
            if (banner != null) {
                banner.setVisibility(View.GONE);
            }
        }
    }
}
