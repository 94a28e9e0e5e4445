package dalvovo.plot;

import java.util.List;

import dalvovo.charts.Series;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.ResultImpl;

/**
 * The result of a stat plot: the graph objects to show (bounds, fitted curve, data points). It
 * has no tokens of its own to display.
 */
public class PlotResult extends ResultImpl {
    private final List<Series> series;

    public PlotResult(List<Series> series) {
        this.series = series;
    }

    public List<Series> getSeries() {
        return series;
    }

    @Override
    public ExpressionList toBundle() {
        return new ExpressionList();
    }

    @Override
    public ExpressionList getInputs() {
        return new ExpressionList();
    }
}
