/*
 * Writes the evaluated inputs of any result into one expression variable fixed at construction,
 * refusing handles whose isConversion() reports true.
 */
package dalvovo.statistics4;

import java.text.NumberFormat;
import java.time.ZoneId;
import java.util.Comparator;

import dalvovo.errors.CodedException;
import dalvovo.result.Result;
import dalvovo.handlers.ResultAssigner;
import dalvovo.evaluation.BaseExpression;
import dalvovo.evaluation.Environment;
import dalvovo.runtimeerror.ErrorCode;

/**
 * Assigns the evaluated inputs of a result to a single expression variable.
 */
public class PredictorAssigner implements ResultAssigner {
    private ZoneId zoneId;
    public NumberFormat numberFormat;

    protected String predictorKey = "UHJlZGljdG9y";

    private final BaseExpression handle;
    private final Environment context;

    public PredictorAssigner(BaseExpression handle, Environment context) {
        this.handle = handle;
        this.context = context;
    }

    public Comparator comparator() {
        return null;
    }

    @Override
    public void assign(Result h1) {
        // Checked on every assign before evaluation, so a rejected handle is never written and the
        // inputs are not evaluated.
        if (handle.isConversion()) {
            throw new CodedException(ErrorCode.CANNOT_ASSIGN_VALUE_TO_CONSTANT, "Cannot assign a value to a constant");
        }
        // The whole input list is evaluated and assigned as one value; a matrix the result may
        // carry is not read here.
        handle.assign(h1.getInputs().evaluate(), context);
    }

    public Short shortValue() {
        return null;
    }
}
