/*
 * Presenter for the statistics screen. Each calculate method wraps a StatEvaluator call in an
 * AbstractCommand.Task and hands it to runTask with an empty ExpressionList, because the evaluator
 * takes its data from the symbols prepare loads rather than from the expression. Typed expressions
 * go to StatEvaluator unless the view reports default evaluation, and an error whose detail marks
 * empty stat data opens a dialog offering to reopen data entry instead of the usual error
 * handling.
 */
package dalvovo.statcalc;

import java.io.OutputStream;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.main.ConfirmerVectorExporterEditorEnvironmentActivity;

import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.context.EvaluationConfig;
import androidx.appcompat.app.AlertDialog;
import dalvovo.errors.DetailedException;
import dalvovo.errors.ErrorMessages;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ExpressionList;
import dalvovo.theme.GraphEnvironment;
import dalvovo.host.KeyboardHost;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.result.Result;
import dalvovo.runtimeerror.ErrorCode;
import dalvovo.stat.StatisticsPresenter;

public class StatPresenter extends CalculatorPresenter implements StatEditorContract.CellEditListener {
    private Thread worker;
    public OutputStream output;
    private Number lastValue;
    protected Long startTime;

    @Override
    public void calculateRegression(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig) {
        AbstractCommand.Task task = new AbstractCommand.Task() {
            @Override
            public Result compute(ExpressionList expressionList, EvaluationConfig evaluationConfig) throws Exception {
                StatEvaluator statEvaluatorInstance = StatEvaluator.getInstance();
                return statEvaluatorInstance.regressionStats(MathEvaluator.getInstance(), evaluationConfig);
            }
        };
        runTask(new ExpressionList(), task, evaluationConfig, callback);
    }

    @Override
    public void calculateOneVar(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig) {
        AbstractCommand.Task task = new AbstractCommand.Task() {
            @Override
            public Result compute(ExpressionList expressionList, EvaluationConfig evaluationConfig) throws Exception {
                StatEvaluator statEvaluatorInstance = StatEvaluator.getInstance();
                return statEvaluatorInstance.oneVarStats(MathEvaluator.getInstance(), evaluationConfig);
            }
        };
        runTask(new ExpressionList(), task, evaluationConfig, callback);
    }

    @Override
    public void showOutOfMemoryDialog(Throwable th) {
        if (th instanceof DetailedException) {
            String str = ((DetailedException) th).getDetail();
            // Reached only when the detail is non-null and equals "ErrorNcalcStatDataEmpty"
            // ignoring case; every other Throwable or detail falls through to the superclass
            // handling below.
            if (!(str == null || !"ErrorNcalcStatDataEmpty".equalsIgnoreCase(str))) {
                AutoCloseDialogHandler autoCloseDialogHandler = new AutoCloseDialogHandler(this.activity);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.activity);
                dialogBuilder.setTitle(ErrorMessages.getErrorMessage(ErrorCode.STATISTICAL_DATA_IS_EMPTY));
                dialogBuilder.setMessage(R.string.error_message_do_you_want_to_enter_stat_data);
                // "Yes" re-applies the current mode to reopen data entry. This happens only when
                // the keyboard host is a StatisticsPresenter; for any other host the button does nothing.
                dialogBuilder.setPositiveButton(R.string.yes, (dialogInterface, i) -> {
                    KeyboardHost keyboardHost = getKeypadCallbacks().getKeyboardState();
                    if (keyboardHost instanceof StatisticsPresenter) {
                        StatisticsPresenter statFragment = (StatisticsPresenter) keyboardHost;
                        statFragment.applyMode(statFragment.getStatisticsType());
                    }
                });
                // "No" only cancels the dialog.
                dialogBuilder.setNegativeButton(R.string.no, (dialogInterface, i) -> dialogInterface.cancel());
                autoCloseDialogHandler.showDialog(dialogBuilder);
                return;
            }
        }
        super.showOutOfMemoryDialog(th);
    }

    @Override
    public StatContract.View getCursorController() {
        return (StatContract.View) super.getCursorController();
    }

    @Override
    public void calculatePlot(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig) {
        // The renderer is read when the request is made and captured by the task, so the plot uses
        // the theme current at that moment.
        GraphEnvironment graphSettings = getSession().getRenderer();
        AbstractCommand.Task task = new AbstractCommand.Task() {
            @Override
            public Result compute(ExpressionList expressionList, EvaluationConfig evaluationConfig) throws Exception {
                StatEvaluator statEvaluatorInstance = StatEvaluator.getInstance();
                return statEvaluatorInstance.createPlotWith(evaluationConfig, graphSettings);
            }
        };
        runTask(new ExpressionList(), task, evaluationConfig, callback);
    }

    @Override
    public void handleError(Throwable th) {
        // Base handling runs first, then the stat view shows the message text for the same
        // throwable.
        super.handleError(th);
        getCursorController().showError(getErrorMessage(th));
    }

    @Override
    public void calculateAdvanced(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig) {
        // Same pattern as the other calculate methods, written as a lambda; the evaluator uses the
        // config handed to the task, not the outer one.
        AbstractCommand.Task task = (expressionList, evaluationConfig1) -> {
            StatEvaluator statEvaluatorInstance = StatEvaluator.getInstance();
            return statEvaluatorInstance.advancedStats(MathEvaluator.getInstance(), evaluationConfig1);
        };
        runTask(new ExpressionList(), task, evaluationConfig, callback);
    }

    @Override
    public void onActionWithResult(ExpressionList expressionList, AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig) {
        // When the view asks for default evaluation, the base presenter evaluates without loading
        // stat symbols; otherwise StatEvaluator.evaluate reloads the data before evaluating.
        if (getCursorController().isDefaultEvaluation()) {
            super.onActionWithResult(expressionList, callback, evaluationConfig);
            return;
        }
        runTask(expressionList, new AbstractCommand.Task() {
            @Override
            public Result compute(ExpressionList expressionList, EvaluationConfig evaluationConfig) throws Exception {
                StatEvaluator statEvaluatorInstance = StatEvaluator.getInstance();
                return statEvaluatorInstance.evaluate(MathEvaluator.getInstance(), expressionList, evaluationConfig);
            }
        }, evaluationConfig, callback);
    }

    /**
     * Arguments go straight to CalculatorPresenter, and the view must be a StatContract.View for
     * getCursorController to work.
     */
    public StatPresenter(ConfirmerVectorExporterEditorEnvironmentActivity activity, StatContract.View view, EditorContract.KeypadCallbacks keypadCallbacks) {
        super(activity, view, keypadCallbacks);
    }
}
