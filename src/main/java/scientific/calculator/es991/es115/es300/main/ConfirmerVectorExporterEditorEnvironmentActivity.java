/*
 * Runs the calculator's main screen. onCreate first builds one keypad fragment from the stored
 * keyboard type (ensureContentFragment, attachContentFragment). It then calls handleItemAction,
 * which puts a display fragment and a new presenter for the requested mode in place; every
 * presenter gets the same keypad fragment, so that fragment must exist before any switchTo method
 * runs. Key events, navigation-drawer choices and results from the history, document,
 * user-function and font screens all go to the presenter held at that moment. Around this sit a
 * drawer or a sliding-up panel (either may be absent), remote-config messages and update prompts,
 * rate and upgrade dialogs, and interstitial and banner ads that depend on premium state.
 */
package scientific.calculator.es991.es115.es300.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.apkmanager.dialog.abror;
import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.calculationhistory.LayerInnovatorActivity;
import scientific.calculator.es991.es115.es300.document.ConnectorExpresserActivity;
import scientific.calculator.es991.es115.es300.font.VisitorAlleviatorSplinterNodeRefinerActivity;
import scientific.calculator.es991.es115.es300.uservariable.TriggerCyclerDelimiterEvaluatorActivity;
import scientific.calculator.es991.es115.es300.view.MessageView;

import dalvovo.ads5.AdFrequency;
import dalvovo.ads5.BannerSize;
import dalvovo.ads5.DefaultValues;
import dalvovo.analytics.Analytics;
import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.basen.BaseNDisplayFragment;
import dalvovo.basen.BaseNEvaluator;
import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.FeatureFlags;
import dalvovo.calculator.FragmentHost;
import dalvovo.calculator.EditorContract;
import dalvovo.calculator.PackageChecker;
import dalvovo.calculator2.Ti36CalculatorPresenter;
import dalvovo.calculator2.Ti84CalculatorPresenter;
import dalvovo.callbacks.ActionCallback;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.config2.Keys;
import dalvovo.config2.Settings;
import dalvovo.config2.SettingsFactory;
import dalvovo.debug.ExpressionLatexConverter;
import dalvovo.dialogs.VariableFragment;
import dalvovo.display.ExpressionFragment;
import dalvovo.display4.CalculatorFragment;
import dalvovo.displayfragment.DisplayFragment;
import dalvovo.editor3.ExpressionHelper;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.SymjaAstToExpressionDebugger;
import dalvovo.expression5.ExpressionGroup;
import dalvovo.expression5.ExpressionList;
import dalvovo.feedback.LinkOpener;
import dalvovo.fragments.ExpressionDisplayInstaller;
import dalvovo.fragments.ExtendedExpressionDisplayInstaller;
import dalvovo.fragments.StatDisplayInstaller;
import dalvovo.functions2.UserFunctionStore;
import dalvovo.Ic.ImpliedMultiplicationDialog;
import dalvovo.history2.HistoryEntry;
import dalvovo.history2.HistoryView;
import dalvovo.host.KeyboardFragment;
import dalvovo.host.BaseKeyboardFragment;
import dalvovo.host.FullKeyboardFragment;
import dalvovo.keyboard.CalculatorModeProvider;
import dalvovo.keyboard.KeyboardFragmentMode;
import dalvovo.browser.DocumentOpener;
import dalvovo.matrix.MatrixEditorPresenter;
import dalvovo.matrix.MatrixEditorFragment;
import dalvovo.matrixeditor.EquationFragment;
import dalvovo.matrixeditor.ResultListPresenter;
import dalvovo.mode.CalculatorMode;
import dalvovo.mode.EquationMode;
import dalvovo.mode.Mode;
import dalvovo.mode.ModeRegistry;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.navigation.StartupIntentChecker;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.premium.PremiumChecker;
import dalvovo.rating.VersionInfo;
import dalvovo.settings2.AppPreferences;
import dalvovo.tasks.ShortcutCommitter;
import dalvovo.storage2.ProfileLifecycle;
import dalvovo.styleables.HostActivity;
import dalvovo.auth.AnonymousSignIn;
import dalvovo.table.SelectionPresenter;
import dalvovo.table.TableFragment;
import dalvovo.timing.Clock;
import dalvovo.expression8.IntentHelper;
import dalvovo.ui2.UpgradeFragment;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.vector.VectorEditorFragment;

