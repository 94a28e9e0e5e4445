/*
 * Shows one expression, evaluates it in the background and lists each result as it arrives,
 * letting the user copy the expression or send it back to the caller. Callers build the launch
 * Intent with createIntent or createDemoIntent, which serialise the expression to JSON; onCreate
 * parses it back, then runs initViews, setupScroll_ and refreshDisplay in that order.
 * refreshDisplay binds the expression panel and starts a CalculationTask, which reports back
 * through this activity's onEvaluationStart, onResult and onFinish. The angle and display mode
 * buttons write AppPreferences and rerun the evaluation, while demo mode forces radian and
 * symbolic output and skips the rating prompt and banner.
 */
package scientific.calculator.es991.es115.es300.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.EnumSet;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;
import scientific.calculator.es991.es115.es300.view.scrollview.NestedScrollTarget;

import dalvovo.ads5.BannerSize;
import dalvovo.annotations.Marker;
import dalvovo.calculator.ActivityLauncher;
import dalvovo.calculator.PackageChecker;
import dalvovo.context.AngleUnit;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.browser.DocumentOpener;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression6.ExpressionAdapter;
import dalvovo.expression6.CalculationTask;
import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.settings6.GraphModel;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.layout.BuildFlag;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.navigation.StartupIntentChecker;
import dalvovo.output.PlaintextExporter;
import dalvovo.rating.VersionInfo;
import dalvovo.resolution.Result;
import dalvovo.resolution.ResultObserver;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.settings2.AppPreferences;
import dalvovo.styleables.HostActivity;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;

/**
 * Serves both as the evaluation task's ResultObserver and as the adapter's action listener, so
 * evaluation callbacks and item actions all land on this one instance.
 */
public class ValueMarkerActionComputerTestActivity extends HostActivity implements ResultObserver, ExpressionAdapter.ExpressionActionListener {
    public ProgressBar progressBar;
    public ViewGroup detailsPanel;
    public ExpressionAdapter adapter;
    public NestedScrollView scrollView;
    public LinearLayout itemContainer;
    public SegmentedGroup angleModeGroup;
    public SegmentedGroup displayModeGroup;
    /**
     * Parsed in onCreate; if it is still null there, the activity finishes before any view is
     * built, so later methods assume it is set.
     */
    public ExpressionList expression;
    /**
     * Holds the evaluation currently running; evaluate and onDestroy cancel it before it is
     * replaced or the activity goes away.
     */
    public CalculationTask evaluationTask;
    public NestedScrollTarget contentScroller;
    public AppPreferences appPreferences;
    public ExtendedFloatingActionButton scrollFab;
    /**
     * Read from the intent before initViews, which passes it to the adapter at construction, so it
     * must be final by then.
     */
    public boolean demoMode = false;
    public boolean scrollToBottom = false;
    /**
     * Starts as the global table; evaluate gives each task a copy, and bindExpressionActions
     * renders with its default entries.
     */
    public SymbolTable settings = SymbolTable.GLOBAL;

