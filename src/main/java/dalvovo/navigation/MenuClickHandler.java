/*
 * Routes clicks from menu items and views on the main calculator screen to actions.
 * onMenuItemClick and onClick both pass an id to handleMenuItem, which switches on it and calls
 * one of the openers. Most openers log an analytics event and start a screen by Intent with the
 * device_name extra, which StartupIntentChecker accepts as an in-app start. Request codes 1001 to
 * 1004 match its REQUEST_ constants. The graph and formula openers can first run an interstitial
 * through showAdThen, which tells a Consumer whether an ad was shown. The only state is the host
 * activity given to the constructor.
 */
package dalvovo.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.function.Consumer;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.calculationhistory.LayerInnovatorActivity;
import scientific.calculator.es991.es115.es300.chemistry.PathAlignerBasebandTrimmerEraserActivity;
import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;
import scientific.calculator.es991.es115.es300.document.ConnectorExpresserActivity;
import scientific.calculator.es991.es115.es300.font.VisitorAlleviatorSplinterNodeRefinerActivity;
import scientific.calculator.es991.es115.es300.formulas.DebuggerRearrangerActivity;
import scientific.calculator.es991.es115.es300.graph.SounderSurrounderProducerHashActivity;
import scientific.calculator.es991.es115.es300.graph.graph3d.RevealerUnitCapturerActivity;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;
import scientific.calculator.es991.es115.es300.programming.UninstallerSpanToolNotification;
import scientific.calculator.es991.es115.es300.settings.CondenserCaptionProcedureTopographerActivity;
import scientific.calculator.es991.es115.es300.theme.OffsetCreatorPolicyRecognizerActivity;

import dalvovo.calculator.PackageChecker;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.premium.PremiumChecker;
import dalvovo.browser.DocumentOpener;
import dalvovo.asset2.ChemistryAssets;
import dalvovo.expression8.IntentHelper;
import dalvovo.expression8.PreferenceReader;
import dalvovo.analytics.Analytics;
import dalvovo.util3.AppLog;
import dalvovo.util3.ClipboardUtils;
import dalvovo.util3.ShareHelper;
import dalvovo.util3.UiUtils;
import dalvovo.settings6.GraphModel;
import dalvovo.settings6.ModelCodec;
import dalvovo.styleables.HostActivity;
import dalvovo.ads.ScreenHost;
import dalvovo.ads.InterstitialController;
import dalvovo.ads.AdCallback;
import dalvovo.settings2.AppPreferences;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.config2.Keys;
import dalvovo.config3.Settings;
import dalvovo.analytics.FeatureKeys;

public class MenuClickHandler implements MenuItem.OnMenuItemClickListener, View.OnClickListener {
    private static final String LOG_TAG = "SpectrumCommanderSenderRankPivot";
    /**
     * Activity that the instance-level actions run against; the static openers take their activity
     * as a parameter instead.
     */
    private final ConfirmerVectorExporterEditorEnvironmentActivity host;

    public MenuClickHandler(ConfirmerVectorExporterEditorEnvironmentActivity confirmerVectorExporterEditorEnvironmentActivity) {
        this.host = confirmerVectorExporterEditorEnvironmentActivity;
    }

