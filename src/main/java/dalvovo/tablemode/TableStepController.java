/*
 * Drives table mode as a series of input stages, f(x), an optional g(x), start, end and step,
 * tracked in the step field, after which the whole table is evaluated and shown. Each confirmed
 * stage goes through evaluateAsync. Its success callback records the entry in a view cell, clears
 * the expression and calls advance, which moves step on, sets the stage prompt and loads that
 * stage's stored input. Once step passes 4, advance calls evaluateAsync again, which then runs
 * evaluateAndFinish and resets step to 0 on success. While isReady holds, most keys only dismiss
 * the shown result, and clearAll on an empty editor restarts at f(x).
 */
package dalvovo.tablemode;

import android.view.View;

import java.io.Writer;
import java.nio.ByteOrder;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.callback.ActionCallback;
import dalvovo.command.AbstractCommand;
import dalvovo.constant.NumberToken;
import dalvovo.context.EvaluationConfig;
import dalvovo.display3.ResultMode;
import dalvovo.expr.ExpressionValidator;
import dalvovo.expression.StringToken;
import dalvovo.expression5.ExpressionList;
import dalvovo.host.BasicListener;
import dalvovo.host.KeyboardHost;
import dalvovo.keys.ButtonView;
import dalvovo.mode.CalculatorMode;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.table.TableContract;
import dalvovo.table2.TableResult;

public class TableStepController extends BasicListener<TableContract.ViewCallback, TableContract.SelectionCallback> {
    private static final String TAG = "BitmapConfirmerCompiler";
    protected ByteOrder byteOrder;
    /**
     * Current input stage, 0 (f(x)) to 4 (step size) as in ModeConstants; values above 4 mean
     * every entry is in and the table is due, and clearAll sets it to -1 just before advance
     * raises it to 0.
     */
    private int step = 0;

    @Override
    public CalculatorMode getMode() {
        return CalculatorMode.TABLE;
    }

    @Override
    public boolean toggleDecimalOutput(View v) {
        // Flips between symbolic and decimal output, then re-runs the table evaluation only when
        // isReady holds, so the shown table picks up the new format; otherwise it returns false.
        presenter.getSession().setSymbolicResult(!presenter.getSession().isSymbolicResult());
        dismiss();
        if (isReady()) {
            evaluateAndFinish();
            return true;
        }
        return false;
    }

    /**
     * Decides whether a key only dismisses the shown result: never when isReady is false; for the
     * two listed ids only with shift or alpha active, so their plain press reaches the normal
     * handlers (showActionMenu maps one of them to clearAll); for any other id always.
     */
    private boolean isBypassKey(int id) {
        if (!isReady()) return false;
        if (id == R.id.bitmap_shielder_arbitrator_splitter || id == R.id.relation_registrar_binary_brokerage) {
            return isShiftMode() || isAlphaMode();
        }
        return true;
    }

    /** A key this stage does not take: the shift or alpha state it was pressed with is dropped. */
    private void rejectKey() {
        resetButtonMode();
    }

    /** A key given by its id: on a finished table it only dismisses the table, as its click does. */
    @Override
    public boolean inputCharacter(int id) {
        if (isBypassKey(id)) {
            dismiss();
            return true;
        }
        return false;
    }

    private void evaluateAndFinish() {
        // On success the result must be a TableResult because it is cast directly, and step goes
        // back to 0 so the next round starts at f(x); on error step stays above 4, so the next
        // confirm retries the table.
        AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                view.resetCursorState();
                view.showResult((TableResult) result);
                step = 0;
                setCallback(ResultMode.EVAL_RESULT);
            }

