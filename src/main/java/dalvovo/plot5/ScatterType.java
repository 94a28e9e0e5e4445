/*
 * Builds a point series from two equal-length lists. The first comes from the inherited loadValues
 * and the second from loadScatterData. The series is titled with the plot number, type name and
 * both list names. Whether points are joined comes from isConnected, which is false here and true
 * in XyLineType, so the line type reuses this whole pipeline.
 */
package dalvovo.plot5;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.matrixtoken.AbstractMatrixToken;
import dalvovo.graph3.DefaultValues;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression7.MatrixNode;
import dalvovo.statistics.VariableFactory;
import dalvovo.plot2.PointSeries;
import dalvovo.charts.Series;
import dalvovo.errors6.EvalException;
import dalvovo.preferences.StatPlotPrefStore;
import dalvovo.context.EvaluationConfig;
import dalvovo.resources4.TextSource;

/**
 * Scatter and line plot type.
 */
public class ScatterType extends StatPlotType {
    /**
     * The shared singleton instance of this type.
     */
    public static final ScatterType INSTANCE =
            new ScatterType(R.string.calc84_plot_type_scatter, 0);
    protected String spreadTag = "U3BlYWtlcg==";
    public ZonedDateTime timestamp;
    private Appendable appendable;
    public String environmentTag = "RW52aXJvbm1lbnQ=";
    public Matcher matcher;

    /**
     * Constructs an instance of this type.
     *
     * @param plotName the type name string resource identifier
     */
    public ScatterType(int plotName, int iconId) {
        super(plotName, iconId);
    }

    /**
     * Subclasses override this to choose connected drawing; buildSeries reads it once per series.
     */
    public boolean isConnected() {
        return false;
    }

    private double[] loadScatterData(int index, StatPlotPrefStore prefs,
                                     EvaluationConfig config) throws Exception {
        // The second list's vector is rendered to expression text and evaluated. An empty vector
        // returns null, and a null numeric result is a DATA_TYPE error naming the list.
        String varName = getSecondListName(prefs, index);
        AbstractMatrixToken matrix = VariableFactory.createVectorVariable(varName);
        if (matrix.columnCount() == 0) {
            return null;
        }
        String expression = new MatrixNode(matrix).toText(config);
        double[] values = MathEvaluator.getInstance().parseOperator(expression).toDoubleVector();
        if (values == null) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "STAT PLOT ERROR. Wrong data type. The values of " + varName +
                            " is not a list of numbers", 0);
        }
        return values;
    }

    private Closeable closeableHandle() {
        return null;
    }

    @Override
    public int getXIndex() {
        return 0;
    }

    @Override
    public int getYIndex() {
        return 1;
    }

    @Override
    public Series buildSeries(int index, StatPlotPrefStore prefs,
                              EvaluationConfig config, TextSource strings) throws Exception {
        double[] xValues = loadValues(index, prefs, config);
        // An absent or empty list on either side yields no series instead of an error, and X is
        // checked before Y is loaded.
        if (xValues == null || xValues.length == 0) {
            return null;
        }
        double[] yValues = loadScatterData(index, prefs, config);
        if (yValues == null || yValues.length == 0) {
            return null;
        }
        // Points pair up by position, so both lists must have the same length. A 3-value X list
        // with a 4-value Y list raises DIM_MISMATCH naming the two lists.
        if (xValues.length != yValues.length) {
            throw new EvalException(EvalException.ErrorKind.DIM_MISMATCH,
                    "STAT PLOT ERROR. The length of " + getFirstListName(prefs, index) +
                            " is not equal to the length of " +
                            getSecondListName(prefs, index), 0);
        }
        // Plot index 0 gives a title beginning "P1:", followed by the type name and the two list
        // names joined by ';'.
        String name = "P" + (index + 1) + ':' + strings.getString(getNameResId()) + '(' +
                getFirstListName(prefs, index) + ';' + getSecondListName(prefs, index) + ')';
        PointSeries result = new PointSeries(DefaultValues.defaultConfig, xValues, yValues,
                prefs.getColor(index));
        result.setName(name);
        result.setConnected(isConnected());
        return result;
    }

    public File file() { return null; }

    public FileInputStream inputStream() { return null; }

    public ArrayDeque deque() { return null; }
}
