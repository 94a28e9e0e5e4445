/*
 * Routes the keys of a TI-84 style calculator screen to editing, cursor movement, evaluation and
 * popup menus, choosing behaviour from the current ScreenMode page of the CalculatorScreen and
 * from isReady(). Typed tokens pass through isEnabledFor and insertTokens, and each edit ends in
 * refreshDisplay3, which rebinds the expression and then calls hideKeyboard to start a live
 * preview evaluation on HOME. ENTER reaches onEval, which sends the expression to the presenter
 * with a callback that shows the result, updates the global symbols, last result, history and last
 * entry. The previewGeneration counter, bumped by cancelPendingRequest, is shared state that lets
 * late preview callbacks discard themselves.
 */
package dalvovo.keyboard2;

import android.view.View;

import java.util.Collections;

import dalvovo.brackets.BracketToken;
import dalvovo.calculator2.CalculatorScreen;
import dalvovo.calculator2.ScreenListener;
import dalvovo.calculator2.ScreenMode;
import dalvovo.catalog3.FinanceMenu;
import dalvovo.command.AbstractCommand.ResultCallback;
import dalvovo.context.EvaluationConfig;
import dalvovo.display3.EditorState;
import dalvovo.display3.ResultMode;
import dalvovo.errors3.ParsingException;
import dalvovo.errors3.PlaceholderException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionValidator;
import dalvovo.expr.TermLists;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.Marker;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.FunctionFactory;
import dalvovo.history2.HistoryEntry;
import dalvovo.history2.HistoryList;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.host.BasicListener;
import dalvovo.keys.ButtonMode;
import dalvovo.annotations.Keep2;
import dalvovo.math.BaseOperator;
import dalvovo.math.OperatorFactory2;
import dalvovo.matrix.GridSizePickerDialog;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.menu4.CachedMenuProvider;
import dalvovo.menu4.PolynomialSolverMenu;
import dalvovo.menu4.SolverMenuProvider;
import dalvovo.menu4.SystemSolverMenu;
import dalvovo.menu6.ContextMenu;
import dalvovo.mode.EquationMode;
import dalvovo.mode.SystemEquationMode;
import dalvovo.control.ControlCallbacks;
import dalvovo.list.VariableListPage;
import dalvovo.report.ErrorReporter;
import dalvovo.result.Result;
import dalvovo.statistics.VariableFactory;
import dalvovo.table3.AutoTableResultView;
import dalvovo.command.AbstractCommand;
import dalvovo.tasks.ResultGuard;
import dalvovo.operator.OperatorType;
import dalvovo.upload.ExpressionUploader;
import dalvovo.util3.AppLog;
import dalvovo.util3.UiUtils;
import dalvovo.vectors.VectorToken;
import dalvovo.editor.ExpressionView;

/**
 * The fields view, presenter, expression, buttonMode and displayState used throughout are
 * inherited, and expression is reassigned by applyEditor, so callbacks must read it when they run
 * rather than capture it.
 */
public abstract class Ti84KeyboardListener extends BasicListener<CalculatorScreen, ScreenListener> implements MenuActions {
    private static final String LOG_TAG = "Ti84KeyboardListener";
    /**
     * Cancelled and cleared by cancelPendingRequest.
     */
    private AbstractCommand<?> pendingRequest;
    /** Incremented on each cancel so preview callbacks started earlier are ignored. */
    private int previewGeneration;

    /**
     * Static accessors used by the anonymous callbacks in onEval and hideKeyboard to reach the
     * enclosing listener; the four getPanelFor variants below all return the same view field.
     */
    public static ExpressionList getExpression(Ti84KeyboardListener instance) {
        return instance.expression;
    }

    /**
     * Goes through setLastEntry, so the expression is stored only while the HOME page is showing.
     */
    public static void storeExpression(Ti84KeyboardListener instance, ExpressionList expression) {
        instance.setLastEntry(expression);
    }

    public static CalculatorScreen getPanelForLoad(Ti84KeyboardListener instance) {
        return instance.view;
    }

    public static CalculatorScreen getPanelForSuccess(Ti84KeyboardListener instance) {
        return instance.view;
    }

