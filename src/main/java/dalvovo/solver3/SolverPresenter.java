/*
 * Drives a step-by-step solver screen for a result of the type parameter. attach stores the host
 * presenter, and setResult clears the pending value, resets the display with input disabled and
 * calls the subclass's onStep(0). Clicks then move a step counter and call onStep again, while
 * each subclass step shows a value and records it through setPending. attach must run before
 * setResult or any click, since every path goes through host.
 */
package dalvovo.solver3;

import android.view.View;

import java.io.FileFilter;
import java.nio.DoubleBuffer;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.display3.ResultMode;
import dalvovo.context.EvaluationConfig;
import dalvovo.presenter.Presenter;
import dalvovo.result.FractionResult;
import dalvovo.result.ImmutableResult;
import dalvovo.result.RepeatDecimalResult;
import dalvovo.result.RootsResult;
import dalvovo.result.TexListResult;

public abstract class SolverPresenter<Result> {

    public FileFilter filter;
    private Throwable failure;
    private int step;

    /**
     * onClick moves this counter and passes it to onStep. It starts at 0, setResult resets it to 0
     * and it is never decremented below 0. It is separate from step, which only setStep changes.
     */
    private Integer stepCount = 0;
    public DoubleBuffer bufferData() {
        return null;
    }

    protected Result result;
    protected Presenter<EditorContract.EditorCallbacks> host;
    /**
     * This is written fully qualified because inside this class the name Result means the type
     * parameter.
     */
    private dalvovo.result.Result pending;

    public String encodedName = "TG9naWM=";
    private static final String challengeKey = "RetainerChallengePredictorEncryptor";
    protected String encodedValue = "QW5zd2Vy";
    /**
     * With nothing pending, this flips the session between symbolic and numeric results. A
     * non-empty TexListResult goes to editor.onCursorMoved. A FractionResult is first shown as its
     * repeating decimal, which then becomes pending, so a second call takes the toggle path.
     */
    private void advance() {
        EditorContract.EditorCallbacks editor = host.getEditor();

        if (pending == null) {
            editor.getSession().setSymbolicResult(!editor.getSession().isSymbolicResult());
            host.refreshDisplay();

        } else if ((pending instanceof TexListResult) && !((TexListResult) pending).getTexList().isEmpty()) {
            editor.onCursorMoved((TexListResult) pending);

        } else {
            if (pending instanceof FractionResult) {
                RepeatDecimalResult result = ((FractionResult) pending).toRepeatDecimal();
                if (result != null) {
                    host.getDisplay().removeCursorPosition(result);
                    host.getDisplay().refresh();
                    setPending(result);
                    return;
                }
            }
            editor.getSession().setSymbolicResult(!editor.getSession().isSymbolicResult());
            host.refreshDisplay();
            // The mode has already been toggled, so a RootsResult is redrawn in the form that
            // matches the new mode. An ImmutableResult stops after the refresh.
            if (pending instanceof RootsResult) {
                RootsResult result1 = (RootsResult) pending;
                if (editor.getSession().isSymbolicResult()) {
                    host.getDisplay().removeCursorPosition(result1.asSymbolic());
                } else {
                    host.getDisplay().removeCursorPosition(result1.asNumeric());
                }
                host.getDisplay().refresh();
                return;

            } else if ((pending instanceof ImmutableResult)) {
                return;
            }
            // Re-evaluate the pending result and show it once the editor answers
            EvaluationConfig config = editor
                    .getSelection()
                    .setComplexMode(true);
            // On success the re-evaluated result is shown and the cursor disabled. On error only
            // the cursor state is reset, and the toggled mode stays.
            AbstractCommand.ResultCallback callback = new AbstractCommand.ResultCallback() {
                public void onSuccess(dalvovo.result.Result result) {
                    host.getDisplay().removeCursorPosition(result);
                    host.getDisplay().refresh();
                    host.getDisplay().resetCursorState();
                    host.getDisplay().setCursorEnable(false);
                }

                public void onError(Exception exception) {
                    host.getDisplay().resetCursorState();
                }
            };
            host
                    .getEditor()
                    .onActionWithResult(pending.getInputs(), callback, config);
        }
    }

    private void reset() {
        host.resetDisplay();
        host.getDisplay().setInputEnabled(false);
    }

    public int getStep() {
        return step;
    }

    public final Result getResult() {
        return result;
    }

    public abstract void onStep(int step);

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bitmap_shielder_arbitrator_splitter) {
            advance();
        } else if (id == R.id.checker_filterer_postprocessor || id == R.id.persister_function_prioritizer) {
            // Both ids step forward. There is no upper bound here, so each subclass decides what a
            // step past its last value does.
            stepCount = Integer.valueOf(stepCount + 1);
            onStep(stepCount);
        } else if (id == R.id.design_adorner_category_reinitializer) {
            host.handleSecondaryAction();
        } else if (id == R.id.modifier_pool_simulation_throttler) {
            if (stepCount > 0) {
                stepCount = Integer.valueOf(stepCount - 1);
                onStep(stepCount);
            }
        } else if (id == R.id.relation_registrar_binary_brokerage) {
            fallback();
        }
    }

    public void clearResult() {
        result = null;
    }

    public void setStep(int step2) {
        step = step2;
    }

    public void setPending(dalvovo.result.Result result) {
        pending = result;
        host.setSelectedResult(result);
    }

    public final void attach(Presenter<EditorContract.EditorCallbacks> presenter) {
        host = presenter;
    }

    /**
     * Pending is cleared before onStep(0), so the subclass's first step sets the new pending
     * value. Overrides that call super first therefore run their own code after step 0 is drawn.
     */
    public void setResult(Result result2) {
        setPending(null);
        result = result2;
        stepCount = 0;
        reset();
        onStep(stepCount);
    }

    public void fallback() {
        host.getDisplay().setInputEnabled(true);
        host.closeSolver();
        host.setResultMode(ResultMode.EVAL_RESULT);
    }
}
