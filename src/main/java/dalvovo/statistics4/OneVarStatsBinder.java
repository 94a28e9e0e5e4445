/*
 * Validates a one-variable statistics result and copies its single row of eleven values into the
 * shared summary variables from VariableFactory. assign rejects anything that is not a matrix
 * result with a data-type error. It rejects any shape other than one row by eleven columns with a
 * dimension error. It then evaluates each cell on its own and assigns it in column order.
 */
package dalvovo.statistics4;

import java.io.DataInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.ZoneOffset;

import dalvovo.errors6.EvalException;
import dalvovo.statistics.VariableFactory;
import dalvovo.result.MatrixResult;
import dalvovo.result.Result;
import dalvovo.handlers.ResultAssigner;
import dalvovo.evaluation.Environment;
import dalvovo.expression5.ExpressionList;
import dalvovo.matrixtoken.AbstractMatrixToken;

/**
 * Assigns a computed one-variable statistical result row to summary symbols.
 */
public class OneVarStatsBinder implements ResultAssigner {
    public DecimalFormat decimalFormat;
    protected String instantiatorKey = "SW5zdGFudGlhdG9y";
    public String verifierKey = "VmVyaWZpZXI=";
    private static final String oneVarStatsKey = "TiOneVarStatsResultVari";
    private final Environment context;

    /** Creates a handler that binds summary values into well-known variables. */
    public OneVarStatsBinder(Environment context) {
        this.context = context;
    }

    public ObjectOutputStream outputStream() {
        return null;
    }

    @Override
    public void assign(Result h) {
        if (!(h instanceof MatrixResult)) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE, "Invalid statistical result", 0);
        }
        AbstractMatrixToken matrix = ((MatrixResult) h).getMatrix();
        // A 2x11 or a 1x10 matrix both fail here, before any variable is touched.
        if (matrix.rowCount() != 1 || matrix.columnCount() != 11) {
            throw new EvalException(EvalException.ErrorKind.INVALID_DIMENSION, "Invalid statistical result", 0);
        }
        ExpressionList[] cells = matrix.getRow(0);
        // Column order is fixed: mean, sum, sum of squares, Sx, standard deviation, count,
        // minimum, first quartile, median, third quartile, maximum. Cells are assigned one at a
        // time, so a failure in a later cell leaves the earlier variables already updated. The x
        // variables are shared with the two-variable binder, so whichever result is assigned last
        // sets them.
        VariableFactory.getMeanX().assign(cells[0].evaluate(), context);
        VariableFactory.getSumX().assign(cells[1].evaluate(), context);
        VariableFactory.getSumXSquare().assign(cells[2].evaluate(), context);
        VariableFactory.getSx().assign(cells[3].evaluate(), context);
        VariableFactory.getStdDevX().assign(cells[4].evaluate(), context);
        VariableFactory.getItemCount().assign(cells[5].evaluate(), context);
        VariableFactory.getMinX().assign(cells[6].evaluate(), context);
        VariableFactory.getFirstQuartile().assign(cells[7].evaluate(), context);
        VariableFactory.getMedian().assign(cells[8].evaluate(), context);
        VariableFactory.getThirdQuartile().assign(cells[9].evaluate(), context);
        VariableFactory.getMaxX().assign(cells[10].evaluate(), context);
    }

    public ZoneOffset zoneOffset() {
        return null;
    }

    public BigDecimal bigDecimal() {
        return null;
    }

    public DataInputStream inputStream() {
        return null;
    }
}