    public static CalculatorScreen getPanelForError(Ti84KeyboardListener instance) {
        return instance.view;
    }

    public static CalculatorScreen getPanelForHelp(Ti84KeyboardListener instance) {
        return instance.view;
    }

    private boolean isEquationOrFunctionEditor() {
        return isNumericEquationEditor() || isFunctionWizard();
    }

    private boolean isDataEditor() {
        // Counts the matrix and system editors only when isReady() is false, and list or table
        // pages likewise only when not ready; the ready cases are handled by isMatrixSystemMode
        // and isListOrTableModeActive instead.
        return isMatrixOrSystemOutsideSplit() || isGraphEditor() || isListOrTableEditor() || isSolverVariableSelection();
    }

    private boolean isEquationEditor() {
        return isNumericEquationEditor() || isFunctionWizard() || isGraphEditor();
    }

    private boolean isFunctionWizard() {
        return getEditor().getCurrentPage() == ScreenMode.FUNCTION_WIZARD;
    }

    private boolean isGraphEditor() {
        return getEditor().getCurrentPage() == ScreenMode.GRAPH_EDITOR;
    }

    /**
     * The not-ready half of the three list and table pages; isListOrTableModeActive covers the
     * same pages when isReady() is true, so at most one of the two is true at a time.
     */
    private boolean isListOrTableEditor() {
        ScreenMode mode = getEditor().getCurrentPage();
        return !isReady() && (mode == ScreenMode.LIST_EDITOR || mode == ScreenMode.TABLE_MANUAL || mode == ScreenMode.TABLE_AUTO);
    }

    private boolean isListResult() {
        return getEditor().getCurrentPage() == ScreenMode.LIST_RESULT;
    }

    /**
     * isAltEditingMode is isReady, so this is the exact complement of isMatrixSystemMode on the
     * matrix and system coefficient pages.
     */
    private boolean isMatrixOrSystemOutsideSplit() {
        ScreenMode page = getEditor().getCurrentPage();
        return !isAltEditingMode() && (page == ScreenMode.MATRIX_EDITOR || page == ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR);
    }

    private boolean isNumericEquationEditor() {
        return getEditor().getCurrentPage() == ScreenMode.NUMERIC_EQUATION_EDITOR;
    }

    private boolean isNumericSolverVariableSelection() {
        return getEditor().getCurrentPage() == ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION;
    }

    private boolean isSolverVariableSelection() {
        // Checks the same page as isNumericSolverVariableSelection.
        return getEditor().getCurrentPage() == ScreenMode.NUMERIC_SOLVER_VARIABLE_SELECTION;
    }

    private boolean isPolynomialEditor() {
        return getEditor().getCurrentPage() == ScreenMode.POLYNOMIAL_COEFFICIENTS_EDITOR;
    }

    private boolean isTableSetup() {
        ScreenMode mode = getEditor().getCurrentPage();
        return mode == ScreenMode.TI84_TABLE_SETUP || mode == ScreenMode.TI36_TABLE_SETUP;
    }

    /**
     * Used by showNextHistory and showPreviousHistory to decide whether the page itself may take
     * the up and down keys.
     */
    private boolean isAnyDialogEditor() {
        return isGraphEditor() ||
                isTableSetup() ||
                isPolynomialEditor() ||
                isNumericSolverVariableSelection()
                || isVariablesEditor()
                || isFunctionWizard()
                || isListOrTableEditor();
    }

    private boolean isAltEditingMode() {
        return isReady();
    }

    private boolean isTableOrMatrixEditing() {
        // True on the matrix and system pages only when ready, on the auto table page in either
        // state, and on list or table pages when ready.
        return isMatrixSystemMode() || isAutoTable() || isListOrTableModeActive();
    }

    private boolean canEvaluateEntry() {
        // Gate for the live preview in hideKeyboard: symbolic evaluation must be forced, the page
        // must be HOME, no result may be on display, and the entry must be non-empty and without
        // multiple separators. After onEval succeeds the display state becomes EVAL_RESULT, so
        // previews stop until resetToNormalMode sets NORMAL again.
        return getEvaluationConfig().isForceSymbolic() && getEditor().getCurrentPage() == ScreenMode.HOME && displayState == ResultMode.NORMAL && !expression.isEmpty() && !TermLists.hasMultipleSeparators(expression);
    }

