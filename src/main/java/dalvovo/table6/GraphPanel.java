/*
 * Shows a scrollable table of values for the series attached to a graph tool panel. attach passes
 * a series to the superclass, then showTransmission chooses rows by series type: sampled inputs
 * around xMin for functions, one row per point for point data, otherwise none. The title opens a
 * dialog whose confirmed values pass through the setters before the table is rebuilt.
 */
package dalvovo.table6;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.graph.AnchorTransmission;

import dalvovo.charts.Series;
import dalvovo.plot2.PointSeries;
import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.sampling.CartesianFunction;
import dalvovo.graph3.GraphToolPanel;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.plot3.PolarFunction;

public class GraphPanel extends GraphToolPanel {

    private final Fragment host;

    /** The panel's root view (the container of GraphToolPanel). */
    private final ViewGroup root;

    /**
     * Middle input of a function table; changed only through setXMin.
     */
    private double xMin = 0.0;

    /**
     * Row spacing, kept finite and positive by setXScale so rows never repeat or run backwards.
     */
    private double xScale = 1.0;

    private TextView titleView;

    private TextView subtitleView;

    private RecyclerView graphList;

    public void setXMin(double value) {
        if (Double.isFinite(value)) {
            xMin = value;
        }
    }

    public void setXScale(double value) {
        if (Double.isFinite(value) && value > 0.0) {
            xScale = value;
        }
    }

    protected java.lang.Iterable iterable;

    protected java.lang.ThreadLocal threadLocal;

    protected java.lang.StringBuilder stringBuilder;

    /**
     * Used for every table cell; a formatting exception falls back to the plain Double string.
     */
    public static String format(double value) {
        try {
            return df.format(value);
        } catch (Exception e) {
            return String.valueOf(value);
        }
    }

    public void attach(AnchorTransmission graphView, Series function) {
        super.attachFunction(graphView, function);
        showTransmission(function);
    }

    @Override
    public void setPanelVisible(boolean visible) {
        super.setPanelVisible(visible);
        // Rows evaluate the series when bound, so notifying the adapter re-evaluates them on
        // reappearing; no adapter exists for unsupported series.
        if (visible) {
            RecyclerView.Adapter adapter = graphList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public GraphPanel(Fragment host, ViewGroup root) {
        // root must be set before bindViews, which finds every child view through it.
        super(root);
        this.root = root;
        this.host = host;
        this.bindViews();
    }

    private void bindViews() {
        RecyclerView list = graphList = (RecyclerView) root.findViewById(R.id.outputter_fulfiller_profiler_painter);
        LinearLayoutManager manager = new LinearLayoutManager(list.getContext());
        graphList.setLayoutManager(manager);
        titleView = (TextView) root.findViewById(R.id.value_analyzer_scope_registrar);
        subtitleView = (TextView) root.findViewById(R.id.application_request_cycle_zipper);
        root.findViewById(R.id.memory_uploader_resampler_configuration).setOnClickListener(v -> setPanelVisible(false));
        titleView.setOnClickListener(v -> openDialog());
    }

    private void showTransmission(Series function) {
        if (function instanceof CartesianFunction
                || function instanceof PolarFunction
                || function instanceof ParametricFunction) {
            double center = xMin;
            double step = xScale;
            // With xMin 2 and xScale 0.5 the adapter starts at 2 - 0.5*5000 = -2498, and row 5000
            // maps to -2498 + 0.5*5000 = 2, so scrolling there puts xMin in view.
            double rows = 10000;
            // 10000 rows spaced by xScale around xMin, scrolled to the middle
            graphList.setAdapter(new IntervalAdapter(function, center - step * rows / 2.0, center + rows * step / 2.0, step, 10000));
            graphList.scrollToPosition(5000);
            String stepText = "" + format(step);
            titleView.setText(stepText);
            subtitleView.setText(function.getName());
            return;
        }
        if (function instanceof PointSeries) {
            PointSeries data = (PointSeries) function;
            // Starting at 0 with step 1, row i requests point i, one row per point.
            graphList.setAdapter(new IntervalAdapter(function, 0.0, data.getPointCount(), 1.0, data.getPointCount()));
            titleView.setText(data.getXPrefix() != null ? data.getXPrefix() : "");
            subtitleView.setText(data.getYPrefix() != null ? data.getYPrefix() : "");
            return;
        }
        // Clearing the adapter empties the table for any other series type.
        graphList.setAdapter(null);
    }

    private void openDialog() {
        FragmentActivity activity = host.getActivity();
        // Returns when the host fragment has no activity, opening no dialog.
        if (activity == null) {
            return;
        }
        // Rejected values leave the old setting in place; the table is then rebuilt for panelView.
        AlertDialog dialog = InputDialogs.create(host, xMin, xScale, (min, scale) -> {
            setXMin(min);
            setXScale(scale);
            showTransmission(panelView);
        });
        new AutoCloseDialogHandler(activity).show(dialog);
    }

    private String caption = "";

    public String title = "";

    private String hint = "";

    public DecimalFormatSymbols decimalFormatSymbols;

    private final static DecimalFormat df = new DecimalFormat("");
}
