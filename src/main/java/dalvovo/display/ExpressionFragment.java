/*
 * Shows a calculator expression and its result, holding both in two ExpressionList fields that are
 * saved three ways: onPause writes them to SerialDatabase on a background runner,
 * onSaveInstanceState puts them in the Bundle, and onViewCreated reads them back through
 * restoreState. Callbacks from the base display fragment (bindDocument, onDocumentInserted,
 * removeCursorPosition) update the result views, the per-view Result cache and the visibility of
 * the bridge, archive and batch-guide views. When history is enabled, isCursorVisible freezes the
 * current row by moving view ids and appends a new editable row, and flushCursor clears every row
 * before building a fresh one. The fragment listens to ConfigRegistry only between onStart and
 * onStop.
 */
package dalvovo.display;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.Objects;
import java.util.WeakHashMap;

import scientific.calculator.es991.es115.es300.view.ChartSink;
import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;
import scientific.calculator.es991.es115.es300.view.display.ProgrammerScalerChartMachineConsolidator;

import dalvovo.basen.BaseNDisplayFragment;
import dalvovo.calculator.EditorContract;
import dalvovo.util5.Preconditions;
import dalvovo.config.ConfigListener;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.display3.BaseDisplayFragment;
import dalvovo.editor.ExpressionView;
import dalvovo.expr.TermLists;
import dalvovo.expression.StringToken;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.KeyboardHost;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.keyboard3.LayoutViews;
import dalvovo.listener.VisibilityListener;
import dalvovo.serialization.ExpressionReader;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.popup2.ResultDialog;
import dalvovo.result.Result;
import dalvovo.bundle.BundleStorage;
import dalvovo.storage2.SerialDatabase;
import dalvovo.analytics.Analytics;
import dalvovo.report.ErrorReporter;
import dalvovo.util3.AppLog;
import dalvovo.util3.BackgroundRunner;
import dalvovo.view.ScrollTarget;

public class ExpressionFragment extends BaseDisplayFragment implements ConfigListener {
    public static final String TAG = "ResequencerSymbol";
    private static final float RESULT_TEXT_SCALE = 0.8f;
    /**
     * Both lists are final and only changed through replaceWith, so every restore, bind and insert
     * path writes into these same two objects, which onPause and onSaveInstanceState then save.
     */
    protected final ExpressionList expressionSource = new ExpressionList();
    protected final ExpressionList resultSource = new ExpressionList();
    /**
     * Maps a row's result view to the Result it shows; keys are held weakly, so views dropped by
     * clearRows do not stay reachable through this map. Whether a view is a key decides, in
     * isCursorVisible, whether its row keeps a popup click handler.
     */
    private final WeakHashMap<PlatformVisualizerAddressRescuer, Result> resultCache = new WeakHashMap<>();
    /**
     * View of the current row that receives results: onDocumentInserted and the restore paths put
     * resultSource into it, and isCursorVisible replaces it with the new row's view.
     */
    protected ProgrammerScalerChartMachineConsolidator expressionView;
    private ProgrammerScalerChartMachineConsolidator resultView;
    private LayoutViews expressionButtonHelper;
    private ChartSink containerView;
    private View bridgeButton;
    private View archiveContainer;
    private View batchGuideView;

    /**
     * Static accessors let the anonymous layout listener in isCursorVisible reach displayView;
     * both accessors return the same field.
     */
    public static ScrollTarget getHostHandler(ExpressionFragment expressionFragment) {
        return expressionFragment.displayView;
    }

    public static ScrollTarget getHostHandlerCopy(ExpressionFragment expressionFragment) {
        return expressionFragment.displayView;
    }

    /**
     * Makes the view read-only (no cursor) and routes its clicks to menuClickListener; the footer,
     * when there is one, follows the view's visibility and shares the same click listener. A null
     * buttonHelper only skips the footer wiring.
     */
    private void bindViewListeners(final ProgrammerScalerChartMachineConsolidator expressionBuilderResultView, final LayoutViews buttonHelper) {
        expressionBuilderResultView.getCursor().setVisible(false);
        expressionBuilderResultView.setCursorEnable(false);
        expressionBuilderResultView.setOnClickListener(menuClickListener);
        expressionBuilderResultView.setOnVisibilityChangedListener(new VisibilityListener() {
            @Override
            public void onVisibilityChanged(int i) {
                if (buttonHelper != null && buttonHelper.getFooterView() != null) {
                    buttonHelper.getFooterView().setVisibility(i);
                }
            }
        });
        if (buttonHelper != null && buttonHelper.getFooterView() != null) {
            buttonHelper.getFooterView().setOnClickListener(menuClickListener);
        }
    }