    @Keep2(category = "ENTRY (Last Entry) Storage Area", chapter = "Chapter 1", path = "tihelp/PDFtoJPG.me-029.jpg", path2 = "tihelp/PDFtoJPG.me-030.jpg")
    private void setLastEntry(ExpressionList expr) {
        // Off the HOME page nothing is stored; on HOME the expression is evaluated first and the
        // evaluated list becomes the last entry value, while the caller's list is left as it was.
        if (getEditor().getCurrentPage() == ScreenMode.HOME) {
            expr = expr.evaluate();
            VariableFactory.getLastEntry().setValue(expr);
        }
    }

    @Override
    public boolean onEnterKey() {
        ScreenMode mode = getEditor().getCurrentPage();
        // On the auto table page while ready, ENTER edits the selected table cell instead of
        // running the base handling; if the editor lookup gives null it falls through to super.
        if (mode == ScreenMode.TABLE_AUTO && isReady()) {
            AutoTableResultView table = (AutoTableResultView) getEditor().getEditor(ScreenMode.TABLE_AUTO);
            if (table != null) {
                table.editSelection();
                return false;
            }
        }
        super.onEnterKey();
        return false;
    }

    @Override
    public boolean onSettingsKey(View showDelay) {
        // The anchor view is briefly disabled before the popup is shown, as the other menu keys in
        // this class do.
        UiUtils.disableBriefly(showDelay);
        new ContextMenu(presenter, false).showPopup(this, showDelay);
        return false;
    }

    @Override
    public boolean matchesFilter(SystemEquationMode mode) {
        // Forwards the mode to the presenter's onUnbind and reports false.
        presenter.onUnbind(mode);
        return false;
    }

    @Override
    public void onValueSelected(BaseExpression expr) {
        CalculatorScreen screen = getEditor();
        ControlCallbacks panel = screen.getEditor(ScreenMode.VARIABLES_EDITOR);
        // Only a VariableListPage is filled; its items are replaced by the single selected value
        // and the screen then switches to the variables editor, otherwise nothing happens.
        if (panel instanceof VariableListPage) {
            ((VariableListPage) panel).setItems(Collections.singletonList(expr));
            screen.navigateTo(ScreenMode.VARIABLES_EDITOR);
        }
    }

    @Override
    @Keep2
    public void onCursorVisible() {
        view.isCursorVisible();
    }

    @Override
    public boolean isEnabledFor(Token key) {
        // Typing greater-than directly after a minus turns the pair into a store arrow: with the
        // cursor at 3 and a subtract token at index 2, index 2 is replaced by the store token, the
        // greater-than is not inserted and the display is refreshed.
        if (key instanceof dalvovo.math.OperatorFactory.GreaterOperator) {
            // pos is -1 when the cursor is at the start, so the guard keeps expression.get from
            // being called with a negative index.
            int pos = getCursorIndex2() - 1;
            if(pos >= 0 && expression.get(pos).getType() == OperatorType.OPERATOR_SUBTRACT) {
                expression.set(pos, OperatorFactory2.store());
                refreshDisplay3();
                return false;
            }
        }
        // Every other token, and greater-than not preceded by a minus, takes the base class path.
        return super.isEnabledFor(key);
    }

    /** The keys' refresh after an edit (BasicListener's; the TI-84 host's is refreshDisplay3). */
    @Override
    public void refreshDisplay() {
        refreshDisplay3();
    }

    @Override
    public boolean handleTouch(View view) {
        UiUtils.disableBriefly(view);
        new PolynomialSolverMenu(presenter).showPopup(this, view);
        return false;
    }


