/*
 * Hosts a calculator screen that switches among editor pages held in a ViewFlipper, with one
 * ControlCallbacks page editor per ScreenMode. onViewCreated fills the mode-to-editor map, binds
 * each editor to the container whose id its mode gives, then shows HOME. navigateTo unloads the
 * old editor, flips to the matching child, loads the new one and pushes the page on pageHistory,
 * which refreshDisplay unwinds. Most key and state queries go to the current page's editor first
 * and fall back to the base fragment when it declines or is absent. Two displays are tracked: the
 * active input (secondaryDisplay), which gets cursor, focus, listeners and the edit menu, and the
 * result display, which receives results and inserted documents.
 */
package dalvovo.display4;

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
import scientific.calculator.es991.es115.es300.view.display.DeterminerResequencerPartitionSubstitutor;
import scientific.calculator.es991.es115.es300.view.display.IntervalLoggerValueEnumerator;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.calculator.EditorContract;
import dalvovo.analyzer.ExpressionClipboard;
import dalvovo.config.ConfigListener;
import dalvovo.config.ConfigRegistry;
import dalvovo.config.ConfigSource;
import dalvovo.list.SystemEquationsPage;
import dalvovo.list.DualInputPage;
import dalvovo.list.EnterAndSolveControl;
import dalvovo.list.FunctionListPage;
import dalvovo.list.ListEditorViewControl;
import dalvovo.editors.ListResultPage;
import dalvovo.list.MatrixEditorViewControl;
import dalvovo.list.SolveVariablePage;
import dalvovo.list.VariableListPage;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ExpressionList;
import dalvovo.editor3.FeatureFlags;
import dalvovo.functions.ParsedFunction;
import dalvovo.display5.HomeDisplayViewController;
import dalvovo.host.KeyboardHost;
import dalvovo.editor.ContextMenuDelegate;
import dalvovo.editor.CursorChangeListener;
import dalvovo.editor.ExpressionView;
import dalvovo.editor.ExpressionListener;
import dalvovo.keyboard2.Ti84KeyboardListener;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.calculator2.CalculatorScreen;
import dalvovo.calculator2.ScreenMode;
import dalvovo.control.ControlCallbacks;
import dalvovo.layout.BuildFlag;
import dalvovo.result.Result;
import dalvovo.settings2.AppPreferences;
import dalvovo.evaluation.SymbolTable;
import dalvovo.u4.FunctionSyntax;
import dalvovo.table3.TableResultView;
import dalvovo.table3.AutoTableResultView;
import dalvovo.ui4.StatPlotListPage;
import dalvovo.ui4.TableSetupPage;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.inference.StatWizardFragment;

/**
 * State such as displayModel and presenter is inherited from CalculatorBaseFragment; every page
 * editor receives this fragment as its host through its constructor and calls back into the
 * methods below.
 */