    /**
     * Restores in order of preference: a JSON expression in the arguments, then the saved Bundle,
     * then SerialDatabase; button visibility is updated on every path.
     */
    private void restoreState(Bundle bundle) {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("EXTRA_EXPRESSION_TYPE");
            String string2 = arguments.getString("EXTRA_EXPRESSION_STRING");
            // The JSON path needs both extras present and the type to equal "JSON"; any other type
            // falls through to the Bundle or storage.
            if (string != null && string2 != null && string.equals("JSON")) {
                try {
                    ExpressionList parseTokens = ExpressionReader.parseTokens(new JsonObject(string2).getTokens());
                    if (getInputView() != null) {
                        getInputView().setExpression(parseTokens);
                        getInputView().setCursorIndex(parseTokens.size());
                    }
                    expressionSource.replaceWith(parseTokens);
                    updateButtonVisibility(parseTokens);
                    // Returning here means the JSON argument wins over any saved Bundle or stored
                    // state.
                    return;
                } catch (JsonException e) {
                    AppLog.debugError(TAG, e);
                }
            }
        }
        if (bundle != null) {
            restoreFromBundle(bundle);
        } else {
            loadFromStorage();
        }
        updateButtonVisibility(expressionSource);
    }

    private ProgrammerScalerChartMachineConsolidator getExpressionView() {
        return expressionView;
    }

    /**
     * Hands the expression to the delegate and then scrolls the display down; with no delegate
     * nothing is inserted or scrolled.
     */
    private void insertExpression(final ExpressionList expressionItems) {
        final EditorContract.EditorCallbacks editorContract = this.delegate;
        if (editorContract != null) {
            editorContract.onDocumentSaved(expressionItems);
            if (this.displayView != null) {
                this.displayView.fullScroll2(View.FOCUS_DOWN, -1);
            }
        }
    }

    /**
     * Lets a finished history row offer its expression to the editor; a null or empty expression
     * does nothing.
     */
    private void confirmInsert(final DeterminerResequencerPartitionSubstitutor expressionView) {
        int i;
        final ExpressionList expressionItems = expressionView.getExpression();
        if (expressionItems != null && !expressionItems.isEmpty()) {
            // The evaluated list is computed before any dialog so the yes handler inserts the
            // value taken at click time of the row, not later.
            final ExpressionList of = expressionItems.evaluate();
            // An empty editor takes the expression directly; otherwise ask first.
            if (this.editorView != null && this.editorView instanceof DeterminerResequencerPartitionSubstitutor && ((DeterminerResequencerPartitionSubstitutor) this.editorView).getExpression().isEmpty()) {
                // i works as a flag: 1 means the current editor is empty and the expression goes
                // in without asking.
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                insertExpression(of);
            } else {
                final androidx.fragment.app.FragmentActivity activity = getActivity();
                // Without an activity no dialog can be built, so the expression is silently not
                // inserted.
                if (activity != null) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    builder.setMessage(scientific.calculator.es991.es115.es300.R.string.message_insert_expression_to_editor);
                    builder.setPositiveButton(scientific.calculator.es991.es115.es300.R.string.yes, (dialog, which) -> {
                        insertExpression(of);
                        dialog.dismiss();
                    });
                    builder.setNegativeButton(scientific.calculator.es991.es115.es300.R.string.cancel, (dialog, which) -> dialog.cancel());
                    new AutoCloseDialogHandler(activity).showDialog(builder);
                }
            }
        }
    }

    /**
     * The arguments Bundle is empty, so restoreState finds neither extra and falls back to the
     * saved Bundle or storage.
     */
    public static ExpressionFragment newInstance() {
        Bundle bundle = new Bundle();
        ExpressionFragment mathDisplayFragment = new ExpressionFragment();
        mathDisplayFragment.setArguments(bundle);
        return mathDisplayFragment;
    }

    /**
     * Each key is read only when present, so a Bundle holding just the expression leaves
     * resultSource as it was.
     */
    private void restoreFromBundle(Bundle bundle) {
        if (getContext() == null) {
            return;
        }
        try {
            BundleStorage storage = new BundleStorage(getContext());
            if (bundle.containsKey(getExpressionKey())) {
                ExpressionList readObject = storage.readObject(bundle, getExpressionKey(), ExpressionList.class, true);
                // A null read throws here and is caught below, which leaves that source unchanged
                // and skips any later key.
                Objects.requireNonNull(readObject);
                expressionSource.replaceWith(readObject);
            }
            if (bundle.containsKey(getResultKey())) {
                ExpressionList expressionItems2 = storage.readObject(bundle, getResultKey(), ExpressionList.class, true);
                Objects.requireNonNull(expressionItems2);
                resultSource.replaceWith(expressionItems2);
            }
        } catch (Exception e2) {
            AppLog.debugError(TAG, e2);
        }
        // The views are refreshed even after a failed read, showing whatever the two sources hold
        // at this point.
        if (getInputView() != null) {
            getInputView().setExpression(expressionSource);
        }
        if (getExpressionView() != null) {
            getExpressionView().setExpression(resultSource);
        }
    }

    /**
     * Changing ids lets a later findViewById for oldId find the view of the next row instead of
     * this one; a newId of -1 just removes the id. Returns null when no view has oldId.
     */
    private View findAndSetId(ViewGroup parent, int oldId, int newId) {
        View view = parent.findViewById(oldId);
        if (view != null) {
            view.setId(newId);
        }
        return view;
    }

    /**
     * Loads both lists from SerialDatabase unless settings say to skip restoring. Any exception is
     * swallowed, so a failure after the first load leaves the expression restored but the result,
     * views and delegate untouched.
     */
    private void loadFromStorage() {
        if (this.settings.isRestoreSkipped()) {
            return;
        }
        try {
            SerialDatabase storage = new SerialDatabase(getContext());
            expressionSource.replaceWith(storage.loadAs(getExpressionKey(), ExpressionList.class));
            resultSource.replaceWith(storage.loadAs(getResultKey(), ExpressionList.class));
            if (getExpressionView() != null) {
                getExpressionView().setExpression(resultSource);
            }
            if (getInputView() != null) {
                getInputView().setExpression(expressionSource);
                getInputView().setCursorIndex(expressionSource.size());
            }
            if (this.delegate != null) {
                // The delegate's keypad side is told about the restored expression, then any open
                // keyboard is dismissed.
                this.delegate.getKeypadCallbacks().onDocumentOpened(expressionSource);
                final KeyboardHost keyboard = this.delegate.getKeypadCallbacks().getKeyboardState();
                if (keyboard != null) {
                    keyboard.dismiss();
                }
            }
        } catch (Exception ignore) {}
    }

    /**
     * Each of the three views is looked up in the fragment's view first and then in the activity.
     * Bridge and archive start INVISIBLE; updateButtonVisibility later shows or hides them from
     * the current expression.
     */
    private void bindButtons(View view) {
        this.bridgeButton = view.findViewById(scientific.calculator.es991.es115.es300.R.id.supplement_replacer_borrower_bridge);
        if (this.bridgeButton == null && getActivity() != null) {
            this.bridgeButton = getActivity().findViewById(scientific.calculator.es991.es115.es300.R.id.supplement_replacer_borrower_bridge);
        }
        final View view2 = this.bridgeButton;
        if (view2 != null) {
            view2.setVisibility(View.INVISIBLE);
            // The delegate is read at click time, so a click after it is cleared does nothing.
            this.bridgeButton.setOnClickListener(v -> {
                if (delegate == null) {
                    return;
                }
                final EditorContract.KeypadCallbacks keypadCallbacks = delegate.getKeypadCallbacks();
                // Without a keyboard state the click neither marks the keypad shown nor calls
                // graphCurrentInput.
                final KeyboardHost keyboard = keypadCallbacks.getKeyboardState();
                if (keyboard != null) {
                    keypadCallbacks.onKeypadShown();
                    keyboard.graphCurrentInput();
                }
            });
        }
        this.archiveContainer = view.findViewById(scientific.calculator.es991.es115.es300.R.id.download_archive_container_survey);
        if (this.archiveContainer == null && getActivity() != null) {
            this.archiveContainer = getActivity().findViewById(scientific.calculator.es991.es115.es300.R.id.download_archive_container_survey);
        }
        final View view3 = this.archiveContainer;
        if (view3 != null) {
            view3.setVisibility(View.INVISIBLE);
            // Reads the delegate at click time, like the bridge handler; onKeypadShown runs before
            // refreshDisplay.
            this.archiveContainer.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.getKeypadCallbacks().onKeypadShown();
                    delegate.refreshDisplay();
                }
            });
        }
        this.batchGuideView = view.findViewById(scientific.calculator.es991.es115.es300.R.id.interpreter_articulator_batch_guider);
        if (this.batchGuideView == null && getActivity() != null) {
            this.batchGuideView = getActivity().findViewById(scientific.calculator.es991.es115.es300.R.id.interpreter_articulator_batch_guider);
        }
        // The batch-guide view's visibility and click handler are set by
        // ExpressionViewHelper.setupStepButton, which accepts a null view.
        ExpressionViewHelper.setupStepButton(view, this.batchGuideView, this);
    }

    /**
     * Opens a ResultDialog anchored under the view only if the cache holds a Result for it. Any
     * exception, a failed cast of the activity to AppCompatActivity included, is logged and
     * reported instead of thrown.
     */
    private void showResultPopup(final PlatformVisualizerAddressRescuer view) {
        final Result result = resultCache.get(view);
        if (result != null) {
            try {
                final androidx.fragment.app.FragmentActivity activity = getActivity();
                if (activity != null) {
                    new ResultDialog((androidx.appcompat.app.AppCompatActivity) activity, result).showAsDropDown(view);
                    Analytics.logEvent("click_show_result_format", new Bundle());
                }
            } catch (final Exception e) {
                AppLog.debugError(TAG, e);
                ErrorReporter.report(e);
            }
        }
    }

    /**
     * A null result removes the view's entry, so its row later gets no popup; otherwise the new
     * Result replaces any earlier one for that view.
     */
    private void storeResult(final PlatformVisualizerAddressRescuer view, final Result result) {
        if (result == null) {
            resultCache.remove(view);
        } else {
            resultCache.put(view, result);
        }
    }

    /**
     * Returns at once when none of the three views were found. An empty expression, or any
     * BaseNDisplayFragment, hides all three with GONE. Otherwise archive and batch guide become
     * visible, and the bridge is visible only when the expression has a node named "x" or "t":
     * e.g. "x+1" shows it, "2+3" gives GONE.
     */
    private void updateButtonVisibility(ExpressionList expressionItems) {
        if (this.bridgeButton == null && this.archiveContainer == null && this.batchGuideView == null) {
            return;
        }
        if (expressionItems.isEmpty() || (this instanceof BaseNDisplayFragment)) {
            if (this.bridgeButton != null) {
                this.bridgeButton.setVisibility(View.GONE);
            }
            if (this.archiveContainer != null) {
                this.archiveContainer.setVisibility(View.GONE);
            }
            if (this.batchGuideView != null) {
                this.batchGuideView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        if (this.archiveContainer != null) {
            this.archiveContainer.setVisibility(View.VISIBLE);
        }
        if (TermLists.containsNamedNode(expressionItems, "x") || TermLists.containsNamedNode(expressionItems, "t")) {
            if (this.bridgeButton != null) {
                this.bridgeButton.setVisibility(View.VISIBLE);
            }
        }
        else if (this.bridgeButton != null) {
            this.bridgeButton.setVisibility(View.GONE);
        }
        if (this.batchGuideView != null) {
            this.batchGuideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The database object is built on the calling thread, but the saves run on BackgroundRunner
     * and read both lists when they run, so they save the contents at that moment. Nothing is
     * saved without a context.
     */
    @Override
    public void onPause() {
        super.onPause();
        final Context context = getContext();
        if (context != null) {
            final SerialDatabase storage = new SerialDatabase(context);
            BackgroundRunner.execute(() -> {
                storage.saveVariable(getExpressionKey(), expressionSource);
                storage.saveVariable(getResultKey(), resultSource);
            });
        }
    }

    /**
     * Uses the same keys that restoreFromBundle checks, so a recreated fragment finds both lists
     * in its saved Bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        BundleStorage storage = new BundleStorage(getContext());
        storage.putSerializable(bundle, this.getExpressionKey(), this.expressionSource);
        storage.putSerializable(bundle, this.getResultKey(), this.resultSource);
    }

    /**
     * The listener is registered only while started; onStop removes it before calling super, so
     * config changes after stopping do not reach onConfigApplied.
     */
    @Override
    public void onStart() {
        super.onStart();
        ConfigRegistry.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        ConfigRegistry.getInstance().removeListener(this);
        super.onStop();
    }

    /**
     * The two key methods name both the Bundle entries and the SerialDatabase entries; being
     * public and non-final, a subclass can override them to keep its own saved state.
     */
    public String getExpressionKey() {
        return "math_display_expression.class";
    }

    public String getResultKey() {
        return "math_display_result.class";
    }

    /**
     * Returns false and does nothing unless history is enabled and the container exists. Otherwise
     * the ids shift one step: the view holding the first id loses it, the current editor's id
     * moves to it, and the two result ids are cleared, so only one view holds each id when the
     * finished row's views take them below. Returns true once a new row is added.
     */
    @Override
    public boolean isCursorVisible() {
        if (settings.isHistoryEnabled() && containerView != null) {
            // Hand the ids of the current row over and build a fresh row for the next input.
            findAndSetId(this.containerView, scientific.calculator.es991.es115.es300.R.id.stacker_tinter_archiver_bureaucrat, -1);
            findAndSetId(this.containerView, scientific.calculator.es991.es115.es300.R.id.uri_type_artifact_flavor_type_sanitizer, scientific.calculator.es991.es115.es300.R.id.stacker_tinter_archiver_bureaucrat);
            findAndSetId(this.containerView, scientific.calculator.es991.es115.es300.R.id.inputter_type_setting_bookmarker, -1);
            findAndSetId(this.containerView, scientific.calculator.es991.es115.es300.R.id.populator_script_bundler_callback, -1);
            // The finished editor becomes read-only: no cursor, not editable, insert enabled, and
            // a click sends its expression to confirmInsert.
            if (this.editorView != null) {
                ((View) this.editorView).setId(scientific.calculator.es991.es115.es300.R.id.uri_type_artifact_flavor_type_sanitizer);
                this.editorView.setCursorEnable(false);
                if (this.editorView instanceof DeterminerResequencerPartitionSubstitutor) {
                    final DeterminerResequencerPartitionSubstitutor expressionView = (DeterminerResequencerPartitionSubstitutor) this.editorView;
                    expressionView.getContextMenuOptions().setEditable(false);
                    expressionView.getContextMenuOptions().setInsertEnabled(true);
                }
                if (this.editorView instanceof View) {
                    ((View) this.editorView).setOnClickListener(view6 -> {
                        if (view6 instanceof DeterminerResequencerPartitionSubstitutor) {
                            confirmInsert((DeterminerResequencerPartitionSubstitutor) view6);
                        }
                    });
                }
            }
            final View footerView;
            final ProgrammerScalerChartMachineConsolidator shownView = this.expressionView;
            if (shownView != null) {
                // The finished row's result view keeps a popup click, and a visible footer, only
                // when the cache has a Result for it; otherwise its footer is hidden.
                shownView.setId(scientific.calculator.es991.es115.es300.R.id.inputter_type_setting_bookmarker);
                if (this.expressionButtonHelper == null) {
                    footerView = null;
                }
                else {
                    footerView = this.expressionButtonHelper.getFooterView();
                }
                if (this.resultCache.containsKey(shownView)) {
                    shownView.setOnClickListener(view6 -> showResultPopup(shownView));
                    if (footerView != null) {
                        footerView.setVisibility(View.VISIBLE);
                        footerView.setOnClickListener(view6 -> showResultPopup(shownView));
                    }
                }
                else if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                }
            }
            if (this.resultView != null) {
                this.resultView.setId(scientific.calculator.es991.es115.es300.R.id.populator_script_bundler_callback);
                // The finished row's secondary result view loses its click handler.
                this.resultView.setOnClickListener(null);
            }
            // addRow returns the new row, and every later lookup searches only inside it, so the
            // fields now point at views of this row.
            final ViewGroup rowLayout = this.containerView.addRow();
            this.expressionButtonHelper = new LayoutViews(rowLayout);
            this.editorView = (ExpressionView) rowLayout.findViewById(scientific.calculator.es991.es115.es300.R.id.design_assembler_argument_sequence);
            this.editorView.setCursorEnable(true);
            this.editorView.setZoomEnable(true);
            this.editorView.setEnableGestureDetector(true);
            // The new editor is editable with paste enabled and insert disabled, the reverse of a
            // finished row, and its context menu reports to this fragment.
            if (this.editorView instanceof DeterminerResequencerPartitionSubstitutor) {
                final DeterminerResequencerPartitionSubstitutor expressionView2 = (DeterminerResequencerPartitionSubstitutor) this.editorView;
                expressionView2.setOnClickListener(editorClickListener);
                expressionView2.getContextMenuOptions().setEditable(true);
                expressionView2.getContextMenuOptions().setInsertEnabled(false);
                expressionView2.getContextMenuOptions().setPasteEnabled(true);
                expressionView2.setContextMenuDelegate(this);
            }
            final View viewById = rowLayout.findViewById(scientific.calculator.es991.es115.es300.R.id.locator_embellisher_global_reinforcer);
            if (viewById instanceof ScrollTarget) {
                if (this.editorView != null) {
                    this.editorView.setScrollView((ScrollTarget)viewById);
                }
            }
            this.expressionView = (ProgrammerScalerChartMachineConsolidator) rowLayout.findViewById(scientific.calculator.es991.es115.es300.R.id.rank_operation_padder_access_structure);
            this.bindViewListeners(this.expressionView, this.expressionButtonHelper);
            this.resultView = (ProgrammerScalerChartMachineConsolidator) rowLayout.findViewById(scientific.calculator.es991.es115.es300.R.id.shell_supervisor_committer_buffer);
            if (this.resultView != null) {
                // Secondary result text is 0.8 of the font size: a font size of 20 gives 16.
                this.resultView.setTextSize(this.settings.getFontSize() * 0.8f);
            }
            // The listener removes itself first so it runs once, and scrolls the display to the
            // bottom only after the new row has been laid out and has its height.
            rowLayout.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rowLayout.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                    if (ExpressionFragment.getHostHandler(ExpressionFragment.this) != null) {
                        ExpressionFragment.getHostHandlerCopy(ExpressionFragment.this).fullScroll2(View.FOCUS_DOWN, 0);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Finds the views, binds listeners and buttons, applies font sizes in hideCursor and only then
     * restores content, so the restored lists land in views that already have their listeners and
     * sizes.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.expressionView = view.findViewById(scientific.calculator.es991.es115.es300.R.id.rank_operation_padder_access_structure);
        this.containerView = view.findViewById(scientific.calculator.es991.es115.es300.R.id.maximizer_constraint_header_fingerprinter);
        if (this.containerView != null) {
            this.expressionButtonHelper = new LayoutViews(containerView);
            this.resultView = containerView.findViewById(scientific.calculator.es991.es115.es300.R.id.shell_supervisor_committer_buffer);
        }

        if (this.expressionView != null) {
            bindViewListeners(this.expressionView, expressionButtonHelper);
        }

        // Must run before restoreState: updateButtonVisibility returns early while all three
        // button fields are still null.
        bindButtons(view);

        hideCursor();
        restoreState(savedInstanceState);
        ExpressionViewHelper.setupFontButton(view, this);
    }

    /**
     * Keeps expressionSource in step with the document the base class binds, then updates the
     * buttons from the argument.
     */
    @Override
    public void bindDocument(ExpressionList expressionItems) {
        super.bindDocument(expressionItems);
        this.expressionSource.replaceWith(new ExpressionList(expressionItems));
        updateButtonVisibility(expressionItems);
    }

    /**
     * Clears the secondary result by giving it an empty list rather than hiding it.
     */
    @Override
    public void refreshCursor() {
        super.refreshCursor();
        if (this.resultView != null) {
            resultView.setExpression(new ExpressionList());
        }
    }

    @Override
    public void onDocumentInserted(ExpressionList expressionItems) {
        // Skipped when isVisible() is false.
        if (!isVisible()) {
            return;
        }
        final ProgrammerScalerChartMachineConsolidator expressionBuilderExpressionView = this.getExpressionView();
        if (expressionBuilderExpressionView != null) {
            ExpressionList expressionItems2;
            // An empty argument is replaced by a new empty ExpressionList before it reaches the
            // view.
            if (expressionItems.isEmpty()) {
                expressionItems2 = new ExpressionList();
            }
            else {
                expressionItems2 = expressionItems;
            }
            expressionBuilderExpressionView.setExpression(expressionItems2);
        }
        // The secondary result and the footer stay hidden until removeCursorPosition decides to
        // show them for this result.
        if (this.resultView != null) {
            this.resultView.setVisibility(View.GONE);
        }
        if (this.expressionButtonHelper != null && this.expressionButtonHelper.getFooterView() != null) {
            this.expressionButtonHelper.getFooterView().setVisibility(View.GONE);
        }
        this.resultSource.replaceWith(new ExpressionList(expressionItems));
        // Dropping the cached Result keeps isCursorVisible from wiring a popup to a result that no
        // longer matches this row.
        this.storeResult(expressionBuilderExpressionView, null);
        // The new result may outgrow the row's first layout: it is scrolled into view once laid out.
        scrollToBottom();
    }

    /**
     * Applies the settings font size to the container and the result view, and 0.8 of it to the
     * secondary result view.
     */
    @Override
    public void hideCursor() {
        super.hideCursor();
        if (this.containerView != null) {
            this.containerView.setTextSize(this.settings.getFontSize());
        }
        if (this.expressionView != null) {
            this.expressionView.setTextSize(this.settings.getFontSize());
        }
        if (this.resultView != null) {
            this.resultView.setTextSize(this.settings.getFontSize() * 0.8f);
        }
    }

    /**
     * The secondary line shows " = " followed by the simplified value only when it differs from
     * the plain value, both evaluated at the settings precision; if simplify() returns null, or
     * both evaluate equal, the line is hidden. The footer is shown and the Result cached either
     * way.
     */
    @Override
    public void removeCursorPosition(final Result result) {
        Preconditions.checkNotNull(result);
        super.removeCursorPosition(result);
        if (this.resultView != null) {
            if (result.simplify() != null) {
                final ExpressionList evaluate = result.simplify().evaluate(dalvovo.precision.Precision.of(this.settings));
                if (evaluate.compareTo(result.evaluate(dalvovo.precision.Precision.of(this.settings))) != 0) {
                    evaluate.prepend(new StringToken(" = "));
                    this.resultView.setExpression(evaluate);
                    this.resultView.setVisibility(View.VISIBLE);
                }
                else {
                    this.resultView.setVisibility(View.GONE);
                }
            }
            else {
                this.resultView.setVisibility(View.GONE);
            }
        }
        if (this.expressionButtonHelper != null && this.expressionButtonHelper.getFooterView() != null) {
            this.expressionButtonHelper.getFooterView().setVisibility(View.VISIBLE);
        }
        // Caching the Result for this view is what lets showResultPopup and isCursorVisible open
        // the result dialog later.
        this.storeResult(this.expressionView, result);
    }

    /**
     * Only acts with history enabled and a container: the cache is cleared, all rows removed and
     * isCursorVisible adds one fresh editable row. Otherwise nothing happens.
     */
    @Override
    public void flushCursor() {
        if (this.settings.isHistoryEnabled() && this.containerView != null) {
            this.resultCache.clear();
            this.containerView.clearRows();
            this.isCursorVisible();
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(scientific.calculator.es991.es115.es300.R.layout.project_commander_imitator_flag_minimizer_accessor_scorer, viewGroup, false);
    }

    /**
     * Skipped without a context or view; the setup is posted to the view so it runs after the
     * current work on the view's thread, and getView() is read again when it runs.
     */
    @Override
    public void onConfigApplied(final ConfigSource configSource) {
        if (this.getContext() != null && this.getView() != null) {
            this.getView().post(() -> ExpressionViewHelper.setupFontButton(this.getView(), this));
        }
    }
}
