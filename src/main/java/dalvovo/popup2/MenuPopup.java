/*
 * Builds a popup menu in which each entry forwards a click to a MenuClickHandler, ShareHelper or
 * DocumentOpener call, passing the popup's host from getHost(). The constructor sets the touch and
 * focus flags. It then calls createContentView, which inflates the layout and wires the main
 * entries through bindMenuButtons, then the sound, settings, share and rate entries through
 * bindSecondaryButtons. The bound view is measured at its natural size, and the popup is sized to
 * that plus a 20 dp margin on each dimension before the view becomes the content. Any entry whose
 * id is absent from the layout is skipped.
 */
package dalvovo.popup2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.premium.PremiumChecker;
import dalvovo.popup.AutoClosePopupWindow;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.util3.ShareHelper;
import dalvovo.util3.UiUtils;
import dalvovo.settings2.AppPreferences;
import dalvovo.browser.DocumentOpener;

public class MenuPopup extends AutoClosePopupWindow {
    public String text = "TWFya2Vy";
    public MenuPopup(AppCompatActivity activity) {
        super(activity);

        // Set up the popup window properties
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);

        // Create and set the content view
        View contentView = createContentView(activity);
        // A measure spec of 0 means UNSPECIFIED with no size, so the view reports its natural
        // size. This must happen before the lines below read getMeasuredWidth and
        // getMeasuredHeight.
        contentView.measure(0, 0);
        contentView.layout(0, 0, contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        // If dpToPx turns 20 dp into 40 px and the content measures 300 by 500, the popup becomes
        // 340 by 540.
        setWidth(contentView.getMeasuredWidth() + UiUtils.dpToPx(activity, 20.0F));
        setHeight(contentView.getMeasuredHeight() + UiUtils.dpToPx(activity, 20.0F));
        setContentView(contentView);
    }

