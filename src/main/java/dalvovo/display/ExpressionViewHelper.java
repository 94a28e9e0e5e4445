package dalvovo.display;

import android.app.Activity;
import android.view.View;

import java.io.BufferedReader;
import java.time.ZonedDateTime;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.calculator.ActivityLauncher;
import dalvovo.calculator.EditorContract;
import dalvovo.calculator.PackageChecker;
import dalvovo.config.ConfigRegistry;
import dalvovo.config2.Keys;
import dalvovo.display3.BaseDisplayFragment;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.KeyboardHost;
import dalvovo.expression8.PreferenceReader;
import dalvovo.util3.UiUtils;

/**
 * Static wiring for buttons shared by display fragments; the instance methods return null.
 */
public class ExpressionViewHelper {
    private final static String THUMBNAIL_FONT_TAG = "ThumbnailFont";
    private ZonedDateTime zonedNow(){
        return null;
    }
    private java.time.LocalDateTime localNow(){
        return null;
    }

    /**
     * Shows the launch button only when the feature is enabled and available,
     * and wires its click handler.
     */
    public static void setupFontButton(View view, BaseDisplayFragment fragment) {
        Activity host = fragment.getActivity();
        if (host == null) return;
        View btn = host.findViewById(R.id.widgetizer_interpolator_value_maximizer);
        if (btn != null) {
            boolean mocrEnabled = ConfigRegistry.getInstance()
                    .getBoolean(Keys.KEY_MOCR_ENABLED.get());
            boolean showButton = mocrEnabled && ActivityLauncher.hasMocrActivity();
            btn.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);
            if (showButton) {
                btn.setOnClickListener(v -> {
                    if (fragment.getActivity() != null) {
                        // disableBriefly runs before launchMocr to guard against repeated taps.
                        UiUtils.disableBriefly(v);
                        ActivityLauncher.launchMocr(fragment.getActivity());
                    }
                });
            }
        }
    }

    /**
     * Set up the step button visibility and click handler.
     * The button is hidden when steps are unavailable; the click handler is
     * only wired when the step_class preference is set.
     *
     * @param view       the fragment root view (unused)
     * @param stepButton the step button, may be null
     * @param fragment   the BaseDisplayFragment hosting this view
     */
    public static void setupStepButton(View view, View stepButton,
                                        BaseDisplayFragment fragment) {
        if (stepButton == null) return;
        if (!PackageChecker.isStepEnabled(stepButton.getContext())) {
            stepButton.setVisibility(View.GONE);
            return;
        }
        stepButton.setVisibility(View.VISIBLE);
        if (PreferenceReader.getValue("step_class") != null) {
            stepButton.setOnClickListener(btn -> {
                KeyboardHost kh = fragment.getDelegate()
                        .getKeypadCallbacks().getKeyboardState();
                if (kh != null) {
                    ExpressionList expr = kh.getModel();
                    EditorContract.EditorCallbacks host = fragment.getDelegate();
                    if (host != null) {
                        ActivityLauncher.startStep(host.getActivity(), expr);
                    }
                }
            });
        }
    }

    public BufferedReader openReader(){
        return null;
    }
    public BufferedReader openAltReader(){
        return null;
    }
}
