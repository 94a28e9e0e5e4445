/*
 * Validates a two-variable statistics result and copies its single row of sixteen values into the
 * shared summary variables from VariableFactory. Results that are not matrix results fail with a
 * data-type error. Any shape other than one row by sixteen columns fails with a dimension error.
 * Otherwise each cell is evaluated and assigned in column order.
 */
package dalvovo.statistics4;

import java.io.OutputStreamWriter;
import java.util.regex.Pattern;

import dalvovo.errors6.EvalException;
import dalvovo.statistics.VariableFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.handlers.ResultAssigner;
import dalvovo.evaluation.Environment;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;

/**
 * Assigns the 16 summary values of a computed two-variable statistics result to predefined
 * symbols.
 */
public class TwoVarStatsBinder implements ResultAssigner {
    public Boolean booleanValue;
    public Pattern pattern;
    public OutputStreamWriter writer;
    public Byte tag;
    public String escapeKey = "RXNjYXBlcg==";
    private static final String twoVarStatsKey = "TiTwoVarStatsResultVari";
    private final Environment context;

    public TwoVarStatsBinder(Environment context) {
        this.context = context;
    }

    @Override
    public void assign(Result h) {
        if (!(h instanceof MatrixResult)) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE, "Invalid statistical result", 0);
        }
        AbstractMatrixToken matrix = ((MatrixResult) h).getMatrix();
        // Checked before any variable is written, so a malformed result leaves all sixteen
        // untouched.
        if (matrix.rowCount() != 1 || matrix.columnCount() != 16) {
            throw new EvalException(EvalException.ErrorKind.INVALID_DIMENSION, "Invalid statistical result", 0);
        }
        ExpressionList[] cells = matrix.getRow(0);
        // Cells 0 to 5 use the same x variables and order as the one-variable binder, so this
        // result overwrites them. Cells 6 to 10 are the y mean, sum, sum of squares, sample and
        // standard deviation, cell 11 is the sum of products, and cells 12 to 15 are the minimum
        // and maximum of x, then of y.
        VariableFactory.getMeanX().assign(cells[0].evaluate(), context);
        VariableFactory.getSumX().assign(cells[1].evaluate(), context);
        VariableFactory.getSumXSquare().assign(cells[2].evaluate(), context);
        VariableFactory.getSx().assign(cells[3].evaluate(), context);
        VariableFactory.getStdDevX().assign(cells[4].evaluate(), context);
        VariableFactory.getItemCount().assign(cells[5].evaluate(), context);
        VariableFactory.getMeanY().assign(cells[6].evaluate(), context);
        VariableFactory.getSumY().assign(cells[7].evaluate(), context);
        VariableFactory.getSumYSquare().assign(cells[8].evaluate(), context);
        VariableFactory.getSampleStdDevY().assign(cells[9].evaluate(), context);
        VariableFactory.getStdDevY().assign(cells[10].evaluate(), context);
        VariableFactory.getSumXY().assign(cells[11].evaluate(), context);
        VariableFactory.getMinX().assign(cells[12].evaluate(), context);
        VariableFactory.getMaxX().assign(cells[13].evaluate(), context);
        VariableFactory.getMinY().assign(cells[14].evaluate(), context);
        VariableFactory.getMaxY().assign(cells[15].evaluate(), context);
    }
}
