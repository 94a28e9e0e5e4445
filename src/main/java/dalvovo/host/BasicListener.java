/*
 * Turns calculator key presses into edits of a token list (`expression`) and keeps the editor
 * view, keypad and stored variables in step with it. Most insert handlers follow the same pattern.
 * They add tokens at `getCursorIndex2()`, move the view's cursor by an offset that matches the
 * layout of what they inserted, and then call `refreshDisplay`. `refreshDisplay` normalizes the
 * list (empty blocks, leading zeros, implicit multiplications), rebinds the view and rebuilds the
 * keypad state. All handlers share the button mode, the recall/memory flags, the display state
 * (editing versus a shown result) and the last result, and many handlers branch on them. `attach`
 * or `setView` must run before any handler, because handlers use the view and presenter without
 * null checks.
 */
package dalvovo.host;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.callback.ActionCallback;
import dalvovo.catalog.CatalogProvider;
import dalvovo.brackets.BracketToken;
import dalvovo.calculator.EditorContract;
import dalvovo.tasks.ResultGuard;
import dalvovo.command.AbstractCommand;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.Ic.PercentSettingsDialog;
import dalvovo.display.DisplayInfo;
import dalvovo.display.KeypadState;
import dalvovo.display3.ResultMode;
import dalvovo.expr.ExpressionBuilder;
import dalvovo.expr.ExpressionScanner;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ExpressionList;
import android.util.Pair;
import dalvovo.functions.ParsedFunction;
import dalvovo.function.Functions;
import dalvovo.history2.HistoryEntry;
import dalvovo.history2.HistoryList;
import dalvovo.history2.JsonHistoryCache;
import dalvovo.keys.ButtonMode;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.menu6.ComplexMenu;
import dalvovo.catalog5.FunctionCatalogMenu;
import dalvovo.presenter.ScreenMode;
import dalvovo.menu.KeyboardMenu;
import dalvovo.catalog5.HomeMenu;
import dalvovo.catalog.SpecialCategories;
import dalvovo.mode.Mode;
import dalvovo.constant.DigitToken;
import dalvovo.constant.NumberToken;
import dalvovo.math.InfixOperator;
import dalvovo.operator.ComparisonOperators;
import dalvovo.math.BaseOperator;
import dalvovo.operator.Operators;
import dalvovo.help2.MagnifierPopulator;
import dalvovo.premium.PremiumDialogs;
import dalvovo.navigation.MenuClickHandler;
import dalvovo.result.FractionResult;
import dalvovo.result.TexListResult;
import dalvovo.result.MatrixResult;
import dalvovo.result.PolarResult;
import dalvovo.result.PolToRecFuncResult;
import dalvovo.result.Result;
import dalvovo.result.VectorResult;
import dalvovo.context.AngleUnit;
import dalvovo.context.EvaluationConfig;
import dalvovo.bundle.BundleStorage;
import dalvovo.listtrim.ThemeOption;
import dalvovo.expression.BlockTokenFactory;
import dalvovo.expression.Marker;
import dalvovo.token.SpecialTokens;
import dalvovo.expression.Token;
import dalvovo.operator.OperatorType;
import dalvovo.util3.AppLog;
import dalvovo.premium.PremiumChecker;
import dalvovo.report.ErrorReporter;
import dalvovo.util3.UiUtils;
import dalvovo.evaluation.Constant;
import dalvovo.evaluation.ConstantFactory;
import dalvovo.evaluation.SymbolTable;
import dalvovo.evaluation.Variable;
import dalvovo.variable.Variables;
import dalvovo.vector.VectorVariables;

/**
 * Only `getMode` is declared abstract here. The many handlers that just return false are defaults
 * that a subclass can override. `D` is bound to `EditorContract.CursorController` and `P` to
 * `EditorContract.EditorCallbacks`.
 */
