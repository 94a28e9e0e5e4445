/*
 * Answers statistics-mode requests in two steps: it loads the current data table into shared
 * kernel symbols, then evaluates statistic symbols against them. evaluate, the three stats methods
 * and createPlotWith all call prepare first, which runs storeResults. storeResults builds a table
 * either from separate x, y and frequency list variables (when the static useDataLists is true) or
 * from the editor's stat matrix with empty rows removed. It turns each row into a kernel list and
 * assigns it, together with the matching one- or two-variable stats functions and the regression
 * formula, to OutputNames symbols. The result methods then evaluate each requested statistic one
 * token at a time through MathEvaluator, and sortByOrder is a separate static helper that permutes
 * vector columns by a kernel-computed order.
 */
package dalvovo.statcalc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;
import dalvovo.Fn.BuiltinSymbol;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.PlotSeries;
import dalvovo.charts.Series;
import dalvovo.constant.NumberToken;
import dalvovo.context.DisplayFormat;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.Evaluator;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.evaluator.NumericEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.ExpressionValidator;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.functions.StatisticsFunctions;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graph3.DefaultValues;
import dalvovo.theme.DarkGraphTheme;
import dalvovo.theme.GraphEnvironment;
import org.matheclipse.core.eval.ExprEvaluator;
import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.parse.ParseError;
import dalvovo.plot.PlotResult;
import dalvovo.plot2.PointSeries;
import dalvovo.result.ExprChecks;
import dalvovo.result.Result;
import dalvovo.sampling.CartesianFunction;
import dalvovo.statistics3.RegressionResult;
import dalvovo.statistics3.StatisticsOneVarResult;
import dalvovo.statistics3.StatisticsTwoVarResult;
import dalvovo.statistics3.StatisticsType;
import dalvovo.stats2.StatSymbols;
import dalvovo.stats2.StatTokenFactory;
import dalvovo.mathnames.OutputNames;
import dalvovo.vectors.VectorFactory;
import dalvovo.vectors.VectorToken;

public class StatEvaluator implements Evaluator {

    private static final String TAG = "StatEvaluator";
    /**
     * Static switch read by buildXyData and buildXyFreq: when true the data comes from the X, Y
     * and frequency list variables, otherwise from the stat editor matrix; one value is shared by
     * every caller.
     */
    public static boolean useDataLists = false;
    /**
     * Set on the first getInstance call and returned unchanged afterwards.
     */
    private static StatEvaluator instance = null;

    private StatEvaluator() {
    }