            @Override
            public void onError(Exception exception) {
                getStatus().showError(exception);
                view.resetCursorState();
            }
        };
        this.view.deleteCursorChar();
        this.presenter.prepare();
        this.presenter.evaluateTable(callback);
    }

    @Override
    public boolean showActionMenu(View v, ActionCallback<Boolean, KeyboardHost> handler) throws Exception {
        if (isReady()) {
            // With a result shown only this id acts, by clearing all; every other id returns false
            // and the handler is not called.
            return v.getId() == R.id.relation_registrar_binary_brokerage && clearAll();
        }
        // If the handler refuses the key, rejectKey drops the shift or alpha state so it does not
        // carry over to the next key.
        if (!handler.invoke(this, v)) {
            rejectKey();
        }
        return false;
    }

    @Override
    public boolean onClick(View v) throws Exception {
        int id = v.getId();
        if (isBypassKey(id)) {
            dismiss();
            return true;
        } else if (v instanceof ButtonView) {
            // Keyboard buttons dispatch themselves against this controller; a false return means
            // the button did nothing here.
            if (!((ButtonView) v).evaluate(this)) {
                rejectKey();
            }
        } else {
            super.onClick(v);
        }
        return false;
    }

    /**
     * Moves to the next stage and rebuilds the editor for it. Example with g(x) disabled: after
     * f(x) is confirmed step goes from 0 to 1, the skip makes it 2, and the Start? prompt appears.
     */
    private void advance() {
        step += 1;
        // The g(x) step is skipped when the second function is disabled
        if (!getEvaluationConfig().isUseGxFunction() && step == 1) step += 1;
        ExpressionList hint = currentHint();
        if (hint != null) {
            view.setHint(hint);
        }
        view.resetView();
        view.refreshCursor(); // an error shown for the step before goes
        setAdapter(view.getInputHistory().getInput(step));
        view.bindDocument(expression);
        view.setCursorIndex(expression.size());
        view.setCursorIndex(expression.size());
        view.refresh();
        // After the step-size entry step becomes 5, and the table is evaluated with no further key
        // press, because evaluateAsync sees step > 4.
        if (step > 4) evaluateAsync();
    }

    /**
     * Maps step to its prompt; any value outside 0 to 4, such as 5 once the table is due, gives
     * null, and callers then leave the old hint in place.
     */
    private ExpressionList currentHint() {
        ExpressionList hint = null;
        switch (step) {
            case ModeConstants.STEP_F:
                hint = new ExpressionList(new StringToken("f(x)"));
                break;
            case ModeConstants.STEP_G:
                hint = new ExpressionList(new StringToken("g(x) (Press = to go to next screen)"));
                break;
            case ModeConstants.STEP_START:
                hint = new ExpressionList(new StringToken("Start?"));
                break;
            case ModeConstants.STEP_END:
                hint = new ExpressionList(new StringToken("End?"));
                break;
            case ModeConstants.STEP_DONE:
                hint = new ExpressionList(new StringToken("Step?"));
                break;
        }
        return hint;
    }

    @Override
    public boolean clearAll() {
        // With an empty editor the whole sequence restarts: step is set to -1 so that advance
        // lands on 0; with text present only the base class clears it.
        if (expression.size() == 0) {
            step = -1;
            advance();
            view.resetInput();
            setCallback(ResultMode.NORMAL);
        } else {
            return super.clearAll();
        }
        return true;
    }

    /**
     * Integral, CALC, derivative and SOLVE each report an unsupported function here and return
     * false.
     */
    @Override
    public boolean insertIntegral() {
        showUnsupportedFunction();
        return false;
    }

    @Override
    public boolean onCalcKey() {
        showUnsupportedFunction();
        return false;
    }

    @Override
    public boolean insertDerivative() {
        showUnsupportedFunction();
        return false;
    }

    @Override
    public boolean onSolveKey() {
        showUnsupportedFunction();
        return false;
    }

    @Override
    public void hideKeyboard() {}

    @Override
    public void refreshDisplay() {
        // The base refresh runs first and the stage prompt is set after it, so the prompt stays
        // shown.
        super.refreshDisplay();
        ExpressionList hint = currentHint();
        if (hint != null) {
            view.setHint(hint);
        }
    }

    @Override
    public boolean evaluateAsync(AbstractCommand.ResultCallback... callbacks) {
        if (step > 4) {
            evaluateAndFinish();
            return true;
        }

        AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                // Copies go to the cell because expression is cleared next and reused for the
                // following stage.
                view.updateCell(step, expression.duplicate(), result.getInputs().duplicate());
                expression.clear();
                view.resetCursorState();
                refreshDisplay();
                advance();
            }

            @Override
            public void onError(Exception exception) {
                getStatus().showError(exception);
                view.resetCursorState();
            }
        };

        // f(x) and g(x) are only checked, not computed: an empty entry becomes 0, the check
        // declares x as a variable so expressions in x pass, and the expression itself is passed
        // on as the result.
        if (step == ModeConstants.STEP_F || step == ModeConstants.STEP_G) {
            if (expression.isEmpty()) setAdapter(new ExpressionList(new NumberToken(0)));
            EvaluationConfig config =
                    this.presenter.getEvaluationContext().addVariables("x");
            Exception exception = ExpressionValidator.evaluateQuietly(expression, config);
            if (exception == null) {
                callback.onSuccess(new SimpleResult(expression));
            } else {
                callback.onError(exception);
            }
        } else {
            view.deleteCursorChar();
            this.presenter.onActionConfirmed(expression, callback);
        }

        return true;
    }

    /**
     * Stage numbers held in step; their order matters because advance only increments step and
     * skips STEP_G by comparing with 1.
     */
    public static class ModeConstants {
        public static final int STEP_F = 0;
        public static final int STEP_G = 1;
        public static final int STEP_START = 2;
        public static final int STEP_END = 3;
        public static final int STEP_DONE = 4;
        private Writer writer;

        private Byte readByte() {
            return null;
        }

        public Runnable getTask() {
            return null;
        }
    }
}