    @Override
    public void hideKeyboard() {
        CalculatorScreen screen = getEditor();
        // Only the HOME page refreshes the cursor and may start a preview.
        if (null != screen && screen.getCurrentPage() == ScreenMode.HOME) {
            screen.refreshCursor();
            // Preview the home-screen entry while it is being typed.
            if (canEvaluateEntry()) {
                // The generation is captured now and compared when the result arrives; any
                // cancelPendingRequest in between increments previewGeneration so the stale result
                // is dropped, and the page check drops it if the user has left HOME.
                final int generation = previewGeneration;
                final ResultCallback callback = new ResultCallback() {

                    @Override
                    public void onSuccess(Result result) {
                        if (generation == previewGeneration && screen.getCurrentPage() == ScreenMode.HOME) {
                            ((CalculatorScreen) getPanelForLoad(Ti84KeyboardListener.this)).showResult(result);
                            ((CalculatorScreen) getPanelForSuccess(Ti84KeyboardListener.this)).hideProgress();
                            // A successful preview also updates the last result, not only the
                            // shown result.
                            setLastResult(result);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (generation == previewGeneration && screen.getCurrentPage() == ScreenMode.HOME) {
                            ((CalculatorScreen) getPanelForError(Ti84KeyboardListener.this)).hideProgress();
                            // Only parse errors are shown, and a PlaceholderException, though a
                            // ParsingException, is skipped; other errors from a preview are hidden
                            // silently apart from clearing the progress indicator.
                            if (e instanceof ParsingException) {
                                if (!(e instanceof PlaceholderException)) {
                                    ExpressionView expressionView = ((CalculatorScreen) getPanelForHelp(Ti84KeyboardListener.this)).getInputView();
                                    if (null != expressionView) {
                                        expressionView.showNodes(((ParsingException) e).getNodes());
                                        expressionView.show();
                                    }
                                }
                            }
                        }
                    }
                };
                // The config is cloned so the flags set for the preview do not alter the shared
                // evaluation config used by onEval.
                EvaluationConfig config = getEvaluationConfig().clone();
                config.setKeepAllVariable(true);
                config.addFlags(8);
                // The preview gets a read-only view of the global symbol table as its output
                // filter.
                config.setOutputFilter(SymbolTable.readOnlyView(SymbolTable.GLOBAL));
                presenter.onDestroyView();
                presenter.onActionRequest(expression, callback, config, 150);
            }
        }
    }

    @Override
    public void dismissMenu() {
        // Inserts a new factor token through isEnabledFor.
        isEnabledFor(TokenFactory.newFactor());
    }

    @Keep2(
            chapter = "Chapter 10. Matrices",
            category = "Using Viewing-Context Keys",
            description = "Switches to editing context; clears the value on the bottom line"
    )
    @Override
    public boolean clearEverything() {
        // Cancelling first invalidates any preview still running before the screen changes.
        cancelPendingRequest();
        if(getEditor().isEditing()) return false;
        // List results and the stat plot editor go back to HOME; every other page uses the base
        // clear.
        if (getEditor().getCurrentPage() == ScreenMode.LIST_RESULT || getEditor().getCurrentPage() == ScreenMode.STAT_PLOT_EDITOR) {
            getEditor().navigateTo(ScreenMode.HOME);
            return false;
        } else
            return super.clearEverything();
    }

    @Override
    public void onEvaluated(Result result) {
        // Writes the result's inputs into the global symbol table at the session's precision;
        // onEval's success callback calls this before recording the last result.
        Symbols.evaluateInto(result.getInputs(), SymbolTable.GLOBAL, result, dalvovo.precision.Precision.of(presenter.getSession()));
    }

    @Keep2(
            chapter = "Chapter 10",
            category = "Using Viewing-Context Keys",
            description = "Moves the cursor within the current row"
    )
    @Override
    public boolean moveCursorLeft() {
        // On table, matrix, equation and function wizard pages the key is reported as handled
        // without moving the cursor whenever the page is visible; otherwise the base class moves
        // it.
        if(isTableOrMatrixEditing() || isEquationOrFunctionEditor() ) {
            if(getEditor().isPageVisible())
                return true;
        }
        return super.moveCursorLeft();
    }

    @Override
    public void applyEditor(ExpressionList editor) {
        // Replacing the field is enough for later edits and evaluations, since callbacks and
        // helpers read expression at the time they run.
        expression = editor;
        resetButtonMode();
        reset();
    }

    @Override
    public void onStoreKey() {
        isEnabledFor(OperatorFactory2.store());
    }

    @Keep2
    @Override
    public void refreshDisplay3() {
        // Order matters: the expression is normalized and its validation flags cleared before it
        // is bound to the editor, the alpha and shift state is pushed by dismiss, and the preview
        // in hideKeyboard runs last so it sees the bound expression.
        normalizeExpression();
        ExpressionValidator.clearFlags(expression);
        getEditor().bindDocument(expression);
        dismiss();
        hideKeyboard();
    }

    @Override
    public boolean clearAll() {
        cancelPendingRequest();
        // In graph mode the key does nothing; on ready list or table pages the presenter's onShow
        // runs instead of the base clear.
        if(getEditor().isGraphMode()) return false;
        if(isListOrTableModeActive()) {
            presenter.onShow();
            return false;
        }
        return super.clearAll();
    }

    @Override
    public void dismiss() {
        // Pass the current alpha/shift state on to the editor.
        EditorState filterOptions = new EditorState();
        // Copies the current alpha and shift button state into a fresh EditorState before handing
        // it to the view.
        applyAlphaShiftState(filterOptions);
        view.setEditorState(filterOptions);
    }

    @Override
    @Keep2(
            chapter = "Chapter 10. Matrices",
            category = "Using Viewing-Context Keys"
    )
    public boolean onEval() {
        // A cascade of page checks runs before any evaluation: an enabled editor takes the key,
        // list results refresh, equation editors redraw, ready matrix, system, list and table
        // pages leave result mode, and an empty data editor only redraws.
        if(getEditor().isEnabled()) {
            return true;
        }
        if(isListResult()) {
            getEditor().refreshDisplay();
            return false;
        }
        if(isEquationEditor()) {
            getEditor().redraw();
            return false;
        }
        if(isMatrixSystemMode()) {
            resetToNormalMode();
            return false;
        }
        if(isListOrTableModeActive()) {
            resetToNormalMode();
            return false;
        }
        if(expression.isEmpty() && isDataEditor()) {
            getEditor().redraw();
            return true;
        }
        // If the cursor can jump to the next empty block, ENTER does that instead of evaluating.
        if(moveToNextEmptyBlock()) return false;
        // Pending work is cancelled before the new request so outstanding preview callbacks see a
        // changed generation and drop their results.
        cancelPendingRequest();
        final ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess(Result result) {
                CalculatorScreen screen = getEditor();
                screen.hideProgress();
                screen.showResult(result);
                // Switching to EVAL_RESULT and disabling the cursor blocks further previews until
                // resetToNormalMode.
                setDisplayState(ResultMode.EVAL_RESULT);
                screen.refreshView();
                screen.setCursorEnable(false);
                // Symbols are updated before the last result and history so those see the stored
                // inputs; the history save catches its own exceptions, so the upload and last
                // entry steps still run if it fails.
                onEvaluated(result);
                setLastResult(result);
                saveToHistory (result);
                ExpressionUploader.getInstance().addPendingKeyboard(result.getInputs());
                // Stores the current expression as the last entry, which setLastEntry does only if
                // the page is still HOME.
                storeExpression(Ti84KeyboardListener.this, getExpression(Ti84KeyboardListener.this));
                screen.redraw();
            }
            @Override
            public void onError(Exception e) {
                getEditor().hideProgress();
                getEditor().refreshView();
                getStatus().handleError(e);
            }
        };
        // An empty entry on the home screen re-uses the last entry.
        if(getEditor().getCurrentPage() == ScreenMode.HOME && expression.isEmpty()) {
            ExpressionList lastEntry = VariableFactory.getLastEntry().getValue();
            insertTokens(lastEntry.toArray(new Token[0]));
        }
        // The lambda reads the expression field when it is called, so it sees the tokens inserted
        // just above.
        presenter.onActionWithResult(expression, ResultGuard.wrapWithSupplier(callback, () -> expression.evaluate()), getEvaluationConfig());
        return true;
    }

