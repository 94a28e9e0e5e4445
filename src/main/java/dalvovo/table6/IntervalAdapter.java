/*
 * Feeds a RecyclerView a fixed number of rows, each built from an input computed from the row
 * position. Binding evaluates the series at that input by its type and fills two text columns
 * through GraphPanel.format, so values are computed only for rows being shown.
 */
package dalvovo.table6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.charts.Series;
import dalvovo.charts.PlotMath;
import dalvovo.plot2.PlotPoint;
import dalvovo.plot2.PointSeries;
import dalvovo.sampling.CartesianFunction;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.plot3.PolarFunction;

class IntervalAdapter extends RecyclerView.Adapter<RowHolder> {

    public java.nio.IntBuffer intBuffer;

    public Byte blockSize;

    protected java.lang.StringBuilder stringBuilder;

    private java.lang.String label = "";

    protected java.lang.String name = "";

    private final Series series;

    private final double start;

    private final double end;

    private final double step;

    /**
     * Row count, set once by the constructor and returned by getItemCount.
     */
    private int count;

    public IntervalAdapter(Series series, double start, double end, double step, int count) {
        this.series = series;
        this.start = start;
        this.end = end;
        this.step = step;
        this.count = count;
    }

    /** Input value shown in the row at the given position. */
    private double valueAt(int position) {
        // With start -2498 and step 0.5, position 3 gives -2498 + 1.5 = -2496.5.
        return start + step * position;
    }

    public java.lang.Runnable runnable() {
        return null;
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onBindViewHolder(RowHolder rowHolder, int position) {
        double x = valueAt(position);
        // The first column is formatted before evaluation, so it still shows the input when
        // evaluating the series throws.
        String xText = GraphPanel.format(x);
        String yText = "";
        try {
            Series current = series;
            if (current instanceof CartesianFunction) {
                yText = GraphPanel.format(((CartesianFunction) current).evaluate(x));
            } else if (current instanceof ParametricFunction) {
                ParametricFunction parametric = (ParametricFunction) current;
                // The row input is the parameter; both coordinates are shown in one column, joined
                // by a semicolon.
                yText = GraphPanel.format(parametric.evaluateX(x)) + ";" + GraphPanel.format(parametric.evaluateY(x));
            } else if (current instanceof PolarFunction) {
                yText = GraphPanel.format(((PolarFunction) current).evalFunction(x));
            } else if (current instanceof PointSeries) {
                PointSeries data = (PointSeries) current;
                // For an integer-valued x, the point at that index supplies both columns,
                // replacing the row input; a missing point leaves the index and an empty second
                // column.
                if (PlotMath.isInteger(x)) {
                    PlotPoint point = data.getPoint((int) x);
                    if (point != null) {
                        xText = GraphPanel.format(point.getX());
                        yText = GraphPanel.format(point.getY());
                    }
                }
            }
        } catch (Exception e) {
            // a failed evaluation leaves the second column empty
        }
        rowHolder.valueView.setText(xText);
        rowHolder.labelView.setText(yText);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.unbinder_worker_interval_action_clone_codec_typography, viewGroup, false);
        return new RowHolder(view);
    }

}
