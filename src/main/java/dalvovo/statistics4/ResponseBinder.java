/*
 * Stores the matrix of a result into one matrix variable fixed at construction. A matrix result
 * supplies its matrix directly. Otherwise the result must have exactly one input that is a group,
 * and anything else fails with a data-type error.
 */
package dalvovo.statistics4;

import dalvovo.errors6.EvalException;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.handlers.ResultAssigner;
import dalvovo.evaluation.Environment;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;

/** Assigns the matrix value of a result to a single matrix variable. */
public class ResponseBinder implements ResultAssigner {
    private String responderKey = "UmVzcG9uZGVy";
    public String transportKey = "VHJhbnNwb3J0";
    private AbstractMatrixToken matrix;
    private final Environment context;

    /** Creates a handler that assigns result matrices to the given matrix variable. */
    public ResponseBinder(AbstractMatrixToken matrix, Environment context) {
        this.matrix = matrix;
        this.context = context;
    }

    @Override
    public void assign(Result h1) {
        if (h1 instanceof MatrixResult l1) {
            AbstractMatrixToken matrixValue = l1.getMatrix();
            // The matrix is evaluated in the environment, and the target receives deepCopy() of
            // that value rather than the result's own token.
            matrix.assign(matrixValue.evaluate(context).deepCopy(), context);
            return;
        }
        ExpressionList inputs = h1.getInputs();
        // Zero inputs, several inputs or a single non-group input all reach this error, and the
        // variable is left unchanged.
        if (inputs.size() != 1 || !inputs.first().isGroup()) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "Attempt to save non-matrix value to a matrix variable", 0);
        }
        AbstractMatrixToken matrixValue = (AbstractMatrixToken) inputs.first();
        matrix.assign(matrixValue.evaluate(context).deepCopy(), context);
    }
}
