package dalvovo.table6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.charts.Series;
import dalvovo.charts.SeriesMath;
import dalvovo.data.DataPoint;
import dalvovo.data.DataSeries;
import dalvovo.function.FunctionSeries;
import dalvovo.parametric.ParametricSeries;
import dalvovo.polar.PolarSeries;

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
        String xText = GraphPanel.format(x);
        String yText = "";
        try {
            Series current = series;
            if (current instanceof FunctionSeries) {
                yText = GraphPanel.format(((FunctionSeries) current).valueAt(x));
            } else if (current instanceof ParametricSeries) {
                ParametricSeries parametric = (ParametricSeries) current;
                yText = GraphPanel.format(parametric.xAt(x)) + ";" + GraphPanel.format(parametric.yAt(x));
            } else if (current instanceof PolarSeries) {
                yText = GraphPanel.format(((PolarSeries) current).radiusAt(x));
            } else if (current instanceof DataSeries) {
                DataSeries data = (DataSeries) current;
                if (SeriesMath.isInteger(x)) {
                    DataPoint point = data.pointAt((int) x);
                    if (point != null) {
                        xText = GraphPanel.format(point.x());
                        yText = GraphPanel.format(point.y());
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
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.unbinder_worker_interval_action_clone_codec_typography, viewGroup, false);
        return new RowHolder(view);
    }

}
