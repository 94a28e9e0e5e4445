/*
 * Runs the calculator's compute mode. The edited token list in expression goes to the presenter
 * for evaluation, under an EvaluationConfig built by getPreferences. Anonymous ResultCallbacks
 * then apply each outcome to the view, lastResult, the display mode (NORMAL while editing,
 * EVAL_RESULT while a result is shown), variables and the history list. Besides its inherited
 * state, the class keeps a recall snapshot of the last cleared line, an iterator that walks
 * separator-split parts one compute call at a time, and a flag set while variables are being
 * prompted for. Most key handlers end with dismiss, which rebuilds the EditorState behind the
 * keypad's indicators, and the overrides near the end map BasicListener's method names onto this
 * class's own methods.
 */
package dalvovo.compute;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import dalvovo.callback.ActionCallback;
import dalvovo.tasks.ResultGuard;
import dalvovo.operator.OperatorType;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.math.OperatorFactory2;
import dalvovo.result.DmsResult;
import dalvovo.result.RepeatDecimalResult;
import dalvovo.result.TexListResult;
import dalvovo.result.FractionResult;
import dalvovo.result.RootsResult;
import dalvovo.result.SimpleResult;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.expression.TokenFactory;
import dalvovo.calculator.EditorContract;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.EvaluationOption;
import dalvovo.errors3.ParserErrorType;
import dalvovo.errors3.ParsingException;
import dalvovo.errors3.PlaceholderException;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Symbols;
import dalvovo.evaluation.SymbolTable;
import dalvovo.display3.ResultMode;
import dalvovo.display3.EditorState;
import dalvovo.catalog3.DistributionMenu;
import dalvovo.expr.TermLists;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.host.KeyboardHost;
import dalvovo.host.BasicListener;
import dalvovo.util3.UiUtils;
import dalvovo.expression5.ExpressionList;
import dalvovo.history2.HistoryEntry;
import dalvovo.history2.HistoryList;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.editor3.FeatureFlags;
import dalvovo.evaluator.AbstractEvaluator;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.command.AbstractCommand;
import dalvovo.ids.IdTable;
import dalvovo.t3.KeyGroups;
import dalvovo.matrix2.MatrixMenuProvider;
import dalvovo.dialogs.VariableFragment;
import dalvovo.matrix.GridSizePickerDialog;
import dalvovo.mode.CalculatorMode;
import dalvovo.mode.Mode;
import dalvovo.upload.ExpressionUploader;
import dalvovo.editor.ExpressionView;
import dalvovo.menu2.VectorMenu;
import dalvovo.keys.ButtonMode;
import dalvovo.keys.ButtonView;

/**
 * Generic over the view type D and the presenter type P. The fields view, presenter, expression,
 * lastResult, displayState, buttonMode, memoryPending and recallPending used below are inherited,
 * since this class declares none of them.
 */
public class ComputeController<D extends EditorContract.CursorController, P extends EditorContract.EditorCallbacks> extends BasicListener<D, P> {
    private static final String TAG2 = "ComputeListener";
    /**
     * Set only by promptVariables and cleared by resetAll and refreshDisplay3. While it is true,
     * compute accepts a leading simple variable followed by "=" as an assignment target. Also
     * while it is true, a compute call made with a result shown and no split parts left starts
     * promptVariables again instead of evaluating.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Recall slot. clearAll and resetAll replace its contents with the non-empty expression they
     * are about to clear, and resetOrReturn and executeEval put it back into an empty editor.
     */
    private ExpressionList history = new ExpressionList();
    /**
     * Stays null unless the expression has more than one separator. In that case compute builds it
     * from the split parts and takes one part per call. dismiss shows its active indicator while
     * parts remain, and resetAll and refreshDisplay3 drop it so the next compute splits the line
     * afresh.
     */
    private Iterator<ExpressionList> pendingIterator;

    /**
     * Preview path used by updatePreview: it evaluates like evaluateInto but never calls the
     * view's notifyChanged, whether the run succeeds or fails.
     */
    private void evaluateAndStore(final ExpressionList expression2) {
        evaluateInto(expression2, false);
    }

    /**
     * Shared evaluation for the preview and for toggleAngleUnit. The store flag only decides
     * whether notifyChanged runs after the outcome, and both outcomes reset the cursor state. The
     * config is a clone, so the variable, flag and output-filter settings made here belong to this
     * run and leave the object from getPreferences as it was.
     */
    private void evaluateInto(final ExpressionList expression2, final boolean store) {
        final AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                getEditorTwentySixth(ComputeController.this).removeCursorPosition(result);
                getEditorFirst(ComputeController.this).resetCursorState();
                if (store) {
                    getEditorSecond(ComputeController.this).notifyChanged();
                }
                ComputeController.this.setLastResult(result);
            }

