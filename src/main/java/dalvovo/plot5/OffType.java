/*
 * Represents a switched-off stat plot. It exposes no columns or default names, "?" for both labels
 * and -1 for both axis indices. Its buildSeries always returns null, so nothing is drawn.
 */
package dalvovo.plot5;

import java.math.RoundingMode;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.resources4.TextSource;
import dalvovo.context.EvaluationConfig;
import dalvovo.preferences.StatPlotPrefStore;
import dalvovo.charts.Series;

/**
 * Null plot type that does not graph anything.
 */
public class OffType extends StatPlotType {
    /**
     * The shared singleton instance of this type.
     */
    public static final OffType INSTANCE =
            new OffType(R.string.calc84_plot_type_off, 5);
    protected RoundingMode rounding;
    public String committerTag = "Q29tbWl0dGVy";
    private String backupTag = "QmFja3VwQWR2YW5jZXI=";
    private CharSequence sequence;
    protected String linkTag = "TGlua1Jlc3RyaWN0b3I=";

    private OffType(int typeName, int iconId) {
        super(typeName, iconId);
    }

    @Override
    public String[] getDefaultNames() {
        return new String[0];
    }

    @Override
    public String[] getColumnNames() {
        return new String[0];
    }

    @Override
    public String getDataLabel() {
        return "?";
    }

    @Override
    public String getAxisLabel() {
        return "?";
    }

    /**
     * -1 lies outside the empty column array, so no column is picked for either axis.
     */
    @Override
    public int getXIndex() {
        return -1;
    }

    @Override
    public int getYIndex() {
        return -1;
    }

    /**
     * It never reads the prefs, config or strings and declares no exception, since the null result
     * is fixed.
     */
    @Override
    public Series buildSeries(int index, StatPlotPrefStore prefs,
                              EvaluationConfig config, TextSource strings) {
        // There is no series implementation that corresponds to this
        // plot type
        return null;
    }
}
