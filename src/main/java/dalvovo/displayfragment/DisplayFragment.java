/*
 * Keeps one DisplayPage handler per ScreenMode and forwards view, cursor and menu callbacks to the
 * handler for the page on screen. onViewCreated builds the handler map, inflates each handler into
 * the flipper child whose id matches its mode, and then selects HOME. setScreenMode is the only
 * method that assigns currentPage, and each real switch is pushed onto pageHistory, which isActive
 * unwinds for back navigation. Two editor references are kept: primaryView receives inserted
 * documents and results, and activeView owns cursor, focus and listeners and is read by
 * bindDocument and the nested ActionButtons.
 */
package dalvovo.displayfragment;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.conversion.AppenderShaderActivity;
import scientific.calculator.es991.es115.es300.details.ValueMarkerActionComputerTestActivity;
import scientific.calculator.es991.es115.es300.uservariable.TriggerCyclerDelimiterEvaluatorActivity;
import scientific.calculator.es991.es115.es300.view.display.BaseExpressionView;
import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;

import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.calculator.EditorContract;
import dalvovo.chart.DistributionListFragment;
import dalvovo.controller.ComplexModeControl;
import dalvovo.controller.CoefficientMatrixEditorControl;
import dalvovo.controller.HomeDisplayViewController;
import dalvovo.controller.ListEditorControl;
import dalvovo.controller.MatrixEditorControl;
import dalvovo.controller.DualEditorPage;
import dalvovo.controller.ResultListPanel;
import dalvovo.controller.SolveControl;
import dalvovo.controller.SolveHintPanel;
import dalvovo.controller.StatisticsEditorControl;
import dalvovo.controller.VariableListController;
import dalvovo.editor.EditorScreen;
import dalvovo.editor3.FeatureFlags;
import dalvovo.evaluation.SymbolTable;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.ParsedFunction;
import dalvovo.host.KeyboardHost;
import dalvovo.layout.BuildFlag;
import dalvovo.editor.ContextMenuDelegate;
import dalvovo.editor.CursorChangeListener;
import dalvovo.editor.ExpressionListener;
import dalvovo.editor.ExpressionView;
import dalvovo.matrix.MatrixCalcController;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.viewcontrol.DisplayPage;
import dalvovo.presenter.CalculatorView;
import dalvovo.presenter.ScreenMode;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.statistics.StatisticsCalcController;
import dalvovo.statwizard.StatWizardPanel;
import dalvovo.u4.FunctionSyntax;
import dalvovo.table5.TableResultDisplayView;
import dalvovo.tablesetup.TableRangeSetupController;
import dalvovo.util3.UiUtils;
import dalvovo.vectors.VectorToken;

/**
 * Hosts the calculator's sub-screens in a {@link ViewFlipper} and routes display,
 * cursor and menu events to the page handler of the visible screen.
 *
 * <p>Each sub-screen is represented by a {@link DisplayPage} registered in
 * {@link #pageHandlers}. {@link #setScreenMode(ScreenMode)} switches the visible
 * page and updates the action buttons and hint accordingly.
 */