public class ConfirmerVectorExporterEditorEnvironmentActivity extends HostActivity
        implements NavigationView.OnNavigationItemSelectedListener, HistoryView.HistoryListener, FragmentHost {
    
    /**
     * Created on the thread that builds the activity, so its delayed tasks run on the main thread:
     * history replay after 300 ms, the interstitial after 5 s, version state after 3 s and sign-in
     * after 2 s.
     */
    public final Handler handler = new Handler();
    /**
     * setupViews fills this and the two views below with findViewById, and a layout may lack any
     * of them, so every use checks for null first.
     */
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * Replaced by each switchTo method, so a lambda or listener that reads it later gets whatever
     * presenter is current at that time.
     */
    public CalculatorPresenter presenter;
    /**
     * The mode last applied by handleItemAction. It stays null until the first switch, and
     * onSaveInstanceState writes it under KEY_MODE only when it is set.
     */
    public Mode currentCalcMode = null;
    
    /**
     * Set by ensureContentFragment from modeManager. Its tag names the keypad fragment, so the
     * same fragment can be found again after the activity is recreated.
     */
    public KeyboardFragmentMode currentMode;
    /**
     * Created once by ensureContentFragment and then passed to every presenter that a switchTo
     * method builds.
     */
    public BaseKeyboardFragment contentFragment;
    
    public SlidingUpPanelLayout slidingPanel;
    public CalculatorModeProvider modeManager;
    public AppPreferences preferences;
    
    /**
     * Saved under KEY_TYPE and read back in onCreate. It stays -1 until a saved state restores it.
     */
    public int savedType = -1;
    /**
     * Lets handleBackPressed offer the rate dialog only once per activity instance; the next back
     * press goes on to the default handling.
     */
    public boolean rateDialogShown = false;
    
    public ProfileLifecycle lifecycleHelper;
    public MenuClickHandler menuClickHandler;
    
    public EditorContract.KeypadCallbacks getContentFragment() {
        return contentFragment;
    }
    
    public EditorContract.EditorCallbacks getPresenter() {
        return presenter;
    }
    
    /**
     * Replays a history entry that was handed over in the launching intent. Without the
     * KEY_HISTORY_DATA extra, or when no entry can be extracted, nothing happens.
     */
    public final void handleHistoryIntent() {
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("KEY_HISTORY_DATA")) {
            return;
        }
        
        HistoryEntry entry = LayerInnovatorActivity.extractEntry(intent);
        if (entry != null) {
            openHistoryEntry(entry);
        }
    }
    
    /**
     * Every display switch goes through here with a fixed tag, so later findFragmentByTag calls
     * with that tag get back the same fragment instance.
     */
    @Override
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rule_developer_entity_card_blocker, fragment, tag)
                .commit();
    }
    
    @Override
    public void openHistoryEntry(HistoryEntry entry) {
        Mode mode = entry.getMode();
        
        // Entries from modes outside this list get a toast and are not loaded. Table, equation and
        // CW880 entries are examples of modes that stop here.
        if (!CalculatorMode.COMPUTE.equals(mode)
                && !CalculatorMode.COMPLEX.equals(mode)
                && !CalculatorMode.MATRIX.equals(mode)
                && !CalculatorMode.VECTOR.equals(mode)
                && !CalculatorMode.STAT.equals(mode)
                && !CalculatorMode.BASE_N.equals(mode)
                && !ModeRegistry.TI84_MODE.equals(mode)
                && !ModeRegistry.TI36_MODE.equals(mode)
                && !ModeRegistry.MATHSTEPS_MODE.equals(mode)) {
            UiUtils.showToastResource(this, R.string.unsupported_history, 0);
            return;
        }
        
        Handler handler = this.handler;
        ConfirmerVectorExporterEditorEnvironmentActivity activityReference = this;
        
        // Only the entry's input is passed on; the calculator mode is not switched to the entry's
        // mode. The presenter field is read when the task runs, 300 ms later, so the input goes to
        // whichever presenter is current at that moment.
        handler.postDelayed(() -> {
            HistoryEntry historyEntry = entry;
            ExpressionList list = historyEntry.getInput();
            activityReference.presenter.onDocumentChanged(list);
        }, 300L);
    }
    
    /**
     * Calls ensureContentFragment first, because the transaction needs both contentFragment and
     * currentMode, and its tag is what ensureContentFragment looks up after recreation.
     */
    public void attachContentFragment() {
        ensureContentFragment();
        
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        
        ft.replace(R.id.sticker_sensitizer_examiner_transaction, contentFragment, currentMode.getTag());
        ft.commit();
    }
    
    /**
     * The activity is held through a weak reference, so a fetch that finishes after the activity
     * is gone just returns. When the fetch does finish, checkRemoteMessages runs again with the
     * newly activated values. A failure while registering is printed and does not stop onCreate.
     */
    public final void registerConfigListener() {
        try {
            WeakReference<ConfirmerVectorExporterEditorEnvironmentActivity> activityReference = new WeakReference<>(this);
            ConfigRegistry.getInstance().fetchAndActivate((source, applied) -> {
                ConfirmerVectorExporterEditorEnvironmentActivity activity = activityReference.get();
                if (activity == null) {
                    return;
                }
                
                activity.checkRemoteMessages();
            });
        }
        
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * When a drawer layout exists, only the drawer's state counts. The panel is checked only when
     * there is no drawer, and only its EXPANDED state counts as open; any other panel state reads
     * as closed.
     */
    public final boolean isDrawerOpen() {
        if (drawerLayout != null) {
            return drawerLayout.isDrawerOpen(GravityCompat.START);
        }
        
        else if (slidingPanel != null) {
            return slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
        }
        
        return false;
    }
    
    public final boolean isFirstLaunch() {
        // Defaults to true. onPause writes false, so this is true only until the activity is first
        // paused.
        return preferences.getBoolean("first_launcher", true);
    }
    
    public final void startRemoteSetup() {
        // Cleared here and set back to true only by the completion callback of the
        // ShortcutCommitter task, which runs on the shared thread-pool executor. onStart calls
        // this on every start.
        Clock.ready = false;
        UserFunctionStore userFunctionStore = UserFunctionStore.getInstance();
        
        ShortcutCommitter installer = new ShortcutCommitter(
                userFunctionStore, preferences, () -> Clock.ready = true);
        
        installer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        ExpressionConverter.lengthLimited = preferences.isTraditionalForm();
    }
    
    @Override
    public void handleBackPressed() {
        // Back handling runs in this order: close an open drawer or panel; let the presenter
        // consume the press; offer the rate dialog once; otherwise fall back to the default
        // handling.
        if (isDrawerOpen()) {
            collapseDrawerAndPanel(false);
            return;
        }
        
        // When presenter.isChanged returns true, the back press ends here without leaving the
        // screen.
        if (presenter.isChanged()) {
            return;
        }
        
        boolean noRateDialog = false;
        
        if (getIntent() != null) {
            noRateDialog = getIntent().hasExtra("EXTRA_NO_RATE_DIALOG_ON_BACK");
        }
        
        // Because of short-circuiting, showRateDialog runs only when no rate dialog has been shown
        // and the intent does not opt out. If it returns false because nothing was shown, the
        // press goes on to the default handling. Example: on a first launch it always returns
        // true, so the first back press opens the dialog and the second one leaves.
        if (!rateDialogShown && !noRateDialog && showRateDialog(isFirstLaunch())) {
            rateDialogShown = true;
            return;
        }
        
        super.handleBackPressed();
    }
    
    @Override
    public void restartActivity() {
        // Copies all the current extras, such as EXTRA_INITIAL_MODE, into the new intent so the
        // restarted screen keeps them. finish is called before startActivity, with the transition
        // animations set to zero.
        Intent intent = new Intent(this, ConfirmerVectorExporterEditorEnvironmentActivity.class);
        
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        
        intent.putExtra("device_name", true);
        finish();
        overridePendingTransition(0, 0); // disable animation
        startActivity(intent);
    }
    
    /**
     * Runs both from onCreate and from the config fetch callback, so every step here must also
     * work on values that are not fresh yet. Each call hides the menu item and then checks for an
     * update prompt and a remote message.
     */
    public void checkRemoteMessages() {
        if (navigationView != null) {
            Menu menu = navigationView.getMenu();
            MenuItem removeAdItem = menu.findItem(R.id.proctor_threshold_maximizer_cycler);
            
            if (removeAdItem != null) {
                removeAdItem.setVisible(false);
            }
        }
        
        ConfigSource config = ConfigRegistry.getInstance();
        boolean debug = config.getBoolean("create_crash");
        
        if (debug) {
            // A true create_crash config value ends the call here with an unchecked exception.
            throw new RuntimeException();
        }
        
        // The update prompt is checked on normal builds, and on special builds only when
        // SettingsFactory.forceRemoteCheck is set.
        if (!AppLog.isSpecialBuild() || SettingsFactory.forceRemoteCheck) {
            Settings settings = SettingsFactory.forSource(ConfigRegistry.getInstance());
            
            if (settings.hasNewApp()) {
                String marketLink = settings.getMarketLink();
                if (marketLink != null && !marketLink.isEmpty()) {
                    showUpdateDialog(marketLink);
                }
            }
        }
        
        boolean remoteMessageEnabled = config.getBoolean(Keys.REMOTE_MESSAGE_ENABLED.get());
        // Remote messages need the enabled flag and are never shown on special builds.
        if (!remoteMessageEnabled || AppLog.isSpecialBuild()) {
            return;
        }
        
        final String messageId = config.getString(Keys.REMOTE_MESSAGE_ID.get());
        // Each message id has its own dismissal flag, so a new id shows again even after an
        // earlier message was dismissed. Example: id "a" is tracked under
        // "dismissed_remote_msg_a".
        final String dismissedKey = "dismissed_remote_msg_" + messageId;
        
        if (this.preferences.getBoolean(dismissedKey, false)) {
            return;
        }
        
        ViewGroup messageLayout = findViewById(R.id.grid_metadata_signal_speaker_cryptographer);
        
        // Without the container in the current layout, no message is shown.
        if (messageLayout == null) {
            return;
        }
        
        MessageView messageView = new MessageView(this);
        messageLayout.addView(messageView);
        messageView.setMessageProperties(new MessageView.MessageData(messageId,
                config.getString(Keys.REMOTE_MESSAGE_TITLE.get()),
                config.getString(Keys.REMOTE_MESSAGE_TEXT.get()),
                config.getString(Keys.REMOTE_MESSAGE_BUTTON.get()),
                config.getString(Keys.REMOTE_MESSAGE_LINK.get()),
                config.getString(Keys.REMOTE_MESSAGE_IMAGE.get()),
                config.getString(Keys.REMOTE_MESSAGE_STYLE.get())));
        
        // Dismissing hides and empties the container and stores the flag, so later calls stop at
        // the preference check above.
        messageView.setDelegate(view -> {
            messageLayout.setVisibility(View.GONE);
            messageLayout.removeAllViews();
            ConfirmerVectorExporterEditorEnvironmentActivity.this.preferences.putBoolean2(dismissedKey, true);
        });
    }
    
    /**
     * Unlike isDrawerOpen, this opens both the drawer and the panel when both exist.
     */
    public void openDrawer() {
        if (drawerLayout != null) {
            drawerLayout.openDrawer(GravityCompat.START);
        }
        
        if (slidingPanel != null) {
            slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }
    
    public final void showInterstitialAd() {
        // Skipped for premium users and during the first session. The activity state is checked
        // again because this runs 5 s after it was scheduled and the screen may already be
        // finishing. Errors from the ad manager are logged, not thrown.
        if (PremiumChecker.isPremium(this) || isFirstLaunch()) {
            return;
        }
        
        if (isFinishing() || isDestroyed()) {
            return;
        }
        
        try {
            getAdManager().showInterstitial(this);
        }
        
        catch (Exception e) {
            AppLog.logError("CalculatorActivity", e);
        }
    }
    
    public void setPresenter(CalculatorPresenter presenter) {
        this.presenter = presenter;
    }
    
    public final void openHistory() {
        Intent intent = new Intent(this, LayerInnovatorActivity.class);
        intent.putExtra("device_name", true);
        // Request code 1002 is the one that onActivityResult reads as a history result.
        startActivityForResult(intent, 1002);
    }
    
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Passing true delays the panel collapse by 500 ms; the drawer itself closes at once.
        collapseDrawerAndPanel(true);
        
        int id = item.getItemId();
        
        switch (id) {
            case R.id.cipher_canvas_spell_config_api: {
                MenuClickHandler.openUpgrade(this);
                break;
            }
            
            case R.id.standardizer_repository_writer: {
                presenter.onResume();
                break;
            }
            
            case R.id.aspect_utility_beacon_smoother: {
                Analytics.logEvent("click_variable", new Bundle());
                showVariableFragment();
                break;
            }
            
            case R.id.wrapper_memory_conservator_porter: {
                Analytics.logEvent("click_user_function", new Bundle());
                
                Intent editUserFunctionIntent = new Intent(this, TriggerCyclerDelimiterEvaluatorActivity.class);
                editUserFunctionIntent.putExtra("device_name", true);
                // Request code 0 has no case of its own, so the result goes to the default branch
                // of onActivityResult and its expression extras.
                startActivityForResult(editUserFunctionIntent, 0);
                break;
            }
            
            case R.id.interval_signal_scriptor_cursor: {
                Analytics.logEvent("calc_change_full_keyboard", new Bundle());
                changeKeyboardMode(KeyboardFragmentMode.CALC_570);
                // The two keyboard choices return true directly, so menuClickHandler never sees
                // them. Every other item, handled or not, ends in
                // menuClickHandler.onMenuItemClick, whose result is returned.
                return true;
            }
            
            case R.id.demo_graphic_router_engineer_scroller: {
                Analytics.logEvent("calc_change_pocket_keyboard", new Bundle());
                changeKeyboardMode(KeyboardFragmentMode.SIMPLE);
                return true;
            }
            
            case R.id.repressor_customizer_gradient_enforcer: {
                Analytics.logEvent("calc_open_document", new Bundle());
                
                Intent openDocumentIntent = new Intent(this, ConnectorExpresserActivity.class);
                openDocumentIntent.putExtra("device_name", true);
                startActivityForResult(openDocumentIntent, 0);
                break;
            }
            
            case R.id.stack_indicator_coordinate_projector: {
                Analytics.logEvent("open_history", new Bundle());
                openHistory();
                break;
            }
            
            case R.id.finalizer_conveyer_surrounder_script: {
                MenuClickHandler.openMathFormulas(this, true, "physics");
                break;
            }
            
            case R.id.dialog_depictor_reflector_teacher: {
                MenuClickHandler.openHelpPage(this);
                break;
            }
            
            case R.id.signaler_boundary_agent_requester: {
                MenuClickHandler.openMath(this, true);
                break;
            }
            
            case R.id.coagulator_instruction_vector_disruptor: {
                presenter.onPromptResult(null, null);
                break;
            }
            
            case R.id.checksum_blueprint_looper_json: {
                MenuClickHandler.openUnitConverter(this);
                break;
            }
            
            case R.id.proctor_threshold_maximizer_cycler: {
                if (getPresenter() != null) {
                    getPresenter().showDialogFragment(UpgradeFragment.newInstance());
                }
                
                break;
            }
        }
        
        return menuClickHandler.onMenuItemClick(item);
    }
    
    public final void showUpdateDialog(final String marketLink) {
        ConfigSource config = ConfigRegistry.getInstance();
        
        // Premium users are not prompted, unless SettingsFactory.forceRemoteCheck is set.
        if (!SettingsFactory.forceRemoteCheck && PremiumChecker.isPremium(this)) {
            return;
        }
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String message = config.getString("new_app_message");
        final boolean forceUpdate = config
                .getBoolean("force_update_new_app");
        
        // An empty new_app_message falls back to the built-in text.
        if (message.isEmpty()) {
            message = "This app is not supported anymore. Do you want to install new app?";
        }
        
        builder.setMessage(message);
        
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            
            DocumentOpener.open(ConfirmerVectorExporterEditorEnvironmentActivity.this, marketLink);
        });
        
        // Cancel closes only the dialog, unless force_update_new_app is true; in that case the
        // activity finishes as well.
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> {
            dialog.cancel();
            
            if (!forceUpdate) {
                return;
            }
            
            ConfirmerVectorExporterEditorEnvironmentActivity.this.finish();
        });
        
        new AutoCloseDialogHandler(this).showDialog(builder);
    }
    
    /**
     * Returns whether a rate dialog was shown. It is always false on special builds and for
     * premium users. The callback is registered before the dialog is shown; dismissing or
     * cancelling the dialog finishes the activity, which completes the back press that opened it.
     */
    public final boolean showRateDialog(boolean firstLaunch) {
        if (AppLog.isSpecialBuild()) {
            return false;
        }
        
        if (PremiumChecker.isPremium(this)) {
            return false;
        }
        
        WeakReference<AppCompatActivity> activityReference = new WeakReference<>(this);
        VersionInfo.setCallback(new VersionInfo.VersionCallback() {
            @Override
            public void onAccepted(Context context) {
                AppCompatActivity activity = activityReference.get();
                
                // The weak reference is checked so that a callback arriving after the activity is
                // gone does nothing.
                if (activity == null) {
                    return;
                }
                
                LinkOpener.open(ConfirmerVectorExporterEditorEnvironmentActivity.this);
            }
            
            @Override
            public void onDismissed(Context context) {
                Activity activity = activityReference.get();
                
                if (activity == null) {
                    return;
                }
                
                activity.finish();
            }
            
            @Override
            public void onCancelled(Context context) {
                Activity activity = activityReference.get();
                
                if (activity == null) {
                    return;
                }
                
                activity.finish();
            }
        });
        
        // On a first launch the dialog is always shown and the result is true. Otherwise
        // VersionInfo decides whether one is due, and its answer is returned.
        if (firstLaunch) {
            VersionInfo.showRateDialog(this);
            return true;
        }
        
        else {
            return VersionInfo.showRateDialogIfDue(this);
        }
    }
    
    public final void showVariableFragment() {
        VariableFragment fragment = VariableFragment.newInstance();
        fragment.show(getSupportFragmentManager(), "VariableFragment");
    }
    
    /**
     * Called from onPremiumStateChanged for non-premium users. It shows two views again and, only
     * when the BADGE_CONTENT config value is non-empty, rotates the second view one full turn
     * after a 4000 ms delay. Errors from the animation are printed.
     */
    public final void animateLoadingView() {
        View loadingText = findViewById(R.id.advancer_transaction_strategy_decoder);
        
        if (loadingText != null) {
            loadingText.setVisibility(View.VISIBLE);
        }
        
        View loadingBitmap = findViewById(R.id.data_bridge_session_property_sequence);
        
        if (loadingBitmap != null) {
            loadingBitmap.setVisibility(View.VISIBLE);
        }
        
        final String badgeContent = ConfigRegistry.getInstance().getString(Keys.BADGE_CONTENT.get());
        
        if (badgeContent == null || badgeContent.isEmpty()) {
            return;
        }
        
        if (loadingBitmap != null) {
            try {
                loadingBitmap.animate().rotation(360f).setStartDelay(4000L).start();
            }
            
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public String getScreenName() {
        return "sci_calculator";
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key-down events go to presenter.handleKeyEvent and key-up events to presenter.onKeyUp. A
        // true result consumes the event; any other result or action goes to the default dispatch.
        int keyCode = event.getKeyCode();
        
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (presenter.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        
        else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (presenter.onKeyUp(keyCode, event)) {
                return true;
            }
        }
        
        return super.dispatchKeyEvent(event);
    }
    
    /**
     * The feedback, toggle, settings, language and rate views share menuClickHandler as their
     * listener. The toggle icon follows the auto-scale preference.
     */
    public final void setupMenuListeners() {
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(this);
        }
        
        View buttonFeedback = findViewById(R.id.collection_quoter_scaler_pumper);
        
        if (buttonFeedback != null) {
            buttonFeedback.setOnClickListener(menuClickHandler);
        }
        
        ImageView imageViewToggle = findViewById(R.id.refactorer_surrounder_inputter);
        
        if (imageViewToggle != null) {
            imageViewToggle.setOnClickListener(menuClickHandler);
            
            if (preferences.isAutoScale()) {
                imageViewToggle.setImageResource(R.drawable.promoter_archive_update_definition_merger_custom_ticker);
            }
            
            else {
                imageViewToggle.setImageResource(R.drawable.multiplier_consolidator_excluder_recorder_service_prioritizer);
            }
            
            imageViewToggle.postInvalidate();
        }
        
        View buttonSettings = findViewById(R.id.map_canvas_performer_transmission);
        
        if (buttonSettings != null) {
            buttonSettings.setOnClickListener(menuClickHandler);
        }
        
        View buttonLanguage = findViewById(R.id.configuration_vector_buffer_adorner);
        
        if (buttonLanguage != null) {
            buttonLanguage.setOnClickListener(menuClickHandler);
        }
        
        View buttonRate = findViewById(R.id.splitter_match_replacer_lander);
        
        if (buttonRate != null) {
            buttonRate.setOnClickListener(menuClickHandler);
        }
        
        View buttonExit = findViewById(R.id.action_overflow_menu);
        
        if (buttonExit != null) {
            buttonExit.setOnClickListener(v -> {
                // Looks for the first PackageChecker entry whose menu id matches this view's id,
                // and runs its predicate with the clicked view as both arguments. When no entry
                // matches, or the entry has no predicate, the click does nothing.
                PackageChecker.ScreenEntry screenEntry = (PackageChecker.ScreenEntry) PackageChecker.entries.stream()
                        .filter(item -> item.getMenuId().intValue() == R.id.action_overflow_menu)
                        .findFirst()
                        .orElse(null);
                
                if (screenEntry != null && screenEntry.getPredicate() != null) {
                    screenEntry.getPredicate().onAction(v, v);
                }
            });
        }
    }
    
    /**
     * Looks up the drawer and panel views, wires the toggle indicator, and makes both the drawer
     * and the panel animate the same two views. After that it sets which menu items are checked
     * and visible from the keyboard type, feature flags and premium state.
     */
    public final void setupViews() {
        navigationView = findViewById(R.id.processor_rebaser_assembler_registry);
        
        drawerLayout = findViewById(R.id.speed_digester_namer_framer_listener);
        slidingPanel = findViewById(R.id.cursor_authentication_influencer);
        
        View drawerToggleIndicator = findViewById(R.id.balancer_connection_mask_ticker);
        
        if (drawerToggleIndicator != null) {
            ConfirmerVectorExporterEditorEnvironmentActivity activityReference = this;
            
            // One indicator serves both containers: it closes whichever one isDrawerOpen reports
            // as open, and otherwise opens both through openDrawer.
            drawerToggleIndicator.setOnClickListener(view -> {
                if (activityReference.isDrawerOpen()) {
                    activityReference.collapseDrawerAndPanel(false);
                }
                
                else {
                    activityReference.openDrawer();
                }
            });
        }
        
        // Final copies of the two animated views, so the slide listeners below can capture them.
        final View geometryRatio = drawerToggleIndicator;
        final View input = findViewById(R.id.uri_hash_master_overlay_reader);
        
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    super.onDrawerSlide(drawerView, slideOffset);
                    
                    if (input != null) {
                        // The input view fades as the drawer or panel opens while the indicator
                        // turns. Example: at slideOffset 0.5 the alpha is 0.5 and the rotation
                        // 90°; fully open (1.0) gives alpha 0 and 180°.
                        input.animate().alpha(1f - slideOffset).start();
                    }
                    
                    if (geometryRatio != null) {
                        geometryRatio.animate().rotation(slideOffset * 180).start();
                    }
                }
            });
        }
        
        if (slidingPanel != null) {
            ConfirmerVectorExporterEditorEnvironmentActivity activityReference = this;
            
            slidingPanel.setFadeOnClickListener(view -> {
                activityReference.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            });
            
            slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(View panel, float slideOffset) {
                    if (input != null) {
                        input.animate().alpha(1f - slideOffset).start();
                    }
                    
                    if (geometryRatio != null) {
                        geometryRatio.animate().rotation(slideOffset * 180).start();
                    }
                }
                
                @Override
                public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                    // Collapsed means no shadow and expanded means a 4 dp shadow. Any other state
                    // keeps the last height, and the panel is redrawn in every case.
                    if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        ConfirmerVectorExporterEditorEnvironmentActivity.getSlidingPanelOf(ConfirmerVectorExporterEditorEnvironmentActivity.this)
                                .setShadowHeight(0);
                    }
                    
                    else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                        ConfirmerVectorExporterEditorEnvironmentActivity.getSlidingPanelOf(ConfirmerVectorExporterEditorEnvironmentActivity.this)
                                .setShadowHeight(UiUtils.dpToPx(panel.getContext(), 4));
                    }
                    
                    ConfirmerVectorExporterEditorEnvironmentActivity.getSlidingPanelOf(ConfirmerVectorExporterEditorEnvironmentActivity.this)
                            .invalidate();
                }
            });
            
            if (navigationView != null) {
                // Registers the navigation list as the panel's scrollable child, so the sliding
                // panel can pass scrolling between itself and that list.
                slidingPanel.setScrollableView(navigationView.findViewById(R.id.design_navigation_view));
            }
            
            View logoView = findViewById(R.id.streamer_sender_sequencer_image);
            
            if (logoView != null) {
                logoView.setOnClickListener(view -> activityReference.collapseDrawerAndPanel(false));
            }
        }
        
        Menu menu = navigationView != null ? navigationView.getMenu() : null;
        
        KeyboardFragmentMode keyBoardMode = modeManager.getKeyboardType();
        
        // Checks the full or pocket keyboard item to match the stored type. These are the same two
        // ids that onNavigationItemSelected passes to changeKeyboardMode.
        if (keyBoardMode.isFullKeyboard()) {
            MenuItem menuItemOld = menu != null ? menu.findItem(R.id.interval_signal_scriptor_cursor) : null;
            
            if (menuItemOld != null) {
                menuItemOld.setChecked(true);
            }
        }
        
        else {
            MenuItem menuItemNew = menu != null ? menu.findItem(R.id.demo_graphic_router_engineer_scroller) : null;
            
            if (menuItemNew != null) {
                menuItemNew.setChecked(true);
            }
        }
        
        MenuItem userEditor = menu != null ? menu.findItem(R.id.returner_custom_dependency_adder) : null;
        MenuItem settings = menu != null ? menu.findItem(R.id.worker_matcher_cipher_array_condition) : null;
        
        // The trial flag shows or hides both items together.
        if (FeatureFlags.isTrialEnabled(this)) {
            if (userEditor != null) {
                userEditor.setVisible(true);
            }
            
            if (settings != null) {
                settings.setVisible(true);
            }
        }
        
        else {
            if (userEditor != null) {
                userEditor.setVisible(false);
            }
            
            if (settings != null) {
                settings.setVisible(false);
            }
        }
        
        if (FeatureFlags.isSecondaryFeatureEnabled()) {
            MenuItem item = menu != null ? menu.findItem(R.id.cipher_canvas_spell_config_api) : null;
            
            if (item != null) {
                if (!PremiumChecker.isPremium(this)) {
                    item.setTitle(item.getTitle());
                }
                
                item.setVisible(true);
            }
        }
        
        else {
            MenuItem item = menu != null ? menu.findItem(R.id.cipher_canvas_spell_config_api) : null;
            
            if (item != null) {
                item.setVisible(false);
            }
        }
        
        // This item is only ever made visible here; nothing in this class hides it.
        if (FeatureFlags.isAlwaysEnabled()) {
            MenuItem item = menu != null ? menu.findItem(R.id.checksum_blueprint_looper_json) : null;
            
            if (item != null) {
                item.setVisible(true);
            }
        }
        
        final View flexibleCalculator = findViewById(R.id.action_select_device);
        
        if (flexibleCalculator != null) {
            flexibleCalculator.setOnClickListener(view -> {
                // Uses the same PackageChecker lookup as the exit button, keyed to this view's id.
                PackageChecker.ScreenEntry screenEntry = (PackageChecker.ScreenEntry) PackageChecker.entries.stream()
                        .filter(item -> item.getMenuId().intValue() == R.id.action_select_device)
                        .findFirst()
                        .orElse(null);
                
                if (screenEntry != null && screenEntry.getPredicate() != null) {
                    screenEntry.getPredicate().onAction(view, view);
                }
            });
        }
        
        View adView = findViewById(R.id.signer_anonymizer_allocator_recommender);
        
        if (adView != null) {
            // The ad view is shown only on special builds and only for non-premium users; on every
            // other build it is hidden.
            if (AppLog.isSpecialBuild()) {
                // No file publishes the premium state as a live value; the state stored by the
                // billing flow is read once here (onPremiumStateChanged covers later changes).
                adView.setVisibility(PremiumChecker.isPremium(this) ? View.GONE : View.VISIBLE);
            }
            
            else {
                adView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Each switchTo method follows the same pattern: reuse the display fragment stored under its
     * tag or create one, build a new presenter around that fragment and the shared keypad, then
     * show the fragment under the same tag.
     */
    public final void switchToBaseNMode() {
        BaseNDisplayFragment fragment = (BaseNDisplayFragment) findFragmentByTag("BaseNDisplayFragment");
        
        if (fragment == null) {
            fragment = BaseNDisplayFragment.newInstance();
        }
        
        presenter = new BaseNEvaluator(this, fragment, contentFragment);
        
        showFragment(fragment, "BaseNDisplayFragment");
    }
    
    public final void switchToSimpleMode() {
        ExpressionFragment fragment = (ExpressionFragment) findFragmentByTag("ResequencerSymbol");
        
        if (fragment == null) {
            fragment = ExpressionFragment.newInstance();
        }
        
        // Of the switch methods, only this one sets currentCalcMode itself, because
        // handleItemAction returns before its own assignment when the keypad is SIMPLE.
        presenter = new CalculatorPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "ResequencerSymbol");
        
        currentCalcMode = CalculatorMode.COMPUTE;
    }
    
    public final void switchToTiMode() {
        DisplayFragment fragment = (DisplayFragment) findFragmentByTag("TiDisplayFragment");
        
        if (fragment == null) {
            fragment = DisplayFragment.newInstance();
        }
        
        // Fully qualified because the imported CalculatorPresenter is a different class; since it
        // is assigned to the presenter field, it must be a subtype of that imported class.
        presenter = new dalvovo.presenter.CalculatorPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "TiDisplayFragment");
    }
    
    public final void openFontSettings() {
        Intent editFontIntent = new Intent(this, VisitorAlleviatorSplinterNodeRefinerActivity.class);
        editFontIntent.putExtra("device_name", true);
        // Request code 1004 has no case of its own, so its result goes through the default branch
        // of onActivityResult.
        startActivityForResult(editFontIntent, 1004);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 31201 is the result code asking for a restart
        if (resultCode == 31201) {
            restartActivity();
            return;
        }
        
        switch (requestCode) {
            case 1001: {
                // Request 1001 can also ask for a restart through EXTRA_RETURN_RESULT in the
                // returned data; otherwise presenter.getSettings is called and the method returns.
                if (data != null && data.getIntExtra(Intent.EXTRA_RETURN_RESULT, -1) == 31201) {
                    restartActivity();
                    return;
                }
                
                presenter.getSettings();
                return;
            }
            
            case 1002: {
                // Only an OK result is read as a history entry. Any other result code goes on to
                // the default branch.
                if (resultCode == AppCompatActivity.RESULT_OK) {
                    HistoryEntry entry = LayerInnovatorActivity.extractEntry(data);
                    
                    if (entry != null) {
                        openHistoryEntry(entry);
                    }
                    
                    return;
                }
                
                // any other result falls through to the expression handling below
            }
            
            default: {
                // Only one extra is used, in this order: a plain expression string, an
                // ExpressionList key, then an ExpressionGroup key. Keyed values are read from
                // IntentHelper.sharedCache, and a value of any other type is ignored.
                if (data == null) {
                    break;
                }
                
                if (data.hasExtra("EXTRA_EXPRESSION_STRING")) {
                    String exprStr = data.getStringExtra("EXTRA_EXPRESSION_STRING");
                    String exprType = data.getStringExtra("EXTRA_EXPRESSION_TYPE");
                    
                    presenter.replaceText(exprStr, exprType);
                }
                
                else if (data.hasExtra("EXTRA_EXPRESSION_KEY")) {
                    String key = data.getStringExtra("EXTRA_EXPRESSION_KEY");
                    Object value = IntentHelper.sharedCache.get(key);
                    
                    if (value instanceof ExpressionList) {
                        ExpressionList expr = (ExpressionList) value;
                        presenter.onDocumentChanged(expr);
                    }
                }
                
                else if (data.hasExtra("EXTRA_EXPRESSION_LIST_KEY")) {
                    String key = data.getStringExtra("EXTRA_EXPRESSION_LIST_KEY");
                    Object value = IntentHelper.sharedCache.get(key);
                    
                    if (value instanceof ExpressionGroup) {
                        ExpressionGroup expressions = (ExpressionGroup) value;
                        
                        // With two or more expressions the user picks one once the lifecycle next
                        // reports a state change. With exactly one it is loaded directly, and an
                        // empty group does nothing.
                        if (expressions.size() > 1) {
                            ExpressionListChooser chooser = new ExpressionListChooser(this, expressions);
                            getLifecycle().addObserver(chooser);
                        }
                        
                        else if (!expressions.isEmpty()) {
                            presenter.onDocumentChanged(expressions.get(0));
                        }
                    }
                }
                
                break;
            }
        }
        
        // Only the default branch reaches this call; the restart, 1001 and history-OK paths return
        // before it.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        abror.sD(this);
        
        // Runs before super.onCreate, so the theme is in place before any view is inflated.
        prepareTheme();
        super.onCreate(savedInstanceState);
        
        preferences = AppPreferences.getInstance();
        modeManager = new CalculatorModeProvider(this);
        lifecycleHelper = new ProfileLifecycle(this, null);
        lifecycleHelper.onCreate();
        
        menuClickHandler = new MenuClickHandler(this);
        
        boolean isShortcut = StartupIntentChecker.isStartedNormally(getIntent(), getPackageManager());
        
        // The content view and toolbar are set only when StartupIntentChecker.isStartedNormally
        // returns true.
        if (isShortcut) {
            setContentView(R.layout.trigger_shifter_composite_subscriber_dataset_reinitializer);
            setupToolbar(R.id.retriever_formulator_negator_optimizer, true);
        }
        
        // The mode comes from the intent, or COMPUTE by default. A recreated activity instead
        // takes the mode and type from its saved state.
        Mode initMc = getInitialMode();
        
        // Check if activity has saved state first.
        if (savedInstanceState != null) {
            initMc = ModeRegistry.findByName(savedInstanceState.getString("KEY_MODE"));
            savedType = savedInstanceState.getInt("KEY_TYPE");
        }
        
        // The keypad must be attached first, because every presenter that handleItemAction builds
        // receives contentFragment. In a fresh instance currentCalcMode is still null, so any
        // non-null mode passes the "same mode" check even without forceUpdate.
        attachContentFragment();
        handleItemAction(null, initMc, false);
        
        setupViews();
        setupMenuListeners();
        // Applies the premium state to the ad and loading views once setupViews has found them.
        onPremiumStateChanged(PremiumChecker.isPremium(this));
        
        registerConfigListener();
        checkRemoteMessages();
        
        // Once runWhenReady invokes the task, the interstitial attempt is scheduled for 5000 ms
        // later.
        runWhenReady(() -> handler.postDelayed(this::showInterstitialAd, 5000));
        
        // && binds tighter than ||, so a banner loads for the free package only after enough
        // launches, and for the free scientific package on any launch.
        if (PackageChecker.isFreePackage(this) && VersionInfo.getLaunchCount(this) >= DefaultValues.getLaunchTimesBeforeBanner()
                || PackageChecker.isFreeScientificPackage(this)) {
            loadBanner(BannerSize.SMART_BANNER, 0);
        }
        
        handler.postDelayed(() -> {
            VersionInfo.updateState(ConfirmerVectorExporterEditorEnvironmentActivity.this);
        }, 3000L);
        
        ExpressionHelper.init();
        ExpressionLatexConverter.init();
        SymjaAstToExpressionDebugger.init();
        
        if (savedInstanceState == null) {
            // History extras are replayed only on a fresh start, not when the activity is
            // recreated from saved state.
            handleHistoryIntent();
        }
    }
    
    @Override
    public void onDestroy() {
        lifecycleHelper.onDestroy();
        VersionInfo.release();
        
        super.onDestroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        // After the first pause isFirstLaunch returns false. That ends the first-launch
        // rate-dialog path and lets interstitials show.
        preferences.getPreferences()
                .edit()
                .putBoolean("first_launcher", false)
                .apply();
        
        lifecycleHelper.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        lifecycleHelper.onResume();
        
        handler.postDelayed(() -> AnonymousSignIn.getInstance().checkSignIn(), 2000L);
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        if (this.currentCalcMode != null) {
            outState.putString("KEY_MODE", currentCalcMode.getName());
        }
        
        outState.putInt("KEY_TYPE", savedType);
    }
    
    @Override
    public void onStart() {
        // Runs on every start. The clipboard attached here is detached in onStop, and
        // startRemoteSetup runs the ShortcutCommitter task again each time.
        super.onStart();
        
        lifecycleHelper.start();
        ExpressionClipboard.getInstance().attach(this);
        
        startRemoteSetup();
        
        // The implied-multiplication dialog is tried only in the scientific package; elsewhere it
        // counts as not shown.
        boolean dialogShown = PackageChecker.isScientificPackage(this) ? new ImpliedMultiplicationDialog(this).showIfNeeded() : false;
        boolean fromAppOpenAds = getIntent().getBooleanExtra("from_app_open_ads", false);
        
        boolean noPurchase = false;
        
        if (getIntent() != null) {
            noPurchase = getIntent().hasExtra("EXTRA_NO_PURCHASE_DIALOG_ON_START");
        }
        
        // The upgrade offer is skipped when another dialog just appeared, the launch came from
        // app-open ads, the intent opts out, the build is special, or canOfferPurchase is false.
        if (!dialogShown && !fromAppOpenAds && !noPurchase && !AppLog.isSpecialBuild()
                && PremiumChecker.canOfferPurchase(this)) {
            
            // Offered only in the official, legacy, main or business packages; any other package
            // returns here.
            if (!PackageChecker.isOfficialPackage(this) && !PackageChecker.isLegacyPackage(this) && !PackageChecker.isMainPackage(this)
                    && !PackageChecker.isBusinessPackage(this)) {
                return;
            }
            
            int launchCount = VersionInfo.getLaunchCount(this);
            
            // Shown on every fifth launch while the app is unrated. Example: launch counts 5, 10
            // and 15 show it; 0, 3 and 7 do not.
            if (!VersionInfo.hasRated() && launchCount > 0 && launchCount % 5 == 0) {
                VersionInfo.updateState(this);
                getPresenter().showDialogFragment(UpgradeFragment.newInstance());
            }
        }
    }
    
    @Override
    public void onStop() {
        lifecycleHelper.prepare();
        ExpressionClipboard.getInstance().detach(this);
        
        super.onStop();
    }
    
    /**
     * Choosing the current keyboard type only closes the drawer. Any other choice saves the type
     * and recreates the activity, as the keyboard menu does, so the keypad keeps its state (a shown
     * result stays a result). When the interstitial shows with a callback, this happens in
     * onComplete instead.
     */
    public final void changeKeyboardMode(KeyboardFragmentMode mode) {
        // Choosing the same type only collapses the drawer or panel; there is no recreation.
        if (modeManager.getKeyboardType() == mode) {
            collapseDrawerAndPanel(false);
            return;
        }
        
        // Only a full-or-pocket flag is stored. It is written before any recreation, so
        // ensureContentFragment reads the new type when the activity is rebuilt.
        modeManager.setFullKeyboard(mode.isFullKeyboard());
        AdFrequency.resetTimer();
        
        if (AdFrequency.shouldShowAd(this)) {
            if (getAdManager().isInterstitialReady(this)) {
                ActionCallback callback = new ActionCallback() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ConfirmerVectorExporterEditorEnvironmentActivity.this.recreate();
                    }
                };
                
                // A true result means onComplete will recreate the activity. A false result falls
                // through to the immediate recreate below.
                if (getAdManager().showInterstitialWithCallback(this, callback)) {
                    return;
                }
            }
            
            else {
                try {
                    // The ad is not ready, so this attempt has no callback and the activity is
                    // recreated right after it; errors are only logged.
                    getAdManager().showInterstitial(this);
                }
                
                catch (Exception e) {
                    AppLog.logError("CalculatorActivity", e);
                }
            }
        }
        
        recreate();
    }
    
    @Override
    public void onPremiumStateChanged(boolean premium) {
        super.onPremiumStateChanged(premium);
        
        // The views are chosen by PremiumChecker.isPremium, not by the premium argument. Premium
        // hides four ad and loading views; otherwise animateLoadingView shows two of them.
        if (PremiumChecker.isPremium(this)) {
            View adContainer = findViewById(R.id.advancer_transaction_strategy_decoder);
            
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            
            adContainer = findViewById(R.id.rule_initializer_aligner_shielder);
            
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            
            View loadingProgress = findViewById(R.id.data_bridge_session_property_sequence);
            
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.GONE);
            }
            
            loadingProgress = findViewById(R.id.responder_shader_gluer_reflector);
            
            if (loadingProgress != null) {
                loadingProgress.setVisibility(View.GONE);
            }
        }
        
        else {
            animateLoadingView();
        }
    }
    
    public final void switchToMatrixMode() {
        MatrixEditorFragment fragment = (MatrixEditorFragment) findFragmentByTag("AnimationPrinterClockMinimizerTable");
        
        if (fragment == null) {
            fragment = MatrixEditorFragment.newInstance3();
        }
        
        presenter = new MatrixEditorPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "AnimationPrinterClockMinimizerTable");
    }
    
    public final void switchToCustomMode(EquationMode mode) {
        EquationFragment fragment = (EquationFragment) findFragmentByTag(mode.getName());
        
        if (fragment == null) {
            fragment = EquationFragment.newInstance(mode);
        }
        
        presenter = new ResultListPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, mode.getName());
    }
    
    public final void switchToTableMode() {
        TableFragment fragment = (TableFragment) findFragmentByTag("TopologyPivot");
        
        if (fragment == null) {
            fragment = TableFragment.newInstance();
        }
        
        presenter = new SelectionPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "TopologyPivot");
    }
    
    public final void switchToTaggerHashMode() {
        CalculatorFragment fragment = (CalculatorFragment) findFragmentByTag("TaggerHasher");
        
        if (fragment == null) {
            fragment = CalculatorFragment.newInstance();
        }
        
        // The TI36 and TI84 switches share the "TaggerHasher" tag, so whichever CalculatorFragment
        // is stored under it is reused with the other presenter.
        presenter = new Ti36CalculatorPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "TaggerHasher");
    }
    
    public final void switchToTaggerHashAltMode() {
        CalculatorFragment fragment = (CalculatorFragment) findFragmentByTag("TaggerHasher");
        
        if (fragment == null) {
            fragment = CalculatorFragment.newInstance();
        }
        
        presenter = new Ti84CalculatorPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "TaggerHasher");
    }
    
    public final void switchToVectorMode() {
        VectorEditorFragment fragment = (VectorEditorFragment) findFragmentByTag("RelayerUnifierCloneAnticipatorEffect");
        
        if (fragment == null) {
            fragment = VectorEditorFragment.newInstance5();
        }
        
        // Vector mode uses the same presenter class as matrix mode, with a vector editor fragment
        // as its display.
        presenter = new MatrixEditorPresenter(this, fragment, contentFragment);
        
        showFragment(fragment, "RelayerUnifierCloneAnticipatorEffect");
    }
    
    @Override
    public void handleItemAction(CalculatorMode oldMode, Mode newMode, boolean forceUpdate) {
        // With the pocket keypad, the requested mode is ignored and simple mode is always
        // installed, even when it already is.
        if (modeManager.getKeyboardType() == KeyboardFragmentMode.SIMPLE) {
            switchToSimpleMode();
            return;
        }
        
        // Asking for the mode that is already current does nothing unless forceUpdate is true.
        if (newMode == currentCalcMode && !forceUpdate) {
            return;
        }
        
        if (CalculatorMode.COMPUTE.equals(newMode)) {
            // Compute, complex and statistics modes are set up by installer objects that receive
            // this activity, not by a switchTo method here.
            new ExpressionDisplayInstaller().install(this);
        }
        
        else if (CalculatorMode.COMPLEX.equals(newMode)) {
            new ExtendedExpressionDisplayInstaller().install(this);
        }
        
        else if (CalculatorMode.STAT.equals(newMode)) {
            new StatDisplayInstaller().install(this);
        }
        
        else if (CalculatorMode.BASE_N.equals(newMode)) {
            switchToBaseNMode();
        }
        
        else if (CalculatorMode.TABLE.equals(newMode)) {
            switchToTableMode();
        }
        
        else if (CalculatorMode.MATRIX.equals(newMode)) {
            switchToMatrixMode();
        }
        
        else if (CalculatorMode.VECTOR.equals(newMode)) {
            switchToVectorMode();
        }
        
        else if (newMode instanceof EquationMode) {
            switchToCustomMode((EquationMode) newMode);
        }
        
        else if (newMode.equals(ModeRegistry.TI84_MODE)) {
            switchToTaggerHashAltMode();
        }
        
        else if (newMode.equals(ModeRegistry.TI36_MODE)) {
            switchToTaggerHashMode();
        }
        
        else if (newMode.equals(ModeRegistry.CW880_MODE)) {
            switchToTiMode();
        }
        
        // A mode that matches no branch still becomes current, and the presenter stays as it was.
        currentCalcMode = newMode;
    }
    
    /**
     * The drawer closes at once. The panel collapses now, or after 500 ms on the panel's own
     * message queue when delay is true, and errors from the collapse are printed.
     */
    public final void collapseDrawerAndPanel(boolean delay) {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
        
        if (slidingPanel != null) {
            ConfirmerVectorExporterEditorEnvironmentActivity activityReference = this;
            Runnable collapseAction = () -> {
                try {
                    activityReference.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    activityReference.slidingPanel.invalidate();
                }
                
                catch (Exception e) {
                    e.printStackTrace();
                }
            };
            
            if (delay) {
                slidingPanel.postDelayed(collapseAction, 500L);
            }
            
            else {
                collapseAction.run();
            }
        }
    }
    
    /**
     * Does nothing once contentFragment is set. Each keyboard type first looks for a keypad
     * fragment under its tag, which the fragment manager keeps across recreation, and only creates
     * one when none is found.
     */
    public void ensureContentFragment() {
        if (contentFragment == null) {
            FragmentManager fm = this.getSupportFragmentManager();
            
            currentMode = modeManager.getKeyboardType();
            
            switch (currentMode) {
                case CALC_570: {
                    contentFragment = (FullKeyboardFragment) fm.findFragmentByTag(currentMode.getTag());
                    
                    if (contentFragment == null) {
                        // The 570, 580 and pocket keypads start in the intent's initial mode. The
                        // 880, 84 and 30/34/36 keypads are tied to their own calculator modes.
                        contentFragment = FullKeyboardFragment.newInstance(true, getInitialMode().getName());
                    }
                    
                    break;
                }
                
                case CALC_580: {
                    contentFragment = (FullKeyboardFragment) fm.findFragmentByTag(currentMode.getTag());
                    
                    if (contentFragment == null) {
                        contentFragment = FullKeyboardFragment.newInstance(true, getInitialMode().getName());
                    }
                    
                    break;
                }
                
                case CALC_880: {
                    contentFragment = (FullKeyboardFragment) fm.findFragmentByTag(currentMode.getTag());
                    if (contentFragment == null) {
                        contentFragment = FullKeyboardFragment.newInstance(true, ModeRegistry.CW880_MODE.getName());
                    }
                    break;
                }
                
                case CALC_84_GRAPH: {
                    contentFragment = (FullKeyboardFragment) fm.findFragmentByTag(currentMode.getTag());
                    
                    if (contentFragment == null) {
                        contentFragment = FullKeyboardFragment.newInstance(true, ModeRegistry.TI84_MODE.getName());
                    }
                    
                    break;
                }
                
                case CALC_30:
                case CALC_34:
                case CALC_36_SCI: {
                    contentFragment = (FullKeyboardFragment) fm.findFragmentByTag(currentMode.getTag());
                    if (contentFragment == null) {
                        contentFragment = FullKeyboardFragment.newInstance(true, ModeRegistry.TI36_MODE.getName());
                    }
                    break;
                }
                
                case SIMPLE: {
                    contentFragment = (FullKeyboardFragment) fm.findFragmentByTag(currentMode.getTag());
                    
                    if (contentFragment == null) {
                        contentFragment = KeyboardFragment.newInstance(true, getInitialMode().getName());
                    }
                    
                    break;
                }
                
                default: {
                    // A keyboard type without a case here stops onCreate with this exception.
                    throw new IllegalStateException("Unexpected value: " + currentMode);
                }
            }
        }
    }
    
    public Fragment findFragmentByTag(String tag) {
        return this.getSupportFragmentManager().findFragmentByTag(tag);
    }
    
    public final Mode getInitialMode() {
        Intent intent = getIntent();
        
        // A missing extra, or a name that ModeRegistry cannot resolve, falls back to COMPUTE.
        if (intent != null && intent.hasExtra("EXTRA_INITIAL_MODE")) {
            Mode initMode = ModeRegistry.findByName(intent.getStringExtra("EXTRA_INITIAL_MODE"));
            
            if (initMode != null) {
                return initMode;
            }
        }
        
        return CalculatorMode.COMPUTE;
    }
    
    /** Remembers the keypad the user chose, so the main screen opens with it. */
    public static void savePreviousCalculator(Context context, KeyboardFragmentMode mode) {
        // Stores the string of the mode's value resource under the keyboard-type preference key in
        // the default shared preferences.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(R.string.pref_key_keyboard_type), context.getString(mode.getValueRes()))
                .apply();
    }
    
    /**
     * Static accessors, so listeners and ExpressionListChooser can read the current field value at
     * the moment they run.
     */
    public static SlidingUpPanelLayout getSlidingPanelOf(ConfirmerVectorExporterEditorEnvironmentActivity activity) {
        return activity.slidingPanel;
    }
    
    public static CalculatorPresenter getPresenterOf(ConfirmerVectorExporterEditorEnvironmentActivity activity) {
        return activity.presenter;
    }
}