    /**
     * A null activity is ignored. Request code 1001 equals StartupIntentChecker.REQUEST_SETTINGS,
     * so this result can be told apart from the codes 1002 to 1004 used by the history, theme and
     * font openers.
     */
    public static void openSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CondenserCaptionProcedureTopographerActivity.class);
        // StartupIntentChecker.isAllowedIntent accepts any intent that carries this extra without
        // checking its component class; every opener below sets it for the same reason.
        intent.putExtra("device_name", true);
        Analytics.logEvent("calc_open_settings", new Bundle());
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Same pattern as openSettings, but it logs before building the intent and uses request code
     * 1003 (REQUEST_THEME).
     */
    public static void openThemeSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("click_change_theme", new Bundle());
        Intent intent = new Intent(activity, OffsetCreatorPolicyRecognizerActivity.class);
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 1003);
    }

    // The consumer receives TRUE only when an ad was actually shown.
    public static void showAdThen(final Consumer<Boolean> consumer, final ScreenHost screenHost) {
        final InterstitialController controller;
        // Premium users skip every ad call and fall through to the final FALSE.
        if (!PremiumChecker.isPremium(screenHost)) {
            controller = screenHost.getInterstitial();
            // When no ad is ready, a load is requested for a later call and the caller continues
            // at once with FALSE instead of waiting.
            if (controller.isReady(screenHost)) {
                // When show returns false, the consumer is called right here with FALSE. When it
                // returns true, the consumer is left to onShown or onFailed.
                if (!controller.show(screenHost, new AdCallback() {
                    @Override
                    public void onShown() {
                        try {
                            // Requesting the next ad as soon as this one is shown aims to have one
                            // ready for the next call. A load failure is only logged, so the
                            // consumer still runs.
                            controller.load(screenHost);
                        } catch (Exception e) {
                            AppLog.debugError(LOG_TAG, e);
                        }
                        consumer.accept(Boolean.TRUE);
                    }

                    @Override
                    public void onFailed() {
                        try {
                            controller.load(screenHost);
                        } catch (Exception e) {
                            AppLog.debugError(LOG_TAG, e);
                        }
                        consumer.accept(Boolean.FALSE);
                    }
                })) {
                    consumer.accept(Boolean.FALSE);
                    return;
                }
                return;
            } else {
                try {
                    controller.load(screenHost);
                } catch (Exception e) {
                    AppLog.debugError(LOG_TAG, e);
                }
                consumer.accept(Boolean.FALSE);
                return;
            }
        }
        consumer.accept(Boolean.FALSE);
    }

    /**
     * Flips the play-sound preference, using isAutoScale as its current value. When it is on, the
     * method turns it off and shows the first icon. When it is off, it turns it on, shows the
     * second icon and plays the configured sound once. A non-null view must be an ImageView, or
     * the cast throws. The menu path passes null, so there only the preference changes.
     */
    public static void toggleSound(View view, Context context) {
        AppPreferences preferences = AppPreferences.create(context);
        if (preferences.isAutoScale()) {
            preferences.putBoolean2(context.getString(R.string.key_play_sound), false);
            if (view != null) {
                ((ImageView) view).setImageResource(R.drawable.multiplier_consolidator_excluder_recorder_service_prioritizer);
                return;
            }
            return;
        }
        preferences.putBoolean2(context.getString(R.string.key_play_sound), true);
        if (view != null) {
            ((ImageView) view).setImageResource(R.drawable.promoter_archive_update_definition_merger_custom_ticker);
        }
        try {
            // The stored sound path is resolved through ChemistryAssets into a path for
            // MediaPlayer. Any failure while decoding, preparing or starting is printed, and the
            // preference stays on.
            String soundPath = ChemistryAssets.loadDecodedAsset(context, preferences.getSoundPath());
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(soundPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the id is handled. The default case returns false so that menu dispatch
     * can go on. The main-screen case also returns false even though it starts an activity. Paired
     * case labels let a menu item and a view share one action. onClick ignores the result.
     */
    private boolean handleMenuItem(View view, int id) {
        switch (id) {
            case R.id.beacon_homogenizer_bracket_preemptor:
            case R.id.map_canvas_performer_transmission:
                openSettings(this.host);
                return true;
            case R.id.border_cache_modifier_brander_shell:
                openMainScreen();
                return false;
            case R.id.collection_quoter_scaler_pumper:
                openUpgrade(this.host);
                return true;
            case R.id.configuration_vector_buffer_adorner:
            case R.id.packager_highlighter_recognition:
                Analytics.logEvent("click_share", new Bundle());
                ShareHelper.shareApp(this.host, "scientific.calculator.es991.es115.es300");
                return true;
            case R.id.controller_typography_knitter_strengthener:
                doNothing(this.host);
                return true;
            case R.id.generator_fluctuator_summary_worker:
                openDefaultGraph();
                return true;
            case R.id.refactorer_surrounder_inputter:
                toggleSound(view, this.host);
                return true;
            case R.id.returner_custom_dependency_adder:
                openAtomicChemistry(this.host);
                return true;
            case R.id.splitter_match_replacer_lander:
            case R.id.stemmer_gateway_freezer_commander:
                Analytics.logEvent("click_rate", new Bundle());
                DocumentOpener.openStorePage(this.host, "scientific.calculator.es991.es115.es300");
                return true;
            case R.id.worker_matcher_cipher_array_condition:
                openEquationsChemistry(this.host);
                return true;
            default:
                return false;
        }
    }

    /**
     * Serialises the model through ModelCodec into a properties string stored under EXTRA_MODEL,
     * then starts the graph screen. The lambda is run at once with FALSE, in the same shape as a
     * showAdThen callback but with no ad step. Any exception, from serialising or from starting,
     * is logged and becomes false. True means the start call returned.
     */
    public static boolean openGraphModel(Activity activity, GraphModel model, boolean forResult, boolean showFunctions) {
        try {
            Analytics.logEvent("open_graph", new Bundle());
            Intent intent = new Intent(activity, RevealerUnitCapturerActivity.class);
            intent.putExtra("EXTRA_MODEL", new ModelCodec().toProperties(model).toString());
            IntentHelper.withDeviceName(intent);
            ((Consumer<Boolean>) booleanValue -> {
                intent.putExtra("EXTRA_SHOW_FUNCTIONS", showFunctions);
                // forResult selects startActivityForResult with request code 0; otherwise the
                // activity is started with no result.
                if (forResult) {
                    activity.startActivityForResult(intent, 0);
                    return;
                }
                activity.startActivity(intent);
            }).accept(Boolean.FALSE);
            return true;
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
            return false;
        }
    }

    public static void openAtomicChemistry(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("open_chemistry_atomic", new Bundle());
        Intent intent = new Intent(activity, PathAlignerBasebandTrimmerEraserActivity.class);
        intent.putExtra("device_name", true);
        // The atomic and equations openers start the same chemistry activity and differ only in
        // this type extra and their event name.
        intent.putExtra("type", "atomic");
        activity.startActivityForResult(intent, 0);
    }

    public static void openEquationsChemistry(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("open_chemistry_equations", new Bundle());
        Intent intent = new Intent(activity, PathAlignerBasebandTrimmerEraserActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("type", "equations");
        activity.startActivityForResult(intent, 0);
    }

    public static void openUnitConverter(Activity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("open_unit_converter", new Bundle());
        Intent intent = new Intent(activity, AppenderShaderActivity.class);
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * On a graphing package, shows the support URL from remote config in a dialog with copy and
     * cancel buttons. A null or blank URL instead opens the fallback from Settings.emptyBlock, and
     * no event is logged. Other packages open the document screen with request code 0.
     */
    public static void openSupportPage(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        if (PackageChecker.isGraphingPackage(activity)) {
            final String url = ConfigRegistry.getInstance().getString(Keys.KEY_SLOT_A0.get());
            if (url == null || url.trim().isEmpty()) {
                DocumentOpener.openUrl(activity, Settings.emptyBlock.get());
                return;
            }
            Analytics.logEvent("click_open_support_page", new Bundle());
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.help);
            builder.setMessage(url);
            // Copy puts the URL on the clipboard under the label URL, shows the copied toast, then
            // dismisses; cancel only cancels.
            builder.setPositiveButton(R.string.copy, (dialogInterface, which) -> {
                ClipboardUtils.copyToClipboard(activity, "URL", url);
                UiUtils.showToastResource(activity, R.string.copied, 1);
                dialogInterface.dismiss();
            });
            builder.setNegativeButton(R.string.button_cancel, (dialogInterface, which) -> dialogInterface.cancel());
            new AutoCloseDialogHandler(activity).showDialog(builder);
            return;
        }
        Analytics.logEvent("calc_open_document", new Bundle());
        Intent intent = new Intent(activity, ConnectorExpresserActivity.class);
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 0);
    }

    public static void openFontSettings(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("click_change_font", new Bundle());
        Intent intent = new Intent(activity, VisitorAlleviatorSplinterNodeRefinerActivity.class);
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 1004);
    }

    /**
     * subject is added only when it is non-null, so a null subject sends no subject extra. The ad
     * runs only when showAd is set, the user is not premium and the activity is a ScreenHost. The
     * consumer ignores whether an ad was shown and always starts with request code 0.
     */
    public static void openMathFormulas(Activity activity, boolean showAd, String subject) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("open_math_formulas", new Bundle());
        Intent intent = new Intent(activity, DebuggerRearrangerActivity.class);
        if (subject != null) {
            intent.putExtra("subject", subject);
        }
        intent.putExtra("device_name", true);
        Consumer<Boolean> consumer = booleanValue -> activity.startActivityForResult(intent, 0);
        if (showAd && !PremiumChecker.isPremium(activity) && (activity instanceof ScreenHost)) {
            showAdThen(consumer, (ScreenHost) activity);
        } else {
            consumer.accept(Boolean.FALSE);
        }
    }

    /**
     * Menu path: a new graph with the default file, ad allowed, started for result through
     * openGraph.
     */
    private void openDefaultGraph() {
        openNewGraph(this.host, true);
    }

    public static void openGraph(Activity activity, String fileName, boolean showAd) {
        openGraphDocument(activity, fileName, showAd, true);
    }

    /**
     * A null file name becomes Graph1.xml, which is what openNewGraph gets by passing null.
     */
    public static void openGraphDocument(Activity activity, String fileName, boolean showAd, boolean forResult) {
        if (activity == null) {
            return;
        }
        if (fileName == null) {
            fileName = "Graph1.xml";
        }
        Analytics.logEvent("open_graph", new Bundle());
        Intent intent = new Intent(activity, SounderSurrounderProducerHashActivity.class);
        intent.putExtra("device_name", true);
        intent.putExtra("casio.graph.v2.GraphActivity.KEY_DOCUMENT_FILE", fileName);
        Consumer<Boolean> consumer = booleanValue -> {
            // The banner flag is the inverse of the ad result. After a shown interstitial (TRUE)
            // banners are off. Otherwise (FALSE, including premium or no ad ready) they are on.
            intent.putExtra("EXTRA_SHOW_BANNER_ADS_IF_NEEDED", !booleanValue.booleanValue());
            if (forResult) {
                activity.startActivityForResult(intent, 0);
                return;
            }
            activity.startActivity(intent);
        };
        if (showAd && !PremiumChecker.isPremium(activity) && (activity instanceof ScreenHost)) {
            showAdThen(consumer, (ScreenHost) activity);
        } else {
            consumer.accept(Boolean.FALSE);
        }
    }

    public static void openNewGraph(Activity activity, boolean showAd) {
        openGraph(activity, null, showAd);
    }

    /**
     * Request code 1002 matches StartupIntentChecker.REQUEST_HISTORY.
     */
    public static void openHistory(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("open_history", new Bundle());
        Intent intent = new Intent(activity, LayerInnovatorActivity.class);
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 1002);
    }

    /**
     * The target class comes from a stored value. Anything other than a Class object, null
     * included, does nothing, and a failure to start is only printed.
     */
    private void openMainScreen() {
        Object mainScreenClass = PreferenceReader.getValue("main_screen_class");
        if (mainScreenClass instanceof Class) {
            try {
                this.host.startActivity(new Intent(this.host, (Class<?>) mainScreenClass));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openMath(Activity activity, boolean showAd) {
        openMathFormulas(activity, showAd, "math");
    }

    /**
     * Shows the help dialog only when config flag B0 is true, using the URL from slot C0; a false
     * flag returns without any event.
     */
    public static void openHelpPage(FragmentActivity activity) {
        ConfigSource configSource = ConfigRegistry.getInstance();
        if (!configSource.getBoolean(Keys.KEY_SLOT_B0.get())) {
            return;
        }
        showHelpDialog(activity, configSource.getString(Keys.KEY_SLOT_C0.get()));
    }

    /**
     * The URL is sent with the help event under view_item. The icon is tinted with the theme's
     * primary text colour; when the drawable is missing, the dialog has no icon. Unlike the
     * support dialog, this one has only a copy button.
     */
    public static void showHelpDialog(FragmentActivity activity, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("view_item", url);
        Analytics.logEvent(FeatureKeys.HELP_VIEW_EVENT.get(), bundle);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.label_online_manual);
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_help_24);
        if (drawable != null) {
            DrawableCompat.setTint(drawable, UiUtils.getThemeColor(activity, android.R.attr.textColorPrimary));
            builder.setIcon(drawable);
        }
        builder.setMessage(url);
        builder.setPositiveButton(R.string.copy, (dialogInterface, which) -> {
            ClipboardUtils.copyToClipboard(activity, "URL", url);
            UiUtils.showToastResource(activity, R.string.copied, 1);
            dialogInterface.dismiss();
        });
        new AutoCloseDialogHandler(activity).showDialog(builder);
    }

    private static void doNothing(FragmentActivity activity) {
    }

    /**
     * The click is logged for any non-null activity, but the upgrade starts only when that
     * activity is a HostActivity.
     */
    public static void openUpgrade(FragmentActivity activity) {
        if (activity != null) {
            Analytics.logEvent("click_upgrade", new Bundle());
            if (activity instanceof HostActivity) {
                ((HostActivity) activity).startUpgrade();
            }
        }
    }

    /**
     * Same launch pattern as openUnitConverter, with request code 0, which is not one of
     * StartupIntentChecker's named codes.
     */
    public static void openProgramming(Activity activity) {
        if (activity == null) {
            return;
        }
        Analytics.logEvent("open_programming", new Bundle());
        Intent intent = new Intent(activity, UninstallerSpanToolNotification.class);
        intent.putExtra("device_name", true);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Passes no view, so toggleSound changes only the preference and leaves the icons untouched.
     */
    @Override // android.view.MenuItem.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem menuItem) {
        return handleMenuItem(null, menuItem.getItemId());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        handleMenuItem(view, view.getId());
    }
}