    // Returns a copy without the rows that contain an empty cell
    private ArrayExpression dropEmptyRows(ArrayExpression source) {
        // Rows are removed from the object returned by source.clone(); removeRow is never called
        // on source itself.
        ArrayExpression result = source.clone();
        for (int row = 0; row < result.getRowCount(); row++) {
            ExpressionList[] cells = result.getRow(row);
            for (ExpressionList cell : cells) {
                if (cell.isEmpty()) {
                    // After a removal the following rows shift up one index, so row is decremented
                    // and the loop's increment revisits the same index. With rows A, B (has an
                    // empty cell), C: B is removed at index 1, C moves to 1, row becomes 0 and
                    // then 1 again, so C is checked. The break stops scanning the cells of the row
                    // just removed.
                    result.removeRow(row);
                    row--;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Fills the symbols that every statistic reads: the data list, the stats function set and the
     * regression function and equation. Single-variable types get rows {x, freq}; all other types
     * get rows {x, y, freq}.
     */
    private void storeResults(EvaluationConfig evaluationConfig) throws Exception {
        IAST dataList;
        MathEvaluator mathEvaluatorInstance = MathEvaluator.getInstance();
        ExprEvaluator kernelLink = mathEvaluatorInstance.getKernelLink();
        StatisticsType statisticsType = evaluationConfig.getStatisticsType();
        if (statisticsType.isSingle()) {
            ArrayExpression xyData = buildXyData(evaluationConfig);
            dataList = matrixToList2(xyData, evaluationConfig);
        } else {
            ArrayExpression xyFreq = buildXyFreq(evaluationConfig);
            dataList = matrixToList3(xyFreq, evaluationConfig);
        }
        OutputNames.loadDataSymbol().assignValue(dataList);
        if (statisticsType.isSingle()) {
            OutputNames.loadSendStatFunctions().assignValue(mathEvaluatorInstance.parseInKernel(OutputNames.RelationName.ncalcOneVarStats));
        } else {
            OutputNames.loadSendStatFunctions().assignValue(mathEvaluatorInstance.parseInKernel(OutputNames.RelationName.ncalcTwoVarStats));
        }
        // A type with a calculator key gets its key and formula parsed into the two regression
        // symbols; any other type sets both to NIL, so a regression loaded by an earlier call does
        // not stay assigned.
        if (statisticsType.getCalculatorKey() != null) {
            OutputNames.loadRegressionFuncSymbol().assignValue(kernelLink.parse(statisticsType.getCalculatorKey()));
            OutputNames.loadRegressionEqSymbol().assignValue(kernelLink.parse(statisticsType.getFormula()));
            return;
        }
        OutputNames.loadRegressionFuncSymbol().assignValue(BuiltinSymbol.NIL);
        OutputNames.loadRegressionEqSymbol().assignValue(BuiltinSymbol.NIL);
    }

    /**
     * Wraps one token in a one-element ExpressionList, so every statistic gets its own Result.
     */
    private static Result evaluateSingle(MathEvaluator mathEvaluator, Token token, EvaluationConfig evaluationConfig) {
        return evaluateWith(mathEvaluator, new ExpressionList(new Token[]{token}), evaluationConfig);
    }

    public static StatEvaluator getInstance() {
        if (instance == null) {
            instance = new StatEvaluator();
        }
        return instance;
    }

    /**
     * Builds the two-variable table. With useDataLists, each list variable is a one-row matrix
     * whose columns are the entries, and the table gets one row per entry as {x, y, freq}. Without
     * the frequency column the freq list is all ones, sized from X. Example: X={1,2,3}, Y={4,5,6},
     * no frequency column gives rows {1,4,1}, {2,5,1}, {3,6,1}. Otherwise the editor's paired
     * matrix is used with rows holding an empty cell removed.
     */
    private ArrayExpression buildXyFreq(EvaluationConfig evaluationConfig) {
        AbstractMatrixToken freqToken;
        if (useDataLists) {
            AbstractMatrixToken xToken = StatisticsFunctions.createStatX();
            AbstractMatrixToken yToken = StatisticsFunctions.createStatY();
            int size = xToken.columnCount();
            if (evaluationConfig.isUseFrequencyColumnInStatMode()) {
                freqToken = StatisticsFunctions.createFreqVariable();
            } else {
                ArrayExpression ones = new ArrayExpression(1, size);
                for (int i = 0; i < size; i++) {
                    ones.setCell(0, i, ExpressionList.wrap(new NumberToken(1)));
                }
                freqToken = VectorFactory.ofMatrix(ones);
            }
            // DIM_MISMATCH is thrown when X and Y lengths differ or when the frequency list's
            // length differs from X's.
            if (xToken.columnCount() != yToken.columnCount() || freqToken.columnCount() != xToken.columnCount()) {
                throw new ParseError(ParseError.ErrorCode.DIM_MISMATCH, "Size of x and freq lists is not the same", 9);
            }
            ArrayExpression table = new ArrayExpression(size, 3);
            for (int i2 = 0; i2 < size; i2++) {
                table.setCell(i2, 0, xToken.getValue().getCell(0, i2));
                table.setCell(i2, 1, yToken.getValue().getCell(0, i2));
                table.setCell(i2, 2, freqToken.getValue().getCell(0, i2));
            }
            return table;
        }
        return dropEmptyRows(StatTokenFactory.newPairedToken().getValue());
    }

    /**
     * Single-variable version of buildXyFreq: with useDataLists it builds size rows of {x, freq},
     * with freq all ones when the frequency column is off; otherwise it uses the editor's
     * single-column matrix with rows holding an empty cell removed.
     */
    private ArrayExpression buildXyData(EvaluationConfig evaluationConfig) {
        AbstractMatrixToken freqToken;
        if (useDataLists) {
            AbstractMatrixToken xToken = StatisticsFunctions.createStatX();
            int size = xToken.columnCount();
            if (evaluationConfig.isUseFrequencyColumnInStatMode()) {
                freqToken = StatisticsFunctions.createFreqVariable();
            } else {
                ArrayExpression ones = new ArrayExpression(1, size);
                for (int i = 0; i < size; i++) {
                    ones.setCell(0, i, ExpressionList.wrap(new NumberToken(1)));
                }
                freqToken = VectorFactory.ofMatrix(ones);
            }
            // The throw happens when the frequency list's length differs from X's.
            if (xToken.columnCount() != xToken.columnCount() || freqToken.columnCount() != xToken.columnCount()) {
                throw new ParseError(ParseError.ErrorCode.DIM_MISMATCH, "Size of x, y and freq lists is not the same", 9);
            }
            ArrayExpression table = new ArrayExpression(size, 2);
            for (int i2 = 0; i2 < size; i2++) {
                table.setCell(i2, 0, xToken.getValue().getCell(0, i2));
                table.setCell(i2, 1, freqToken.getValue().getCell(0, i2));
            }
            return table;
        }
        return dropEmptyRows(StatTokenFactory.newSingleToken().getValue());
    }

    /**
     * Asks the kernel for a permutation and applies it to every token in list. It builds a call
     * such as CwSortAscendingBy[key,{0,1,2}], checks that the reply is a list of size in-range
     * integers, and rewrites each token so that new column i holds old column order[i]. If the
     * kernel returns {1,2,0}, a row {a,b,c} becomes {b,c,a}, and every row of every token gets the
     * same order. Each token should have as many columns as keyToken: with more, order is indexed
     * past its end; with fewer, an order entry can point past the token's last column.
     */
    public static void sortByOrder(List<VectorToken> list, VectorToken keyToken, SortOrder sortOrder, EvaluationConfig evaluationConfig) throws Exception {
        int size = keyToken.columnCount();
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(i);
        }
        StringBuilder indices = sb.append("}");
        String str = (sortOrder == SortOrder.ASCENDING ? "CwSortAscendingBy" : "CwSortDescendingBy") + "[" + keyToken.formatWithContext(evaluationConfig) + "," + indices + "]";
        IExpr sorted = MathEvaluator.getInstance().parseSymbol(str);
        // Anything other than a list of exactly size elements ends with CANNOT_SORT before any
        // token is touched.
        if (!sorted.isList() || sorted.argSize() != size) {
            throw new ParseError(ParseError.ErrorCode.CANNOT_SORT, "Cannot sort list", 9);
        }
        int[] order = new int[size];
        IAST sortedList = (IAST) sorted;
        for (int position = 0; position < sortedList.argSize(); position++) {
            // IAST arguments are numbered from 1 (index 0 is the head), while order is 0-based,
            // hence position + 1.
            IExpr element = sortedList.getAt(position + 1);
            if (!element.isInteger()) {
                throw new ParseError(ParseError.ErrorCode.CANNOT_SORT, "Cannot sort list", 9);
            }
            int index = ((IInteger) element).intValue();
            // Rejecting indices outside 0..size-1 keeps the later order[i3] lookups inside
            // keyToken's column range.
            if (index < 0 || index >= size) {
                throw new ParseError(ParseError.ErrorCode.CANNOT_SORT, "Cannot sort list", 9);
            }
            order[position] = index;
        }
        for (AbstractMatrixToken token : list) {
            ArrayExpression value = token.getValue();
            // Results go into a new matrix so that reads from value are never affected by writes
            // made during the same permutation; setValue then replaces the token's content.
            ArrayExpression sortedValue = new ArrayExpression(value.getRowCount(), value.getColumnCount());
            for (int i2 = 0; i2 < value.getRowCount(); i2++) {
                for (int i3 = 0; i3 < value.getColumnCount(); i3++) {
                    sortedValue.setCell(i2, i3, value.getCell(i2, order[i3]));
                }
            }
            token.setValue(sortedValue);
        }
    }

    @Override
    public Result evaluate(MathEvaluator mathEvaluator, ExpressionList expressionList, EvaluationConfig evaluationConfig) throws Exception {
        // Reloads the data symbols first, so statistic symbols inside the user's expression refer
        // to the current table.
        prepare(evaluationConfig);
        return mathEvaluator.evaluate(expressionList, evaluationConfig);
    }

    public StatisticsOneVarResult oneVarStats(MathEvaluator mathEvaluator, EvaluationConfig evaluationConfig) throws Exception {
        prepare(evaluationConfig);
        // Thirteen one-variable statistics, evaluated separately in this order;
        // StatisticsOneVarResult pairs each token with the Result at the same position.
        ExpressionList expressionList = new ExpressionList(StatSymbols.getMeanX(), StatSymbols.getSumX(),
                StatSymbols.getSumXSquared(), StatSymbols.getVarianceX(), StatSymbols.getSigmaX(), StatSymbols.getSampleVarianceX(),
                StatSymbols.getSampleStdDevX(), StatSymbols.getCount(), StatSymbols.getMinX(),
                StatSymbols.getQ1(), StatSymbols.getMedian(), StatSymbols.getQ3(), StatSymbols.getMaxX());
        List<Result> arrayList = new ArrayList<>();
        Iterator<Token> it = expressionList.iterator();
        while (it.hasNext()) {
            arrayList.add(evaluateSingle(mathEvaluator, it.next(), evaluationConfig));
        }
        return new StatisticsOneVarResult(expressionList, arrayList);
    }

    public RegressionResult regressionStats(MathEvaluator mathEvaluator, EvaluationConfig evaluationConfig) throws Exception {
        prepare(evaluationConfig);
        StatisticsType statisticsType = evaluationConfig.getStatisticsType();
        ExpressionList expressionList = new ExpressionList();
        expressionList.add(StatSymbols.getCoefficientA());
        expressionList.add(StatSymbols.getCoefficientB());
        // Quadratic regression yields A, B, C and r²; every other type yields A, B and the
        // correlation r, so the result has four or three entries.
        if (statisticsType == StatisticsType.QUADRATIC_REG) {
            expressionList.add(StatSymbols.getCoefficientC());
        }
        if (statisticsType == StatisticsType.QUADRATIC_REG) {
            expressionList.add(StatSymbols.getRSquared());
        } else {
            expressionList.add(StatSymbols.getCorrelation());
        }
        List<Result> arrayList = new ArrayList<>();
        Iterator<Token> it = expressionList.iterator();
        while (it.hasNext()) {
            arrayList.add(evaluateSingle(mathEvaluator, it.next(), evaluationConfig));
        }
        return new RegressionResult(expressionList, arrayList, statisticsType);
    }

    public PlotResult createPlot(EvaluationConfig evaluationConfig) throws Exception {
        return createPlotWith(evaluationConfig, new DarkGraphTheme());
    }

    public PlotResult createPlotWith(EvaluationConfig evaluationConfig, GraphEnvironment graphSettings) throws Exception {
        List<Series> arrayList = new ArrayList<>();
        // NUMERIC is set on the object returned by clone(), not on the caller's config, so the
        // caller's display format is left as it was.
        EvaluationConfig evaluationConfig2 = evaluationConfig.clone();
        evaluationConfig2.setCalculateType(DisplayFormat.NUMERIC);
        prepare(evaluationConfig2);
        IExpr points = NumericEvaluator.evaluateSimple(MathEvaluator.getInstance(), OutputNames.loadDataSymbol());
        double[] xValues = new double[points.argSize()];
        double[] yValues = new double[points.argSize()];
        // The view starts at x in -3..3 and y in -5..5 and only widens to fit the data, so those
        // ranges are always visible even for a single point.
        double dMin = -3.0;
        double dMax = 3.0;

        double dMin2 = -5.0;
        double dMax2 = 5.0;
        // Index 0 of an IExpr is its head, so data rows run from 1 to size()-1 and are stored at
        // n-1, giving argSize entries. Each row's second element is plotted as y: for two-variable
        // rows {x, y, freq} that is y, and for single-variable rows {x, freq} it is the frequency.
        for (int n = 1; n < points.size(); n++) {
            IExpr point = points.getAt(n);
            double x = point.getAt(1).evalDouble();
            double y = point.getAt(2).evalDouble();
            xValues[n - 1] = x;
            yValues[n - 1] = y;
            dMin = Math.min(dMin, x);
            dMax = Math.max(dMax, x);
            dMin2 = Math.min(dMin2, y);
            dMax2 = Math.max(dMax2, y);
        }
        // One tenth of the x span is used as the margin on both axes. Example: data x from 0 to 20
        // gives x bounds -3..20, d = 2.3 and a view of -5.3..22.3.
        double d = (dMax - dMin) / 10.0d;
        // The bounds entry is put first in the series list, ahead of the curve and the points.
        arrayList.add(0, new GraphBounds(dMin - d, dMax + d, dMin2 - d, dMax2 + d));
        IExpr regression = MathEvaluator.getInstance().parseSymbol(OutputNames.RelationName.regressionExpression);
        // The parsed regression expression goes through ExprChecks.checkThrowMessage before it is
        // turned into any text.
        ExprChecks.checkThrowMessage(regression);
        String longText = ExpressionConverter.toLongText(regression);
        // The series title uses the bounded text form of the regression, while the plotted curve
        // uses the full long text.
        String title = "y(x)=" + ExpressionConverter.toBoundedText(regression, 5, 10);
        GraphExpressionParser parser = DefaultValues.defaultConfig;
        // The curve uses the theme's second color and the points its first, so the theme must
        // supply at least two colors.
        PlotSeries functionPlot = new CartesianFunction(parser, longText, graphSettings.getColors()[1]);
        functionPlot.setName(title);
        arrayList.add(functionPlot);
        PlotSeries pointSeries = new PointSeries(parser, xValues, yValues, graphSettings.getColors()[0]);
        pointSeries.setName(points.argSize() + " points");
        arrayList.add(pointSeries);
        return new PlotResult(arrayList);
    }

    public Result advancedStats(MathEvaluator mathEvaluator, EvaluationConfig evaluationConfig) throws Exception {
        prepare(evaluationConfig);
        // Twenty-three two-variable statistics: eight for x, seven for y, the mixed sums SumXY,
        // SumX³, SumX²Y and SumX⁴, then the x and y minima and maxima, each evaluated separately
        // in this order.
        ExpressionList expressionList = new ExpressionList(StatSymbols.getMeanX(), StatSymbols.getSumX(), StatSymbols.getSumXSquared(),
                StatSymbols.getVarianceX(), StatSymbols.getSigmaX(), StatSymbols.getSampleVarianceX(),
                StatSymbols.getSampleStdDevX(), StatSymbols.getCount(),
                StatSymbols.getMeanY(), StatSymbols.getSumY(), StatSymbols.getSumYSquared(), StatSymbols.getVarianceY(), StatSymbols.getSigmaY(),
                StatSymbols.getSampleVarianceY(), StatSymbols.getSampleStdDevY(),
                StatSymbols.getSumXY(), StatSymbols.getSumXCubed(), StatSymbols.getSumX2Y(), StatSymbols.getSumX4(),
                StatSymbols.getMinX(), StatSymbols.getMaxX(), StatSymbols.getMinY(), StatSymbols.getMaxY());
        List<Result> arrayList = new ArrayList<>();
        Iterator<Token> it = expressionList.iterator();
        while (it.hasNext()) {
            arrayList.add(evaluateSingle(mathEvaluator, it.next(), evaluationConfig));
        }
        return new StatisticsTwoVarResult(expressionList, arrayList);
    }

    /**
     * Turns each stored row into the kernel list {x, y, f}. Every cell is rendered to text using
     * the config and parsed again by MathEvaluator. f is the literal 1 when the frequency column
     * is off or the row has only two cells. Example: cells 2, 5, 3 give {2,5,3} with the frequency
     * column on and {2,5,1} with it off.
     */
    public IAST matrixToList3(ArrayExpression table, EvaluationConfig evaluationConfig) throws Exception {
        MathEvaluator mathEvaluatorInstance = MathEvaluator.getInstance();
        IASTAppendable symbolVector = BuiltinSymbol.ListAlloc(table.getRowCount());
        // The loop runs over storedRowCount, while getRowCount only sizes the list allocation.
        for (int row = 0; row < table.storedRowCount(); row++) {
            ExpressionList[] cells = table.getRow(row);
            String stringWithContext = ExpressionConverter.toStringWithContext(cells[0], evaluationConfig);
            String stringWithContext2 = ExpressionConverter.toStringWithContext(cells[1], evaluationConfig);
            String stringWithContext3 = (!evaluationConfig.isUseFrequencyColumnInStatMode() || cells.length <= 2) ? "1" : ExpressionConverter.toStringWithContext(cells[2], evaluationConfig);
            symbolVector.append(BuiltinSymbol.List(mathEvaluatorInstance.parse(stringWithContext), mathEvaluatorInstance.parse(stringWithContext2), mathEvaluatorInstance.parse(stringWithContext3)));
        }
        return symbolVector;
    }

    /**
     * Turns each stored row into {x, f}, running ExpressionValidator on the x cell, and on the
     * freq cell when the frequency column is on, before converting. With the frequency column off,
     * f is the literal 1 and the second cell is never read.
     */
    public IAST matrixToList2(ArrayExpression table, EvaluationConfig evaluationConfig) throws Exception {
        MathEvaluator mathEvaluatorInstance = MathEvaluator.getInstance();
        IASTAppendable symbolVector = BuiltinSymbol.ListAlloc(table.getRowCount());
        for (int row = 0; row < table.storedRowCount(); row++) {
            ExpressionList[] cells = table.getRow(row);
            ExpressionValidator.validate(cells[0]);
            String stringWithContext = ExpressionConverter.toStringWithContext(cells[0], evaluationConfig);
            String stringWithContext2;
            if (evaluationConfig.isUseFrequencyColumnInStatMode()) {
                ExpressionValidator.validate(cells[1]);
                stringWithContext2 = ExpressionConverter.toStringWithContext(cells[1], evaluationConfig);
            } else {
                stringWithContext2 = "1";
            }
            symbolVector.append(BuiltinSymbol.List(mathEvaluatorInstance.parse(stringWithContext), mathEvaluatorInstance.parse(stringWithContext2)));
        }
        return symbolVector;
    }

    /**
     * Public entry for loading the data, stats-function and regression symbols without evaluating
     * anything; a failure while building the table or parsing propagates to the caller.
     */
    public void prepare(EvaluationConfig evaluationConfig) throws Exception {
        storeResults(evaluationConfig);
    }

    private static Result evaluateWith(MathEvaluator mathEvaluator, ExpressionList expressionList, EvaluationConfig evaluationConfig) {
        return mathEvaluator.evaluate(expressionList, evaluationConfig);
    }
}
