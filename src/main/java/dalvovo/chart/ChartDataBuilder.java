/*
 * Turns a function call's arguments into a three-column matrix token for display. collectEntries
 * keeps the variable bound by each variable argument, and buildMatrix lays each one out as a row
 * of variable, equals operator and value. The two are meant to run in that order, with the list
 * from the first fed to the second.
 */
package dalvovo.chart;

import java.io.OutputStream;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import calc.argument.Argument;
import calc.argument.VariableArgument;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.inference.FunctionCall;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.math.OperatorFactory;
import dalvovo.display4.ResultHolder;
import dalvovo.expression.BlockTokenFactory;

public class ChartDataBuilder {
    protected String label = "TWVudG9y";

    /**
     * Non-variable arguments are skipped without notice, and an omitted one (null variable) is
     * reported to ResultHolder but adds nothing. So three arguments with one omitted give a
     * two-entry list.
     */
    public static List<BaseExpression> collectEntries(FunctionCall call) {
        final ArrayList<BaseExpression> rslt;
        rslt = new ArrayList<>();
        for (Argument arg : call.getArgs()) {
            if (arg instanceof VariableArgument && ((VariableArgument) arg).getVariable() == null) {
                ResultHolder.onOmittedArgument();
            } else if (arg instanceof VariableArgument &&
                    ((VariableArgument) arg).getVariable() != null)
                rslt.add(((VariableArgument) arg).getVariable());
        }
        return rslt;
    }

    public static AbstractMatrixToken buildMatrix(List<BaseExpression> entries) {
        ExpressionList cell;
        // Rows follow the entry count and columns are fixed at three, so an empty list yields a
        // zero-row matrix.
        final ArrayExpression rslt = new ArrayExpression(entries.size(), 3);
        for (int rowIndx = 0; rowIndx < entries.size(); ++rowIndx) {
            final BaseExpression item = entries.get(rowIndx);
            rslt.setCell(rowIndx, 0, ExpressionList.wrap(item));
            rslt.setCell(rowIndx, 1, ExpressionList.wrap(OperatorFactory.equal()));
            cell = item.getValue();
            // An empty value is swapped for an empty block token, so the third cell never holds an
            // empty list.
            if (cell.isEmpty())
                cell = ExpressionList.wrap(BlockTokenFactory.emptyBlock());
            rslt.setCell(rowIndx, 2, cell);
        }
        return MatrixTokenFactory.wrapValue(rslt);
    }
    protected java.time.ZoneId zoneId;

    private OutputStream openStream()     {
        return null;
    }

}
