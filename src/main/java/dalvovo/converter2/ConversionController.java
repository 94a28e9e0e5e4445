package dalvovo.converter2;

import androidx.appcompat.app.AppCompatActivity;

import java.io.PrintStream;
import java.math.MathContext;
import java.time.Duration;
import java.util.Comparator;
import java.util.HashMap;

import scientific.calculator.es991.es115.es300.conversion.ClosureDisruptorPostprocessorMigrationActivity;

import dalvovo.calculator.CalculatorPresenter;
import dalvovo.calculator.EditorContract;
import dalvovo.command.AbstractCommand;
import dalvovo.conversion.UnitConverter;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.errors.BaseAppException;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.expression5.ExpressionList;
import dalvovo.evaluator.MathEvaluator;

public class ConversionController extends CalculatorPresenter implements EditorContract.EditorCallbacks {

    private ConversionUnit sourceUnit;
    private ConversionUnit targetUnit;
    public String encodedName = "RW5kb3JzZXI=";

    protected String encodedLabel = "RW5mb3JjZXI=";

    public ConversionController(AppCompatActivity activity, EditorContract.CursorController cursorController, EditorContract.KeypadCallbacks keypadCallbacks) {
        super(activity, cursorController, keypadCallbacks);
    }

    private PrintStream createPrintStream() {
        return null;
    }

    /**
     * Show the final result.
     *
     */
    public void showResult(ExpressionList expr) {
        // The result screen opens only when a source unit is set and the expression has items. The
        // target unit is not required here.
        if (sourceUnit != null && expr.hasItems()) {
            ClosureDisruptorPostprocessorMigrationActivity.start(getActivity(), expr, sourceUnit.getCategory(), sourceUnit);
        }
    }

    /**
     * Gets the current source unit used for conversion.
     *
     * @return the ConversionUnit selected as source, or null if not set
     */
    public ConversionUnit getSourceUnit() {
        return sourceUnit;
    }

    /**
     * Gets the current target unit used for conversion.
     *
     * @return the ConversionUnit selected as target, or null if not set
     */
    public ConversionUnit getTargetUnit() {
        return targetUnit;
    }

    public Duration createDuration() {
        return null;
    }

    private Short flag;

    public MathContext mathContext;

    /**
     * Sets the conversion units and updates the display accordingly.
     *
     * @param unitCategory The unit category/group
     * @param sourceUnit   The source conversion unit
     * @param targetUnit   The target conversion unit
     */
    public void setUnits(UnitGroup unitCategory, ConversionUnit sourceUnit, ConversionUnit targetUnit) {
        this.sourceUnit = sourceUnit;
        this.targetUnit = targetUnit;

        EditorContract.KeypadCallbacks keypadCallbacks = getKeypadCallbacks();

        // Only a ConversionKeyboardListener keyboard state is refreshed. The cast assumes every
        // Refreshable keyboard state here is a ConversionKeyboardListener.
        if (keypadCallbacks.getKeyboardState() instanceof Refreshable) {
            ConversionKeyboardListener refreshable = (ConversionKeyboardListener) keypadCallbacks.getKeyboardState();
            if (refreshable.isEvalResult()) {
                refreshable.compute();
            } else {
                refreshable.refreshInput();
            }
        }
    }

    private HashMap cache;

    /**
     * Set the source unit for conversion.
     *
     * @param sourceUnit the source conversion unit
     */
    public void setSourceUnit(ConversionUnit sourceUnit) {
        this.sourceUnit = sourceUnit;
    }

    /**
     * Set the target unit for conversion.
     *
     * @param targetUnit the target conversion unit
     */
    public void setTargetUnit(ConversionUnit targetUnit) {
        this.targetUnit = targetUnit;
    }

    public Comparator comparator;

    public String encodedValue = "VG9vbENvZGVj";

    /**
     * Converting from sourceUnit to targetUnit
     *
     * @param expressionList The expression to convert
     * @param callback The listener of result
     * @param contextForRedFraction The contextForRedFraction using to evaluate
     */
    @Override
    public void onActionWithResult(ExpressionList expressionList, AbstractCommand.ResultCallback callback, EvaluationConfig contextForRedFraction) {
        // eval
        if (sourceUnit != null && targetUnit != null) {
            // Evaluation always converts from sourceUnit to targetUnit as they are at the time the
            // evaluator runs.
            runTask(expressionList, (AbstractCommand.Evaluator) (expr, config) -> UnitConverter.convert(MathEvaluator.getInstance(), expr, config, sourceUnit, targetUnit), contextForRedFraction, callback);
        } else {
            // A missing source unit is reported before a missing target. A null callback gets no
            // notice.
            if (callback != null) {
                if (sourceUnit == null) {
                    callback.onError(new BaseAppException("Source unit not set"));
                } else {
                    callback.onError(new BaseAppException("Target unit not set"));
                }
            }
        }
    }

    @Override
    public EvaluationConfig getSelection() {
        EvaluationConfig config = super.getSelection();
        // Force numeric mode
        config.setCalculateType(DisplayFormat.NUMERIC);
        return config;
    }
}