    /**
     * Each id is looked up and null-checked, so a layout without an entry leaves that entry
     * unbound instead of failing. Each listener calls getHost() when clicked rather than holding
     * the activity passed to the constructor.
     */
    public final void bindMenuButtons(View contentView) {
        // Whatever the variable name says, this entry calls openSupportPage.
        View variablesButton = contentView.findViewById(R.id.repressor_customizer_gradient_enforcer);
        if (variablesButton != null) {
            variablesButton.setOnClickListener(v -> {
                MenuClickHandler.openSupportPage(getHost());
            });
        }

        View historyButton = contentView.findViewById(R.id.stack_indicator_coordinate_projector);
        if (historyButton != null) {
            historyButton.setOnClickListener(v -> {
                MenuClickHandler.openHistory(getHost());
            });
        }

        View plotView = contentView.findViewById(R.id.generator_fluctuator_summary_worker);
        if (plotView != null) {
            plotView.setOnClickListener(v -> {
                MenuClickHandler.openNewGraph(getHost(), true);
            });
        }

        View progView = contentView.findViewById(R.id.cipher_canvas_spell_config_api);
        if (progView != null) {
            progView.setOnClickListener(v -> {
                MenuClickHandler.openProgramming(getHost());
            });
        }

        View mathButton = contentView.findViewById(R.id.signaler_boundary_agent_requester);
        if (mathButton != null) {
            mathButton.setOnClickListener(v -> {
                MenuClickHandler.openMath(getHost(), true);
            });
        }

        // This entry and the advanced button in bindSecondaryButtons both call openSettings.
        View matrixButton = contentView.findViewById(R.id.standardizer_repository_writer);
        if (matrixButton != null) {
            matrixButton.setOnClickListener(v -> {
                MenuClickHandler.openSettings(getHost());
            });
        }

        View unitConverterButton = contentView.findViewById(R.id.coagulator_instruction_vector_disruptor);
        if (unitConverterButton != null) {
            unitConverterButton.setOnClickListener(v -> {
                MenuClickHandler.openUnitConverter(getHost());
            });
        }

        View themeSettingsButton = contentView.findViewById(R.id.dialog_depictor_reflector_teacher);
        if(themeSettingsButton!=null){
            themeSettingsButton.setOnClickListener(v -> {
                MenuClickHandler.openThemeSettings(getHost());
            });
        }

        View fontsButton=contentView.findViewById(R.id.border_shuffler_mime_quantizer);
        if(fontsButton!=null){
            fontsButton.setOnClickListener(v->{
                MenuClickHandler.openFontSettings(getHost());
            });
        }

        View proView=contentView.findViewById(R.id.bracket_prioritizer_runner_differentiator);
        if(proView!=null){
            // Premium users get INVISIBLE rather than GONE, so the entry keeps its space and the
            // popup's measured size does not depend on premium status. The click listener is
            // attached in either case.
            proView.setVisibility(PremiumChecker.isPremium(getHost())
                    ? View.INVISIBLE:View.VISIBLE);
            proView.setOnClickListener(v->{
                MenuClickHandler.openUpgrade(getHost());

            });
        }
        View chemistryConverterButton = contentView.findViewById(R.id.worker_matcher_cipher_array_condition);
        if (chemistryConverterButton != null) {
            chemistryConverterButton.setOnClickListener(v -> {
                MenuClickHandler.openEquationsChemistry(getHost());
            });
        }
        View atonicConverterButton = contentView.findViewById(R.id.returner_custom_dependency_adder);
        if (atonicConverterButton != null) {
            atonicConverterButton.setOnClickListener(v -> {
                MenuClickHandler.openAtomicChemistry(getHost());
            });
        }
    }
    /**
     * Inflates with a null root, so the root element's layout params are not resolved against a
     * parent. Binding happens here, during the constructor, before the view is measured and set as
     * content.
     */
    public final View createContentView(AppCompatActivity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.
                engine_persister_arbitrator_copy_converter_constraint, null);
        bindMenuButtons(contentView);
        bindSecondaryButtons(contentView);
        return contentView;
    }

    public final void bindSecondaryButtons(View contentView) {
        // Preferences are read once here, so the icon shows the isAutoScale value at the moment
        // the popup is built.
        AppPreferences preferences = AppPreferences.create(getHost());
        ImageView preferences1 = (ImageView) contentView.findViewById(R.
                id.refactorer_surrounder_inputter);
        if (preferences1 != null) {
            preferences1.setOnClickListener(v -> {
                // The clicked view is passed to toggleSound; this listener sets no icon itself.
                MenuClickHandler.toggleSound(v, getHost());
            });
            preferences1.setImageResource(
                    preferences.isAutoScale() ? R.drawable.promoter_archive_update_definition_merger_custom_ticker :
                            R.drawable.multiplier_consolidator_excluder_recorder_service_prioritizer
            );
            // Schedules a redraw of the icon through the view's message queue.
            preferences1.postInvalidate();
        }

        View advancedButton = contentView.findViewById(R.id.
                map_canvas_performer_transmission);
        if (advancedButton != null) {
            advancedButton.setOnClickListener(v -> {
                MenuClickHandler.openSettings(getHost());
            });
        }

        // Share button
        View shareButton = contentView.findViewById(R.id.
                configuration_vector_buffer_adorner);
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> {
                // The analytics event is logged before shareApp runs, so the click is recorded
                // even if sharing then throws.
                FirebaseAnalytics.getInstance(getHost()).logEvent("click_share",
                        new Bundle());
                ShareHelper.shareApp(getHost(),
                        "scientific.calculator.es991.es115.es300");
            });
        }

        // Rate button
        View rateButton = contentView.findViewById(R.id.
                splitter_match_replacer_lander);
        if (rateButton != null) {
            rateButton.setOnClickListener(v -> {
                FirebaseAnalytics.getInstance(getHost()).logEvent("click_rate",
                        new Bundle());
                // Rating passes DocumentOpener.open the same package string that sharing uses.
                DocumentOpener.open(getHost(),
                        "scientific.calculator.es991.es115.es300");
            });
        }
    }
}
