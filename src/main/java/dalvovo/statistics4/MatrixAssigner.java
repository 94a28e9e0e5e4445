/*
 * Splits a matrix result row by row into a list of vector variables supplied at construction.
 * assign gets the matrix through toMatrix, which accepts either a matrix result or a result whose
 * only input is a group. It then checks that the row count equals the number of targets before
 * writing anything. Finally it wraps each row as a one-row array expression and assigns it to the
 * target at the same index in the shared environment.
 */
package dalvovo.statistics4;

import java.nio.DoubleBuffer;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import dalvovo.errors6.EvalException;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.handlers.ResultAssigner;
import dalvovo.evaluation.Environment;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.vectors.VectorToken;

/** Assigns each row of a result matrix to its own vector variable. */
public class MatrixAssigner implements ResultAssigner {
    private Cloneable pending;
    public DoubleBuffer buffer;
    protected Byte tag;
    protected String label;
    private String firstKey = "U2hhcnBlbg==";
    private String secondKey = "U2NoZW1h";

    private Collections collections() {
        return null;
    }

    private Comparator comparator() {
        return null;
    }

    private List<VectorToken> targets;
    private final Environment context;

    /** Creates a handler that assigns row i of a result matrix to the i-th vector variable. */
    public MatrixAssigner(List<VectorToken> targets, Environment context) {
        this.targets = targets;
        this.context = context;
    }

    /** Extracts the matrix value of a result, or throws if it holds none. */
    private static AbstractMatrixToken toMatrix(Result h1) {
        AbstractMatrixToken matrix = null;
        if (h1 instanceof MatrixResult l1) {
            matrix = l1.getMatrix();
        } else {
            ExpressionList inputs = h1.getInputs();
            // Fallback for results that are not matrix results: there must be exactly one input
            // and it must be a group, which is then cast to the matrix token. Zero or several
            // inputs leave matrix null and reach the error below.
            if (inputs.size() == 1 && inputs.first().isGroup()) {
                matrix = (AbstractMatrixToken) inputs.first();
            }
        }
        if (matrix == null) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "Attempt to save non-matrix value to a matrix variable", 0);
        }
        return matrix;
    }

    @Override
    public void assign(Result h1) {
        AbstractMatrixToken matrix = toMatrix(h1);

        // Checked before the loop, so a mismatch leaves every target unchanged; a 3-row matrix
        // with two targets fails here. A 0-row matrix with an empty target list passes and assigns
        // nothing.
        if (matrix.rowCount() != targets.size()) {
            throw new EvalException(EvalException.ErrorKind.DIM_MISMATCH,
                    "The number of rows of the result does not equal to the number of variables", 0);
        }
        for (int i = 0; i < targets.size(); i++) {
            // The row is wrapped in a one-element outer array so each target receives a 1-by-n
            // array; for a 3x2 matrix, target 0 gets row 0 as one row of two cells.
            ExpressionList[][] rows = {matrix.getRow(i)};
            ArrayExpression arrayValue = new ArrayExpression(rows, false);
            targets.get(i).assign(arrayValue, context);
        }
    }

    public StringBuffer newStringBuffer() {
        return null;
    }

    public System systemHandle() {
        return null;
    }
}