    /**
     * The caller later receives RESULT_OK once any result arrives, or the code and expression
     * string set by onSelect.
     */
    public static void startForResult(@Marker Activity activity, @Marker ExpressionList expression,
                                      int requestCode) {
        Intent intent = createIntent(activity, expression);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Adds the two demo flags on top of createIntent; onCreate reads each flag only when present,
     * so plain intents leave both false.
     */
    public static Intent createDemoIntent(Context context, ExpressionList expression, boolean scrollToBottom) {
        Intent intent = createIntent(context, expression);
        intent.putExtra("EXTRA_DEMO_MODE", true);
        intent.putExtra("EXTRA_SCROLL_TO_BOTTOM", scrollToBottom);
        return intent;
    }

    /**
     * Writes the expression's tokens into a JsonMap and passes them as a JSON string extra, which
     * onCreate turns back into a list with ExpressionReader.parseTokens.
     */
    public static Intent createIntent(Context context, ExpressionList expression) {
        Intent intent = new Intent(context, ValueMarkerActionComputerTestActivity.class);
        intent.putExtra("device_name", true);
        JsonMap tokens = new JsonMap();
        ExpressionWriter.writeTokens(expression, tokens);
        intent.putExtra("EXTRA_EXPRESSION", new JsonObject(tokens).toString());
        return intent;
    }

    /**
     * Shows the details panel (initViews starts it hidden) and renders the expression with
     * variable names shown beside their values. Its two buttons pass the same expression to
     * onSelect and onEdit, and the listeners are set again on every refresh.
     */
    private void bindExpressionActions(ExpressionList expression) {
        detailsPanel.setVisibility(View.VISIBLE);
        PlatformVisualizerAddressRescuer latexView = (PlatformVisualizerAddressRescuer) detailsPanel.findViewById(R.id.design_assembler_argument_sequence);
        latexView.setExpression(expression, EnumSet.of(BuildFlag.DISPLAY_VARIABLE_VALUE_WITH_VARNAME), settings.defaultEntries());
        detailsPanel.findViewById(R.id.reader_text_dialog_skimmer_typecaster).setOnClickListener(v -> onSelect(expression));
        detailsPanel.findViewById(R.id.hub_host_emphasizer_surveyor_organizer).setOnClickListener(v -> onEdit(expression));
    }

    /**
     * Exports the expression to plain text and stores both forms in the app clipboard. Any
     * exception is caught, and its message is shown as a toast instead.
     */
    @Override
    public void onEdit(ExpressionList expr) {
        try {
            String latexText = new PlaintextExporter().export(expr);
            ExpressionClipboard.getInstance().save(this, expr, latexText);
            UiUtils.showToast(this, getString(R.string.copied), Toast.LENGTH_SHORT);
        } catch (Exception e) {
            UiUtils.showToast(this, e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * The null checks let this run even when the layout has no progress bar or empty view.
     */
    @Override
    public void onEvaluationStart() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        View emptyView = findViewById(R.id.bureau_evaluator_normalizer_alleviator);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * With zero results the empty view is shown. With five or more results outside demo mode the
     * rating overlay may appear, so four results show nothing and five may prompt. The scroll
     * button is updated last because the content height has changed.
     */
    @Override
    public void onFinish() {
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (adapter.getItemCount() == 0) {
            View emptyView = findViewById(R.id.bureau_evaluator_normalizer_alleviator);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (adapter.getItemCount() >= 5 && !demoMode) {

            maybeShowRatePrompt();
        }
        updateScrollButton();
    }

    @Override
    public void onGraph3D(GraphModel function) {
        MenuClickHandler.openGraphModel(this, function, true, true);
    }

    @Override
    public void onHint() {
        showUpgradeDialog();
    }

    @Override
    public String getScreenName() {
        return "expression_details";
    }

    /**
     * Only the last argument differs: false in demo mode, true otherwise.
     */
    @Override
    public void onGraph2D(String formula) {
        if (demoMode) {
            MenuClickHandler.openGraph(this, formula, false);
        } else {
            MenuClickHandler.openGraph(this, formula, true);
        }

    }

    /**
     * Runs only while the "expr_details_ask_rate" preference is true (default true) and the app is
     * not marked as rated. The dismiss button clears the flag and hides the whole overlay root.
     * The rate button also marks the app rated and opens this package's store page. The settings
     * button leaves the flag set, so the prompt can return.
     */
    public final void maybeShowRatePrompt() {
        AppPreferences preferences = AppPreferences.create(this);
        boolean shouldAsk = preferences.getBoolean("expr_details_ask_rate", true);
        if (shouldAsk && !VersionInfo.hasRated(this)) {
            FrameLayout overlayRoot = (FrameLayout) findViewById(R.id.bundler_decoder_restrictor_innovator);
            View rateLayout = LayoutInflater.from(this).inflate(R.layout.mapper_assayer_specification_assigner_stepper_job_transport, overlayRoot, false);
            overlayRoot.addView(rateLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            overlayRoot.findViewById(R.id.plotter_topographer_converter_subscript).setOnClickListener(v -> {
                preferences.putBoolean2("expr_details_ask_rate", false);
                overlayRoot.setVisibility(View.GONE);
            });

            overlayRoot.findViewById(R.id.map_canvas_performer_transmission).setOnClickListener(v -> MenuClickHandler.openSettings(ValueMarkerActionComputerTestActivity.this));

            overlayRoot.findViewById(R.id.splitter_match_replacer_lander).setOnClickListener(v -> {
                preferences.putBoolean2("expr_details_ask_rate", false);
                VersionInfo.setRated(ValueMarkerActionComputerTestActivity.this);
                DocumentOpener.openAppPage(ValueMarkerActionComputerTestActivity.this, getPackageName());
            });
        }

    }

    /**
     * Expects expression to be non-null and appPreferences to be set, because setupModeGroups_
     * reads the saved modes through checkAngleMode and checkFormatMode. The step entry is shown
     * only when stepping is enabled and the expression is not empty, and is hidden otherwise.
     */
    public final void initViews() {
        scrollView = (NestedScrollView)
                findViewById(R.id.statekeeper_falsifier_preemptor);
        progressBar = (ProgressBar)
                findViewById(R.id.latcher_resonator_attribute_riskanalyzer);
        detailsPanel = (ViewGroup)
                findViewById(R.id.processor_teacher_range_offset);
        detailsPanel.setVisibility(View.GONE);
        TextView expressionLabel = (TextView) findViewById(R.id.caption_monitor_info_request_value);
        expressionLabel.setText(R.string.input_expression);
        adapter = new ExpressionAdapter(this, demoMode);
        adapter.setListener(this);
        itemContainer = findViewById(R.id.logger_multicast_slider_job_inventory);
        setupModeGroups_();
        View trialLayout = findViewById(R.id.interpreter_articulator_batch_guider);
        if (PackageChecker.isStepEnabled(this) && !expression.isEmpty()) {
            trialLayout.setVisibility(View.VISIBLE);
            trialLayout.setOnClickListener(v -> ActivityLauncher.startStep(this, expression));
        } else {
            if (trialLayout != null) {
                trialLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Results go into a plain LinearLayout, not a RecyclerView, so each item is built by hand. A
     * holder is created for the last index, added to the container, then bound. A relayout and
     * redraw are forced 500 ms later. The scroll is posted so it runs after the new view is laid
     * out.
     */
    @Override
    public void onResult(Result result) {
        adapter.addItem(result);

        int index = adapter.getItemCount() - 1;
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(itemContainer, adapter.getItemViewType(index));
        View itemView = holder.itemView;
        itemContainer.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemContainer.postDelayed(() -> {
            itemContainer.requestLayout();
            itemContainer.invalidate();
        }, 500);

        adapter.onBindViewHolder(holder, index);
        if (scrollToBottom && scrollView != null) {
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
        // Marks the activity as having produced output; a later onSelect replaces this with its
        // own code and data.
        setResult(RESULT_OK);
        updateScrollButton();
    }

    /**
     * Used once at startup and again after every angle or display mode change.
     */
    public final void refreshDisplay() {
        bindExpressionActions(expression);
        evaluate(expression);
    }

    /**
     * Clears both the adapter and the views so earlier results do not mix with the new run, and
     * cancels the previous task before the reference is replaced.
     */
    public final void evaluate(ExpressionList expression) {
        adapter.clearItems();
        itemContainer.removeAllViews();
        if (evaluationTask != null) evaluationTask.cancel(true);

        // Each task gets its own copy of the symbol table, and in demo mode radian and symbolic
        // output are set on that task's engine only, leaving saved preferences untouched.
        evaluationTask = new CalculationTask(this, this, SymbolTable.copyOf(settings));
        if (demoMode) {
            EvaluationConfig engine = evaluationTask.getEngine();
            engine.setAngleUnit(AngleUnit.RADIAN);
            engine.setCalculateType(DisplayFormat.SYMBOLIC);
        }
        // The thread pool executor lets this task run without queuing behind other AsyncTasks on
        // the default serial executor.
        evaluationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, expression);
    }

    /**
     * Each group is checked to match the saved preference before its listener is attached, so
     * restoring the saved mode does not start a reevaluation. The display listener saves symbolic
     * when the symbolic button is chosen and non-symbolic for any other id.
     */
    public final void setupModeGroups_() {
        angleModeGroup = (SegmentedGroup) findViewById(R.id.referee_tailor_continuator_snapshot);
        checkAngleMode();
        if (angleModeGroup != null) {
            angleModeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == R.id.alerter_propagator_boundary_position) {
                    appPreferences.setAngleUnit(AngleUnit.DEGREE);
                } else if (checkedId == R.id.subscription_supervisor_button) {
                    appPreferences.setAngleUnit(AngleUnit.RADIAN);
                } else if (checkedId == R.id.algorithm_bookkeeper_path_coordinator) {
                    appPreferences.setAngleUnit(AngleUnit.GRADIAN);
                }

                refreshDisplay();
            });
        }

        displayModeGroup = (SegmentedGroup) findViewById(R.id.uploader_guider_reader_bestower);
        checkFormatMode();
        if (displayModeGroup != null) {
            displayModeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                appPreferences.setSymbolicResult(checkedId == R.id.formatter_event_randomizer_orientation);


                refreshDisplay();
            });
        }
    }

    /**
     * Looks up the same view id as scrollView, here as a NestedScrollTarget. The button starts
     * hidden, scrolls to the bottom when tapped, and every scroll change rechecks whether it
     * should be visible. This must run before updateScrollButton, which uses both fields without
     * null checks.
     */
    public final void setupScroll_() {
        contentScroller = (NestedScrollTarget)
                findViewById(R.id.statekeeper_falsifier_preemptor);
        scrollFab = (ExtendedFloatingActionButton)
                findViewById(R.id.adjuster_shortener_preemptor_sounder);
        scrollFab.setVisibility(View.GONE);
        scrollFab.setOnClickListener(v -> contentScroller.fullScroll(View.FOCUS_DOWN));
        contentScroller.setScrollChangeListener((scrollX, scrollY, oldScrollX, oldScrollY) -> updateScrollButton());
    }

    /**
     * An angle unit outside the three cases leaves the current selection unchanged.
     */
    public final void checkAngleMode() {
        if (angleModeGroup == null) return;
        switch (appPreferences.getAngleUnit()) {
            case DEGREE:
                angleModeGroup.check(R.id.alerter_propagator_boundary_position);


                break;
            case RADIAN:
                angleModeGroup.check(R.id.subscription_supervisor_button);


                break;
            case GRADIAN:
                angleModeGroup.check(R.id.algorithm_bookkeeper_path_coordinator);


                break;
        }
    }

    /**
     * Returns the expression's plain-text form under "EXTRA_EXPRESSION_STRING", tagged with the
     * type string "JSON", then closes the activity.
     */
    @Override
    public void onSelect(ExpressionList expression) {
        String exprString = ExpressionConverter.toPlainText(expression);
        Intent intent = new Intent();
        intent.putExtra("EXTRA_EXPRESSION_STRING", exprString);
        intent.putExtra("EXTRA_EXPRESSION_TYPE", "JSON");
        setResult(84254, intent);
        finish();
    }

    /**
     * Checks the symbolic button when the preference is symbolic, and the other button otherwise.
     */
    public final void checkFormatMode() {
        if (displayModeGroup != null) {
            displayModeGroup.check(appPreferences.isSymbolicResult() ? R.id.formatter_event_randomizer_orientation : R.id.surveyor_publisher_promoter_plugin);


        }
    }

    /**
     * Shows the button while content still lies below the viewport and hides it at the bottom. The
     * isShown checks keep show or hide from being called again when the state already matches.
     */
    public final void updateScrollButton() {
        if (contentScroller.canScrollVertically(View.FOCUS_DOWN)) {
            if (!scrollFab.isShown()) {
                scrollFab.show();
            }
        } else {
            if (scrollFab.isShown()) {
                scrollFab.hide();
            }
        }
    }

    /**
     * The theme is prepared before super.onCreate. A JSON parse failure is only logged and leaves
     * expression null, which then finishes the activity. A start that StartupIntentChecker does
     * not treat as normal also finishes before any content is set. appPreferences is created
     * before initViews because the mode groups read it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        prepareTheme();
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String jsonString = intent.getStringExtra("EXTRA_EXPRESSION");
        try {
            JsonObject obj = new JsonObject(jsonString);
            expression = ExpressionReader.parseTokens(obj.getTokens());
        } catch (JsonException e) {
            AppLog.debugError("ValueMarkerActionComputerTestActivity", e);
        }
        if (intent.hasExtra("EXTRA_DEMO_MODE")) {
            demoMode = intent.getBooleanExtra("EXTRA_DEMO_MODE", false);
        }
        if (intent.hasExtra("EXTRA_SCROLL_TO_BOTTOM")) {
            scrollToBottom = intent.getBooleanExtra("EXTRA_SCROLL_TO_BOTTOM", false);
        }

        if (expression == null) {
            finish();
            return;
        }
        boolean normalStart = StartupIntentChecker.isStartedNormally(intent, getPackageManager());

        if (normalStart) {
            setContentView(R.layout.filter_singleton_socket_sampler_campaign_refactorer_recorder);
            setupToolbar(R.id.retriever_formulator_negator_optimizer);
        } else {
            finish();
            return;
        }
        applyWindowBackground();
        enableUpNavigation();

        setTitle("");
        appPreferences = AppPreferences.create(this);
        initViews();
        setupScroll_();
        refreshDisplay();
        // The banner loads only outside demo mode.
        if (!demoMode) {
            if (PackageChecker.prefersInlineBanner(this)) {
                loadBanner(BannerSize.SMART_BANNER, 0);
            } else {
                loadBanner(BannerSize.SMART_BANNER, 0);
            }
        }

    }


    /**
     * Cancels the running evaluation so it stops before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (evaluationTask != null) evaluationTask.cancel(true);
        super.onDestroy();
    }

}