public class CalculatorFragment extends CalculatorBaseFragment
        implements CalculatorScreen, CursorChangeListener, ContextMenuDelegate, ExpressionListener,
        ConfigListener {
    /**
     * Log tag passed to AppLog when making the active input focusable or focused throws.
     */
    public static final String TAG = "TaggerHasher";

    /**
     * Factory that attaches an empty argument Bundle; the fragment reads no arguments itself.
     */
    public static CalculatorFragment newInstance() {
        Bundle args = new Bundle();
        CalculatorFragment fragment = new CalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Floating label with the syntax of the function around the cursor; a tap on it hides it
     * again.
     */
    private TextView hintView;

    private ViewFlipper pageFlipper;

    /**
     * One editor per ScreenMode; the two table setup modes get separate TableSetupPage instances,
     * so their state is not shared.
     */
    private final HashMap<ScreenMode, ControlCallbacks> pageEditors = new HashMap<>();

    /**
     * Button panel refreshed after every page change, redraw, document bind and config change.
     */
    private ButtonPanel displayRefresher;

    private PlatformVisualizerAddressRescuer displayView;

    /**
     * Every page navigateTo actually switched to, newest on top; the top is normally the current
     * page.
     */
    private final Stack<ScreenMode> pageHistory = new Stack<>();

    /**
     * The active input; getKeyboardHandler returns it, and deactivateCursor compares against it.
     */
    private PlatformVisualizerAddressRescuer secondaryDisplay;

    /**
     * Null until the first navigateTo; pageEditors has no null key, so lookups made before then
     * return null and each editor-delegating query reports false.
     */
    private ScreenMode currentPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.throttler_refactorer_programmer_usermanager_keyer_system, container, false);
    }

    /**
     * The order matters: the editors must be in the map before the bind loop, and bound before
     * navigateTo(HOME) calls onLoad on the HOME editor.
     */
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // hintView is assigned before pageFlipper, so once navigateTo passes its pageFlipper
        // check, hideHint can use hintView.
        hintView = (TextView) root.findViewById(R.id.access_block_delegate_threshold);
        hintView.setOnClickListener(v -> v.setVisibility(View.GONE));

        displayRefresher = new ButtonPanel(root, this);

        System.currentTimeMillis();
        pageFlipper = (ViewFlipper) root.findViewById(R.id.beautifier_inputter_beautifier);

        pageEditors.put(ScreenMode.HOME, new HomeDisplayViewController(this));
        pageEditors.put(ScreenMode.STAT_PLOT_EDITOR, new StatPlotListPage(this));
        pageEditors.put(ScreenMode.GRAPH_EDITOR, new FunctionListPage(this));
        pageEditors.put(ScreenMode.LIST_EDITOR, new ListEditorViewControl(this));
        pageEditors.put(ScreenMode.MATRIX_EDITOR, new MatrixEditorViewControl(this));
        pageEditors.put(ScreenMode.VARIABLES_EDITOR, new VariableListPage(this));
        pageEditors.put(ScreenMode.TABLE_AUTO, new AutoTableResultView(this));
        pageEditors.put(ScreenMode.TABLE_MANUAL, new TableResultView(this));
        pageEditors.put(ScreenMode.TI84_TABLE_SETUP, new TableSetupPage(this));
        pageEditors.put(ScreenMode.TI36_TABLE_SETUP, new TableSetupPage(this));
        pageEditors.put(ScreenMode.TI36_TABLE_FUNCTION_EDITOR, new FunctionListPage(this));
        pageEditors.put(ScreenMode.NUMERIC_EQUATION_EDITOR, new DualInputPage(this));
        pageEditors.put(ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION, new EnterAndSolveControl(this));
        pageEditors.put(ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR, new SolveVariablePage(this));
        pageEditors.put(ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR, new SystemEquationsPage(this));
        pageEditors.put(ScreenMode.LIST_RESULT, new ListResultPage(this));
        pageEditors.put(ScreenMode.FUNCTION_WIZARD, new StatWizardFragment(this));

        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        // Each mode's getId() names both the container the editor inflates into and, in
        // navigateTo, the flipper child to show.
        for (Map.Entry<ScreenMode, ControlCallbacks> entry : pageEditors.entrySet()) {
            entry.getValue().bindViews(inflater, (ViewGroup) root.findViewById(entry.getKey().getId()));
        }

        // currentPage is still null here, so no editor is unloaded and HOME becomes the first
        // entry of pageHistory.
        navigateTo(ScreenMode.HOME);
        // Runs after every editor is bound, so hideCursor's applyTextSize reaches every page.
        hideCursor();

        System.currentTimeMillis();
    }

    /**
     * The matrix is handed over before navigateTo, so it is already set when the matrix page's
     * onLoad runs; if that page is already shown, navigateTo does nothing and onLoad is not
     * repeated.
     */
    @Override
    public void insertItem(AbstractMatrixToken token) {
        MatrixEditorViewControl editor = (MatrixEditorViewControl) pageEditors.get(ScreenMode.MATRIX_EDITOR);
        if (editor != null) editor.setMatrix2(token);
        navigateTo(ScreenMode.MATRIX_EDITOR);
    }

    @Override
    public void navigateTo(ScreenMode page) {
        // Before onViewCreated there is no flipper, and navigating to the shown page is a no-op,
        // so a repeat call neither reloads the editor nor pushes a duplicate history entry.
        if (pageFlipper == null || currentPage == page) return;

        pageHistory.push(page);
        ControlCallbacks oldEditor = pageEditors.get(currentPage);
        if (oldEditor != null) oldEditor.onUnload();

        currentPage = page;
        // Shows the first flipper child whose id equals the mode's id; if none matches, the
        // displayed child stays as it was while currentPage still changes.
        for (int i = 0; i < pageFlipper.getChildCount(); i++) {
            if (pageFlipper.getChildAt(i).getId() == page.getId()) {
                pageFlipper.setDisplayedChild(i);
                break;
            }
        }

        ControlCallbacks newEditor = pageEditors.get(page);
        if (newEditor != null) newEditor.onLoad();
        hideHint();
        displayRefresher.refresh();
    }

    /**
     * Shows the local syntax text of the innermost function around offset and places the hint next
     * to the input view, or hides it when nothing applies.
     */
    private void updateHintForView(ExpressionView view, ExpressionList document, int offset) {
        if (hintView == null) return;

        // Views that are not attached to a parent get no update, and the hint keeps its previous
        // state.
        if (view instanceof View) {
            View v = (View) view;
            if (v.getParent() != null) {
                ParsedFunction func = TermLists.findEnclosingOperator(document, offset);
                if (func == null) {
                    hideHint();
                    return;
                }

                // The describe() form is looked up first and the display name only as a fallback;
                // with neither found, the hint is hidden.
                String localName = FunctionSyntax.lookup(func.describe());
                String hint;
                
                if (localName != null) {
                    hintView.setText(localName);
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hint = FunctionSyntax.lookup(func.getDisplayName());
                    if (hint != null) {
                        hintView.setText(hint);
                        hintView.setVisibility(View.VISIBLE);
                    } else {
                        hideHint();
                        return;
                    }
                }

                // The hint height h is the larger of its current height and one or two text lines;
                // for example, with ascent -30 and descent 10 a two-line text needs 80, so a
                // 50-pixel hint gives h = 80.
                if (getView() instanceof ViewGroup && hintView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    int lines = hintView.getText().toString().contains("\n") ? 2 : 1;
                    Paint.FontMetrics fm = hintView.getPaint().getFontMetrics();
                    float height = (fm.descent - fm.ascent);
                    int h = (int) Math.max(hintView.getHeight(), lines * height);

                    ViewGroup root = (ViewGroup) getView();

                    Rect rect = new Rect();
                    // An empty Rect offset into root coordinates ends up holding the input view's
                    // top-left corner, which is all the placement below uses.
                    root.offsetDescendantRectToMyCoords(v, rect);

                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) hintView.getLayoutParams();
                    // With h = 80, an input at top 200 puts the hint at 120, just above it; an
                    // input at top 50 has no room, so the hint goes just below it, at 50 plus the
                    // input's height.
                    if (rect.top >= h) {
                        mlp.topMargin = rect.top - h;
                    } else {
                        mlp.topMargin = rect.top + v.getHeight();
                    }

                    mlp.leftMargin = rect.left;
                    hintView.requestLayout();
                }
            }
        }
    }

    /**
     * The result display loses its cursor unless it is the same object as the active input, in
     * which case its cursor is left on.
     */
    private void deactivateCursor(PlatformVisualizerAddressRescuer displayView) {
        if (displayView != getKeyboardHandler()) {
            displayView.getCursor().setVisible(false);
            displayView.setCursorEnable(false);
        }
    }

    @Override
    public ExpressionView getKeyboardHandler() {
        return secondaryDisplay;
    }

    /**
     * The previous input is made read-only and its cursor, listeners and focus are dropped, though
     * it keeps this fragment as its menu delegate. The new input must be non-null, since it is
     * dereferenced at once.
     */
    @Override
    public void setSecondaryDisplay(PlatformVisualizerAddressRescuer secondaryDisplay) {
        if (this.secondaryDisplay != null) {
            this.secondaryDisplay.setCursorEnable(false);
            this.secondaryDisplay.setOnCursorChangeListener(null);
            this.secondaryDisplay.removeListener(this);
            this.secondaryDisplay.getContextMenuOptions().setEditEnabled(false);
            this.secondaryDisplay.getContextMenuOptions().setReadOnly(true);
            this.secondaryDisplay.setContextMenuDelegate(this);

            if (this.secondaryDisplay.hasFocus()) this.secondaryDisplay.clearFocus();
        }

        this.secondaryDisplay = secondaryDisplay;
        this.secondaryDisplay.setZoomEnable(true);
        this.secondaryDisplay.setEnableGestureDetector(true);
        this.secondaryDisplay.setCursorEnable(true);
        this.secondaryDisplay.setOnCursorChangeListener(this);
        this.secondaryDisplay.addListener(this);
        this.secondaryDisplay.getContextMenuOptions().setEditEnabled(true);
        this.secondaryDisplay.getContextMenuOptions().setReadOnly(false);
        this.secondaryDisplay.getContextMenuOptions().setPasteEnabled(true);
        this.secondaryDisplay.setContextMenuDelegate(this);

        try {
            this.secondaryDisplay.setFocusable(true);
            this.secondaryDisplay.setFocusableInTouchMode(true);
            final CalculatorFragment self = this;
            // Focus is requested 500 ms later on the view's own queue rather than at once; the
            // lambda reads the field, so if the input changes within that time the newer input
            // gets the focus.
            this.secondaryDisplay.postDelayed(() -> self.secondaryDisplay.requestFocus(), 500);
        } catch (Exception e) {
            AppLog.warnError(TAG, e);
        }

        EditorContract.EditorCallbacks presenter = this.presenter;
        // For an IntervalLoggerValueEnumerator input, the keypad's keyboard state is cast to
        // Ti84KeyboardListener and given the input's variable value; a state of another type would
        // throw ClassCastException here.
        if (presenter != null && secondaryDisplay instanceof IntervalLoggerValueEnumerator) {
            EditorContract.KeypadCallbacks keypad = presenter.getKeypadCallbacks();
            if (keypad != null && keypad.getKeyboardState() != null) {
                ((Ti84KeyboardListener) keypad.getKeyboardState())
                        .applyEditor(((IntervalLoggerValueEnumerator) secondaryDisplay).getVariable().getValue());
            }
        }
    }

    @Override
    public void onSelectExpression(ExpressionList doc) {
        TriggerCyclerDelimiterEvaluatorActivity.start(doc, getActivity());
    }

    /**
     * Launches the value editor for the keyboard model's document with request code 142. Nothing
     * happens without a presenter or keyboard state.
     */
    public void openValueEditor() {
        EditorContract.EditorCallbacks presenter = this.presenter;
        if (presenter == null) return;
        EditorContract.KeypadCallbacks keypad = presenter.getKeypadCallbacks();
        
        KeyboardHost state = keypad.getKeyboardState();
        if (state == null) return;

        ExpressionList doc = state.getModel();
        try {
            // The formatted string is not kept; if the conversion throws, the error goes to
            // presenter.handleError and the activity is not started.
            ExpressionConverter.toFormattedString(doc, presenter.getSelection());
            ValueMarkerActionComputerTestActivity.startForResult(getActivity(), doc, 142);
        } catch (Exception e) {
            presenter.handleError(e);
        }
    }

    /**
     * The current editor's onRefresh() decides: true means the page handled the key, so the base
     * cursor move is skipped.
     */
    @Override
    public void moveCursorRight() {
        ControlCallbacks editor = getCurrentEditor();
        if (editor == null || !editor.onRefresh()) {
            super.moveCursorRight();
        }
    }

    /**
     * The base scroll runs first, then the current page's editor gets onResume; scrollToBottom
     * does the same with onPause.
     */
    @Override
    public void scrollToTop() {
        super.scrollToTop();
        if (currentPage != null) {
            ControlCallbacks editor = pageEditors.get(currentPage);
            if (editor != null) editor.onResume();
        }
    }

    @Override
    public void scrollToBottom() {
        super.scrollToBottom();
        if (currentPage != null) {
            ControlCallbacks editor = pageEditors.get(currentPage);
            if (editor != null) editor.onPause();
        }
    }

    /**
     * Acts only on HOME, where the HOME editor, if it is a HomeDisplayViewController, gets
     * onDestroy; every other page ignores the call.
     */
    @Override
    public void flushCursor() {
        if (currentPage == ScreenMode.HOME) {
            ControlCallbacks editor = pageEditors.get(ScreenMode.HOME);
            if (editor instanceof HomeDisplayViewController) {
                ((HomeDisplayViewController) editor).onDestroy();
            }
        }
    }

    /**
     * After the base step, each editor, shown or not, re-applies text size from displayModel.
     */
    @Override
    public void hideCursor() {
        super.hideCursor();
        for (ControlCallbacks editor : pageEditors.values()) {
            editor.applyTextSize(displayModel);
        }
    }

    /**
     * Pops the current page, then pops the one before and navigates to it, which pushes it back;
     * history [HOME, MATRIX_EDITOR] becomes [HOME] with HOME shown. With a single entry it only
     * empties the history and the page stays.
     */
    @Override
    public void refreshDisplay() {
        if (!pageHistory.isEmpty()) pageHistory.pop();
        if (!pageHistory.isEmpty()) {
            ScreenMode lastPage = pageHistory.pop();
            navigateTo(lastPage);
        }
    }

    /**
     * Like the queries below, this reports false when the current page has no editor and otherwise
     * returns that editor's answer.
     */
    @Override
    public boolean isDirty() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.onRefresh();
    }

    public boolean isInputActive() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.isInteractive();
    }

    /**
     * Pastes the clipboard as a document through the presenter; without a context nothing happens,
     * and a null parse or a missing presenter shows the empty-clipboard toast.
     */
    @Override
    public void onEdit(ExpressionView paster) {
        try {
            if (getContext() == null) return;
            ExpressionList clipboardParsed = ExpressionClipboard.getInstance().getExpressionOrParse(getContext());

            if (clipboardParsed != null && presenter != null) {
                presenter.onDocumentSaved(clipboardParsed);
            } else {
                UiUtils.showToastResource(getActivity(), R.string.clipboard_empty, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            UiUtils.showToastResource(getActivity(), R.string.error_message_invalid_input, Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    /**
     * Empty expressions are ignored, and the presenter receives the result of duplicate() rather
     * than the list the view holds.
     */
    @Override
    public void onAdd(ExpressionView paster) {
        ExpressionList expr = paster.getExpression();
        if (!expr.isEmpty() && presenter != null) {
            ExpressionList clone = expr.duplicate();
            presenter.onDocumentSaved(clone);
        }
    }

    @Override
    public void onShowDetails(ExpressionList doc) {
        // getActivity is checked first because requireActivity throws when the fragment is
        // detached.
        if (getActivity() != null) AppenderShaderActivity.start(requireActivity(), doc);
    }

    @Override
    public boolean isCursorVisible() {
        // On the HOME page this method clears the shown result lines (ENTER has already opened a
        // new entry) and reports true. On other pages it falls through to the base behaviour.
        if (currentPage == ScreenMode.HOME) {
            // Returns false only when HOME has no editor; canEnter's own result is ignored.
            ControlCallbacks hd = getEditor(ScreenMode.HOME);
            if (hd != null) {
                hd.canEnter();
                return true;
            }
            return false;
        }
        return super.isCursorVisible();
    }

    /**
     * The page editor gets first chance; the base refresh runs only when there is no editor or it
     * returns false.
     */
    @Override
    public void refreshCursor() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        if (editor == null || !editor.refreshCursor()) super.refreshCursor();
    }

    @Override
    public void onCursorChanged(ExpressionView displayView, int lineIndex, int offset, ExpressionList document) {
        updateHintForView(displayView, document, offset);
    }

    @Override
    public void onExpressionChanged(ExpressionView displayView, ExpressionList document) {
        // The change event carries no offset, so the view's current cursor index is used.
        updateHintForView(displayView, document, displayView.getCursorIndex());
    }

    @Override
    public boolean isInEditMode() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.hasSelection();
    }

    /**
     * Null is accepted and simply stored; a non-null display loses its cursor unless it is also
     * the active input.
     */
    @Override
    public void setDisplayView(PlatformVisualizerAddressRescuer displayView) {
        this.displayView = displayView;
        if (this.displayView != null) {
            deactivateCursor(this.displayView);
        }
    }

    @Override
    public boolean hasPendingInput() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.isReadOnly();
    }

    /**
     * The current editor gets onBackPressed, then the hint is hidden and the buttons refreshed,
     * the same trailing steps navigateTo takes.
     */
    @Override
    public void redraw() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        if (editor != null) editor.onBackPressed();
        hideHint();
        displayRefresher.refresh();
    }

    @Override
    public void refreshView() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        if (editor != null) editor.refresh();
    }

    /**
     * Registered here and removed in onStop, so config changes reach the screen only while it is
     * started.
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
        // The editors are stopped after the base onStop and after the config listener is removed,
        // so no config callback reaches this screen during their shutdown.
        for (ControlCallbacks editor : pageEditors.values()) {
            editor.onStop();
        }
    }

    @Override
    public AppPreferences getCalculatorState() {
        return displayModel;
    }

    /** The pages' name for getCalculatorState (inference/StatWizardFragment, table3). */
    public AppPreferences getPreferences() {
        return getCalculatorState();
    }

    /** The pages' name for navigateTo (inference/StatWizardFragment). */
    public void setScreenMode(ScreenMode page) {
        navigateTo(page);
    }

    // The pages' names for the active input (setSecondaryDisplay) and the result display
    // (setDisplayView), as the display pages of DisplayFragment use setDisplay/showDisplay.

    public void setActiveInput(PlatformVisualizerAddressRescuer input) {
        setSecondaryDisplay(input);
    }

    public PlatformVisualizerAddressRescuer getActiveInput() {
        return getSecondaryDisplay();
    }

    public void setInputView(PlatformVisualizerAddressRescuer input) {
        setSecondaryDisplay(input);
    }

    public void onInputSelected(PlatformVisualizerAddressRescuer input) {
        setSecondaryDisplay(input);
    }

    public void setSelectedInput(PlatformVisualizerAddressRescuer display) {
        setDisplayView(display);
    }

    public void setResultView(PlatformVisualizerAddressRescuer display) {
        setDisplayView(display);
    }

    public void onInputFocused(PlatformVisualizerAddressRescuer display) {
        setDisplayView(display);
    }

    public void setActiveDisplay(PlatformVisualizerAddressRescuer display) {
        setDisplayView(display);
    }

    /** The view whose expression the graph button plots (the active input). */
    public PlatformVisualizerAddressRescuer getExpressionAutomator() {
        return getSecondaryDisplay();
    }

    public ScreenMode getScreenMode() {
        return getCurrentPage();
    }

    public AppPreferences getSettings() {
        return getCalculatorState();
    }

    public String getStringResource(int id) {
        return getString(id);
    }

    /** Whether the screen is attached to its activity. */
    public boolean isActive() {
        return isAdded();
    }

    /**
     * The refresh is posted to the view's queue so it runs on the UI thread; before onViewCreated
     * or after the view is gone, the change is skipped.
     */
    @Override
    public void onConfigApplied(ConfigSource source) {
        if (displayRefresher != null && getView() != null) {
            final CalculatorFragment self = this;
            getView().post(() -> self.displayRefresher.refresh());
        }
    }

    /**
     * Needs hintView set, which holds once onViewCreated has run.
     */
    private void hideHint() {
        hintView.setVisibility(View.GONE);
    }

    /**
     * -1 means there is no view yet, before onCreateView or after it is destroyed; getViewHeight
     * uses the same rule.
     */
    @Override
    public int getViewWidth() {
        return (getView() != null) ? getView().getWidth() : -1;
    }

    @Override
    public int getViewHeight() {
        return (getView() != null) ? getView().getHeight() : -1;
    }

    @Override
    public ControlCallbacks getEditor(ScreenMode page) {
        return pageEditors.get(page);
    }

    @Override
    public ControlCallbacks getCurrentEditor() {
        return getEditor(getCurrentPage());
    }

    @Override
    public ScreenMode getCurrentPage() {
        return currentPage;
    }

    @Override
    public boolean isEditing() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.isBusy();
    }

    @Override
    public boolean isGraphMode() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.isActive();
    }

    @Override
    public boolean isEnabled() {
        ControlCallbacks editor = pageEditors.get(currentPage);
        return editor != null && editor.canClose();
    }

    /**
     * Off HOME, once the page is visible this jumps straight to HOME, which pushes HOME onto
     * pageHistory.
     */
    @Override
    public boolean isPageVisible() {
        // On any page other than HOME, when isVisible() holds, the call returns to HOME and reports true.
        // This acts as a back step that jumps straight home without using pageHistory.
        if (currentPage != null && currentPage != ScreenMode.HOME && isVisible()) {
            navigateTo(ScreenMode.HOME);
            return true;
        }
        // On HOME, or before any page is shown, the result is just isVisible().
        return super.isVisible();
    }

    /**
     * The current editor's moveBack() decides; false or no editor falls back to the base left
     * move.
     */
    @Override
    public void moveCursorLeft() {
        ControlCallbacks editor = getCurrentEditor();
        if (editor == null || !editor.moveBack()) {
            super.moveCursorLeft();
        }
    }

    /** The presenter of this screen under the name the display's buttons and table pages use. */
    public dalvovo.calculator2.AbstractCalculatorPresenter getController() {
        return getCallbacks();
    }

    /** The context of the activity this screen is attached to (null while detached). */
    public android.content.Context getHostContext() {
        return getContext();
    }

    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public PlatformVisualizerAddressRescuer getDisplayView() {
        return displayView;
    }

    @Override
    public PlatformVisualizerAddressRescuer getSecondaryDisplay() {
        return secondaryDisplay;
    }

    /**
     * Shows a document in the active input with assigned variables highlighted in the display's
     * variable style; nothing happens without an active input.
     */
    @Override
    public void bindDocument(ExpressionList expression) {
        PlatformVisualizerAddressRescuer rescuer = getSecondaryDisplay();
        if (rescuer != null) {
            EnumSet set = EnumSet.of(BuildFlag.HIGHLIGHT_ASSIGNED_VARIABLE);
            set.add(displayModel.getVariableDisplay());
            // An identity check: if the input already holds this exact list, only relayout and
            // redraw are requested and the content is not set again.
            if (rescuer.getExpression() != expression) {
                if (rescuer instanceof IntervalLoggerValueEnumerator) {
                    ((IntervalLoggerValueEnumerator) rescuer).setValue(expression, set, SymbolTable.GLOBAL.defaultEntries());
                } else {
                    rescuer.setExpression(expression, set, SymbolTable.GLOBAL.defaultEntries());
                }
            } else {
                rescuer.requestLayout();
                rescuer.invalidate();
            }
            displayRefresher.refresh();
        }
    }

    /**
     * The result goes to FeatureFlags first and then to the current page's editor; only when the
     * editor declines or is missing is it shown on the result display.
     */
    @Override
    public void removeCursorPosition(Result result) {
        FeatureFlags.handle(result);
        ControlCallbacks editor = pageEditors.get(currentPage);
        if (editor == null || !editor.enterValue(result)) {
            ExpressionView resultView = getDisplayView();
            if (resultView != null) {
                if (resultView instanceof IntervalLoggerValueEnumerator) {
                    ((IntervalLoggerValueEnumerator) resultView).setValue(result);
                } else {
                    // Displays that are not IntervalLoggerValueEnumerator receive the value
                    // evaluated at the precision set in displayModel.
                    resultView.displayInput(result.evaluate(dalvovo.precision.Precision.of(displayModel)));
                }
            }
        }
    }

    /**
     * Same routing as removeCursorPosition, but for a document: the editor's onInput gets first
     * chance, and only then is it shown on the result display.
     */
    @Override
    public void onDocumentInserted(ExpressionList doc) {
        ControlCallbacks editor = pageEditors.get(currentPage);
        if (editor == null || !editor.onInput(doc)) {
            ExpressionView resultView = getDisplayView();
            if (resultView != null) {
                if (resultView instanceof IntervalLoggerValueEnumerator) {
                    ((IntervalLoggerValueEnumerator) resultView).setValue(doc);
                } else {
                    resultView.displayInput(doc);
                }
            }
        }
    }
}
