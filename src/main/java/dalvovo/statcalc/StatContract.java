package dalvovo.statcalc;

import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.context.EvaluationConfig;

/**
 * The stat calculator screen and its presenter.
 */
public interface StatContract {

    /** The stat screen's editor. */
    interface View extends EditorContract.CursorController {
        /** Shows an evaluation error on the stat screen. */
        void showError(String message);

        /** Whether input is evaluated as plain calculator input rather than on the stat data. */
        boolean isDefaultEvaluation();
    }

    /** The statistics computations on the current stat data, each handing its result to callback. */
    interface Presenter {
        void calculateRegression(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig);

        void calculateOneVar(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig);

        void calculatePlot(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig);

        void calculateAdvanced(AbstractCommand.ResultCallback callback, EvaluationConfig evaluationConfig);
    }
}