            @Override
            public void onError(Exception e) {
                getEditorThird(ComputeController.this).resetCursorState();
                if (store) {
                    getEditorFourth(ComputeController.this).notifyChanged();
                }
                // Placeholder errors are left out, so only other parse errors mark their offending
                // nodes in the keyboard handler's expression view and show it. Nothing is
                // highlighted when no keyboard handler is attached.
                if ((e instanceof ParsingException) && !(e instanceof PlaceholderException)) {
                    ExpressionView edit = getEditorFifth(ComputeController.this).getKeyboardHandler();
                    if (edit != null) {
                        edit.highlightElements(((ParsingException) e).getNodes());
                        edit.onShow();
                    }
                }
            }
        };
        this.view.deleteCursorChar();
        resetEditorState();
        EvaluationConfig config = getPreferences().clone();
        config.setKeepAllVariable(true);
        config.addFlags(8);
        config.setOutputFilter(SymbolTable.readOnlyView(SymbolTable.GLOBAL));
        this.presenter.runAction(expression2, getEvalMode(), callback, config, 150);
    }

    /**
     * Adds the evaluated expression to (or subtracts it from) the stored memory value and shows the result.
     */
    private void evaluateWithFlag(final boolean factor) {
        // The expression is evaluated first, so an expression that fails reaches onError before
        // the memory value is read or changed.
        resetEditorState();
        final EvaluationConfig config = getPreferences();
        this.presenter.requestResult(this.expression, (expr, evalParameters) -> {
            Result value = MathEvaluator.getInstance().evaluate(expr, config);
            // The memory value is the global value of placeholderZ. A non-empty value is wrapped
            // in parentheses so it stays one operand. Example: memory 5 and expression 2+1, which
            // evaluates to 3, build (5)+(3) and give 8. With memory empty, M− builds −(3) and
            // gives −3.
            ExpressionList tokens = Symbols.placeholderZ().evaluate(SymbolTable.GLOBAL);
            if (!tokens.isEmpty()) {
                tokens.add(0, dalvovo.brackets.TokenFactory.newParenOpen());
                tokens.add(dalvovo.brackets.TokenFactory.newParenClose());
            }
            if (factor) {
                tokens.add(OperatorFactory2.plus());
            } else {
                tokens.add(OperatorFactory2.subtract());
            }
            tokens.add(dalvovo.brackets.TokenFactory.newParenOpen());
            tokens.addAll(value.getInputs());
            tokens.add(dalvovo.brackets.TokenFactory.newParenClose());
            return MathEvaluator.getInstance().evaluate(tokens, config);
        }, ResultGuard.wrapWithSupplier(new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                // The displayed line is the new memory value followed by "→m", and the same value
                // is written back to placeholderZ.
                ExpressionList tokens2 = new ExpressionList();
                tokens2.addAll(result.toBundle());
                tokens2.add(new StringToken("\u2192m"));
                getEditorTwentySecond(ComputeController.this).onDocumentInserted(tokens2);
                getEditorTwentyThird(ComputeController.this).resetCursorState();
                // Clearing lastResult means the °′″ and S⇔D-style keys find no result while this
                // memory line is shown. evaluateSelected then types a degree mark, and
                // toggleAngleUnit re-evaluates the line.
                ComputeController.this.setLastResult(null);
                Symbols.placeholderZ().assignCopy(result.getInputs());
                ComputeController.this.setCallback(ResultMode.EVAL_RESULT);
                getEditorTwentyFourth(ComputeController.this).setCursorEnable(false);
                // dismiss recomputes the memory indicator from the value just stored in
                // placeholderZ.
                ComputeController.this.dismiss();
            }

            @Override
            public void onError(Exception e) {
                getEditorTwentyFifth(ComputeController.this).resetCursorState();
                ComputeController.this.getStatus().showError(e);
            }
        }, () -> ComputeController.this.expression.evaluate()));
    }

    /**
     * Guard for the automatic preview. Integrals, defined or undefined, block the preview unless
     * the session is extended. Otherwise the preview also needs instant results switched on,
     * NORMAL display mode (no result on screen), no multiple separators in the expression, and a
     * non-empty expression.
     */
    public boolean canAutoCompute() {
        if (!this.presenter.getSession().isExtended() && this.expression.anyMatch(token -> {
            return token.getType() == OperatorType.FUN_DEFINED_INTEGRATE || token.getType() == OperatorType.FUN_UNDEFINED_INTEGRATE;
        })) {
            return false;
        }
        if (this.presenter.getSession().isInstantResult() && this.displayState == ResultMode.NORMAL && !TermLists.hasMultipleSeparators(this.expression) && !this.expression.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Reports compute mode to getMode and dismiss. compute adds evaluation flag 8 only while this
     * returns COMPUTE, so a subclass that returns another mode skips that flag.
     */
    public Mode createKeypadSpec() {
        return CalculatorMode.COMPUTE;
    }

    /**
     * Solve key; returns false in every case. On success the result is shown, recorded in history
     * and queued with ExpressionUploader, and then a variable is updated. For a RootsResult that
     * has numeric roots and is not flagged, the first root goes to the solved variable and the
     * toast names that variable. Any other result has its inputs stored in placeholderI, with a
     * toast naming "x". A flagged RootsResult, or one without numeric roots, updates no variable.
     */
    public boolean solve() {
        resetEditorState();
        final AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                getEditorFifteenth(ComputeController.this).removeCursorPosition(result);
                getEditorSixteenth(ComputeController.this).notifyChanged();
                getEditorSeventeenth(ComputeController.this).resetCursorState();
                getEditorEighteenth(ComputeController.this).setCursorEnable(false);
                ComputeController.this.setCallback(ResultMode.EVAL_RESULT);
                ComputeController.this.setLastResult(result);
                ComputeController.this.onResultApplied(result);
                ExpressionUploader.getInstance().addPendingKeyboard(result.getInputs());
                if (result instanceof RootsResult) {
                    RootsResult roots = (RootsResult) result;
                    List<ExpressionList> numberValues = roots.getNumericRoots();
                    if (!numberValues.isEmpty() && !roots.isFlagged()) {
                        BaseExpression var = roots.getVariable();
                        var.assignCopy(numberValues.get(0));
                        // The toast text is the resource message with the variable's symbol name
                        // appended.
                        ComputeController.this.getStatus().showToast(ComputeController.this.getStatus().getString(scientific.calculator.es991.es115.es300.R.string.message_updated_value_of_variables_2) + var.symbolName());
                    }
                } else {
                    Symbols.placeholderI().assignCopy(result.getInputs());
                    ComputeController.this.getStatus().showToast(ComputeController.this.getStatus().getString(scientific.calculator.es991.es115.es300.R.string.message_updated_value_of_variables_2) + "x");
                }
            }

            @Override
            public void onError(Exception e) {
                ComputeController.this.getStatus().showError(e);
                getEditorNineteenth(ComputeController.this).resetCursorState();
            }
        };
        this.view.deleteCursorChar();
        this.presenter.onActionPrepared(this.expression, ResultGuard.wrap(() -> ComputeController.this.expression.evaluate(), callback));
        dismiss();
        return false;
    }

    /**
     * Clear-everything that also ends a split walk and a variable prompt, unlike clearAll, which
     * keeps both.
     */
    public boolean resetAll() {
        if (!this.expression.isEmpty()) {
            this.history.replaceWith(this.expression.evaluate());
        }
        resetEditorState();
        this.pendingIterator = null;
        this.computing.set(false);
        return super.clearEverything();
    }

    /**
     * Left arrow. The recalled expression is restored, with the cursor at its start, only when no
     * result is shown, the editor is empty and the recall slot holds something; otherwise the
     * cursor moves as usual. refreshDisplay3 then also runs the preview.
     */
    public boolean resetOrReturn() {
        if (isReady() || !this.expression.isEmpty() || this.history.isEmpty()) {
            return super.moveCursorLeft();
        }
        setExpression(this.history.evaluate());
        getEditor().setCursorIndex(0);
        refreshDisplay3();
        return true;
    }

    /**
     * Right-arrow counterpart of resetOrReturn. The restored expression gets the cursor after its
     * last token, at history.size(): a recalled 1+2 of three tokens puts the cursor at 3.
     */
    public boolean executeEval() {
        if (isReady() || !this.expression.isEmpty() || this.history.isEmpty()) {
            return super.moveCursorRight();
        }
        setExpression(this.history.evaluate());
        getEditor().setCursorIndex(this.history.size());
        refreshDisplay3();
        return true;
    }

    /**
     * The dialog is given this controller as its callback.
     */
    public boolean openVariableDialog() {
        VariableFragment variableDialog = new VariableFragment();
        variableDialog.setCallback(this);
        getStatus().showDialogFragment(variableDialog);
        return false;
    }

    /**
     * Takes the same recall snapshot as resetAll before clearing, but leaves the split walk and
     * the computing flag as they are.
     */
    @Override
    public boolean clearAll() {
        if (!this.expression.isEmpty()) {
            this.history.replaceWith(this.expression.evaluate());
        }
        resetEditorState();
        return super.clearAll();
    }

    /**
     * Rebuilds the keypad indicators from current state: alpha and shift modes, the pending
     * memory-store and recall flags, whether memory is non-zero, whether split parts remain, and
     * the history cursor's position.
     */
    @Override
    public void dismiss() {
        EditorState keyboardState = new EditorState();
        CopyOnWriteArrayList values = Symbols.placeholderZ().evaluate(SymbolTable.GLOBAL);
        boolean isSet = false;
        // Memory counts as unset when placeholderZ is empty or holds a single number token equal
        // to zero, so a stored 0 looks the same as no memory. A value such as 0.5, or any
        // two-token value, sets the indicator.
        if (values.isEmpty() || (values.size() == 1 && (values.get(0) instanceof NumberToken) && ((NumberToken) values.get(0)).isZero())) {
            isSet = false;
        } else {
            isSet = true;
        }
        EditorState state = keyboardState.setVisible(this.buttonMode == ButtonMode.ALPHA).setAligned(this.buttonMode == ButtonMode.SHIFT).setLocked(this.memoryPending.get()).setExpanded(isSet).setHidden(this.recallPending.get()).setConfig(createKeypadSpec());
        boolean hasPending = false;
        if (this.pendingIterator != null && this.pendingIterator.hasNext()) {
            hasPending = true;
        }
        state.setActive(hasPending);
        if (getObservable() != null) {
            // These flags are set only when a history list exists. Selected means an entry lies
            // before the cursor and checked means one lies after it. With three entries and the
            // cursor at 0, selected is false and checked is true; at cursor 2 it is the reverse.
            keyboardState.setSelected(getObservable().getCursorIndex() > 0).setChecked(getObservable().getCursorIndex() < getObservable().size() + -1);
        }
        this.view.setEditorState(keyboardState);
    }

    /**
     * M+ key; memorySubtract is the M− counterpart with the same code path.
     */
    @Override
    public boolean memoryAdd() {
        evaluateWithFlag(true);
        return false;
    }

    public boolean showMatrixMenu(View view) {
        new MatrixMenuProvider(this.presenter).showPopup(this, view);
        return false;
    }

    public boolean showDistributionMenu(View view) {
        UiUtils.disableBriefly(view);
        new DistributionMenu(this.presenter).showPopup(this, view);
        return false;
    }

    public boolean openViewFinder(View view) {
        new VectorMenu(this.presenter).showPopup(this, view);
        return false;
    }

    /**
     * Evaluates the expression, one separated part after another. A leading "x=" or a trailing store
     * operator assigns the result to that variable.
     */
    public boolean compute(AbstractCommand.ResultCallback... callbacks) {
        resetEditorState();
        // Pressing compute again after a prompted evaluation, with no parts left, starts a new
        // variable prompt instead of evaluating the shown result again.
        if (isReady() && ((this.pendingIterator == null || !this.pendingIterator.hasNext()) && this.computing.get())) {
            promptVariables();
            return true;
        }
        // The split is built only when no walk is in progress, so repeated presses move through
        // the parts instead of restarting: three parts take three presses.
        if (this.pendingIterator == null && TermLists.hasMultipleSeparators(this.expression)) {
            this.pendingIterator = TermLists.splitAtSeparatorNodes(this.expression).iterator();
        }
        ExpressionList target = this.expression;
        if (this.pendingIterator != null) {
            // After the last part the walk is dropped and compute runs again. That call splits the
            // expression anew and evaluates its first part, so the parts repeat in a cycle.
            if (!this.pendingIterator.hasNext()) {
                this.pendingIterator = null;
                return compute();
            }
            // The part being evaluated is bound to the view with the cursor after its last token,
            // so the display shows only that part.
            target = this.pendingIterator.next();
            this.view.setCursorIndex(target.size());
            this.view.bindDocument(target);
        }
        BaseExpression callbackVar = null;
        // Peels off one of two assignment forms, each needing at least three tokens. With
        // computing set, a leading simple variable and "=", as in A = 2 + 3, leaves 2 + 3 to
        // evaluate with A bound. Failing that, a trailing store operator followed by a
        // BaseExpression, as in 2 + 3 → A, also leaves 2 + 3 with A bound. Shorter input is
        // evaluated as it is.
        if (this.computing.get() && target.size() >= 3 && (target.get(0) instanceof BaseExpression) && Symbols.isSimpleVariable((BaseExpression) target.get(0)) && target.get(1).getType() == OperatorType.OPERATOR_EQUAL) {
            callbackVar = (BaseExpression) target.get(0);
            target = target.sublist(2, target.size());
        } else if (target.size() >= 3 && (target.last() instanceof BaseExpression) && target.get(target.size() - 2).getType() == OperatorType.OPERATOR_STORE) {
            callbackVar = (BaseExpression) target.last();
            target = target.sublist(0, target.size() - 2);
        }
        final BaseExpression bound = callbackVar;
        AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                // When the caller passed callbacks, they alone receive the outcome: the bound
                // variable is not assigned, and the view, mode and history are not touched.
                AbstractCommand.ResultCallback[] listeners = callbacks;
                int length = listeners.length;
                int i = 0;
                if (length > 0) {
                    while (i < length) {
                        listeners[i].onSuccess(result);
                        i++;
                    }
                    return;
                }
                // The variable peeled off above receives the result's inputs in the global symbol
                // table.
                BaseExpression baseExpression = bound;
                if (baseExpression != null) {
                    baseExpression.assign(result.getInputs(), SymbolTable.GLOBAL);
                }
                // If the keyboard handler is showing an expression that contains a reserved name
                // and compares equal to this controller's expression, the view is bound back to
                // that full expression.
                if (getEditorTwelfth(ComputeController.this).getKeyboardHandler() != null) {
                    ExpressionList _editing = getEditorThirteenth(ComputeController.this).getKeyboardHandler().getDisplayingExpression();
                    if (TermLists.hasReservedName(_editing) && _editing.compareTo(getExpressionHolderSecond(ComputeController.this)) == 0) {
                        getEditorSixth(ComputeController.this).bindDocument(getExpressionHolder(ComputeController.this));
                    }
                }
                // Standard result display: the result is shown, the view notified, the cursor
                // reset and disabled, the mode set to EVAL_RESULT, variables updated, lastResult
                // set, a history entry added, and the inputs queued with ExpressionUploader.
                getEditorSeventh(ComputeController.this).removeCursorPosition(result);
                getEditorEighth(ComputeController.this).notifyChanged();
                getEditorNinth(ComputeController.this).resetCursorState();
                getEditorTenth(ComputeController.this).setCursorEnable(false);
                ComputeController.this.setCallback(ResultMode.EVAL_RESULT);
                ComputeController.this.applyResultToVariables(result);
                ComputeController.this.setLastResult(result);
                ComputeController.this.onResultApplied(result);
                ExpressionUploader.getInstance().addPendingKeyboard(result.getInputs());
            }

            @Override
            public void onError(Exception ex) {
                AbstractCommand.ResultCallback[] listeners = callbacks;
                if (listeners.length > 0) {
                    for (AbstractCommand.ResultCallback listener : listeners) {
                        listener.onError(ex);
                    }
                    return;
                }
                // Without caller callbacks, an error resets the cursor, notifies the view and
                // shows the error. The display mode stays as it was.
                getEditorEleventh(ComputeController.this).resetCursorState();
                getEditorFourteenth(ComputeController.this).notifyChanged();
                ComputeController.this.getStatus().showError(ex);
            }
        };
        EvaluationConfig config = getPreferences();
        if (createKeypadSpec() == CalculatorMode.COMPUTE) {
            config.addFlags(8);
        }
        // Only target is evaluated, which may be one part or the right side of an assignment,
        // while the guard's supplier still refers to the whole expression.
        this.presenter.onActionWithResult(target, ResultGuard.wrap(() -> ComputeController.this.expression.evaluate(), callback), config);
        return true;
    }

    public boolean showMatrixSizePicker() {
        // The picker opens with 3 by 3 selected, and the chosen size is passed to insertMatrix.
        GridSizePickerDialog dialog = GridSizePickerDialog.newInstance(new GridSizePickerDialog.OnSizeSelectedListener() {
            @Override
            public void onSizeSelected(int rows, int cols) {
                ComputeController.this.insertMatrix(rows, cols);
            }
        }, new int[]{3, 3});
        this.presenter.showDialogFragment(dialog);
        return false;
    }

    /**
     * Evaluates the last result's inputs again with the NUMERIC display format and shows the
     * outcome through the presenter. A SimpleResult is shown by its result base and anything else
     * by its inputs; an error only resets the cursor. With no last result, showDocument receives
     * null. Returns true in both cases.
     */
    public boolean showNumericResult() {
        Result result = this.lastResult;
        if (result != null) {
            ExpressionList ret = result.getInputs();
            EvaluationConfig cfg = this.presenter.getSelection().setCalculateType(DisplayFormat.NUMERIC);
            this.presenter.onActionWithResult(ret, new AbstractCommand.ResultCallback() {
                @Override
                public void onSuccess(Result result) {
                    getEditorTwentieth(ComputeController.this).resetCursorState();
                    if (result instanceof SimpleResult) {
                        ExpressionList simple = ((SimpleResult) result).getResultBase();
                        getResultViewFirst(ComputeController.this).showDocument(simple);
                        return;
                    }
                    getResultViewSecond(ComputeController.this).showDocument(result.getInputs());
                }

                @Override
                public void onError(Exception e) {
                    getEditorTwentyFirst(ComputeController.this).resetCursorState();
                }
            }, cfg);
        } else {
            this.presenter.showDocument(null);
        }
        return true;
    }

    /**
     * Same request pattern as evaluateDefault and evaluateSymbolic, but with the stream evaluator
     * strategy. All three report their outcome through a SuccessErrorListener.
     */
    public boolean evaluateStream() {
        ComputeController controller = this;
        getStatus().requestResult(expression, (AbstractCommand.Evaluator) (expr, evalParameters) -> new AbstractEvaluator.StreamEvaluator().evaluate(MathEvaluator.getInstance(), expr, evalParameters), ResultGuard.wrap(() -> controller.expression.evaluate(), new SuccessErrorListener(this, true)));
        return true;
    }

    public boolean evaluateDefault() {
        ComputeController controller = this;
        presenter.requestResult(expression, (AbstractCommand.Evaluator) (expr, evalParameters) -> new AbstractEvaluator.DefaultEvaluator().evaluate(MathEvaluator.getInstance(), expr, evalParameters), ResultGuard.wrap(() -> controller.expression.evaluate(), new SuccessErrorListener(this, true)));
        return true;
    }

    /**
     * Passes the expression to the presenter together with the "Graph2.xml" name.
     */
    public boolean openGraph() {
        this.presenter.onTextInput(this.expression, "Graph2.xml");
        return true;
    }

    @Override
    public boolean insertSemicolon() {
        isEnabledFor(TokenFactory.newSemicolon());
        return false;
    }

    /**
     * Adds a history entry pairing the current expression with the result evaluated at the
     * session's precision. When simplify returns non-null, the simplified form is added as extra
     * info. Nothing happens without a history list, and any exception is shown rather than thrown,
     * so a failure here does not escape into the calling result callback.
     */
    public void onResultApplied(Result result) {
        HistoryList<HistoryEntry> historyList = getObservable();
        if (historyList != null) {
            try {
                CalculatorSettings settings = this.presenter.getSession();
                HistoryEntry entry = new HistoryEntry(this.expression, result.evaluate(dalvovo.precision.Precision.of(settings)));
                Result simplify = result.simplify();
                if (simplify != null) {
                    ExpressionList extra = simplify.evaluate(dalvovo.precision.Precision.of(settings));
                    FeatureFlags.handle(simplify);
                    entry.setExtraInfo(extra);
                }
                historyList.add(entry);
            } catch (Exception ex) {
                getStatus().showError(ex);
            }
        }
    }

    /**
     * Collects symbols over all separator-split parts and computes directly when there are none.
     * Otherwise it sets NORMAL mode and the computing flag, then shows a VariablePromptController
     * over those symbols through the keypad callbacks. The flag is what lets compute accept A =
     * ... afterwards.
     */
    public boolean promptVariables() {
        resetEditorState();
        ArrayList<BaseExpression> symbols = VariablePromptController.collectSymbols(TermLists.splitAtSeparatorNodes(this.expression).iterator());
        if (symbols.isEmpty()) {
            compute();
            return true;
        }
        Iterator<BaseExpression> plots = symbols.iterator();
        setCallback(ResultMode.NORMAL);
        this.computing.set(true);
        VariablePromptController presenter2 = new VariablePromptController(plots);
        this.presenter.getKeypadCallbacks().show(presenter2);
        return true;
    }

    /**
     * Inserts a repeating-decimal block at the cursor, adding "0." first when no decimal separator
     * precedes it.
     */
    public boolean insertRepeatingDecimal() {
        // The backward scan stops at the first decimal separator left of the cursor, even across
        // operators. With 1.5+2 and the cursor at the end, it finds the separator and inserts only
        // the repeating block. With 12 and the cursor at 2 there is no separator and a digit
        // precedes, so "." and the block go in. With an empty line, or a cursor past the end, "0."
        // comes first.
        int cursor = getCursorIndex2();
        boolean needZero = true;
        boolean hasSep = true;
        if (!this.expression.isEmpty() && cursor <= this.expression.size()) {
            int found = -1;
            int i = cursor - 1;
            while (true) {
                if (i < 0) {
                    break;
                } else if (((Token) this.expression.get(i)).getType() == OperatorType.DECIMAL_SEPARATOR) {
                    found = i;
                    break;
                } else {
                    i--;
                }
            }
            if (found < 0) {
                hasSep = false;
            }
            // The check for a preceding digit matters only when no separator was found; that digit
            // already forms the integer part, so no zero is added.
            if (!hasSep && cursor - 1 >= 0 && (this.expression.get(cursor - 1) instanceof DigitToken)) {
                needZero = false;
            }
        } else {
            hasSep = false;
        }
        if (hasSep) {
            this.expression.addAllAt(cursor, ExpressionBuilder.buildGroupWithSentinel(ExpressionList.wrap(BlockTokenFactory.emptyBlock())));
            this.view.setCursorIndex(cursor + 1);
        } else {
            ExpressionList toInsert = new ExpressionList();
            if (needZero) {
                toInsert.add(dalvovo.constant.TokenFactory.digit0());
            }
            toInsert.add(dalvovo.constant.TokenFactory.decimalSeparator());
            this.expression.addAllAt(cursor, toInsert);
            this.expression.addAllAt(toInsert.size() + cursor, ExpressionBuilder.buildGroupWithSentinel(ExpressionList.wrap(BlockTokenFactory.emptyBlock())));
            // The cursor goes past the inserted zero and separator and one token into the group:
            // inserting "0." at cursor 0 leaves it at 3.
            this.view.setCursorIndex(cursor + toInsert.size() + 1);
        }
        refreshDisplay3();
        return false;
    }

    public void updatePreview() {
        if (canAutoCompute()) {
            evaluateAndStore(this.expression);
        }
    }

    /**
     * Any redisplay ends a split walk and a variable prompt before the preview runs, so editing
     * the line always restarts compute from the whole expression.
     */
    public void refreshDisplay3() {
        super.refreshDisplay();
        this.pendingIterator = null;
        this.computing.set(false);
        updatePreview();
    }

    /**
     * Evaluator that evaluateInto passes to runAction; a subclass can return another one.
     */
    public AbstractCommand.Evaluator getEvalMode() {
        return AbstractCommand.defaultEvaluator;
    }

    /**
     * Runs first for every key while a result is shown (isReady). It returns false on every path,
     * so the caller always goes on to run the key's own action.
     */
    public boolean handleKeyInput(int type) {
        if (!isReady()) {
            return false;
        }
        if (IdTable.matches(IdTable.primaryIds, type, isShiftMode(), isAlphaMode())) {
            // The operator goes on from the result, so the line is edited again from here on.
            setCallback(ResultMode.NORMAL);
            return false;
        }
        // Shift combinations with related ids, secondary keys, entries and STORE mode all leave
        // the result display as it is.
        if (isShiftMode() && KeyGroups.contains(IdTable.relatedIds, type)) {
            return false;
        }
        if (IdTable.matches(IdTable.secondaryIds, type, isShiftMode(), isAlphaMode())) {
            return false;
        }
        if (IdTable.matches(IdTable.entries, type, isShiftMode(), isAlphaMode())) {
            return false;
        }
        if (this.buttonMode == ButtonMode.STORE) {
            return false;
        }
        // Any other key leaves the result behind. A disabled key clears lastResult and empties the
        // expression; an enabled one re-enables the cursor and clears through clearInput. Both
        // cases switch to NORMAL mode.
        if (!isButtonEnabled(type)) {
            resetExpression();
            this.expression.clear();
        } else {
            this.view.setCursorEnable(true);
            resetExpression();
            clearExpression();
        }
        setCallback(ResultMode.NORMAL);
        return false;
    }

    /**
     * A false return from the provider's action resets the button mode, and dismiss refreshes the
     * indicators on each path.
     */
    public boolean onButtonAction(View view, ActionCallback<Boolean, KeyboardHost> provider) throws Exception {
        if (handleKeyInput(view.getId())) {
            dismiss();
            return true;
        }
        if (!provider.onAction(this, view).booleanValue()) {
            resetButtonMode();
        }
        dismiss();
        return false;
    }

    @Override
    public boolean onClick(View view) throws Exception {
        if (handleKeyInput(view.getId())) {
            dismiss();
            return true;
        }
        if (view instanceof ButtonView) {
            if (!((ButtonView) view).evaluate(this)) {
                resetButtonMode();
            }
        } else {
            super.onClick(view);
        }
        dismiss();
        return false;
    }

    @Override
    public boolean memorySubtract() {
        evaluateWithFlag(false);
        return false;
    }

    public boolean evaluateSymbolic() {
        ComputeController controller = this;
        presenter.requestResult(expression, (AbstractCommand.Evaluator) (expr, evalParameters) -> new AbstractEvaluator.SymbolicEvaluator().evaluate(MathEvaluator.getInstance(), expr, evalParameters), ResultGuard.wrap(() -> controller.expression.evaluate(), new SuccessErrorListener(this, true)));
        return true;
    }

    /**
     * Produces a SimpleResult marked not formattable and rejects any expression containing a
     * variable with NO_VARIABLE_EXPECTED. Returns false in every case; an empty line sends no
     * request.
     */
    public boolean evaluateExpression() {
        if (this.expression.isEmpty()) {
            return false;
        }
        ComputeController controller = this;
        this.presenter.requestResult(this.expression, (AbstractCommand.Evaluator) (expr, evalParameters) -> {
            if (TermLists.containsVariable(expr)) {
                throw new ParsingException(ParserErrorType.NO_VARIABLE_EXPECTED);
            }
            ExpressionList value = MathEvaluator.getInstance().evaluateInput(controller.expression, evalParameters);
            SimpleResult simple = new SimpleResult(expr, value);
            simple.setCanFormat(false);
            return simple;
        }, ResultGuard.wrap(() -> controller.expression.evaluate(), new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result r) {
                ComputeController.this.applyFractionResult(r);
                ComputeController.this.onResultApplied(r);
                ComputeController.this.setLastResult(r);
                ComputeController.this.applyResultToVariables(r);
                ComputeController.this.setCallback(ResultMode.EVAL_RESULT);
                ComputeController.this.getEditor().setCursorEnable(false);
                ComputeController.this.getEditor().resetCursorState();
                ComputeController.this.getEditor().notifyChanged();
            }

            @Override
            public void onError(Exception e) {
                ComputeController.this.getEditor().resetCursorState();
                ComputeController.this.getStatus().showError(e);
            }
        }));
        dismiss();
        return false;
    }

    /** °′″ key: a shown result is converted to (or back from) degrees, minutes and seconds. */
    @Override
    public boolean onAnalysisPressed() {
        return evaluateSelected();
    }

    /**
     * Without a shown result, the key types the degree mark. A DmsResult is evaluated again from
     * its inputs with DMS auto-detection off, giving a plain value back. Any other result is
     * converted by toDms, and a failed conversion shows the cannot-convert message.
     */
    public boolean evaluateSelected() {
        if (!isReady() || this.lastResult == null) {
            resetOrReturnInsert();
            return false;
        } else if (this.lastResult instanceof DmsResult) {
            EvaluationConfig config = getPreferences().clone();
            config.setAutoDetectDms(false);
            this.presenter.onActionWithResult(this.lastResult.getInputs(), ResultGuard.wrapWithSupplier(new AbstractCommand.ResultCallback() {
                @Override
                public void onSuccess(Result r) {
                    ComputeController.this.getEditor().resetCursorState();
                    ComputeController.this.getEditor().removeCursorPosition(r);
                    ComputeController.this.setLastResult(r);
                }

                @Override
                public void onError(Exception e) {
                    ComputeController.this.getEditor().resetCursorState();
                    ComputeController.this.getStatus().showError(e);
                }
            }, () -> ComputeController.this.expression.evaluate()), config);
            return true;
        } else {
            ComputeController controller = this;
            // The result is captured here, so the conversion uses the one on screen when the key
            // was pressed even if lastResult is replaced before the evaluator runs.
            final Result current = this.lastResult;
            this.presenter.requestResult(expression, (expr, evalParameters) -> {
                EvaluationConfig config = controller.getPreferences();
                return ((ResultImpl) current).toDms(config, MathEvaluator.getInstance());
            }, ResultGuard.wrap(() -> controller.expression.evaluate(), new AbstractCommand.ResultCallback() {
                @Override
                public void onSuccess(Result r) {
                    ComputeController.this.getEditor().resetCursorState();
                    ComputeController.this.applyFractionResult(r);
                }

                @Override
                public void onError(Exception e) {
                    ComputeController.this.getEditor().resetCursorState();
                    showUnsupported(ComputeController.this);
                }
            }));
            return true;
        }
    }

    /**
     * Tries these cases in order. With no result, it flips the symbolic-result setting and
     * evaluates the line again. A TexListResult with entries goes to the presenter's
     * onCursorMoved. A FractionResult that has a repeating-decimal form is swapped for that form
     * without touching the setting. Otherwise the setting is flipped, and then a RootsResult is
     * shown in the form the new setting picks, another shown result is evaluated again from its
     * inputs, or the display refreshes.
     */
    public boolean toggleAngleUnit(View view) {
        if (this.lastResult == null) {
            this.presenter.getSession().setSymbolicResult(!this.presenter.getSession().isSymbolicResult());
            dismiss();
            evaluateInto(this.expression, true);
            return true;
        }
        if ((this.lastResult instanceof TexListResult) && !((TexListResult) this.lastResult).getTexList().isEmpty()) {
            this.presenter.onCursorMoved((TexListResult) this.lastResult);
            return true;
        }
        if (this.lastResult instanceof FractionResult) {
            RepeatDecimalResult decimalResult = ((FractionResult) this.lastResult).toRepeatDecimal();
            // toRepeatDecimal can return null, in which case the fraction falls through to the
            // setting flip below.
            if (decimalResult != null) {
                this.view.removeCursorPosition(decimalResult);
                setLastResult(decimalResult);
                this.view.notifyChanged();
                return true;
            }
        }
        this.presenter.getSession().setSymbolicResult(!this.presenter.getSession().isSymbolicResult());
        // The setting has already been flipped at this point, so asSymbolic is shown after
        // switching to symbolic and asNumeric after switching away from it.
        if (this.lastResult instanceof RootsResult) {
            if (this.presenter.getSession().isSymbolicResult()) {
                applyFractionResult(((RootsResult) this.lastResult).asSymbolic());
            } else {
                applyFractionResult(((RootsResult) this.lastResult).asNumeric());
            }
            this.view.notifyChanged();
            dismiss();
        } else if (isReady()) {
            // With a result still shown, its own inputs are evaluated again with store on, so the
            // view is notified.
            evaluateInto(this.lastResult.getInputs(), true);
        } else {
            refreshDisplay3();
        }
        return true;
    }

    /** COPY key: the presenter copies the expression to the clipboard. */
    @Override
    public boolean copyResult() {
        presenter.dismissDialog();
        return false;
    }

    /** PASTE key: the presenter inserts the clipboard's expression. */
    @Override
    public boolean pasteInput() {
        presenter.clearInput();
        return false;
    }

    /**
     * Final, so every entry point resets the view's cursor state and calls the presenter's
     * onDestroyView in the same way. Most actions call it before requesting an evaluation.
     */
    public final void resetEditorState() {
        this.view.resetCursorState();
        this.presenter.onDestroyView();
    }

    /**
     * Calls super.getEvaluationConfig directly because this class's getEvaluationConfig override
     * returns getPreferences; calling the override here would recurse without end.
     */
    public EvaluationConfig getPreferences() {
        EvaluationConfig config = super.getEvaluationConfig();
        config.addOption(EvaluationOption.PROVIDE_NUMERIC_REPRESENTATION);
        return config;
    }

    // BasicListener's names for the actions this controller takes over (the keypad calls these).
    @Override
    public Mode getMode() {
        return createKeypadSpec();
    }

    @Override
    public boolean onSolveKey() {
        return solve();
    }

    @Override
    public boolean clearEverything() {
        return resetAll();
    }

    @Override
    public boolean moveCursorLeft() {
        return resetOrReturn();
    }

    @Override
    public boolean moveCursorRight() {
        return executeEval();
    }

    @Override
    public boolean notifyMatrixModeOnly(View anchor) {
        return showMatrixMenu(anchor);
    }

    @Override
    public boolean notifyStatModeOnly(View anchor) {
        return showDistributionMenu(anchor);
    }

    @Override
    public boolean notifyVectorModeOnly(View anchor) {
        return openViewFinder(anchor);
    }

    /**
     * Caller callbacks go straight to compute, which then leaves the display to them.
     */
    @Override
    public boolean evaluateAsync(AbstractCommand.ResultCallback... callbacks) {
        return compute(callbacks);
    }

    @Override
    public void onResultEvaluated(Result result) {
        onResultApplied(result);
    }

    @Override
    public boolean onCalcKey() {
        return promptVariables();
    }

    @Override
    public void refreshDisplay() {
        refreshDisplay3();
    }

    /** The host's preview step after an edit (KeyboardHost): computes the preview again. */
    @Override
    public void hideKeyboard() {
        updatePreview();
    }

    @Override
    public boolean showActionMenu(View anchor, ActionCallback<Boolean, KeyboardHost> callback) throws Exception {
        return onButtonAction(anchor, callback);
    }

    /** The key binders' call for a key with its action (KeyboardCallbacks). */
    @Override
    public boolean handleClickWithAction(View button, ActionCallback<Boolean, KeyboardHost> action) throws Exception {
        return onButtonAction(button, action);
    }

    @Override
    public boolean toggleDecimalOutput(View anchor) {
        return toggleAngleUnit(anchor);
    }

    /** ENG key: the shown result again, in engineering notation. */
    @Override
    public boolean onEngineeringKey() {
        // Only a shown SimpleResult is changed: its format is set in place on lastResult and it is
        // shown again. Anything else falls through to BasicListener.
        if (isReady() && this.lastResult instanceof SimpleResult) {
            ((SimpleResult) this.lastResult).setDecimalFormat(dalvovo.decimal.DisplayStyle.ENG);
            this.view.removeCursorPosition(this.lastResult);
            this.view.notifyChanged();
            return true;
        }
        return super.onEngineeringKey();
    }

    @Override
    public EvaluationConfig getEvaluationConfig() {
        return getPreferences();
    }

    @Override
    public void updateKeypadState() {
        dismiss();
    }

    /**
     * Protected hooks over BasicListener calls, which a subclass can override to change what
     * compute, evaluateExpression, handleKeyInput and evaluateSelected do.
     */
    protected void applyResultToVariables(Result result) {
        storeResultToVariables(result);
    }

    protected void applyFractionResult(Result result) {
        showResult(result);
    }

    protected boolean isButtonEnabled(int id) {
        return isKeyEnabled(id);
    }

    protected void resetExpression() {
        clearLastResult();
    }

    protected void clearExpression() {
        clearInput();
    }

    protected void resetOrReturnInsert() {
        insertDegreeMark();
    }

    protected void showUnsupportedConversion() {
        showCannotConvert();
    }

    /**
     * Goes through showUnsupportedConversion, so an override of that hook also changes what
     * evaluateSelected shows when a conversion fails.
     */
    public static void showUnsupported(ComputeController controller) {
        controller.showUnsupportedConversion();
    }

    /**
     * Static accessors used by the anonymous callbacks. Each getEditor variant returns the view
     * field, the getResultView variants return the presenter, and the getExpressionHolder variants
     * return the expression field as it is at call time.
     */
    public static EditorContract.CursorController getEditorFirst(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorSecond(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorThird(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorFourth(ComputeController computeController) {
        return computeController.view;
    }

    /**
     * Returns the expression object itself, which lets compute's success callback compare against
     * it and bind it to the view.
     */
    public static ExpressionList getExpressionHolder(ComputeController computeController) {
        return computeController.expression;
    }

    public static EditorContract.CursorController getEditorFifth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorSixth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorSeventh(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorEighth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorNinth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorTenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorEleventh(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorTwelfth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorThirteenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorFourteenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorFifteenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorSixteenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorSeventeenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorEighteenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorNineteenth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorTwentieth(ComputeController computeController) {
        return computeController.view;
    }

    /**
     * Gives showNumericResult's callback the presenter, on which it shows the numeric form.
     */
    public static EditorContract.EditorCallbacks getResultViewFirst(ComputeController computeController) {
        return computeController.presenter;
    }

    public static EditorContract.EditorCallbacks getResultViewSecond(ComputeController computeController) {
        return computeController.presenter;
    }

    public static EditorContract.CursorController getEditorTwentyFirst(ComputeController computeController) {
        return computeController.view;
    }

    public static ExpressionList getExpressionHolderSecond(ComputeController computeController) {
        return computeController.expression;
    }

    public static EditorContract.CursorController getEditorTwentySecond(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorTwentyThird(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorTwentyFourth(ComputeController computeController) {
        return computeController.view;
    }

    public static EditorContract.CursorController getEditorTwentyFifth(ComputeController computeController) {
        return computeController.view;
    }

    /**
     * Gives evaluateInto's success callback the view, which receives the result first.
     */
    public static EditorContract.CursorController getEditorTwentySixth(ComputeController computeController) {
        return computeController.view;
    }
}
