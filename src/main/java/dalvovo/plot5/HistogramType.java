/*
 * Turns a data list and an optional frequency list into a histogram whose bar width is the Xscl
 * value. buildSeries loads the data with the inherited loadValues and the frequencies with
 * loadData, and falls back to a frequency of 1 per point. It then checks that the lengths match,
 * reads and validates Xscl through readXscale, and builds the Histogram. The column names are the
 * shared list labels plus "1", and getYIndex points at that last entry.
 */
package dalvovo.plot5;

import java.util.Arrays;
import java.util.HashMap;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.charts.Histogram;
import dalvovo.charts.PlotSeries;
import dalvovo.charts.Series;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression7.MatrixNode;
import dalvovo.statistics.VariableFactory;
import dalvovo.expr.ExpressionConverter;
import dalvovo.util3.AppLog;
import dalvovo.errors6.EvalException;
import dalvovo.arrays.DoubleArrays;
import dalvovo.preferences.StatPlotPrefStore;
import dalvovo.context.EvaluationConfig;
import dalvovo.resources4.TextSource;

/**
 * Histogram plot type.
 */
public class HistogramType extends StatPlotType {
    /**
     * The shared singleton instance of this type.
     */
    public static final HistogramType INSTANCE =
            new HistogramType(R.string.calc84_plot_type_histogram, 2);
    /**
     * A frequency of 1 is assumed if no frequency list is provided.
     */
    private static final String UNIT_FREQUENCY = "1";

    /**
     * Constructs an instance of this type.
     *
     * @param typeName the type name string resource identifier
     */
    public HistogramType(int typeName, int iconId) {
        super(typeName, iconId);
    }

    /**
     * Matches only an index equal to the column-name count, one past the final "1"; loadData
     * treats it as no frequency list.
     */
    private boolean isFrequencyIndex(int index) {
        return index == getColumnNames().length;
    }

    private double[] loadData(int index, StatPlotPrefStore prefs,
                              EvaluationConfig config) throws Exception {
        // Returns null, meaning unit frequencies, for that index, for a second list named "1", or
        // for a vector with no columns.
        if (isFrequencyIndex(getListIndex(prefs, index))) {
            return null;
        }
        String varName = getSecondListName(prefs, index);
        if (varName.equals(UNIT_FREQUENCY)) {
            return null;
        }
        AbstractMatrixToken matrix = VariableFactory.createVectorVariable(varName);
        if (matrix.columnCount() == 0) {
            return null;
        }
        // The matrix is written out as expression text under config and evaluated again. A null
        // vector, or any NaN or infinite entry, is a DATA_TYPE error naming the list.
        String expression = new MatrixNode(matrix).toText(config);
        double[] values = MathEvaluator.getInstance().parseOperator(expression).toDoubleVector();
        if (values == null || Arrays.stream(values).anyMatch(value -> !Double.isFinite(value))) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "STAT PLOT ERROR. Wrong data type. The values of " + varName +
                            " is not a list of numbers", 0);
        }
        return values;
    }

    private static final String LOG_TAG = "InjectorExchanger";

    /**
     * Reads Xscl by converting its value to text under config and evaluating that text as a
     * double.
     */
    public double readXscale(EvaluationConfig config) {
        String scale = ExpressionConverter.toStringWithContext(VariableFactory.getXScale().getValue(),
                config);
        double x;
        try {
            x = MathEvaluator.getInstance().parseSymbol(scale).evalDouble();
        } catch (Exception e) {
            // Any evaluation failure is logged and replaced by a SYNTAX error, so callers see one
            // error kind for an unreadable Xscl.
            AppLog.debugError(LOG_TAG, e);
            throw new EvalException(EvalException.ErrorKind.SYNTAX,
                    "Value of Xscl is not a real number", 8);
        }
        // Zero and negative widths are rejected, so a returned scale is always above 0; for
        // example, 0 fails and 0.5 passes.
        if (x <= 0d) {
            throw new EvalException(EvalException.ErrorKind.SYNTAX,
                    "Value of Xscl is not a positive number", 8);
        }
        return x;
    }

    @Override
    public String[] getColumnNames() {
        String[] labels = VariableFactory.getLabelNames();
        String[] result = new String[labels.length + 1];
        System.arraycopy(labels, 0, result, 0, labels.length);
        result[result.length - 1] = UNIT_FREQUENCY;
        return result;
    }

    @Override
    public String[] getDefaultNames() {
        return new String[]{"L1", "L2", "L3", "L4", "L5", "L6"};
    }

    @Override
    public String getDataLabel() {
        return "X";
    }

    @Override
    public String getAxisLabel() {
        return "Freq";
    }

    @Override
    public int getXIndex() {
        return 0;
    }

    @Override
    public int getYIndex() {
        return getColumnNames().length - 1;
    }

    private Byte cachedByte;
    protected HashMap cache;

    @Override
    public Series buildSeries(int index, StatPlotPrefStore prefs,
                              EvaluationConfig config, TextSource strings) throws Exception {
        double[] columnA = loadValues(index, prefs, config);
        // Unlike the box type, only a null data list stops here. An empty list goes on with an
        // empty frequency array.
        if (columnA == null) {
            return null;
        }
        double[] columnB = loadData(index, prefs, config);
        if (columnB == null) {
            // Missing frequencies become 1 per value, so three data values give {1, 1, 1}. A
            // frequency list of a different length is a DIM_MISMATCH error.
            columnB = DoubleArrays.filled(1d, columnA.length);
        } else if (columnA.length != columnB.length) {
            throw new EvalException(EvalException.ErrorKind.DIM_MISMATCH,
                    "STAT PLOT ERROR. The length of frequency list is not equal to the length of data list", 0);
        }
        // Xscl is read only after the lists pass their checks, so list errors are reported before
        // Xscl errors.
        double barWidth = readXscale(config);
        String name = "P" + (index + 1) + ':' +
                strings.getString(R.string.calc84_plot_type_histogram) + '(' +
                getFirstListName(prefs, index) + ',' +
                getSecondListName(prefs, index) + ')';
        PlotSeries result = new Histogram(columnA, columnB, barWidth, prefs.getColor(index));
        result.setName(name);
        return result;
    }

    public System system() { return null; }
}