public abstract class BasicListener<D extends EditorContract.CursorController,
            P extends EditorContract.EditorCallbacks> implements KeyboardHost {
    private static final String TAG = "BasicListener";
    /**
     * Set by `attach` or `setView`. Almost every handler reads the cursor from it and writes the
     * cursor back to it.
     */
    protected D view;
    /**
     * Set by `attach`. It supplies the session settings (rounding, animation, angle unit),
     * dialogs, keypad callbacks and asynchronous evaluation.
     */
    protected P presenter;
    /**
     * The most recently shown or evaluated result. `replaceExpression`, `clearAll`,
     * `clearEverything` and `clearLastResult` set it to null. The store path, the mixed-fraction
     * key and the decimal toggle read it.
     */
    protected Result lastResult;
    /**
     * Snapshot taken by `saveDisplayInfo`. It stays null until then, and `restoreDisplayInfo` does
     * nothing while it is null.
     */
    private DisplayInfo displayInfo;
    /**
     * Created on first use by `getHistory`.
     */
    private HistoryList<HistoryEntry> historyProvider;
    /**
     * Set by `toggleStore`. While it is true, the next variable key inserts (recalls) the variable
     * instead of storing into it. `resetButtonMode` clears it.
     */
    protected final AtomicBoolean recallPending = new AtomicBoolean(false);
    /**
     * `toggleAlphaLock` flips it. Apart from that, this class only saves and restores it.
     */
    protected final AtomicBoolean alphaLocked = new AtomicBoolean(false);
    /**
     * Set by `enterMemoryMode`. While it is true, the next variable key stores the current value
     * or result into that variable, and then `resetButtonMode` clears the flag.
     */
    protected final AtomicBoolean memoryPending = new AtomicBoolean(false);
    /**
     * The token list being edited. Cursor positions run from 0 to `size()`: a position counts the
     * tokens before the cursor, so `insertFunction`'s `i + 2` falls between the open and close
     * parentheses.
     */
    protected ExpressionList expression = new ExpressionList();
    protected ButtonMode buttonMode = ButtonMode.NORMAL;
    /**
     * `EVAL_RESULT` while a result or a history entry is on screen, `NORMAL` while editing.
     * Handlers read it through `isEvalResult`.
     */
    protected ResultMode displayState = ResultMode.NORMAL;

    // Wraps the given content in a superscript placed after the cursor
    private void insertTemplate(ExpressionList content) {
        Token power = Operators.power();
        Token open = dalvovo.brackets.TokenFactory.newSuperscriptOpen();
        BracketToken close = dalvovo.brackets.TokenFactory.newSuperscriptClose();
        // Links the superscript opener to its power operator and closer. When a placeholder base
        // is added below, that block is linked as well.
        open.setRelated(power, close);
        int step = 1;
        int cursor = getCursorIndex2();
        int prevIndex = cursor - 1;
        // `previous` is null at cursor 0 and also when the cursor lies past the list.
        Token previous = prevIndex < expression.size() && prevIndex >= 0 ? expression.get(prevIndex) : null;
        ExpressionList containedList = new ExpressionList();
        // When `power.canFollow(previous)` holds, an empty block goes in front of the power as a
        // placeholder base. `step` then stays 1, so the cursor ends one token past its old
        // position, just after that block.
        if (power.canFollow(previous)) {
            Token block = BlockTokenFactory.emptyBlock();
            open.setRelated(block);
            containedList.add(block);
        } else {
            // Worked example for squaring, where content is `[2]`: `step` = 1 + 3 = 4. The power,
            // opener, digit and closer occupy cursor..cursor+3, so the cursor lands just past the
            // closer. If the content starts with an empty block, `step` is 3 and the cursor stops
            // just after that block inside the superscript.
            step = content.size() > 0 && content.get(0).getType() == OperatorType.EMPTY_BLOCK ? 3 : content.size() + 3;
        }
        // Resulting order: optional base block, power, superscript opener, content, superscript
        // closer, all inserted at the cursor in one call.
        containedList = containedList.append(power).append(open).appendAll(content).append(close);
        expression.addAllAt(cursor, containedList);
        view.setCursorIndex(cursor + step);
        refreshDisplay();
    }

    /**
     * Runs `TermLists.removeNodeAndChildren` on the live expression with position `c + 1`. Callers
     * subtract the returned count from the cursor.
     */
    private int locateBlockIndex(Token token, int c) {
        return TermLists.removeNodeAndChildren(expression, token, c + 1);
    }

    /**
     * Same call for any list, with the position passed through unchanged. `normalizeExpression`
     * ignores the return value and keeps its own cursor count.
     */
    private int locateBlockIndexIn(ExpressionList chosen, Token token, int c) {
        return TermLists.removeNodeAndChildren(chosen, token, c);
    }

    /**
     * Shared by every variable key. The recall flag inserts the variable. The memory flag assigns
     * a value to it and returns true. With neither flag, the variable is inserted at the cursor.
     * Only the store path returns true.
     */
    private boolean handleFunctionInput(Variable variable) {
        if (recallPending.get()) {
            recallPending.set(false);
            // Recall while a result is shown: the line is replaced by the variable alone, the
            // cursor goes to 1 just after it, and editing is re-enabled. While editing, the
            // variable is inserted at the cursor instead.
            if (isEvalResult()) {
                view.isCursorVisible();
                expression.clear();
                expression.add(variable);
                setDisplayState(ResultMode.NORMAL);
                replaceExpression(expression, new ExpressionList());
                view.setCursorIndex(1);
                view.setCursorEnable(true);
                refreshDisplay();
            } else {
                expression.add(getCursorIndex2(), variable);
                advanceCursor();
            }
            return false;
        }
        if (memoryPending.get()) {
            // Store while a result is shown: the value comes from `lastResult` without evaluating
            // again. The input side shows `Ans`, the store arrow and the variable, and the output
            // side shows the value, the arrow and the variable.
            if (isEvalResult() && lastResult != null) {
                ExpressionList value = new ExpressionList(lastResult.toBundle());
                variable.setValue(value);
                ExpressionList toDisplay = new ExpressionList(value);
                toDisplay.append(Operators.storeArrow()).append(variable);
                view.isCursorVisible();
                replaceExpression(ExpressionList.listOf(Variables.answer(), Operators.storeArrow(), variable),
                        toDisplay);
                setDisplayState(ResultMode.EVAL_RESULT);
                view.setCursorEnable(false);
                updateKeypadState();
            } else {
                // Store while editing: the presenter evaluates the expression. `ResultGuard.wrap`
                // receives a supplier that calls `expression.duplicate()` along with the callback
                // that stores the outcome.
                presenter.onActionConfirmed(expression, ResultGuard.wrap(() -> expression.duplicate(), new AbstractCommand.ResultCallback() {
                    @Override
                    public void onSuccess(Result result) {
                        // The displayed value uses `toBundleWith` at the session precision, while
                        // the variable receives `result.toBundle()` further down.
                        ExpressionList toDisplay = new ExpressionList(result.toBundleWith(dalvovo.precision.Precision.of(BasicListener.this.presenter.getSession())));
                        toDisplay.append(Operators.storeArrow()).append(variable);
                        BasicListener.this.onResultEvaluated(result);
                        BasicListener.this.setLastResult(result);
                        BasicListener.this.setDisplayState(ResultMode.EVAL_RESULT);
                        BasicListener.this.view.onDocumentInserted(toDisplay);
                        BasicListener.this.view.setCursorEnable(false);
                        BasicListener.this.view.resetCursorState();
                        variable.setValue(result.toBundle());
                        BasicListener.this.updateKeypadState();
                    }

                    @Override
                    public void onError(Exception ex) {
                        // On failure the cursor state is reset before the presenter handles the
                        // error, and the variable keeps its old value.
                        BasicListener.this.view.resetCursorState();
                        BasicListener.this.getPresenter().handleError(ex);
                    }
                }));
            }
            // Runs as soon as the evaluation request returns, clearing `memoryPending` and `STORE`
            // mode whether or not `onSuccess` has fired yet.
            resetButtonMode();
            return true;
        }
        // Neither flag set: plain insertion, with the cursor moved past the variable.
        expression.add(getCursorIndex2(), variable);
        advanceCursor();
        return false;
    }

    @Override
    public boolean insertCube() {
        // Cube is a superscript holding the digit 3, built by `insertTemplate` like square and
        // reciprocal.
        ExpressionList el = new ExpressionList();
        el.add(dalvovo.constant.TokenFactory.digit3());
        insertTemplate(el);
        return false;
    }

    @Override
    public boolean onMemoryKey() {
        return handleFunctionInput(Variables.memory());
    }

    @Override
    public boolean onVariableXKey() {
        return handleFunctionInput(Variables.variableX());
    }

    @Override
    public void cycleAngleUnit() {
        // Steps through the first three `AngleUnit` values by ordinal. Ordinal 2 gives (2 + 1) % 3
        // = 0 and wraps to the first value.
        AngleUnit current = presenter.getSession().getAngleUnit();
        AngleUnit next = AngleUnit.values()[(current.ordinal() + 1) % 3];
        presenter.getSession().setAngleUnit(next);
        refreshDisplay();
    }

    @Override
    public boolean insertPlus() {
        expression.add(getCursorIndex2(), Operators.plus());
        advanceCursor();
        return false;
    }

    public boolean isAlphaMode() {
        return buttonMode == ButtonMode.ALPHA;
    }

    @Override
    public boolean insertGcd() {
        insertFunction(Functions.gcd());
        return false;
    }

    @Override
    public boolean insertNegative() {
        expression.add(getCursorIndex2(), Operators.negative());
        advanceCursor();
        return false;
    }

    @Override
    public void insertMatrix(int rows, int columns) {
        // The offset 5 is fixed against the token layout that `Functions.matrix` builds. Changing
        // that layout means changing this offset too.
        ExpressionList list = Functions.matrix(rows, columns);
        int start = getCursorIndex2();
        expression.addAllAt(start, list);
        view.setCursorIndex(start + 5);
        refreshDisplay();
    }

    @Override
    public boolean insertEuler() {
        return insertToken(ConstantFactory.euler());
    }

    @Override
    public boolean showModeMenu(View anchor) {
        UiUtils.performClickFeedback(anchor);
        new HomeMenu(presenter).show(this, anchor);
        return true;
    }

    public boolean isShiftMode() {
        return buttonMode == ButtonMode.SHIFT;
    }

    @Override
    public void savePreferences(SharedPreferences.Editor editor) {}

    public void clearInput() {
        // Returns without change when `isCursorVisible()` reports true. Otherwise the view is
        // rebound to two empty lists and editing is enabled. The expression field itself is not
        // cleared here.
        if (view.isCursorVisible()) {
            return;
        }
        replaceExpression(new ExpressionList(), new ExpressionList());
        view.resetView();
        view.setCursorEnable(true);
    }

    @Override
    public void insertExponent() {
        // Behaviour depends on the token left of the cursor. After a digit, only the exponent
        // token is added. Right after a `PowerOfTenToken`, nothing is inserted. Otherwise, a digit
        // 1 goes in front of the exponent token.
        if (!expression.isEmpty() && getCursorIndex2() != 0) {
            int index = getCursorIndex2() - 1;
            Token previous = expression.get(index);
            if (previous instanceof DigitToken) {
                insertToken(SpecialTokens.exponent());
                return;
            }
            if (previous instanceof dalvovo.expression.TokenFactory.PowerOfTenToken) {
                return;
            }
            insertTokens(dalvovo.constant.TokenFactory.digit1(), SpecialTokens.exponent());
            return;
        }
        // An empty line or cursor 0 also gets the leading 1, so the exponent always has a mantissa
        // in front of it.
        insertTokens(dalvovo.constant.TokenFactory.digit1(), SpecialTokens.exponent());
    }

    @Override
    public boolean insertPi() {
        insertToken(ConstantFactory.pi());
        return false;
    }

    @Override
    public boolean insertPol() {
        // Builds `Pol` with two named placeholder blocks, x and y, through
        // `insertFunctionWithParameters`.
        return insertFunctionWithParameters(Functions.pol(), Arrays.asList("x", "y"));
    }

    @Override
    public boolean insertEight() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit8());
        advanceCursor();
        return false;
    }

    @Override
    public boolean onVariableFKey() {
        return handleFunctionInput(Variables.variableF());
    }

    @Override
    public boolean refresh() {
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertToken(Token token) {
        // Typing `=` right after `<`, `>` or `=` replaces that token with `<=`, `>=` or `==`
        // instead of adding a second token, and the cursor is not moved.
        OperatorType type = token.getType();
        OperatorType equalOp = OperatorType.OPERATOR_EQUAL;
        if (type == equalOp) {
            int t = getCursorIndex2() - 1;
            if (t >= 0) {
                Token im = expression.get(t);
                if (im.getType() == OperatorType.OPERATOR_LESS) {
                    // <=
                    expression.set(t, ComparisonOperators.lessOrEqual());
                    refreshDisplay();
                    return false;
                }
                if (im.getType() == OperatorType.OPERATOR_GREATER) {
                    // >=
                    expression.set(t, ComparisonOperators.greaterOrEqual());
                    refreshDisplay();
                    return false;
                }
                if (im.getType() == equalOp) {
                    // ==
                    expression.set(t, ComparisonOperators.doubleEqual());
                    refreshDisplay();
                    return false;
                }
            }
        }
        // Empty-line rules: a `Marker`, a non-prefix `BaseOperator` while no result is shown, or a
        // postfix non-prefix token each cause `clearAndReset` to insert `Ans` first. An operator
        // typed on an empty line therefore follows `Ans`, and the cursor ends at 2.
        boolean isMarker = token instanceof Marker;
        if (isMarker && !isEvalResult() && expression.isEmpty()) {
            clearAndReset();
        } else if ((token instanceof dalvovo.math.BaseOperator) && !TermLists.isPrefixNode(token)
                && !isEvalResult() && expression.isEmpty()) {
            clearAndReset();
        } else if (isMarker && expression.isEmpty()) {
            clearAndReset();
        } else if (!TermLists.isPrefixNode(token) && TermLists.isPostfixNode(token) && expression.isEmpty()) {
            clearAndReset();
        }
        // After any of those special cases, the token always goes in at the cursor, which
        // `clearAndReset` has left at 1.
        expression.add(getCursorIndex2(), token);
        advanceCursor();
        return false;
    }

    public void clearAndReset() {
        // Cursor 0 makes `insertAnswer` place `Ans` at index 0. `insertAnswer` also advances the
        // cursor and refreshes. The final call pins the cursor just after `Ans`, whatever
        // normalization did.
        expression.clear();
        getEditor().setCursorIndex(0);
        insertAnswer();
        view.setCursorIndex(1);
    }

    @Override
    public boolean insertCubeRoot() {
        // Builds the root from `buildPairTerm` with the digit 3 as first part and no second part.
        // Offset 8 is fixed against that builder's layout.
        ExpressionList params = ExpressionList.listOf(dalvovo.constant.TokenFactory.digit3());
        ExpressionList integralList = ExpressionBuilder.buildPairTerm(params, null);
        int start = getCursorIndex2();
        expression.addAllAt(start, integralList);
        view.setCursorIndex(start + 8);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertSubtract() {
        // The previous operator may be removed first. Subtract goes through `insertToken`, so the
        // empty-line `Ans` rule applies to it.
        adjustCursorForOperator();
        return insertToken(Operators.subtract());
    }

    @Override
    public boolean notifyComputeModeOnly() {
        view.showMessage(R.string.message_only_support_in_compute_mode);
        return false;
    }

    @Override
    public Result getLastResult() {
        return lastResult;
    }

    /**
     * Callers add exactly one token at the cursor before calling this, so a one-step move lands
     * just past it.
     */
    public void advanceCursor() {
        view.setCursorIndex(getCursorIndex2() + 1);
        refreshDisplay();
    }

    @Override
    public boolean insertRoot() {
        // The scanner's boundaries split the operand around the cursor into `partA` (s..c) and
        // `partB` (c..e). An empty part is replaced by an empty block before building.
        int c = getCursorIndex2();
        int s = ExpressionScanner.findLeftBoundary(expression, c);
        int e = ExpressionScanner.findRightBoundary(expression, c);
        ExpressionList partB = expression.sublist(c, e);
        ExpressionList partA = expression.sublist(s, c);
        ExpressionList expr = ExpressionBuilder.buildPairTerm(
                partA.isEmpty() ? BlockTokenFactory.emptyBlock().toList() : partA,
                partB.isEmpty() ? BlockTokenFactory.emptyBlock().toList() : partB);
        expression.addAllAt(s, expr);

        // Cursor offsets follow the built layout. Example: with s = 0, `partA` = "12" (size 2) and
        // a non-empty `partB`, the cursor goes to 0 + 2 + 6 = 8. With an empty `partB` it goes to
        // 9, and with an empty `partA` to 4.
        int newCursorPos = s;
        if (partA.isEmpty()) {
            newCursorPos += 4;
        } else if (partB.isEmpty()) {
            newCursorPos += partA.size() + 7;
        } else {
            newCursorPos += partA.size() + 6;
        }

        view.setCursorIndex(newCursorPos);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertLcm() {
        return insertFunction(Functions.lcm());
    }

    @Override
    public boolean insertColon() {
        insertToken(SpecialTokens.colon());
        return false;
    }

    public final boolean moveToNextEmptyBlock() {
        // The search starts one past the cursor, so a block at the cursor itself is skipped.
        // Returns false, leaving the cursor unchanged, when no empty block follows.
        for (int c = getCursorIndex2() + 1; c >= 0 && c < expression.size(); c++) {
            if (expression.get(c).getType() == OperatorType.EMPTY_BLOCK) {
                view.setCursorIndex(c);
                refreshDisplay();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean insertFive() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit5());
        advanceCursor();
        return false;
    }

    @Override
    public boolean clearMemory() {
        // Memory is reset by assigning it a one-token list holding `NumberToken(0)` in the global
        // symbol table.
        Variable memory = Variables.memory();
        Token[] tokens = {new NumberToken(0)};
        memory.assign(new ExpressionList(tokens), SymbolTable.GLOBAL);
        updateKeypadState();
        return false;
    }

    @Override
    public boolean onVariableCKey() {
        return handleFunctionInput(Variables.variableC());
    }

    @Override
    public void onThemeChanged(ThemeOption theme) {}

    @Override
    public boolean showFunctionMenu(View anchor) {
        // The function catalog is opened for the current mode on the home screen mode.
        showMenu(new FunctionCatalogMenu(presenter, getMode(), ScreenMode.HOME), anchor);
        return false;
    }

    public void adjustCursorForOperator() {
        // Only when the session's animated setting is on: if the token left of the cursor is an
        // infix `BaseOperator` (neither prefix nor postfix), it is removed and the cursor is
        // pulled back by the returned count. The operator inserted next then takes its place.
        if (presenter.getSession().isAnimated()) {
            int cursor = getCursorIndex2();
            int index = cursor - 1;
            if (index >= 0 && index < expression.size()) {
                Token im = expression.get(index);
                if ((im instanceof dalvovo.math.BaseOperator)
                        && !TermLists.isPrefixNode(im)
                        && !TermLists.isPostfixNode(im)) {
                    int blockCursor = locateBlockIndex(im, cursor);
                    view.setCursorIndex(view.getCursorIndex() - blockCursor);
                }
            }
        }
    }

    @Override
    public boolean onOptionKey() {
        return false;
    }

    @Override
    public void restoreDisplayInfo() {
        // Replays the snapshot from `saveDisplayInfo`. It does nothing if no snapshot was ever
        // taken.
        if (displayInfo == null) {
            return;
        }
        // The keypad is told the saved button mode before `setExpression`, which may report
        // `NORMAL` again through `resetButtonMode`.
        presenter.getKeypadCallbacks().onCellClick(displayInfo.getButtonMode());
        setExpression(displayInfo.getExpression());
        view.bindDocument(expression);
        view.setCursorIndex(displayInfo.getCursorIndex());
        displayInfo.setCursorEnable(displayInfo.isCursorEnable());
        setDisplayState(displayInfo.getResultMode());
        setLastResult(displayInfo.getLastResult());
        // The three flags are restored after `setExpression` because the `resetButtonMode` call
        // inside it clears the recall and memory flags.
        memoryPending.set(displayInfo.isMemoryPending());
        recallPending.set(displayInfo.isRecallPending());
        alphaLocked.set(displayInfo.isAlphaLocked());
        updateKeypadState();
    }

    @Override
    public boolean showActionMenu(View anchor, ActionCallback<Boolean, KeyboardHost> callback) throws Exception {
        return false;
    }

    @Override
    public boolean onCalcKey() {
        return false;
    }

    @Override
    public void onNegateKey() {
        negateLastTerm();
    }

    @Override
    public boolean clearAll() {
        // Clearing is two-step. On a non-empty line only the line, last result and history cursor
        // are reset. When the line is already empty, `clearEverything` also clears the history
        // view.
        if (expression.isEmpty()) {
            return clearEverything();
        }
        expression.clear();
        lastResult = null;
        refreshDisplay();
        view.resetView();
        view.setCursorEnable(true);
        HistoryList<HistoryEntry> hp = getHistory();
        if (hp != null) {
            hp.resetCursor();
        }
        return false;
    }

    @Override
    public boolean onVariableSKey() {
        // The variable keys without a dedicated factory method look up their variable by name.
        return handleFunctionInput(Variables.named("s"));
    }

    public void resetButtonMode() {
        // The keypad is notified only when the mode actually changes. The recall and memory flags
        // are cleared on every call.
        if (buttonMode != ButtonMode.NORMAL) {
            buttonMode = ButtonMode.NORMAL;
            presenter.getKeypadCallbacks().onCellClick(buttonMode);
        }
        recallPending.set(false);
        memoryPending.set(false);
    }

    @Override
    public boolean insertZero() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit0());
        advanceCursor();
        return false;
    }

    @Override
    public boolean insertPermutation() {
        adjustCursorForOperator();
        insertToken(Operators.permutation());
        return false;
    }

    @Override
    public boolean insertVectorTemplate(int size) {
        // Offset 4 is fixed against the layout from `Functions.vector`.
        ExpressionList list = Functions.vector(size);
        int start = getCursorIndex2();
        expression.addAllAt(start, list);
        view.setCursorIndex(start + 4);
        refreshDisplay();
        return false;
    }

    /**
     * Asks for the vector's dimension (2 or 3) and inserts an empty vector of that size at the
     * cursor, as the vector mode's size picker does.
     */
    @Override
    public boolean insertVectorTemplate() {
        dalvovo.dialogs.VectorDimensionDialog dialog = dalvovo.dialogs.VectorDimensionDialog.newInstance(3);
        dialog.setListener(dimension -> insertVectorTemplate(dimension));
        presenter.showDialogFragment(dialog);
        return false;
    }

    @Override
    public ButtonMode getButtonMode() {
        return buttonMode;
    }

    public void storeResultToVariables(Result result) {
        // Polar and Pol-to-Rec results also write their two parts into x and y, and a message
        // names both variables. Vector and matrix results are evaluated into the global symbol
        // table.
        if (result instanceof PolarResult) {
            PolarResult polar = (PolarResult) result;
            Variables.variableX().setValue(polar.getRadiusResult().toBundle());
            Variables.variableY().setValue(polar.getAngleResult().toBundle());
            getPresenter().showMessage(getPresenter().formatString(R.string.message_updated_value_of_variables_2) + "x, y");
        } else if (result instanceof PolToRecFuncResult) {
            PolToRecFuncResult pair = (PolToRecFuncResult) result;
            Variables.variableX().setValue(pair.getResultX().toBundle());
            Variables.variableY().setValue(pair.getResultY().toBundle());
            getPresenter().showMessage(getPresenter().formatString(R.string.message_updated_value_of_variables_2) + "x, y");
        } else if (result instanceof VectorResult) {
            VectorVariables.store(((VectorResult) result).getMatrix().evaluate(SymbolTable.GLOBAL), SymbolTable.GLOBAL);
        } else if (result instanceof MatrixResult) {
            MatrixTokenFactory.evaluateInto(((MatrixResult) result).getMatrix(), SymbolTable.GLOBAL);
        }
        // Every result, whatever its type, is stored as the answer variable with the session
        // precision.
        Variables.storeAnswer(result.toBundle(), SymbolTable.GLOBAL, result, dalvovo.precision.Precision.of(presenter.getSession()));
    }

    @Override
    public boolean insertThree() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit3());
        advanceCursor();
        return false;
    }

    @Override
    public final void resetDisplayState() {
        setDisplayState(ResultMode.NORMAL);
    }

    @Override
    public boolean moveCursorRight() {
        // Leaving a shown result: the same expression is rebound for editing with the cursor at
        // its end, and the display state returns to `NORMAL`. While editing, the view moves the
        // cursor itself.
        if (isEvalResult()) {
            replaceExpression(expression, new ExpressionList());
            view.setCursorIndex(expression.size());
            view.setCursorEnable(true);
            view.onCursorMoved();
            setDisplayState(ResultMode.NORMAL);
        } else {
            view.moveCursorRight();
        }
        updateKeypadState();
        return true;
    }

    @Override
    public boolean toggleStore() {
        // Each call flips the recall flag, switching the keypad between `STORE` and `NORMAL`. A
        // variable key then recalls rather than stores.
        recallPending.set(!recallPending.get());
        if (recallPending.get()) {
            buttonMode = ButtonMode.STORE;
        } else {
            buttonMode = ButtonMode.NORMAL;
        }
        presenter.getKeypadCallbacks().onCellClick(buttonMode);
        updateKeypadState();
        return true;
    }

    @Override
    public boolean insertDerivative() {
        // D takes the function and its variable, the two slots that AstParser.convertDerivative builds.
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList derivative = ExpressionBuilder.buildSumDefault(Functions.derivative(), null, params);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, derivative);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    public void setView(D view) {
        // Sets only the view. The presenter still comes from `attach`.
        this.view = view;
    }

    @Override
    public boolean insertRec() {
        // Builds `Rec` with two named placeholder blocks, r and t.
        return insertFunctionWithParameters(Functions.rec(), Arrays.asList("r", "t"));
    }

    @Override
    public boolean insertOpenParenthesis() {
        int cursor = getCursorIndex2();
        Token im = (cursor - 1 >= 0) ? this.expression.get(cursor - 1) : null;
        // An open parenthesis right after a fraction's closing bracket gets a multiply inserted
        // before it, so the two read as a product. The position shifts by one for the steps below.
        if (im != null && im.getType() == OperatorType.B_FRACTION_CLOSE) {
            expression.add(cursor, Operators.multiply());
            cursor += 1;
        }

        // With the session's rounding setting on, an open parenthesis, an empty block and a close
        // parenthesis are inserted together, and the cursor goes to `cursor + 2`, between the
        // block and the close. Otherwise only an open parenthesis is inserted.
        if (presenter.getSession().isRoundingEnabled()) {
            Token fracNode = dalvovo.brackets.TokenFactory.openParenthesis();
            BracketToken s = dalvovo.brackets.TokenFactory.closeParenthesis();
            Token[] e = {BlockTokenFactory.emptyBlock()};
            fracNode.setRelated(s);
            fracNode.setRelated(e);
            expression.add(cursor, fracNode);
            expression.add(cursor + 1, e[0]);
            expression.add(cursor + 2, s);
            view.setCursorIndex(cursor + 2);
        } else {
            BracketToken sB = dalvovo.brackets.TokenFactory.openParenthesis();
            expression.add(cursor, sB);
            view.setCursorIndex(cursor + 1);
        }
        refreshDisplay();
        return false;
    }

    public void setLastResult(Result lastResult) {
        this.lastResult = lastResult;
    }

    @Override
    public boolean insertFour() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit4());
        advanceCursor();
        return false;
    }

    @Override
    public boolean insertDefiniteIntegral() {
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList diffExpr = ExpressionBuilder.buildTripleFunction(Functions.definiteIntegral(), null, params,
                null);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, diffExpr);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertAsinh() {
        // Non-premium users see the upgrade dialog, and the function is inserted in both cases.
        if (!PremiumChecker.isPremium(presenter.getActivity())) {
            PremiumDialogs.show(presenter.getActivity(), () -> MenuClickHandler.openUpgrade(presenter.getActivity()));
        }
        return insertFunction(Functions.asinh());
    }

    public void showCannotConvert() {
        view.showMessage(R.string.message_can_not_convert_to_other_format);
    }

    @Override
    public boolean insertPreviousAnswer() {
        insertToken(Variables.previousAnswer(SymbolTable.GLOBAL));
        return false;
    }

    @Override
    public boolean onVariableEKey() {
        return handleFunctionInput(Variables.variableE());
    }

    public void showUnsupportedFunction() {
        view.showMessage(R.string.message_unsupported_function);
    }

    @Override
    public boolean showComplexMenu(View anchor) {
        new ComplexMenu(presenter, false).show(this, anchor);
        return false;
    }

    @Override
    public boolean notifyComputeModeRequired() {
        view.showMessage(R.string.message_only_support_in_compute_mode);
        return false;
    }

    @Override
    public boolean onSolveKey() {
        return false;
    }

    public void refreshDisplay() {
        // Normalization runs first because it can insert or remove tokens and move the cursor.
        // Reindexing, binding and the keypad update then work on the final list.
        normalizeExpression();
        TermLists.reindexNodes(expression);
        // Scrolling to the cursor is requested only when the view has a keyboard handler.
        if (view.getKeyboardHandler() != null) view.getKeyboardHandler().setNeedsScrollToCursor();
        view.bindDocument(expression);
        updateKeypadState();
    }

    @Override
    public boolean insertLogBase() {
        // Log with an explicit base from `buildPowerDefault`, with the cursor 3 tokens past the
        // start.
        ExpressionList list = ExpressionBuilder.buildPowerDefault(dalvovo.functions.FunctionFactory.Log(), null, null);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, list);
        view.setCursorIndex(pos + 3);
        refreshDisplay();
        return false;
    }

    @Override
    public void insertPowerOfTen() {
        DigitToken one = dalvovo.constant.TokenFactory.digit1();
        DigitToken zero = dalvovo.constant.TokenFactory.digit0();
        BaseOperator power = Operators.power();
        Token open = dalvovo.brackets.TokenFactory.newSuperscriptOpen();
        BracketToken close = dalvovo.brackets.TokenFactory.newSuperscriptClose();
        open.setRelated(close, power);

        // Six tokens are inserted: 1, 0, power, superscript opener, empty block and closer. The
        // view's cursor has not moved yet, so `getCursorIndex2() + 5` is `index + 5`, between the
        // empty block and the closer.
        int index = getCursorIndex2();
        expression.add(index, one);
        expression.add(index + 1, zero);
        expression.add(index + 2, power);
        expression.add(index + 3, open);
        expression.add(index + 4, BlockTokenFactory.emptyBlock());
        expression.add(index + 5, close);
        view.setCursorIndex(getCursorIndex2() + 5);
        refreshDisplay();
    }

    @Override
    public boolean deleteBackward() {
        // Deleting on an empty line does nothing.
        if (expression.isEmpty()) {
            return false;
        }
        int cursor = getCursorIndex2();
        int index = cursor - 1;
        // At cursor 0 the index is clamped to 0, so the token after the cursor is the one
        // examined.
        index = (index < 0) ? 0 : index;

        Token im = expression.get(index);
        // An empty block left of the cursor is skipped: the token before it is examined instead,
        // and the cursor counts one position less.
        if (im.getType() == OperatorType.EMPTY_BLOCK
                && index > 0) {
            index = index - 1;
            im = expression.get(index);
            cursor = cursor - 1;
        }

        Token imPrev = (index - 1) >= 0 ? expression.get(index - 1) : null;
        // A term opener directly after an integral opener, or one term opener further along,
        // redirects the deletion to the integral opener.
        if (im.getType() == OperatorType.B_TERM_OPEN) {
            if (imPrev != null && imPrev.getType() == OperatorType.B_INT_OPEN) {
                im = imPrev;
            } else {
                Token imPrev2 = (index - 2) >= 0 ? expression.get(index - 2) : null;
                if (imPrev != null
                        && imPrev2 != null
                        && imPrev2.getType() == OperatorType.B_INT_OPEN
                        && imPrev.getType() == OperatorType.B_TERM_OPEN) {
                    im = imPrev2;
                }
            }
        }
        // Deletable tokens are removed through `locateBlockIndex`, and the cursor drops by the
        // returned count.
        if (im.isCanDelete()) {
            int tC = locateBlockIndex(im, cursor - 1);
            view.setCursorIndex(cursor - tC);
            refreshDisplay();
        } else {
            // Move back to the nearest position where the cursor may stand
            cursor -= 1;
            // Stops at 0, before a token that allows the cursor in front of it, or after a token
            // that allows the cursor behind it.
            while (cursor > 0
                    && !expression.get(cursor).isCanPutCursorBefore()
                    && !(expression.get(cursor - 1) != null
                    && expression.get(cursor - 1).isCanPutCursorAfter())) {
                cursor -= 1;
            }
            view.setCursorIndex(cursor);
            view.onCursorMoved();
        }
        return false;
    }

    @Override
    public boolean insertIntegralTemplate() {
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList diffExpr = ExpressionBuilder.buildTripleFunction(null, null,
                params, null);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, diffExpr);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public void showConversionPicker() {
        presenter.pickUnitConversion(new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                // An empty picked result inserts nothing. Otherwise only the first token goes in,
                // through `insertToken`, so its comparison and empty-line rules apply.
                if (!result.toBundle().isEmpty()) {
                    Token t = result.toBundle().first();
                    BasicListener.this.insertToken(t);
                }
            }

            @Override
            public void onError(Exception ex) {
                BasicListener.this.getPresenter().handleError(ex);
            }
        }, null);
    }

    @Override
    public void updateKeypadState() {
        // A fresh state is built on each call from the current button mode and `getMode()`, and
        // pushed to the view.
        KeypadState keypadState = new KeypadState();
        keypadState.setAlpha(buttonMode == ButtonMode.ALPHA)
                .setShift(buttonMode == ButtonMode.SHIFT)
                .setMode(getMode());
        view.setKeypadState(keypadState);
    }

    @Override
    public boolean showCatalogMenu(View anchor) {
        return false;
    }

    @Override
    public boolean insertPercent() {
        // The percent first-run dialog is requested before the token is inserted. The insertion
        // does not wait for the dialog.
        PercentSettingsDialog.showFirstRunDialog(presenter.getActivity());
        insertToken(Operators.percent());
        return false;
    }

    @Override
    public void saveState(Bundle out) {
        // These keys must match the ones `restoreState` reads. The `recall` key is also what
        // `restoreState` checks to decide whether anything was saved.
        out.putBoolean("recall", recallPending.get());
        out.putBoolean("memory", memoryPending.get());
        out.putBoolean("lockAlpha", alphaLocked.get());
        out.putString("button_mode", buttonMode.name());
        out.putString("display_state", displayState.name());
        BundleStorage ms = new BundleStorage(presenter.getActivity());
        // Only saving the last result is guarded. A failure there is logged and reported, and the
        // display info and expression are still saved.
        try {
            ms.saveResult(out, "last_result", lastResult);
        } catch (Exception ex) {
            AppLog.error(TAG, ex);
            ErrorReporter.report(ex);
        }
        ms.save(out, "display_info", displayInfo);
        ms.save(out, "expression", expression);
    }

    @Override
    public boolean insertFunction(ParsedFunction functionToken) {
        Token e = dalvovo.brackets.TokenFactory.openParenthesis();
        BracketToken c = dalvovo.brackets.TokenFactory.closeParenthesis();
        e.setRelated(functionToken);

        // With the session's rounding setting on, the closing parenthesis is inserted and linked
        // too. In both branches the cursor goes to `i + 2`, just after the opener.
        boolean autoClose = presenter.getSession().isRoundingEnabled();
        int i = getCursorIndex2();
        if (autoClose) {
            e.setRelated(c);
            expression.insertItems(i, functionToken, e, c);
            view.setCursorIndex(i + 2);
        } else {
            expression.insertItems(i, functionToken, e);
            view.setCursorIndex(i + 2);
        }
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertSumOfRange() {
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList diffExpr = ExpressionBuilder.buildTripleFunction(Functions.sumOfRange(), null, params,
                null);

        int pos = getCursorIndex2();
        expression.addAllAt(pos, diffExpr);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean evaluateAsync(AbstractCommand.ResultCallback... callbacks) {
        return false;
    }

    @Override
    public synchronized void setExpression(ExpressionList e) {
        expression.replaceWith(e);
        resetButtonMode();
    }

    @Override
    public boolean onVariableTKey() {
        return handleFunctionInput(Variables.variableT());
    }

    @Override
    public final void setDisplayState(ResultMode state) {
        this.displayState = state;
    }

    @Override
    public boolean insertReciprocal() {
        // A superscript of negative sign and 1. `insertTemplate` gives `step` = 2 + 3 = 5, leaving
        // the cursor past the closer when no base block is added.
        ExpressionList el = new ExpressionList();
        el.add(Operators.negative());
        el.add(dalvovo.constant.TokenFactory.digit1());
        insertTemplate(el);
        return false;
    }

    @Override
    public boolean insertExponential() {
        Constant eulerConstant = ConstantFactory.euler();
        BaseOperator power = Operators.power();
        Token e = dalvovo.brackets.TokenFactory.newSuperscriptOpen();
        BracketToken close = dalvovo.brackets.TokenFactory.newSuperscriptClose();
        e.setRelated(close, power);
        // Five tokens are inserted: e, power, opener, empty block and closer. The cursor goes to
        // `a + 4`, between the block and the closer.
        int a = getCursorIndex2();
        expression.insertItems(a, eulerConstant, power, e, BlockTokenFactory.emptyBlock(), close);
        view.setCursorIndex(getCursorIndex2() + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertTwo() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit2());
        advanceCursor();
        return false;
    }

    @Override
    public boolean insertDivide() {
        adjustCursorForOperator();
        expression.add(getCursorIndex2(), Operators.divide());
        advanceCursor();
        return false;
    }

    @Override
    public HistoryList<HistoryEntry> getHistory() {
        // The JSON-backed history is created on first use and reused afterwards.
        if (historyProvider == null) {
            historyProvider = new JsonHistoryCache(presenter.getActivity());
        }
        return historyProvider;
    }

    @Override
    public void insertTimesTenPower() {
        // The cursor is read before the insert. The final position is that value plus the number
        // of inserted tokens minus 2. For example, 7 inserted tokens put it 5 past the start.
        int cursor = getCursorIndex2();
        ExpressionList tokens = new ExpressionList();
        tokens.add(Operators.multiply());
        tokens.add(dalvovo.constant.TokenFactory.digit1());
        tokens.add(dalvovo.constant.TokenFactory.digit0());
        tokens.addAll(ExpressionBuilder.buildSubscripted(Operators.power(), null));
        // Goes through `insertTokens`, which clamps the index and may reset the line when a
        // `Marker` comes first while a result is shown.
        insertTokens(tokens.toArray(new Token[0]));
        getEditor().setCursorIndex(cursor + tokens.size() - 2);
    }

    @Override
    public void insertDivisors() {
        insertFunction(Functions.named("Divisors"));
    }

    @Override
    public boolean onUnsupportedKey() {
        showUnsupportedFunction();
        return false;
    }

    @Override
    public boolean insertLimit() {
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList aggregate = ExpressionBuilder.buildTripleFunction(Functions.limit(), null, params, null);

        int pos = getCursorIndex2();
        expression.addAllAt(pos, aggregate);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertEqualSign() {
        return insertToken(SpecialTokens.equalSign());
    }

    @Override
    public boolean insertImaginaryUnit() {
        return insertToken(ConstantFactory.imaginaryUnit());
    }

    @Override
    public boolean onVariableUKey() {
        return handleFunctionInput(Variables.named("u"));
    }

    @Override
    public boolean insertComma() {
        int c = getCursorIndex2();
        // When a term separator already stands at the cursor, the comma key steps over it instead
        // of inserting another one.
        if (expression.size() > c && c >= 0
                && expression.get(c) instanceof dalvovo.expression.TokenFactory.TermSeparatorToken) {
            advanceCursor();
            return false;
        }
        insertToken(SpecialTokens.comma());
        return false;
    }

    @Override
    public boolean onTableKey() {
        return false;
    }

    @Override
    public boolean onVariableYKey() {
        return handleFunctionInput(Variables.variableY());
    }

    @Override
    public boolean insertFloor() {
        if (!PremiumChecker.isPremium(presenter.getActivity())) {
            PremiumDialogs.show(presenter.getActivity(), () -> MenuClickHandler.openUpgrade(presenter.getActivity()));
        }
        return insertFunction(Functions.floor());
    }

    @Override
    public boolean showToolsMenu(View anchor) {
        return false;
    }

    @Override
    public boolean insertFunctionWithParameters(ParsedFunction f, List<String> ps) {
        Token open = dalvovo.brackets.TokenFactory.openParenthesis();
        BracketToken close = dalvovo.brackets.TokenFactory.closeParenthesis();
        open.setRelated(f);
        ArrayList<Token> all = new ArrayList<>();
        all.add(f);
        all.add(open);
        for (int p = 0; p < ps.size(); p++) {
            all.add(BlockTokenFactory.namedBlock(ps.get(p)));
            if (p != ps.size() - 1) {
                all.add(SpecialTokens.comma());
            }
        }
        all.add(close);
        int i = getCursorIndex2();
        expression.addAll(i, all);
        view.setCursorIndex(i + 2);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertMultiply() {
        adjustCursorForOperator();
        expression.add(getCursorIndex2(), Operators.multiply());
        advanceCursor();
        return false;
    }

    @Override
    public P getPresenter() {
        return presenter;
    }

    /** KeyboardHost's name for the presenter (ComputeController, matrix2/MatrixPresenter call it so). */
    @Override
    public P getStatus() {
        return presenter;
    }

    @Override
    public void insertAtan() {
        insertFunction(Functions.atan());
    }

    @Override
    public void toggleAlphaLock() {
        // Flips the lock flag and then calls `toggleAlpha`, so each call also switches the keypad
        // between `ALPHA` and `NORMAL`.
        alphaLocked.set(!alphaLocked.get());
        toggleAlpha();
    }

    @Override
    public void insertScientificConstant() {
        // The first token of the picked constant is added directly at the cursor, without the
        // special cases of `insertToken`.
        presenter.pickConstant(new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                BasicListener<D, P> listener = BasicListener.this;
                listener.expression.add(listener.getCursorIndex2(), result.toBundle().get(0));
                listener.view.setCursorIndex(listener.getCursorIndex2() + 1);
                listener.refreshDisplay();
            }

            @Override
            public void onError(Exception ex) {
                BasicListener.this.getPresenter().handleError(ex);
            }
        }, "cw_scientific_constants.json");
    }

    @Override
    public void insertAtanh() {
        insertFunction(Functions.atanh());
    }

    @Override
    public ExpressionList getExpression() {
        return expression;
    }

    @Override
    public void negateLastTerm() {
        int index;
        // Walks left over the digit tokens of the number that ends at the cursor. `index` stops on
        // the token before the number, or at -1 when the number starts the line.
        for (index = getCursorIndex2() - 1; index >= 0 && expression.get(index) instanceof DigitToken; index--) {
            // skip the digits of the last number
        }
        int insertAt = index + 1;
        // `insertAt` is at least 0 because the loop stops at -1. Example: in "3-45" with the
        // cursor at 4, the subtraction at index 1 becomes a plus, giving "3+45", and the cursor
        // stays put. In "2×45" a negative sign goes in at index 2 and the cursor moves by one.
        if (insertAt >= 0) {
            if (insertAt > 0) {
                if (expression.get(index).getType() == OperatorType.OPERATOR_SUBTRACT) {
                    expression.remove(index);
                    expression.add(index, Operators.plus());
                } else {
                    expression.add(insertAt, Operators.negative());
                    view.setCursorIndex(getCursorIndex2() + 1);
                }
            } else {
                expression.add(insertAt, Operators.negative());
                view.setCursorIndex(getCursorIndex2() + 1);
            }
        }
        refreshDisplay();
    }

    @Override
    public void toggleShift() {
        // Shift toggles off only from `SHIFT`. Any other mode, including `ALPHA` and `STORE`,
        // becomes `SHIFT`.
        if (buttonMode == ButtonMode.SHIFT) {
            buttonMode = ButtonMode.NORMAL;
        } else {
            buttonMode = ButtonMode.SHIFT;
        }
        presenter.getKeypadCallbacks().onCellClick(buttonMode);
        updateKeypadState();
    }

    @Override
    public boolean onMixedFractionKey() {
        // With a shown result: a `FractionResult` is unwrapped and shown, or a message appears
        // when that yields null. Any other result is converted asynchronously. The method returns
        // true when a result exists.
        if (isEvalResult()) {
            final Result result = lastResult;
            if (result != null) {
                if (result instanceof FractionResult) {
                    Result value = ((FractionResult) result).unwrap();
                    if (value != null) {
                        showResult(value);
                    } else {
                        view.showMessage(R.string.message_can_not_convert_to_mixed_fraction);
                    }
                } else {
                    // The evaluator ignores its list and operator arguments and converts the
                    // captured result with the presenter's current evaluation config.
                    presenter.requestResult(expression, (AbstractCommand.Evaluator) (list, operator) -> {
                        EvaluationConfig config = presenter.getSelection();
                        return result.toSymbolicFraction(config, MathEvaluator.getInstance());
                    }, ResultGuard.wrap(() -> expression.duplicate(), new AbstractCommand.ResultCallback() {
                        @Override
                        public void onSuccess(Result r) {
                            BasicListener.this.getEditor().resetCursorState();
                            BasicListener.this.showResult(r);
                        }

                        @Override
                        public void onError(Exception ex) {
                            BasicListener.this.getEditor().resetCursorState();
                            BasicListener.this.showCannotConvert();
                        }
                    }));
                }
                return true;
            }
        }
        // While editing: the operand left of the cursor, or an empty block, is passed to
        // `buildConditional` at its left boundary.
        int iC = getCursorIndex2();
        int s = ExpressionScanner.findLeftBoundary(expression, iC);
        ExpressionList before = expression.sublist(s, iC);
        ExpressionList converted = ExpressionBuilder.buildConditional(
                before.isEmpty() ? BlockTokenFactory.emptyBlock().toList() : before, null, null);
        expression.addAllAt(s, converted);
        // Example: with s = 0 and "12" before the cursor, the cursor goes to 0 + 3 + 2 + 4 = 9.
        // With nothing before the cursor, it goes to s + 4.
        int newCursorPos = s;
        if (!before.isEmpty()) {
            newCursorPos += 3;
            newCursorPos += before.size();
        }
        newCursorPos += 4;
        view.setCursorIndex(newCursorPos);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean notifyStatModeOnly(View v) {
        presenter.getCursorController().showMessage(R.string.message_only_support_in_stat_mode);
        return false;
    }

    @Override
    public void saveDisplayInfo() {
        // Each call replaces the previous snapshot. The expression is stored through
        // `duplicate()`, so later edits go to `expression`, not to the snapshot's list.
        displayInfo = new DisplayInfo();
        displayInfo.setResultMode(displayState);
        displayInfo.setButtonMode(buttonMode);
        displayInfo.setExpression(expression.duplicate());
        displayInfo.setCursorIndex(getCursorIndex2());
        // Cursor enablement is recorded only when the view has a keyboard handler. Otherwise the
        // `DisplayInfo` default stays.
        if (view.getKeyboardHandler() != null) {
            displayInfo.setCursorEnable(view.getKeyboardHandler().isCursorEnabled());
        }
        displayInfo.setLastResult(lastResult);
        displayInfo.setMemoryPending(memoryPending.get());
        displayInfo.setRecallPending(recallPending.get());
        displayInfo.setAlphaLocked(alphaLocked.get());
    }

    @Override
    public boolean insertSemicolon() {
        insertToken(SpecialTokens.semicolon());
        return false;
    }

    @Override
    public boolean onVariableZKey() {
        return handleFunctionInput(Variables.named("z"));
    }

    @Override
    public boolean appendVariableP() {
        return handleFunctionInput(Variables.named("p"));
    }

    @Override
    public boolean appendVariableQ() {
        return handleFunctionInput(Variables.named("q"));
    }

    @Override
    public boolean insertCloseGroup() {
        // Goes through `insertToken` rather than `insertCloseParenthesis`, so it does not step
        // over an existing close parenthesis.
        insertToken(dalvovo.brackets.TokenFactory.closeParenthesis());
        return false;
    }

    @Override
    public boolean insertLn() {
        insertFunction(Functions.ln());
        return false;
    }

    @Override
    public boolean showAdvancedMenu(View anchor) {
        new CatalogProvider(presenter).show(this, anchor);
        return false;
    }

    @Override
    public boolean insertCombination() {
        adjustCursorForOperator();
        insertToken(Operators.combination());
        return false;
    }

    @Override
    public boolean insertAngle() {
        adjustCursorForOperator();
        insertToken(Operators.angle());
        return false;
    }

    @Override
    public void insertPrime() {
        insertFunction(Functions.named("Prime"));
    }

    @Override
    public boolean isEvalResult() {
        return displayState == ResultMode.EVAL_RESULT;
    }

    @Override
    public boolean onVerifyKey() {
        return false;
    }

    @Override
    public boolean showNextHistory() {
        // While editing a non-empty line the key moves the cursor down. Otherwise it steps forward
        // through history.
        if (!isEvalResult() && !expression.isEmpty()) {
            view.moveCursorDown();
        } else {
            HistoryList<HistoryEntry> hLP = getHistory();
            if (hLP == null) {
                updateKeypadState();
                return true;
            }
            // A null entry means there is nothing further. The line stays as it is and only the
            // keypad is updated.
            HistoryEntry h = hLP.next();
            if (h != null) {
                ExpressionList recent = h.getInput();
                // The entry's input and output are shown, the input becomes the expression, and
                // the line is put in result state with the cursor hidden at its end.
                replaceExpression(recent, h.getOutput());
                view.setCursorIndex(recent.size());
                view.setCursorEnable(false);
                setExpression(recent);
                setDisplayState(ResultMode.EVAL_RESULT);
            }
        }
        updateKeypadState();
        return true;
    }

    @Override
    public boolean notifyMatrixModeOnly(View anchor) {
        presenter.getCursorController().showMessage(R.string.message_only_support_in_matrix_mode);
        return false;
    }

    @Override
    public void enterMemoryMode() {
        // Arms the store path. The next variable key assigns the current result or expression to
        // that variable, and `handleFunctionInput` then resets the mode.
        buttonMode = ButtonMode.STORE;
        memoryPending.set(true);
        presenter.getKeypadCallbacks().onCellClick(buttonMode);
        updateKeypadState();
    }

    @Override
    public boolean insertSummation() {
        return insertWithArgument(Functions.summation(), Variables.variableX());
    }

    @Override
    public boolean insertMemoryValue() {
        // The memory's current value, evaluated in the global table and wrapped by
        // `buildGroupWithSentinel`, goes in at the cursor, and the cursor moves past all of it.
        ExpressionList value = ExpressionBuilder.buildGroupWithSentinel(Variables.memory().evaluate(SymbolTable.GLOBAL));
        int pos = getCursorIndex2();
        expression.addAllAt(pos, value);
        view.setCursorIndex(pos + value.size());
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertOne() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit1());
        advanceCursor();
        return false;
    }

    @Override
    public boolean onVariableRKey() {
        return handleFunctionInput(Variables.named("r"));
    }

    @Override
    public boolean insertProductTemplate() {
        ExpressionList diffExpr = ExpressionBuilder.buildPowerDefault(null, null, null);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, diffExpr);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertNine() {
        // Unlike the other digit keys, this one goes through `insertToken`. The result is the same
        // unless one of `insertToken`'s special cases applies to the digit token.
        insertToken(dalvovo.constant.TokenFactory.digit9());
        return false;
    }

    @Override
    public void onPreferenceChanged(SharedPreferences prefs, String key) {}

    @Override
    public void insertConstant() {
        presenter.pickConstant(new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                BasicListener<D, P> listener = BasicListener.this;
                listener.expression.add(listener.getCursorIndex2(), result.toBundle().get(0));
                listener.view.setCursorIndex(listener.getCursorIndex2() + 1);
                listener.refreshDisplay();
            }

            @Override
            public void onError(Exception ex) {
                BasicListener.this.getPresenter().handleError(ex);
            }
        }, null);
    }

    @Override
    public boolean insertAcos() {
        return insertFunction(Functions.acos());
    }

    @Override
    public boolean insertSummationTemplate() {
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList diffExpr = ExpressionBuilder.buildRangeDefault(null, null,
                params, null);

        int pos = getCursorIndex2();
        expression.addAllAt(pos, diffExpr);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public synchronized boolean insertTokens(Token... tokens) {
        // A leading `Marker` while a result is shown first clears the line and starts it with
        // `Ans`.
        if (tokens.length >= 1 && tokens[0] instanceof Marker && isEvalResult()) {
            clearAndReset();
        }
        // The index is clamped to 0..size, and the cursor then moves past all inserted tokens.
        int insertIndex = Math.max(0, Math.min(getCursorIndex2(), expression.size()));
        expression.insertItems(insertIndex, tokens);
        view.setCursorIndex(insertIndex + tokens.length);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertCos() {
        return insertFunction(Functions.cos());
    }

    @Override
    public boolean insertSin() {
        insertFunction(Functions.sin());
        return false;
    }

    @Override
    public void insertMetricConversion() {
        // The same single-token insertion as `showConversionPicker`, but from the metric
        // conversion list.
        presenter.pickUnitConversion(new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                if (!result.toBundle().isEmpty()) {
                    Token t = result.toBundle().first();
                    BasicListener.this.insertToken(t);
                }
            }

            @Override
            public void onError(Exception ex) {
                BasicListener.this.getPresenter().handleError(ex);
            }
        }, "cw_metric_conversion.json");
    }

    @Override
    public boolean insertAcosh() {
        if (!PremiumChecker.isPremium(presenter.getActivity())) {
            PremiumDialogs.show(presenter.getActivity(), () -> MenuClickHandler.openUpgrade(presenter.getActivity()));
        }
        return insertFunction(Functions.acosh());
    }

    @Override
    public boolean notifyVectorModeOnly(View anchor) {
        presenter.getCursorController().showMessage(R.string.message_only_support_in_vector_mode);
        return false;
    }

    @Override
    public boolean insertDoubleEqual() {
        insertToken(ComparisonOperators.doubleEqual());
        return false;
    }

    @Override
    public boolean insertRound() {
        if (!PremiumChecker.isPremium(presenter.getActivity())) {
            PremiumDialogs.show(presenter.getActivity(), () -> MenuClickHandler.openUpgrade(presenter.getActivity()));
        }
        return insertFunction(Functions.round());
    }

    @Override
    public void insertTanh() {
        insertFunction(Functions.tanh());
    }

    @Override
    public boolean insertProduct() {
        return insertWithArgument(Functions.product(), Variables.variableX());
    }

    @Override
    public boolean onVariableWKey() {
        return handleFunctionInput(Variables.named("w"));
    }

    @Override
    public void insertSinh() {
        insertFunction(Functions.sinh());
    }

    @Override
    public boolean onBaseKey() {
        return false;
    }

    @Override
    public boolean insertFraction() {
        // The operand around the cursor is split at the scanner's boundaries and passed to
        // `buildIntegral`. The parts are used as they are, without empty-block substitution.
        int c = getCursorIndex2();
        int s = ExpressionScanner.findLeftBoundary(expression, c);
        int e = ExpressionScanner.findRightBoundary(expression, c);
        ExpressionList partB = expression.sublist(c, e);
        ExpressionList partA = expression.sublist(s, c);
        ExpressionList expr = ExpressionBuilder.buildIntegral(partA, partB);
        expression.addAllAt(s, expr);
        // Example: with s = 4, `partA` of size 2 and a non-empty `partB`, the cursor goes to 4 + 2
        // + 5 = 11. An empty `partB` gives 12, and an empty `partA` gives 7.
        if (partA.isEmpty()) {
            s += 3;
        } else if (partB.isEmpty()) {
            s = s + partA.size() + 6;
        } else {
            s = s + partA.size() + 5;
        }
        getEditor().setCursorIndex(s);
        refreshDisplay();
        return false;
    }

    @Override
    public void toggleAlpha() {
        // Alpha toggles off only from `ALPHA`. Any other mode becomes `ALPHA`, and the keypad is
        // notified on every call.
        if (buttonMode == ButtonMode.ALPHA) {
            buttonMode = ButtonMode.NORMAL;
        } else {
            buttonMode = ButtonMode.ALPHA;
        }
        presenter.getKeypadCallbacks().onCellClick(buttonMode);
        updateKeypadState();
    }

    @Override
    public void attach(EditorContract.EditorCallbacks presenter) {
        // Unchecked casts: the presenter must really be a `P`, and its cursor controller a `D`, or
        // a later use fails with `ClassCastException`.
        this.presenter = (P) presenter;
        view = (D) presenter.getCursorController();
    }

    @Override
    public void restoreState(Bundle in) {
        // Nothing is restored unless `saveState` wrote the `recall` key.
        if (in != null && in.get("recall") != null) {
            recallPending.set(in.getBoolean("recall", false));
            memoryPending.set(in.getBoolean("memory", false));
            alphaLocked.set(in.getBoolean("lockAlpha", false));
            try {
                // `valueOf` throws on a missing or unknown name. The catch then logs it, and the
                // mode, display state and stored objects keep their current values. The three
                // flags above are already restored by then.
                ButtonMode.valueOf(in.getString("button_mode"));
                buttonMode = ButtonMode.valueOf(in.getString("button_mode"));
                setDisplayState(ResultMode.valueOf(in.getString("display_state")));
                P presenter = this.presenter;
                // Without a presenter, only the flags and modes are restored. The keypad, last
                // result, snapshot and expression are left alone.
                if (presenter != null) {
                    presenter.getKeypadCallbacks().onCellClick(buttonMode);
                    BundleStorage ms = new BundleStorage(this.presenter.getActivity());
                    lastResult = ms.loadResult(in, "last_result", true);
                    displayInfo = ms.load(in, "display_info", DisplayInfo.class, true);
                    ExpressionList exp = ms.load(in, "expression", ExpressionList.class, true);
                    // When no expression was stored, the current one is kept.
                    if (exp != null) {
                        expression.replaceWith(exp);
                    }
                }
            } catch (Exception ex) {
                AppLog.error(TAG, ex);
            }
        }
    }

    @Override
    public boolean insertLog() {
        insertFunction(Functions.log());
        return false;
    }

    @Override
    public boolean onFormatKey() {
        return false;
    }

    @Override
    public void insertRandom() {
        insertToken(Functions.random());
    }

    public boolean insertWithArgument(ParsedFunction function, Variable variable) {
        // Used by summation, product, integral, solve and find-root with x as the variable. The
        // cursor goes 4 tokens past the start of the built list.
        ExpressionList params = ExpressionList.listOf(variable);
        ExpressionList derivatedList = ExpressionBuilder.buildFourPartDefault(function, null,
                params, null, null);
        int cursor = getCursorIndex2();
        expression.addAllAt(cursor, derivatedList);
        view.setCursorIndex(cursor + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean onClick(View view) throws Exception {
        // Maps the cursor, history, delete and alpha buttons to their handlers. The return value
        // reports whether the handler counts the click as consumed.
        switch (view.getId()) {
            case R.id.changer_factorizer_progress_dialer:
                return moveCursorLeft();
            case R.id.checker_filterer_postprocessor:
                return showPreviousHistory();
            case R.id.directory_strengthener_statekeeper:
                return moveCursorRight();
            case R.id.modifier_pool_simulation_throttler:
                return showNextHistory();
            case R.id.shortcut_engineer_fluctuator_standardizer:
                // Returns true even though `deleteBackward` itself returns false.
                deleteBackward();
                return true;
            case R.id.texturizer_duplicator_download:
                toggleAlpha();
                return false;
            default:
                // Unmapped views are logged at verbose level and report false.
                AppLog.verbose(TAG, "onClick: Button didn't handled! " + view);
                return false;
        }
    }

    @Override
    public boolean insertRandomInteger() {
        insertFunctionWithParameters(Functions.randomInteger(), Arrays.asList("min", "max"));
        return false;
    }

    @Override
    public boolean insertRemainderDivide() {
        adjustCursorForOperator();
        return insertToken(Operators.remainderDivide());
    }

    @Override
    public boolean moveCursorToStart() {
        if (!isEvalResult()) {
            view.setCursorIndex(0);
            refreshDisplay();
        }
        updateKeypadState();
        return false;
    }

    @Override
    public boolean showKeyboardMenu(View anchor) {
        showMenu(new KeyboardMenu(getPresenter()), anchor);
        return false;
    }

    @Override
    public void showSettingsMenu(View anchor) {
        UiUtils.performClickFeedback(anchor);
        MenuClickHandler.openSettings(presenter.getActivity());
    }

    @Override
    public boolean insertAsin() {
        return insertFunction(Functions.asin());
    }

    public void onResultEvaluated(Result result) {}

    @Override
    public boolean insertAbs() {
        return insertFunction(Functions.abs());
    }

    @Override
    public void insertInfinity() {
        insertToken(ConstantFactory.infinity());
    }

    @Override
    public boolean insertCloseParenthesis() {
        if (expression.hasItems() && getCursorIndex2() < expression.size()
                && expression.get(getCursorIndex2()).getType() == OperatorType.B_PARENTHESES_CLOSE) {
            advanceCursor();
            return false;
        }
        expression.add(getCursorIndex2(), dalvovo.brackets.TokenFactory.closeParenthesis());
        advanceCursor();
        return false;
    }

    public boolean isKeyEnabled(int id) {
        // Three groups of ids: ids always enabled, ids enabled only when neither shift nor alpha
        // is active, and ids disabled only in alpha mode. Any other id reports false.
        boolean disabled;
        switch (id) {
            case R.id.analysis_data_closer_theorizer:
                disabled = isAlphaMode();
                break;
            case R.id.bitmap_shielder_arbitrator_splitter:
                disabled = isAlphaMode();
                break;
            case R.id.brander_resolver_unlinker_theorizer:
            case R.id.persister_remodeler_destructor:
                disabled = isAlphaMode();
                break;
            case R.id.changer_factorizer_progress_dialer:
            case R.id.checker_filterer_postprocessor:
            case R.id.directory_strengthener_statekeeper:
            case R.id.duplicator_topology_filterer_consolidator:
            case R.id.hierarchy_job_title_version_ranger:
            case R.id.inspector_fuser_elaborator_answer:
            case R.id.modifier_pool_simulation_throttler:
            case R.id.persister_function_prioritizer:
            case R.id.populator_scroller_indicator_streamer:
            case R.id.relation_registrar_binary_brokerage:
            case R.id.texturizer_duplicator_download:
            case R.id.volume_populator_receiver_visualizer:
                return true;
            case R.id.keyboard_codecs_tuner_simulation:
            case R.id.watcher_enforcer_publisher_demo:
                return !isShiftMode() && !isAlphaMode();
            case R.id.portal_comment_accumulator_activator:
                return !isShiftMode() && !isAlphaMode();
            case R.id.skimmer_strategy_model_label_request:
                disabled = isAlphaMode();
                break;
            case R.id.unit_graph_supplier_flavor_authentication:
                return !isShiftMode() && !isAlphaMode();
            default:
                return false;
        }
        return !disabled;
    }

    @Override
    public boolean insertPower() {
        BaseOperator power = Operators.power();
        Token e = dalvovo.brackets.TokenFactory.newSuperscriptOpen();
        BracketToken close = dalvovo.brackets.TokenFactory.newSuperscriptClose();
        e.setRelated(close, power);

        // If nothing lies right of the cursor, up to the scanner's boundary, an empty block
        // becomes the exponent. Otherwise the tokens between c and i are wrapped as the exponent.
        int c = getCursorIndex2();
        int i = ExpressionScanner.findRightBoundary(expression, c);
        if (i == c) {
            Token iB = BlockTokenFactory.emptyBlock();
            e.setRelated(iB);
            expression.insertItems(c, power, e, iB, close);
        } else {
            // The closer goes in at i before anything is inserted at c. Because i is at least c, i
            // is still correct at that point. Inserting at c first would shift the boundary by
            // two.
            expression.add(i, close);
            expression.insertItems(c, power, e);
        }
        // `c + 2` places the cursor just inside the superscript, after the power and its opener.
        getEditor().setCursorIndex(c + 2);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean onVariableBKey() {
        return handleFunctionInput(Variables.variableB());
    }

    @Override
    public boolean onVariableDKey() {
        return handleFunctionInput(Variables.variableD());
    }

    // Inserts or removes empty blocks, leading zeros and implicit multiplications
    public void normalizeExpression() {
        // The cursor is kept in a local copy, adjusted as tokens are inserted or removed before
        // it, and written to the view once at the end.
        int cursor = getCursorIndex2();
        int index = 0;
        // Branches that end in `continue` do not advance `index`. After a removal the next token
        // slides into `index`, and after an insertion the new token is examined first.
        while (index < expression.size()) {
            Token current = expression.get(index);
            int prevIndex = index - 1;
            Token next = null;
            Token previous;
            if (prevIndex < 0) {
                previous = null;
            } else {
                previous = expression.get(prevIndex);
            }
            int nextIndex = index + 1;
            if (nextIndex < expression.size()) {
                next = expression.get(nextIndex);
            }
            // When `current.canFollow(previous)` holds and `previous` is not an empty block, an
            // empty block is inserted before `current`. `nextIndex` then points back at `current`,
            // which is checked again with the block as `previous` and falls into the else branch,
            // so the insertion cannot repeat.
            if (current.canFollow(previous)
                    && (previous == null || previous.getType() != OperatorType.EMPTY_BLOCK)) {
                // Two cases get no block: a closing parenthesis directly after an opening
                // parenthesis that follows a function, and a list closer directly after a list
                // opener. Both are left empty.
                if ((current.getType() != OperatorType.B_PARENTHESES_CLOSE || previous == null
                        || previous.getType() != OperatorType.B_PARENTHESES_OPEN || index < 2
                        || !expression.get(index - 2).isFunction())
                        && (current.getType() != OperatorType.B_LIST_CLOSE || previous == null
                        || previous.getType() != OperatorType.B_LIST_OPEN)) {
                    expression.add(index, BlockTokenFactory.emptyBlock());
                    // A token inserted at or before the cursor pushes the cursor right by one.
                    if (index <= cursor) {
                        cursor++;
                    }
                }
            } else {
                OperatorType type = current.getType();
                OperatorType emptyBlock = OperatorType.EMPTY_BLOCK;
                // An empty block is dropped when its neighbours can stand next to each other
                // without it. At the line's edge, it is dropped when either neighbour rejects the
                // block.
                if (type == emptyBlock) {
                    if (next != null && previous != null) {
                        if (!next.canFollow(previous)) {
                            locateBlockIndexIn(expression, current, cursor);
                            if (index < cursor) {
                                cursor--;
                            }
                            continue;
                        }
                    } else if (next != null && !next.canFollow(current)
                            || previous != null && !previous.canPrecede(current)) {
                        locateBlockIndexIn(expression, current, cursor);
                        if (index < cursor) {
                            cursor--;
                        }
                        continue;
                    }
                    // A block after another block, an `AngleUnitToken` or a closing bracket (other
                    // than a superscript closer) is dropped.
                    if (previous != null && (previous.getType() == emptyBlock
                            || previous instanceof dalvovo.expression.TokenFactory.AngleUnitToken
                            || previous instanceof BracketToken && ((BracketToken) previous).isClosing()
                            && previous.getType() != OperatorType.B_SUPERSCRIPT_CLOSE)) {
                        locateBlockIndexIn(expression, current, cursor);
                        // Removals after the cursor leave it alone. Removals before it pull it
                        // back by one.
                        if (index >= cursor) {
                            continue;
                        }
                        cursor--;
                        continue;
                    }
                    // A block followed by a function, a digit or a variable is dropped, because
                    // that token fills the slot itself.
                    if (next != null && (next instanceof ParsedFunction
                            || next instanceof DigitToken || next instanceof Variable)) {
                        locateBlockIndexIn(expression, current, cursor);
                        if (index >= cursor) {
                            continue;
                        }
                        cursor--;
                        continue;
                    }
                    // A block at the very end of the line is dropped.
                    if (index == expression.size() - 1) {
                        locateBlockIndexIn(expression, current, cursor);
                        if (index >= cursor) {
                            continue;
                        }
                        cursor--;
                        continue;
                    }
                    // A block at the start of a line with two or more tokens is kept only when the
                    // second token is an infix power operator, serving as its base.
                    if (index == 0 && expression.size() >= 2) {
                        Token second = expression.get(1);
                        if (!(second instanceof InfixOperator)
                                || second.getType() != OperatorType.OPERATOR_POWER) {
                            locateBlockIndexIn(expression, current, cursor);
                            if (index >= cursor) {
                                continue;
                            }
                            cursor--;
                            continue;
                        }
                    }
                }
                boolean isDigit = current instanceof DigitToken;
                // A decimal separator with no digit before it gets a leading 0, so ".5" becomes
                // "0.5". The loop then re-examines from the new 0.
                if (isDigit && current.getType() == OperatorType.DECIMAL_SEPARATOR) {
                    if (!(previous instanceof DigitToken)) {
                        if (index > 0) {
                            expression.add(index, dalvovo.constant.TokenFactory.digit0());
                            if (index <= cursor) {
                                cursor++;
                            }
                            continue;
                        }
                        // At index 0 the zero is added in front, and the cursor count is not
                        // changed in this branch.
                        expression.add(0, dalvovo.constant.TokenFactory.digit0());
                        continue;
                    }
                } else if (current.getType() == OperatorType.B_FRACTION_OPEN) {
                    // A fraction opener right after a digit gets a multiply before it, but only
                    // when the session's auto-rotate setting is on.
                    if (previous instanceof DigitToken && presenter.getSession().isAutoRotate()) {
                        expression.add(index, Operators.multiply());
                        if (index <= cursor) {
                            cursor++;
                        }
                    }
                } else if (isDigit && previous instanceof NumberToken
                        || previous instanceof DigitToken && current instanceof NumberToken) {
                    expression.add(index, Operators.multiply());
                    if (index <= cursor) {
                        cursor++;
                    }
                }
            }
            index = nextIndex;
        }
        view.setCursorIndex(cursor);
    }

    @Override
    public boolean showMenu(MagnifierPopulator menu, View anchor) {
        UiUtils.performClickFeedback(anchor);
        menu.show(this, anchor);
        return false;
    }

    @Override
    public boolean clearEverything() {
        // Unlike `clearAll`, this also clears the history view, and it does so whether or not the
        // line is empty.
        getEditor().clearHistoryView();
        expression.clear();
        lastResult = null;
        refreshDisplay();
        view.resetView();
        view.setCursorEnable(true);
        HistoryList<HistoryEntry> hp = getHistory();
        if (hp != null) {
            hp.resetCursor();
        }
        return false;
    }

    @Override
    public boolean insertIntegral() {
        return insertWithArgument(Functions.integral(), Variables.variableX());
    }

    @Override
    public boolean insertSeven() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit7());
        advanceCursor();
        return false;
    }

    @Override
    public boolean onQrKey() {
        return false;
    }

    public void replaceExpression(ExpressionList oldExpression, ExpressionList history) {
        // The first list is bound as the document and the second is handed over through
        // `onDocumentInserted`. `lastResult` is cleared on every call.
        view.bindDocument(oldExpression);
        view.onDocumentInserted(history);
        setLastResult(null);
    }

    @Override
    public boolean insertSquare() {
        ExpressionList el = new ExpressionList();
        el.add(dalvovo.constant.TokenFactory.digit2());
        insertTemplate(el);
        return false;
    }

    @Override
    public boolean moveCursorToEnd() {
        if (!isEvalResult()) {
            view.setCursorIndex(expression.size());
            refreshDisplay();
        }
        updateKeypadState();
        return false;
    }

    @Override
    public void showHistory() {
        presenter.resetState();
    }

    @Override
    public void clearLastResult() {
        lastResult = null;
    }

    @Override
    public boolean showSpecialMenu(View anchor) {
        showMenu(new SpecialCategories(presenter), anchor);
        return false;
    }

    public boolean showResult(Result result) {
        // A null result changes nothing and returns false. Otherwise the result is shown,
        // remembered, and the button mode and flags are reset.
        if (result != null) {
            view.showResult(result);
            setLastResult(result);
            resetButtonMode();
            return true;
        }
        return false;
    }

    @Override
    public boolean insertDecimalPoint() {
        // Walks left over the digit tokens at the cursor. If one of them has the decimal-separator
        // type, the number already has a point and nothing is inserted.
        int i = getCursorIndex2() - 1;
        boolean hasDecimal = false;
        while (i >= 0 && expression.get(i) instanceof DigitToken) {
            if (expression.get(i).getType()
                    == OperatorType.DECIMAL_SEPARATOR) {
                hasDecimal = true;
                break;
            }
            i--;
        }
        if (!hasDecimal) {
            // A point right after a digit needs no leading zero
            if (getCursorIndex2() - 1 >= 0
                    && expression.get(getCursorIndex2() - 1) instanceof DigitToken) {
                expression.add(getCursorIndex2(),
                        dalvovo.constant.TokenFactory.decimalSeparator());
                view.setCursorIndex(getCursorIndex2() + 1);
            } else {
                // When no digit precedes the cursor, a 0 and a separator are inserted and the
                // cursor moves past both. For example, after a plus sign the point key yields
                // "0.".
                int newCursor = getCursorIndex2();
                expression.add(newCursor,
                        dalvovo.constant.TokenFactory.digit0());
                expression.add(newCursor + 1,
                        dalvovo.constant.TokenFactory.decimalSeparator());
                view.setCursorIndex(newCursor + 2);
            }
        }
        refreshDisplay();
        return false;
    }

    @Override
    public boolean moveCursorLeft() {
        // Leaving a shown result: the expression is rebound for editing with the cursor at 0.
        // While editing, the view moves the cursor itself.
        if (isEvalResult()) {
            replaceExpression(expression, new ExpressionList());
            view.setCursorIndex(0);
            view.setCursorEnable(true);
            view.onCursorMoved();
            setDisplayState(ResultMode.NORMAL);
        } else {
            view.moveCursorLeft();
        }
        updateKeypadState();
        return true;
    }

    @Override
    public boolean insertFactorial() {
        // A previous infix operator may be removed first. On an empty line the factorial is
        // applied to `Ans`, and the cursor goes to 2.
        adjustCursorForOperator();
        if (expression.hasItems()) {
            expression.add(getCursorIndex2(), Operators.factorial());
            advanceCursor();
        } else {
            int i = getCursorIndex2();
            expression.insertItems(i, Variables.answer(), Operators.factorial());
            view.setCursorIndex(i + 2);
            refreshDisplay();
        }
        return false;
    }

    public abstract Mode getMode();

    @Override
    public boolean insertAbsolute() {
        // Absolute value from `buildParenthesized`, with the cursor 3 tokens past the start.
        ExpressionList list = ExpressionBuilder.buildParenthesized(null, null);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, list);
        view.setCursorIndex(pos + 3);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertSquareRoot() {
        Token function = Functions.sqrt();
        Token open = dalvovo.brackets.TokenFactory.newSqrtOpen();
        BracketToken close = dalvovo.brackets.TokenFactory.newSqrtClose();
        Token block = BlockTokenFactory.emptyBlock();
        // The function, opener, block and closer are linked to each other. Four tokens go in, and
        // the cursor is set to `c + 3`, between the empty block and the closer.
        function.setRelated(open);
        open.setRelated(function, block, close);
        int c = getCursorIndex2();
        expression.add(c, function);
        expression.add(c + 1, open);
        expression.add(c + 2, block);
        expression.add(c + 3, close);
        view.setCursorIndex(getCursorIndex2() + 3);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean onVariableAKey() {
        return handleFunctionInput(Variables.variableA());
    }

    @Override
    public boolean onVariableVKey() {
        return handleFunctionInput(Variables.named("v"));
    }

    public final int getCursorIndex2() {
        // A position outside 0..size falls back to the end of the line, not to 0. Example: with 5
        // tokens, a view cursor of -1 or 9 both give 5.
        int cursor = view.getCursorIndex();
        if (cursor >= 0 && cursor <= expression.size()) {
            return cursor;
        }
        return expression.size();
    }

    @Override
    public boolean insertCosh() {
        return insertFunction(Functions.cosh());
    }

    @Override
    public void insertTan() {
        insertFunction(Functions.tan());
    }

    @Override
    public boolean insertOpenGroup() {
        int cursor = getCursorIndex2();
        // With the rounding setting on, this inserts the same open, block and close triple as
        // `insertOpenParenthesis`, but without the multiply after a fraction. Otherwise a single
        // open parenthesis goes through `insertToken`.
        if (presenter.getSession().isRoundingEnabled()) {
            Token open = dalvovo.brackets.TokenFactory.openParenthesis();
            BracketToken close = dalvovo.brackets.TokenFactory.closeParenthesis();
            Token[] blocks = {BlockTokenFactory.emptyBlock()};
            open.setRelated(close);
            open.setRelated(blocks);
            expression.insertItems(cursor, open, blocks[0], close);
            view.setCursorIndex(cursor + 2);
            refreshDisplay();
        } else {
            insertToken(dalvovo.brackets.TokenFactory.openParenthesis());
        }
        return false;
    }

    @Override
    public boolean clearAllVariables() {
        // The global symbol table is cleared only after the user confirms. The method returns
        // before that happens.
        presenter.confirm(R.string.message_clear_all_variable_value, new Runnable() {
            @Override
            public void run() {
                SymbolTable.GLOBAL.clear();
                BasicListener.this.presenter.getCursorController().showMessage(R.string.all_variable_cleared);
            }
        });
        return false;
    }

    @Override
    public boolean insertFindRoot() {
        return insertWithArgument(Functions.findRoot(), Variables.variableX());
    }

    public D getEditor() {
        return view;
    }

    @Override
    public boolean onIntegerDivisionKey() {
        return false;
    }

    @Override
    public boolean insertPiecewise(int sides) {
        // Two single-empty-block lists per side. For example, 3 sides gives 6 lists for
        // `buildPiecewise`.
        ArrayList<ExpressionList> ims = new ArrayList<>();
        for (int index = 0; index < sides; index++) {
            ims.add(ExpressionList.listOf(BlockTokenFactory.emptyBlock()));
            ims.add(ExpressionList.listOf(BlockTokenFactory.emptyBlock()));
        }
        ExpressionList piecewiseList = ExpressionBuilder.buildPiecewise(Functions.piecewise(sides), ims);
        int pos = getCursorIndex2();
        expression.addAllAt(pos, piecewiseList);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean onEngineeringKey() {
        return false;
    }

    @Override
    public boolean showPreviousHistory() {
        // While editing a non-empty line the key moves the cursor up. Otherwise it steps back
        // through history and shows that entry as a result.
        if (!isEvalResult() && !expression.isEmpty()) {
            view.moveCursorUp();
        } else {
            HistoryList<HistoryEntry> hLP = getHistory();
            if (hLP == null) {
                updateKeypadState();
                return true;
            }
            HistoryEntry h = hLP.previous();
            if (h != null) {
                ExpressionList recent = h.getInput();
                replaceExpression(recent, h.getOutput());
                view.setCursorIndex(recent.size());
                view.setCursorEnable(false);
                setExpression(recent);
                setDisplayState(ResultMode.EVAL_RESULT);
            }
        }
        updateKeypadState();
        return true;
    }

    @Override
    public boolean insertSolve() {
        return insertWithArgument(Functions.solve(), Variables.variableX());
    }

    public EvaluationConfig getEvaluationConfig() {
        return presenter.getSelection();
    }

    @Override
    public boolean insertSix() {
        expression.add(getCursorIndex2(), dalvovo.constant.TokenFactory.digit6());
        advanceCursor();
        return false;
    }

    @Override
    public boolean toggleDecimalOutput(View anchor) {
        // Flips the session's symbolic-result setting. When the last result is a `TexListResult`,
        // it is passed to `presenter.onCursorMoved` so the presenter can show it again.
        presenter.getSession().setSymbolicResult(!presenter.getSession().isSymbolicResult());
        updateKeypadState();
        Result result = lastResult;
        if (result instanceof TexListResult) {
            presenter.onCursorMoved((TexListResult) result);
        }
        return false;
    }

    @Override
    public boolean insertRangeTemplate() {
        ExpressionList params = ExpressionList.listOf(Variables.variableX());
        ExpressionList diffExpr = ExpressionBuilder.buildProductDefault(null, null, params);

        int pos = getCursorIndex2();
        expression.addAllAt(pos, diffExpr);
        view.setCursorIndex(pos + 4);
        refreshDisplay();
        return false;
    }

    @Override
    public boolean insertAnswer() {
        expression.add(getCursorIndex2(), Variables.answer());
        advanceCursor();
        return false;
    }

    public final void insertDegreeMark() {
        int c = getCursorIndex2();
        int prevIndex = c - 1;
        // Looks for a degree-type token ending at the position before the cursor. The pair holds
        // its index first and the token second.
        Pair holder = TermLists.findDegreeToken(this.expression, prevIndex);
        if (holder == null) {
            // No such token: after a digit only the degree mark is added. After a closing bracket,
            // a multiply, 0 and degree are added. After anything else, a 0 and degree are added.
            // An empty line gets a 0 and degree at positions 0 and 1.
            if (this.expression.size() >= 1) {
                Token im = (c > 0) ? this.expression.get(prevIndex) : null;
                if (im instanceof DigitToken) {
                    this.expression.add(c, SpecialTokens.degree());
                    view.setCursorIndex(getCursorIndex2() + 1);
                } else if (im instanceof BracketToken && ((BracketToken) im).isClosing()) {
                    this.expression.add(c, Operators.multiply());
                    this.expression.add(c + 1, dalvovo.constant.TokenFactory.digit0());
                    this.expression.add(c + 2, SpecialTokens.degree());
                    view.setCursorIndex(getCursorIndex2() + 3);
                } else {
                    this.expression.add(c, dalvovo.constant.TokenFactory.digit0());
                    this.expression.add(c + 1, SpecialTokens.degree());
                    view.setCursorIndex(getCursorIndex2() + 2);
                }
            } else {
                this.expression.add(0, dalvovo.constant.TokenFactory.digit0());
                this.expression.add(1, SpecialTokens.degree());
                view.setCursorIndex(2);
            }
        } else {
            Token t = (Token) holder.second;
            int index = (Integer) holder.first;
            // A found second token adds nothing. A minute token gets a second mark and an
            // `AngleUnitToken` gets a minute mark, each preceded by a 0 when the found token sits
            // right before the cursor.
            if (t.getType() != OperatorType.SECOND) {
                if (t.getType() == OperatorType.MINUTE) {
                    if (index == prevIndex) {
                        this.expression.add(c, dalvovo.constant.TokenFactory.digit0());
                        this.expression.add(c + 1, SpecialTokens.second());
                        view.setCursorIndex(getCursorIndex2() + 2);
                    } else {
                        this.expression.add(c, SpecialTokens.second());
                        view.setCursorIndex(getCursorIndex2() + 1);
                    }
                } else if (t instanceof dalvovo.expression.TokenFactory.AngleUnitToken) {
                    if (index == prevIndex) {
                        this.expression.add(c, dalvovo.constant.TokenFactory.digit0());
                        this.expression.add(c + 1, SpecialTokens.minute());
                        view.setCursorIndex(getCursorIndex2() + 2);
                    } else {
                        this.expression.add(c, SpecialTokens.minute());
                        view.setCursorIndex(getCursorIndex2() + 1);
                    }
                }
            }
        }
        refreshDisplay();
    }

    // KeyboardHost names of existing actions.
    @Override public void saveSettings(SharedPreferences.Editor callback) { savePreferences(callback); }
    /**
     * Each line below forwards a `KeyboardHost` method to the handler of the same effect and adds
     * no behaviour of its own.
     */
    @Override public void setCallback(ResultMode db) { setDisplayState(db); }
    @Override public HistoryList<HistoryEntry> getObservable() { return getHistory(); }
    @Override public ExpressionList getModel() { return getExpression(); }
    @Override public void setAdapter(ExpressionList restored) { setExpression(restored); }
    @Override public void addListener(EditorContract.EditorCallbacks language) { attach(language); }
    /**
     * Forwards to `insertTokens`, so calling it edits the expression.
     */
    @Override public boolean isAnyEnabled(Token... commands) { return insertTokens(commands); }
    @Override public ButtonMode getCommandType() { return getButtonMode(); }
    @Override public boolean isReady() { return isEvalResult(); }
    @Override public void dismiss() { updateKeypadState(); }
    /**
     * Forwards to `insertMatrix`, with the first argument as rows and the second as columns.
     */
    @Override public void setRange(int toReturn, int fromRange) { insertMatrix(toReturn,fromRange); }
    @Override public void reset() { resetDisplayState(); }
    @Override public void clearState() { clearLastResult(); }
    @Override public void updateLayout() { refresh(); }
    @Override public boolean handleTouch(MagnifierPopulator binder, View source) { return showMenu(binder, source); }
    /** Settings hand-over hook (BaseNCalculator reads its base and bit width here after super). */
    @Override public void setListener(dalvovo.settings2.CalculatorSettings settings) {}
    /**
     * Forwards to `isKeyEnabled`, so the argument is a view id.
     */
    @Override public boolean hasOption(int groupIndexes) { return isKeyEnabled(groupIndexes); }
}