    /** ENTER (the keypads' evaluate action) runs the TI-84 evaluation above. */
    @Override
    public boolean evaluateAsync(ResultCallback... callbacks) {
        // The passed callbacks are not used; onEval's own callback handles the result.
        return onEval();
    }

    @Keep2
    @Override
    public void onExpressionChanged(ExpressionList editorExpression) {
        applyEditor(editorExpression);
    }

    @Keep2(category = "ENTRY (Last Entry) Storage Area", chapter = "Chapter 1", path = "tihelp/PDFtoJPG.me-029.jpg", path2 = "tihelp/PDFtoJPG.me-030.jpg")
    @Override
    public void refreshMenu() {
        // Inserts the evaluated tokens of the last entry at the cursor; an empty last entry
        // inserts nothing.
        ExpressionList lastAnsEntry = VariableFactory.getLastEntry().getValue();
        if(!lastAnsEntry.isEmpty()) {
            ExpressionList lastEntryEvaluated = lastAnsEntry.evaluate();
            Token[] tokens = lastEntryEvaluated.toArray(new Token[0]);
            insertTokens(tokens);
        }
    }

    @Override
    public void onSwipe(View anchor) {
        UiUtils.disableBriefly(anchor);
        // Returns to HOME and then calls the presenter's onShow.
        getEditor().navigateTo(ScreenMode.HOME);
        presenter.onShow();
    }