public class DisplayFragment extends BaseCalculatorFragment
        implements CalculatorView, CursorChangeListener, ContextMenuDelegate, ExpressionListener {

    public static final String TAG = "TiDisplayFragment";

    /**
     * Editor returned by getDisplay and assigned by showDisplay. Inserted documents and results
     * land here when the current page handler does not claim them.
     */
    private PlatformVisualizerAddressRescuer primaryView;
    /**
     * Editor that owns the cursor, focus, the display listener and the editable context menu. Only
     * setDisplay replaces it, and bindDocument, getKeyboardHandler and the action buttons read it.
     */
    private PlatformVisualizerAddressRescuer activeView;
    private ViewFlipper flipper;
    /**
     * Assigned in onViewCreated. ActionButtons.refresh dereferences it without a check, so
     * bindDocument and clearState rely on the view having been created. setScreenMode is covered
     * because flipper is assigned after this field.
     */
    private ActionButtons actionButtons;
    /** Shows a brief function-signature hint near the focused editor. */
    private TextView hintView2;

    /**
     * Null until the first setScreenMode call. getScreenMode maps null to ScreenMode.NONE, and a
     * HashMap lookup with null simply finds no handler.
     */
    private ScreenMode currentPage;
    /**
     * Filled in onViewCreated. Modes that share a handler class still get separate instances; for
     * example, HOME and VECTOR_CALC each get their own HomeDisplayViewController.
     */
    private final HashMap<ScreenMode, DisplayPage> pageHandlers = new HashMap<>();
    /**
     * Every mode passed to a real switch is pushed, including the initial HOME, so the top is
     * normally the page on screen.
     */
    private final Stack<ScreenMode> pageHistory = new Stack<>();

    /**
     * Turns the cursor off unless this display is the active editor, so a view shown through
     * showDisplay never takes the cursor from the one set by setDisplay.
     */
    private void deactivateView(PlatformVisualizerAddressRescuer display) {
        if (display != getKeyboardHandler()) {
            display.getCursor().setVisible(false);
            display.setCursorEnable(false);
        }
    }

    /**
     * Drops the current screen from the history and shows the previous one;
     * returns false if the current screen is top-level.
     */
    @Override public boolean isActive() {
        // Example: with history [HOME, MATRIX_EDITOR] and MATRIX_EDITOR not top-level, the first
        // pop drops MATRIX_EDITOR and the second pops HOME. setScreenMode then pushes HOME again,
        // leaving [HOME] on screen. If only one non-top-level entry exists, it is dropped and true
        // is returned with no switch. An empty history also returns true.
        if (pageHistory.isEmpty() || !pageHistory.peek().isTopLevel()) {
            if (!pageHistory.isEmpty()) pageHistory.pop();
            if (!pageHistory.isEmpty()) setScreenMode(pageHistory.pop());
            return true;
        }
        // Reached only when the top entry is top-level; the stack is left unchanged so the caller
        // can handle back itself.
        return false;
    }

    @Override public ScreenMode getScreenMode() {
        return currentPage != null ? currentPage : ScreenMode.NONE;
    }

    @Override public PlatformVisualizerAddressRescuer getDisplay() { return primaryView; }

    @Override public void showDisplay(PlatformVisualizerAddressRescuer display) {
        primaryView = display;
        // Null only clears the reference and touches no view.
        if (display != null) deactivateView(display);
    }

    /**
     * Makes the given view the active editor: the previous one loses cursor, listeners
     * and focus, the new one gets cursor, zoom, gestures and the context menu.
     * When a {@link IntervalLoggerValueEnumerator} is set, its variable's value is passed
     * to the keyboard's editor screen.
     *
     * @param display the new active display
     */
    @Override public void setDisplay(PlatformVisualizerAddressRescuer display) {
        // The outgoing editor keeps this fragment as its context menu delegate but becomes
        // read-only, so its long-press menu still reaches here but can no longer edit.
        PlatformVisualizerAddressRescuer previous = activeView;
        if (previous != null) {
            previous.setCursorEnable(false);
            previous.setOnCursorChangeListener(null);
            previous.removeDisplayListener(this);
            previous.getContextMenuOptions().setEditable(false);
            previous.getContextMenuOptions().setReadOnly(true);
            previous.setContextMenuDelegate(this);
            if (previous.hasFocus()) previous.clearFocus();
        }
        // display must be non-null, because every following call dereferences it.
        activeView = display;
        activeView.setZoomEnable(true);
        activeView.setEnableGestureDetector(true);
        activeView.setCursorEnable(true);
        activeView.setOnCursorChangeListener(this);
        activeView.addDisplayListener(this);
        activeView.getContextMenuOptions().setEditable(true);
        activeView.getContextMenuOptions().setReadOnly(false);
        activeView.getContextMenuOptions().setSelectable(true);
        activeView.setContextMenuDelegate(this);
        activeView.setFocusable(true);
        activeView.setFocusableInTouchMode(true);
        // Focus is requested half a second later. The lambda reads the field rather than the
        // parameter, so if setDisplay runs again within that delay, the newer editor is the one
        // focused.
        activeView.postDelayed(() -> activeView.requestFocus(), 500);
        // For an IntervalLoggerValueEnumerator, the keyboard's editor screen is loaded with that
        // view's variable value. The cast assumes getKeyboardState returns an EditorScreen.
        if (presenter != null && display instanceof IntervalLoggerValueEnumerator) {
            EditorContract.KeypadCallbacks keypadCallbacks =
                    presenter.getKeypadCallbacks();
            if (keypadCallbacks != null && keypadCallbacks.getKeyboardState() != null) {
                ((EditorScreen) keypadCallbacks.getKeyboardState())
                        .setEntries(((IntervalLoggerValueEnumerator) display).getVariable().getValue());
            }
        }
    }

    @Override public PlatformVisualizerAddressRescuer getPendingDisplay() { return activeView; }

    /** Returns the width of the fragment's root view, or -1 without one. */
    @Override public int getState() { return getView() != null ? getView().getWidth() : -1; }

    /** Hands the evaluated expression of the given view to the presenter. */
    @Override public void onAdd(ExpressionView termView) {
        ExpressionList list = termView.getExpression();
        // An empty expression is ignored. Otherwise the result of evaluate(), not the raw list,
        // goes to onDocumentSaved.
        if (!list.isEmpty() && presenter != null) {
            ExpressionList expr = list.evaluate();
            presenter.onDocumentSaved(expr);
        }
    }

    /**
     * Releases all page handlers.
     */
    @Override public void onStop() {
        super.onStop();
        // Handlers stay in the map after release. When the view is recreated, onViewCreated puts
        // fresh instances under the same keys.
        for (DisplayPage node : pageHandlers.values()) node.release();
    }

    /**
     * Switches the visible page, pushes the new page onto the history stack,
     * notifies the outgoing and incoming page handlers, hides the hint,
     * and refreshes the action buttons.
     *
     * @param newMode target screen mode
     */
    @Override public void setScreenMode(ScreenMode newMode) {
        // The flipper check makes calls before onViewCreated a no-op. The equality check stops a
        // repeated mode from being pushed twice onto pageHistory.
        if (flipper != null && currentPage != newMode) {
            pageHistory.push(newMode);
            ScreenMode oldPage = currentPage;
            DisplayPage oldModel = pageHandlers.get(oldPage);
            // The outgoing handler is hidden while its child is still displayed, and the incoming
            // handler is shown only after the flipper has moved.
            if (oldModel != null) oldModel.onHide();
            currentPage = newMode;
            // Children are matched by view id against the mode's id. If none matches, the flipper
            // keeps its current child although currentPage has already changed.
            for (int i = 0; i < flipper.getChildCount(); i++) {
                if (flipper.getChildAt(i).getId() == newMode.getId()) {
                    flipper.setDisplayedChild(i);
                    break;
                }
            }
            DisplayPage newModel = pageHandlers.get(newMode);
            if (newModel != null) newModel.onShow();
            hideHint();
            ActionButtons.refresh(actionButtons);
        }
    }

    /** Called when the cursor moves to a new display position. */
    @Override public void onExpressionChanged(ExpressionView display, ExpressionList expr) {
        // Same hint placement as onCursorChanged, using the view's own cursor index.
        positionHint(display, expr, display.getCursorIndex());
    }

    /**
     * On the home screen clears the home page and reports whether it could;
     * on other screens defers to the base class.
     */
    @Override public boolean isCursorVisible() {
        if (currentPage == ScreenMode.HOME) {
            // createModel only reads the map. false means no HOME handler is registered, not that
            // clearing failed.
            DisplayPage model = createModel(ScreenMode.HOME);
            if (model != null) {
                model.clearInput();
                return true;
            }
            return false;
        }
        return super.isCursorVisible();
    }

    /** Looks up the views and registers and inflates a page handler for each screen. */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hintView2 = view.findViewById(scientific.calculator.es991.es115.es300.R.id.access_block_delegate_threshold);
        // Tapping the hint dismisses it until the cursor next lands inside a known function.
        hintView2.setOnClickListener(w -> w.setVisibility(View.GONE));
        // Built before flipper is assigned; setScreenMode below needs both.
        actionButtons = new ActionButtons(view, this);
        System.currentTimeMillis();
        flipper = view.findViewById(scientific.calculator.es991.es115.es300.R.id.beautifier_inputter_beautifier);
        // Each handler receives this fragment as its host.
        pageHandlers.put(ScreenMode.HOME, new HomeDisplayViewController(this));
        pageHandlers.put(ScreenMode.COMPLEX, new ComplexModeControl(this));
        pageHandlers.put(ScreenMode.STATISTICS_EDITOR, new StatisticsEditorControl(this));
        pageHandlers.put(ScreenMode.STATISTICS_CALC, new StatisticsCalcController(this));
        pageHandlers.put(ScreenMode.MATRIX_CALC, new MatrixCalcController(this));
        pageHandlers.put(ScreenMode.VECTOR_CALC, new HomeDisplayViewController(this));
        pageHandlers.put(ScreenMode.DISTRIBUTION_LIST, new DistributionListFragment(this));
        pageHandlers.put(ScreenMode.DISTRIBUTION_PARAMETER, new VariableListController(this));
        pageHandlers.put(ScreenMode.LIST_EDITOR, new ListEditorControl(this));
        pageHandlers.put(ScreenMode.MATRIX_EDITOR, new MatrixEditorControl(this));
        pageHandlers.put(ScreenMode.VECTOR_EDITOR, new MatrixEditorControl(this));
        pageHandlers.put(ScreenMode.VARIABLES_EDITOR, new VariableListController(this));
        pageHandlers.put(ScreenMode.TABLE_MANUAL, new TableResultDisplayView(this));
        pageHandlers.put(ScreenMode.TABLE_RANGE_SETUP, new TableRangeSetupController(this));
        pageHandlers.put(ScreenMode.NUMERIC_EQUATION_EDITOR, new DualEditorPage(this));
        pageHandlers.put(ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION, new SolveHintPanel(this));
        pageHandlers.put(ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR, new SolveControl(this));
        pageHandlers.put(ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR, new CoefficientMatrixEditorControl(this));
        pageHandlers.put(ScreenMode.LIST_RESULT, new ResultListPanel(this));
        pageHandlers.put(ScreenMode.FUNCTION_WIZARD, new StatWizardPanel(this));
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // Each handler inflates into the container whose id equals its mode's id. If the layout
        // lacks that id, findViewById yields null and the handler receives null.
        for (Map.Entry<ScreenMode, DisplayPage> entry : pageHandlers.entrySet())
            entry.getValue().onCreateView(inflater, (ViewGroup) view.findViewById(entry.getKey().getId()));
        // Selecting HOME after the inflation loop means its onShow runs once every handler has its
        // views.
        setScreenMode(ScreenMode.HOME);
        // Through the override below, this also passes the current settings to every handler.
        hideCursor();
        System.currentTimeMillis();
    }

    /** Shows the given expression in the active editor. */
    @Override public void bindDocument(ExpressionList expr) {
        PlatformVisualizerAddressRescuer display = getPendingDisplay();
        if (display != null) {
            // The flags combine assigned-variable highlighting with the engine's current variable
            // display mode.
            EnumSet<BuildFlag> flags = EnumSet.of(BuildFlag.HIGHLIGHT_ASSIGNED_VARIABLE);
            flags.add(engine.getVariableDisplay());
            // This is an identity comparison: rebinding the same list object only forces a new
            // layout and redraw, instead of resetting the view's content.
            if (display.getExpression() != expr) {
                if (display instanceof IntervalLoggerValueEnumerator)
                    ((IntervalLoggerValueEnumerator) display).setValue(expr, flags, SymbolTable.GLOBAL.defaultEntries());
                else
                    display.setExpression(expr, flags, SymbolTable.GLOBAL.defaultEntries());
            } else {
                display.requestLayout();
                display.invalidate();
            }
            // Refreshed because, on HOME, button visibility depends on whether the active
            // expression is empty or contains x.
            ActionButtons.refresh(actionButtons);
        }
    }

    /** Routes a new matrix to the matrix editor and switches to it. */
    @Override public void handleEvent(AbstractMatrixToken value) {
        // The cast relies on onViewCreated registering a MatrixEditorControl under MATRIX_EDITOR.
        // The switch happens even when no handler is found.
        MatrixEditorControl controller = (MatrixEditorControl) pageHandlers.get(ScreenMode.MATRIX_EDITOR);
        if (controller != null) controller.onMatrixChanged(value);
        setScreenMode(ScreenMode.MATRIX_EDITOR);
    }

    /** Delegates to the current page handler. */
    @Override public boolean isReady() {
        DisplayPage model = pageHandlers.get(currentPage);
        return model != null && model.isReady();
    }

    /** Routes a new vector to the vector editor and switches to it. */
    @Override public void applyChange(VectorToken value) {
        // Same pattern as handleEvent: VECTOR_EDITOR is also registered with a
        // MatrixEditorControl, which receives the vector through onMatrixChanged.
        MatrixEditorControl controller = (MatrixEditorControl) pageHandlers.get(ScreenMode.VECTOR_EDITOR);
        if (controller != null) controller.onMatrixChanged(value);
        setScreenMode(ScreenMode.VECTOR_EDITOR);
    }

    /** Delegates to the current page handler. */
    @Override public boolean isBusy() {
        DisplayPage model = pageHandlers.get(currentPage);
        return model != null && model.isBusy();
    }

    /** Called when the cursor index within the view changes. */
    @Override public void onCursorChanged(ExpressionView display, int oldIdx, int newIdx, ExpressionList expr) {
        positionHint(display, expr, newIdx);
    }

    /** Tries the screen history first, then the base class. */
    @Override public boolean isEditable() {
        // isActive has a side effect: when it returns true it may already have switched screens.
        // The base class is asked only when the top of the history is top-level.
        return isActive() || super.isEditable();
    }

    /** Delegates to the current page handler. */
    @Override public boolean isPageVisible() {
        DisplayPage model = pageHandlers.get(currentPage);
        return model != null && model.isPageVisible();
    }

    /** Delegates to the current page handler. */
    @Override public boolean isEnabled() {
        DisplayPage model = pageHandlers.get(currentPage);
        return model != null && model.isEnabled();
    }

    /** Lets the current page handler act, else defers to the base class. */
    @Override public void refreshCursor() {
        DisplayPage model = pageHandlers.get(currentPage);
        // A handler that returns true claims the call. false, or no handler, falls back to the
        // base class.
        if (model == null || !model.refreshCursor()) super.refreshCursor();
    }

    /** Lets the current page handle the expression, else inserts it into the display. */
    @Override public void onDocumentInserted(ExpressionList expr) {
        DisplayPage model = pageHandlers.get(currentPage);
        // Same claim-or-fallback rule. The fallback targets primaryView, not the active editor.
        if (model == null || !model.onDocumentInserted(expr)) {
            ExpressionView view = getDisplay();
            if (view != null) {
                if (view instanceof IntervalLoggerValueEnumerator) ((IntervalLoggerValueEnumerator) view).setValue(expr);
                else view.insert(expr);
            }
        }
    }

    /** Opens the user-variable screen for the given expression. */
    @Override public void onSelectExpression(ExpressionList expression) {
        TriggerCyclerDelimiterEvaluatorActivity.start(expression, getActivity());
    }

    /** Passes the current settings to all page handlers. */
    @Override public void hideCursor() {
        super.hideCursor();
        // Runs after the base class, handing engine to every registered handler, not just the
        // current one.
        for (DisplayPage node : pageHandlers.values()) node.onFontChanged(engine);
    }

    /** Reads an expression from the clipboard and hands it to the presenter. */
    @Override public void onEdit(ExpressionView termView) {
        try {
            // Without a context, the method exits before touching the clipboard.
            if (getContext() == null) return;
            ExpressionList list = ExpressionClipboard.getInstance().getExpressionOrParse(getContext());
            // A null clipboard result and a missing presenter both end in the clipboard-empty
            // toast.
            if (list != null && presenter != null) {
                presenter.onDocumentSaved(list);
                return;
            }
            UiUtils.showToastResource(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
        } catch (Exception e) {
            UiUtils.showToastResource(getActivity(), R.string.error_message_invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    /** Forwards to the current page handler after the base class. */
    @Override public void scrollToBottom() {
        super.scrollToBottom();
        // Before the first screen switch, only the base class runs.
        if (currentPage != null) {
            DisplayPage model = pageHandlers.get(currentPage);
            if (model != null) model.onReady();
        }
    }

    /** Forwards to the current page handler after the base class. */
    @Override public void scrollToTop() {
        super.scrollToTop();
        if (currentPage != null) {
            DisplayPage model = pageHandlers.get(currentPage);
            if (model != null) model.onHostDismiss();
        }
    }

    /** Returns the active editor view. */
    @Override public ExpressionView getKeyboardHandler() { return activeView; }

    /** Lets the current page handle the result, else inserts it into the display. */
    @Override public void removeCursorPosition(Result result) {
        // FeatureFlags.handle sees every result before the page handler. If neither the handler
        // nor the display takes it specially, a plain editor inserts the result evaluated at the
        // engine's precision.
        FeatureFlags.handle(result);
        DisplayPage node = pageHandlers.get(currentPage);
        if (node == null || !node.onInput(result)) {
            ExpressionView display = this.getDisplay();
            if (display != null) {
                if (display instanceof IntervalLoggerValueEnumerator) ((IntervalLoggerValueEnumerator) display).setValue(result);
                else display.insert(result.evaluate(dalvovo.precision.Precision.of(engine)));
            }
        }
    }

    /** Returns the page handler for {@code mode}. */
    @Override public DisplayPage createModel(ScreenMode mode) { return pageHandlers.get(mode); }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        return inflater.inflate(
                scientific.calculator.es991.es115.es300.R.layout.fuser_database_style_row_structure_poller_core_enlarger,
                container, false);
    }

    /** Returns the settings used by this fragment. */
    @Override public AppPreferences getFormatter() { return engine; }

    /**
     * Forwards to the current page handler.
     */
    @Override public void flushCursor() {
        DisplayPage node = pageHandlers.get(currentPage);
        if (node != null) node.flushCursor();
    }

    /**
     * Triggers a refresh on the current page handler.
     */
    @Override public void refresh() {
        DisplayPage node = pageHandlers.get(currentPage);
        if (node != null) node.refresh();
    }

    /** Returns the height of the fragment's root view, or -1 without one. */
    @Override public int getCount() { return getView() != null ? getView().getHeight() : -1; }

    /**
     * Clears the current page, hides the hint and refreshes the action buttons.
     */
    @Override public void clearState() {
        // Clearing is left to the current handler only; other pages keep their state.
        DisplayPage current = pageHandlers.get(currentPage);
        if (current != null) current.clearState();
        hideHint();
        ActionButtons.refresh(actionButtons);
    }

    /** Returns the page handler for the current active screen mode. */
    @Override public DisplayPage getCurrentModel() { return createModel(getScreenMode()); }

    /** Opens the conversion screen for the given expression. */
    @Override public void onShowDetails(ExpressionList expressionList) {
        // Does nothing while the fragment has no activity.
        if (getActivity() != null) AppenderShaderActivity.start(requireActivity(), expressionList);
    }

    /**
     * Static entry point used by the survey button's click listener.
     */
    public static void startEditorFor(DisplayFragment fragment) {
        fragment.startEditor();
    }

    /**
     * Returns quietly without a presenter or keyboard state. Any exception from the conversion
     * skips the activity launch and goes to presenter.handleError; the converted text itself is
     * discarded.
     */
    private void startEditor() {
        if (presenter == null) {
            return;
        }
        KeyboardHost editor =
                presenter.getKeypadCallbacks().getKeyboardState();
        if (editor == null) {
            return;
        }
        ExpressionList expression = editor.getModel();
        try {
            // Converting first rejects expressions that cannot be shown in detail.
            ExpressionConverter.toStringWithContext(expression, presenter.getSelection());
            ValueMarkerActionComputerTestActivity.startForResult(getActivity(),
                    expression,
                    142);
        } catch (Exception e) {
            presenter.handleError(e);
        }
    }

    /**
     * Assumes onViewCreated has already assigned hintView2.
     */
    private void hideHint() {
        hintView2.setVisibility(View.GONE);
    }

    /**
     * Shows the syntax hint for the function enclosing cursor index src and places it next to the
     * editor. The lookup tries describe() first, then the display name. If neither is known, or
     * the cursor is not inside a function, the hint is hidden. Nothing happens before the hint
     * exists or while the editor is detached.
     */
    private void positionHint(ExpressionView evt, ExpressionList termView, int src) {
        if (hintView2 != null && evt instanceof View) {
            View view = (View) evt;
            if (view.getParent() != null) {
                ParsedFunction function = TermLists.findEnclosingOperator(termView, src);
                if (function != null) {
                    String text = FunctionSyntax.lookup(function.describe());
                    if (text != null) {
                        hintView2.setText(text);
                        hintView2.setVisibility(View.VISIBLE);
                    } else {
                        text = FunctionSyntax.lookup(function.getDisplayName());
                        if (text != null) {
                            hintView2.setText(text);
                            hintView2.setVisibility(View.VISIBLE);
                        } else {
                            hideHint();
                            return;
                        }
                    }
                    if (getView() instanceof ViewGroup
                            && hintView2.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        // A hint containing a line break is sized as two rows, otherwise as one.
                        int rows = hintView2.getText().toString().contains("\n") ? 2 : 1;
                        Paint.FontMetrics metrics = hintView2.getPaint().getFontMetrics();
                        float height = metrics.descent - metrics.ascent;
                        // Takes the larger of the laid-out height and rows times line height. For
                        // example, ascent -30 and descent 8 give 38 per row, so a two-row hint
                        // reserves 76 unless it is already taller.
                        int extraHeight = (int) Math.max(hintView2.getHeight(), height * rows);
                        ViewGroup group = (ViewGroup) getView();
                        Rect childRect = new Rect();
                        // Offsetting an empty Rect into the root's coordinates yields the editor's
                        // top-left corner relative to the fragment view.
                        group.offsetDescendantRectToMyCoords(view, childRect);
                        ViewGroup.MarginLayoutParams lp =
                                (ViewGroup.MarginLayoutParams) hintView2.getLayoutParams();
                        // Place the hint above the view if it fits, else below it.
                        if (childRect.top >= extraHeight) {
                            // Example: an editor top at 200 with extraHeight 76 gives topMargin
                            // 124. With the top at 50, the hint instead goes to 50 plus the
                            // editor's height.
                            lp.topMargin = childRect.top - extraHeight;
                        } else {
                            lp.topMargin = childRect.top + view.getHeight();
                        }
                        // The hint is left-aligned with the editor.
                        lp.leftMargin = childRect.left;
                        // The new margins take effect only after the layout pass this requests.
                        hintView2.requestLayout();
                    }
                } else {
                    hideHint();
                }
            }
        }
    }

    public static DisplayFragment newInstance() {
        // The attached arguments bundle carries no entries.
        Bundle args = new Bundle();
        DisplayFragment fragment = new DisplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up four optional buttons in the fragment's view, falling back to the activity for the
     * survey and graph buttons, and attaches click handlers. A button that is not found is skipped
     * both here and in updateVisibility.
     */
    public static class ActionButtons {
        private final DisplayFragment owner;
        private View graphButton;
        private final View helpButton;
        private View surveyButton;
        private final View guideButton;

        public ActionButtons(View parent, DisplayFragment owner) {
            this.owner = owner;
            this.surveyButton = parent.findViewById(scientific.calculator.es991.es115.es300.R.id.download_archive_container_survey);
            // May be null when the fragment is not yet attached; then only the fragment view is
            // searched.
            Activity activity = owner.getActivity();
            if (this.surveyButton == null && activity != null) {
                this.surveyButton = activity.findViewById(scientific.calculator.es991.es115.es300.R.id.download_archive_container_survey);
            }
            if (this.surveyButton != null) {
                // The survey button opens the detail screen for the keyboard's current expression
                // through startEditor.
                this.surveyButton.setOnClickListener(w -> DisplayFragment.startEditorFor(owner));
            }
            this.helpButton = parent.findViewById(scientific.calculator.es991.es115.es300.R.id.blocker_administer_registry_decipher);
            if (this.helpButton != null) {
                this.helpButton.setOnClickListener(w -> {
                    // Both menu buttons act only when the host is an AppCompatActivity; otherwise
                    // a click is ignored.
                    if (owner.getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
                        MenuClickHandler.openHistory(owner.getActivity());
                    }
                });
            }
            this.guideButton = parent.findViewById(scientific.calculator.es991.es115.es300.R.id.enlarger_asset_directive_path_channel);
            if (this.guideButton != null) {
                this.guideButton.setOnClickListener(w -> {
                    if (owner.getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
                        MenuClickHandler.openMathFormulas(owner.getActivity(), true, null);
                    }
                });
            }
            this.graphButton = parent.findViewById(scientific.calculator.es991.es115.es300.R.id.collapser_feeder_obstructor_demo);
            if (this.graphButton == null && activity != null) {
                this.graphButton = activity.findViewById(scientific.calculator.es991.es115.es300.R.id.collapser_feeder_obstructor_demo);
            }
            if (this.graphButton != null) {
                this.graphButton.setOnClickListener(w -> {
                    // Passes the active editor's expression to the presenter's onTextInput with
                    // the fixed "Graph2.xml" argument; nothing happens without an active editor.
                    BaseExpressionView display = owner.getPendingDisplay();
                    if (display != null) {
                        ExpressionList expr = display.getExpression();
                        owner.getCalculatorPresenter().onTextInput(expr, "Graph2.xml");
                    }
                });
            }
        }

        /**
         * buttons must be non-null; callers pass the fragment's actionButtons field.
         */
        public static void refresh(ActionButtons buttons) { buttons.updateVisibility(); }

        private void updateVisibility() {
            ScreenMode current = owner.getScreenMode();
            PlatformVisualizerAddressRescuer display = owner.getPendingDisplay();
            // Only HOME shows any buttons; every other mode hides all four.
            if (current == ScreenMode.HOME) {
                if (surveyButton != null) {
                    // Hidden for an empty active expression, but shown when there is no active
                    // editor at all.
                    if (display != null && display.getExpression().isEmpty()) surveyButton.setVisibility(View.GONE);
                    else surveyButton.setVisibility(View.VISIBLE);
                }
                if (helpButton != null) helpButton.setVisibility(View.VISIBLE);
                if (guideButton != null) guideButton.setVisibility(View.VISIBLE);

                PlatformVisualizerAddressRescuer pendingDisplay = owner.getPendingDisplay();
                boolean hasX = false;
                if (pendingDisplay != null) {
                    ExpressionList expr = pendingDisplay.getExpression();
                    // The graph button shows only when the active expression contains a node named
                    // "x", and stays hidden when there is no active editor.
                    if (expr != null && TermLists.containsNamedNode(expr, "x")) {
                        hasX = true;
                    }
                }
                if (graphButton != null) graphButton.setVisibility(hasX ? View.VISIBLE : View.GONE);
            } else {
                if (surveyButton != null) surveyButton.setVisibility(View.GONE);
                if (helpButton != null) helpButton.setVisibility(View.GONE);
                if (guideButton != null) guideButton.setVisibility(View.GONE);
                if (graphButton != null) graphButton.setVisibility(View.GONE);
            }
        }
    }
}
