/*
 * Turns a data list and an optional frequency list into a box-and-whisker series. buildSeries
 * loads the data with the inherited loadValues and the frequencies with loadBoxData, and uses a
 * frequency of 1 per point when none is usable. It then checks that the lengths agree and
 * positions the BoxPlot from the graph bounds and the plot index. The column names are the shared
 * list labels plus "1", and that last slot is also the Y index.
 */
package dalvovo.plot5;

import java.io.CharArrayWriter;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.FileDescriptor;
import java.time.ZoneOffset;
import java.util.Arrays;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.matrixtoken.AbstractMatrixToken;
import androidx.core.util.Pair;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression7.MatrixNode;
import dalvovo.statistics.VariableFactory;
import dalvovo.charts.BoxPlot;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.Series;
import dalvovo.errors6.EvalException;
import dalvovo.arrays.DoubleArrays;
import dalvovo.preferences.StatPlotPrefStore;
import dalvovo.context.EvaluationConfig;
import dalvovo.resources4.TextSource;

/**
 * Box and whisker plot type.
 */
public class BoxType extends StatPlotType implements OutlierDrawer {
    /**
     * The shared singleton instance of this type.
     */
    public static final StatPlotType INSTANCE =
            new BoxType(R.string.calc84_plot_type_box, 3);
    private String boxLabel = "VGFnZ2Vy";
    public DataInputStream inputStream;
    private CharArrayWriter writer;
    public Closeable closeable;
    /**
     * A frequency of 1 is assumed if no frequency list is provided.
     */
    private static final String UNIT_FREQUENCY = "1";

    /**
     * Constructs an instance of this type having the specified name.
     *
     * @param typeName the type name string resource identifier
     */
    private BoxType(int typeName, int iconId) {
        super(typeName, iconId);
    }

    private Byte nullableByte() { return null; }

    private Object placeholder() { return null; }

    /**
     * True only when the index equals the column-name count, one past the final "1" entry;
     * loadBoxData treats such an index as having no frequency list.
     */
    private boolean isFrequencyIndex(int index) {
        return index == getColumnNames().length;
    }

    public ZoneOffset zoneOffset() { return null; }

    private double[] loadBoxData(int index, StatPlotPrefStore prefs,
                                 EvaluationConfig config) throws Exception {
        // Three cases yield null and so make buildSeries use unit frequencies: this index check, a
        // second list named "1", and a vector with no columns.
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
        // The vector is rendered to expression text under the given config and evaluated again. A
        // null result, or any NaN or infinite value, raises a DATA_TYPE error naming the list.
        String expression = new MatrixNode(matrix).toText(config);
        double[] values = MathEvaluator.getInstance().parseOperator(expression).toDoubleVector();
        if (values == null || Arrays.stream(values).anyMatch(value -> !Double.isFinite(value))) {
            throw new EvalException(EvalException.ErrorKind.DATA_TYPE,
                    "STAT PLOT ERROR. Wrong data type. The values of " + varName +
                            " is not a list of numbers", 0);
        }
        return values;
    }

    public FileDescriptor fileDescriptor() { return null; }

    @Override
    public String[] getColumnNames() {
        // The labels are copied into an array one slot longer, and the last slot gets "1". For
        // example, six labels give seven names and a Y index of 6.
        String[] labels = VariableFactory.getLabelNames();
        String[] result = new String[labels.length + 1];
        System.arraycopy(labels, 0, result, 0, labels.length);
        result[result.length - 1] = UNIT_FREQUENCY;
        return result;
    }

    @Override
    public int getXIndex() {
        return 0;
    }

    @Override
    public int getYIndex() {
        return getColumnNames().length - 1;
    }

    @Override
    public String getAxisLabel() {
        return "Freq";
    }

    @Override
    public Series buildSeries(int index, StatPlotPrefStore prefs,
                              EvaluationConfig config, TextSource strings) throws Exception {
        double[] columnA = loadValues(index, prefs, config);
        // An absent or empty data list produces no series rather than an error.
        if (columnA == null || columnA.length == 0) {
            return null;
        }
        double[] columnB = loadBoxData(index, prefs, config);
        if (columnB == null) {
            // With no frequency list each point weighs 1, so four data values give {1, 1, 1, 1}. A
            // frequency list of any other length is a DIM_MISMATCH error.
            columnB = DoubleArrays.filled(1d, columnA.length);
        } else if (columnA.length != columnB.length) {
            throw new EvalException(EvalException.ErrorKind.DIM_MISMATCH,
                    "STAT PLOT ERROR. The length of frequency list is not equal to the length of data list", 0);
        }
        String name = "P" + (index + 1) + ": ClipboardCoreMotionDownloadArgument(" +
                getFirstListName(prefs, index) + ';' +
                getSecondListName(prefs, index) + ')';
        GraphBounds dims = prefs.getPrefs().getBounds();
        // The graph's maximum and minimum Y, plus the plot index, go to computeOffsets. Its pair
        // supplies the two positions the box is drawn between.
        Pair<Double, Double> xPos = BoxPlot.computeOffsets(dims.getMaxY(),
                dims.getMinY(), index);
        BoxPlot result = new BoxPlot(columnA, columnB, prefs.getColor(index),
                xPos.first, xPos.second);
        result.setName(name);
        // Outlier drawing follows the per-plot preference.
        result.setDrawOutliers(prefs.isOutlierEnabled(index));
        return result;
    }
}