    @Override
    public HistoryList<HistoryEntry> getObservable() {
        return null;
    }

    @Override
    public boolean onGridKey() {
        // The picker opens with a default of 3 rows by 3 columns, and the chosen size is passed to
        // setRange.
        GridSizePickerDialog dialog = GridSizePickerDialog.newInstance (new GridSizePickerDialog.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(int rows, int cols) {
                setRange(rows, cols);
            }
        }, new int[]{3,3});
        presenter.showDialogFragment(dialog);
        return true;
    }

    @Override
    public void scrollToTop() {
        // Inserts a unit-divide token through isEnabledFor.
        isEnabledFor(TokenFactory.newUnitDivide());
    }

    public void cancelPendingRequest() {
        // Incremented before anything else so every preview started earlier fails its generation
        // check; the check is an equality test, so a wrap past the int maximum still leaves old
        // and new values different.
        previewGeneration++;
        view.resetCursorState();
        if(pendingRequest!=null) {
            pendingRequest.cancel2();
            pendingRequest = null;
        }
    }

    @Override
    public void resetState() {
        // Inserts a List function token and its closing term at the cursor, each recorded as a
        // dependency of the other; when debug printing is on, an empty block and a bracket follow
        // and are tied to the closing term.
        Token functionToken = FunctionFactory.List();
        Token termEnd = dalvovo.brackets.TokenFactory.newTermClose();
        functionToken.addDependencies(termEnd);
        termEnd.addDependencies(functionToken);
        int index = getCursorIndex2();
        if(getEvaluationConfig().isPrintDebug()) {
            final BracketToken bracket = dalvovo.brackets.TokenFactory.newBracket();
            Token typeMarker = BlockTokenFactory.emptyBlock();
            termEnd.addDependencies(typeMarker, bracket);
            expression.insertItems(index, functionToken, termEnd, typeMarker, bracket);
        } else {
            expression.insertItems(index, functionToken, termEnd);
        }
        // With the cursor at 4, the function lands at 4 and the close at 5, so the cursor moves to
        // 6, just after the close; in the debug case that is before the empty block.
        view.setCursorIndex(index + 2);
        refreshDisplay3();
    }

    /** Clears the shown input and result (a key on HOME that starts a new entry after a result). */
    protected void clearExpression() {
        // Delegates to clearInput.
        clearInput();
    }

    @Override
    public void hideCursor() {
        view.hideCursor();
    }

    public void resetToNormalMode() {
        // Undoes the EVAL_RESULT state set in onEval, which also makes previews possible again.
        getEditor().setCursorEnable(true);
        setDisplayState(ResultMode.NORMAL);
    }

    @Override
    public void addListener(AbstractMatrixToken token) {
        // Matrix tokens go straight into the screen's editor rather than into expression.
        getEditor().insertItem(token);
    }

    @Override
    public boolean insertTemplate() {
        // Builds fourteen tokens: a mixed fraction, a conditional open, three groups of default
        // node, empty block and term separated by plain term separators, and a conditional close.
        ExpressionList list = new ExpressionList();
        list.add (FunctionFactory.MixedFraction());
        Token superscript = dalvovo.brackets.TokenFactory.newConditionalOpen(true);
        list.add(superscript);
        list.add(dalvovo.brackets.TokenFactory.newDefaultNode());
        list.add(BlockTokenFactory.emptyBlock());
        list.add(dalvovo.brackets.TokenFactory.newTerm());
        list.add(TokenFactory.newPlainTermSeparator());
        list.add(dalvovo.brackets.TokenFactory.newDefaultNode());
        list.add(BlockTokenFactory.emptyBlock());
        list.add(dalvovo.brackets.TokenFactory.newTerm());
        list.add(TokenFactory.newPlainTermSeparator());
        list.add(dalvovo.brackets.TokenFactory.newDefaultNode());
        list.add(BlockTokenFactory.emptyBlock());
        list.add(dalvovo.brackets.TokenFactory.newTerm());
        list.add(dalvovo.brackets.TokenFactory.newConditionalClose(true));
        for(Token t : list) {
            // The conditional open becomes dependent on every other token of the template,
            // thirteen in all including the mixed fraction.
            if(superscript != t) superscript.addDependencies(t);
        }
        int index = getCursorIndex2();
        expression.addAllAt(index, list);
        // index + 4 puts the cursor just after the first group's empty block, before its term
        // token.
        view.setCursorIndex(index + 4);
        refreshDisplay3();
        return false;
    }

    @Override
    public boolean isEditing() {
        // Inserts a bracket token through isEnabledFor and reports false.
        isEnabledFor(dalvovo.brackets.TokenFactory.newBracket());
        return false;
    }

    @Keep2(
                 chapter = "Chapter 10",
                 category = "Using Viewing-Context Keys"
         )
    @Override
    public boolean showNextHistory() {
        // On table, matrix and dialog pages the page takes the key when it has pending input;
        // otherwise the cursor moves down and the editor state is pushed again.
        if(isTableOrMatrixEditing() || isAnyDialogEditor()) {
            if(getEditor().hasPendingInput())
                return true;
        }
        view.moveCursorDown();
        dismiss();
        return true;
    }

    @Override
    public void clearHistory() {
        // Opens the TI-84 table setup page.
        getEditor().navigateTo(ScreenMode.TI84_TABLE_SETUP);
    }

    public boolean isListOrTableModeActive() {
        ScreenMode mode = getEditor().getCurrentPage();
        return isReady() &&
                (mode == ScreenMode.LIST_EDITOR || mode == ScreenMode.TABLE_MANUAL || mode == ScreenMode.TABLE_AUTO);
    }

    public boolean isVariablesEditor() {
        ScreenMode mode = getEditor().getCurrentPage();
        return mode == ScreenMode.VARIABLES_EDITOR;
    }

    @Override
    public synchronized boolean insertTokens(Token... tokens) {
        // A single token goes through isEnabledFor, so the minus followed by greater-than rule
        // applies to typed keys.
        if(tokens.length == 1) {
            isEnabledFor(tokens[0]);
            return false;
        }
        if(tokens.length>0) {
            Token first = tokens[0];
            // A leading operator or marker goes through isEnabledFor and the rest through the base
            // insert: [op, a, b] sends op first, then [a, b].
            if(first instanceof BaseOperator || first instanceof Marker) {
                Token[] others = new Token[tokens.length - 1];
                System.arraycopy(tokens, 1, others, 0, tokens.length - 1);
                isEnabledFor(tokens[0]);
                return super.insertTokens(others);
            } else {
                return super.insertTokens(tokens);
            }
        }
        return super.insertTokens(tokens);
    }

    public boolean isMatrixOrSystemEditor() {
        // Unlike isMatrixSystemMode, this ignores isReady().
        return getEditor().getCurrentPage() == ScreenMode.MATRIX_EDITOR ||
                getEditor().getCurrentPage() == ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR;
    }

    public boolean isMatrixSystemMode() {
        ScreenMode mode = getEditor().getCurrentPage();
        return isAltEditingMode() && (mode == ScreenMode.MATRIX_EDITOR || mode == ScreenMode.SYSTEM_EQUATIONS_COEFFICIENTS_EDITOR);
    }

    @Override
    public void setDataModel(VectorToken vector) {
        // Vector tokens go straight into the screen's editor rather than into expression.
        getEditor().insertItem(vector);
    }

    @Override
    public boolean onMoreKey(View anchor) {
        // On any page except the list editor the presenter is hidden.
        if(getEditor().getCurrentPage() != ScreenMode.LIST_EDITOR) {
            UiUtils.disableBriefly(anchor);
            presenter.onHide();
        }
        return false;
    }

    @Override
    public void onSecondaryKey(View view) {
        UiUtils.disableBriefly(view);
        new FinanceMenu(presenter).showPopup(this, view);
    }

    @Override
    public boolean accept(EquationMode mode) {
        // Forwards the mode to the presenter's handleAction and reports false.
        presenter.handleAction(mode);
        return false;
    }

    @Override
    public void saveToHistory(Result result) {
        try {
            // A new JsonHistoryCache is built on each save from the presenter's activity.
            HistoryList<HistoryEntry> history = new JsonHistoryCache(presenter.getActivity());
            // Pairs the current expression with the result evaluated at the session precision; a
            // non-null simplified form is stored alongside as extra info.
            HistoryEntry current = new HistoryEntry(expression , result.evaluate(dalvovo.precision.Precision.of(presenter.getSession())));
            Result simplified = result.simplify();
            if(simplified != null) {
                current.setExtraInfo(simplified.evaluate(dalvovo.precision.Precision.of(presenter.getSession())));
            }
            history.add(current);
        } catch (Exception e) {
            AppLog.debugError(LOG_TAG, e);
            ErrorReporter.report(e);
            presenter.handleError(e);
        }
    }

    @Override
    public boolean onMenuLongPress(View view) {
        UiUtils.disableBriefly(view);
        // Shows the solver menu through onItemSelected with this listener and the view.
        new SolverMenuProvider(presenter).onItemSelected(this, view);
        return false;
    }

    public boolean isAutoTableActive() {
        ScreenMode mode = getEditor().getCurrentPage();
        // The ready-only form of isAutoTable.
        return isReady() && mode == ScreenMode.TABLE_AUTO;
    }

    public boolean isAutoTable() {
        ScreenMode mode = getEditor().getCurrentPage();
        return mode == ScreenMode.TABLE_AUTO;
    }

    @Override
    public boolean onBackKey(View view) {
        // Calls the presenter's onStop and reports false.
        presenter.onStop();
        return false;
    }

    @Override
    public boolean onOptionKey(View view) {
        UiUtils.disableBriefly(view);
        new SystemSolverMenu(presenter).showPopup(this, view);
        return false;
    }

    @Override
    public void onPasteKey(View showDelay) {
        UiUtils.disableBriefly(showDelay);
        new CachedMenuProvider(presenter).showPopup(this, showDelay);
    }

    @Keep2(
            chapter = "Chapter 10",
            category = "Using Viewing-Context Keys",
            description = "Moves the cursor within the current row"
    )
    @Override
    public boolean moveCursorRight() {
        // Mirrors moveCursorLeft but checks isDirty: on those pages the page keeps the key while
        // it is dirty.
        if(isTableOrMatrixEditing() || isEquationOrFunctionEditor()) {
            if(getEditor().isDirty())
                return true;
        }
        return super.moveCursorRight();
    }

    @Keep2(
            chapter = "Chapter 10",
            category = "Using Viewing-Context Keys"
    )
    @Override
    public boolean showPreviousHistory() {
        // Mirrors showNextHistory but checks isInEditMode before moving the cursor up.
        if(isTableOrMatrixEditing() || isAnyDialogEditor()) {
            if(getEditor().isInEditMode())
                return true;
        }
        view.moveCursorUp();
        dismiss();
        return true;
    }

    public void applyAlphaShiftState(EditorState filterOptions) {
        // ALPHA gives visible true and aligned false, SHIFT the reverse, and any other mode both
        // false.
        filterOptions.setVisible(buttonMode == ButtonMode.ALPHA)
                .setAligned(buttonMode == ButtonMode.SHIFT);
    }

    @Override
    public boolean onClick(View view) throws Exception {
        // The base click runs first, and only then does the auto table page reset the presenter's
        // page to 0; the base result is returned unchanged and exceptions from it propagate.
        boolean value = super.onClick(view);
        if(isAutoTable()) {
            presenter.onPageChanged(0);
        }
        return value;
    }

}
