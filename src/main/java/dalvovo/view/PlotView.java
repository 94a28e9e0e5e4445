package dalvovo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import dalvovo.charts.Series;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.PointerEvents;
import dalvovo.graphtheme.GraphEnvironment;
import dalvovo.graphtheme.LightGraphTheme;

/**
 * A 2D plot: a window [minX, maxX] x [minY, maxY] of the plane shown on the view, with axes, the
 * series that draw themselves on it, and the value labels and warnings that series add while they
 * draw. Screen y grows downwards, so maxY is at the top.
 */
public class PlotView extends View {

    /** Sizes, in pixels, that series use to draw points, lines and labels. */
    public static class PaintConfiguration {
        public final float density;
        public final float scale;
        public final float pointRadius;
        public final float pointSize;
        public final float lineWidth;
        public final float strokeWidth;
        public final float guideWidth;
        public final float textSize;
        public final float letterSpacing;

        public PaintConfiguration(DisplayMetrics metrics) {
            density = metrics.density;
            scale = metrics.density;
            pointRadius = 3f * density;
            pointSize = 6f * density;
            lineWidth = 2f * density;
            strokeWidth = 2f * density;
            guideWidth = 1f * density;
            textSize = 12f * metrics.scaledDensity;
            letterSpacing = 0f;
        }

        public float getLineWidth() {
            return lineWidth;
        }

        public float getLabelTextSize() {
            return textSize;
        }

        /** How far, in pixels, a touch may be from a point and still pick it. */
        public float getTolerance() {
            return 16f * density;
        }
    }

    private double minX = -10;
    private double maxX = 10;
    private double minY = -10;
    private double maxY = 10;
    private boolean independentZoom;
    private GraphEnvironment theme = new LightGraphTheme();
    private final PaintConfiguration paintConfiguration;
    private final PlotOptions plotOptions = new PlotOptions();
    private final List<Series> series = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> labelColors = new ArrayList<>();
    private final List<String> warnings = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlotView(Context context) {
        this(context, null);
    }

    public PlotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintConfiguration = new PaintConfiguration(context.getResources().getDisplayMetrics());
    }

    public double getMinX() {
        return minX;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMinY() {
        return minY;
    }

    public double getMaxY() {
        return maxY;
    }

    /**
     * Shows the given window, each range widened (factor above 1) or narrowed (below 1) about its
     * centre by its factor.
     */
    public void setWindow(double minX, double minY, double maxX, double maxY, double xFactor, double yFactor) {
        final double cx = (minX + maxX) / 2, halfX = (maxX - minX) / 2 * xFactor;
        final double cy = (minY + maxY) / 2, halfY = (maxY - minY) / 2 * yFactor;
        this.minX = cx - halfX;
        this.maxX = cx + halfX;
        this.minY = cy - halfY;
        this.maxY = cy + halfY;
        invalidate();
    }

    public void setIndependentZoom(boolean independentZoom) {
        this.independentZoom = independentZoom;
    }

    public boolean isIndependentZoom() {
        return independentZoom;
    }

    /** The pixel column of the plane's x. */
    public int toScreenX(double x) {
        return (int) Math.round((x - minX) / (maxX - minX) * getWidth());
    }

    /** The pixel row of the plane's y (rows grow downwards). */
    public int toScreenY(double y) {
        return (int) Math.round((maxY - y) / (maxY - minY) * getHeight());
    }

    /** The plane's x at a pixel column. */
    public double toDataX(float px) {
        return minX + px * (maxX - minX) / getWidth();
    }

    /** The plane's y at a pixel row. */
    public double toDataY(float py) {
        return maxY - py * (maxY - minY) / getHeight();
    }

    public PaintConfiguration getPaintConfiguration() {
        return paintConfiguration;
    }

    public PlotOptions getPlotOptions() {
        return plotOptions;
    }

    public GraphEnvironment getTheme() {
        return theme;
    }

    public void setTheme(GraphEnvironment theme) {
        this.theme = theme;
        invalidate();
    }

    public void addSeries(Series s) {
        series.add(s);
        invalidate();
    }

    public List<Series> getSeries() {
        return series;
    }

    /** Adds a label "name = value", the value to the given significant digits. */
    public void showValue(String name, double value, int digits, int color) {
        addLabel(name + " = " + format(value, digits), color);
    }

    /** Adds a label "name relation value", for example "max < 3.5". */
    public void addRelationLabel(String name, String relation, double value, int digits, int color) {
        addLabel(name + " " + relation + " " + format(value, digits), color);
    }

    public void addWarning(String text) {
        warnings.add(text);
    }

    /** Adds a warning "text relation limit", for example "too many points > 10000". */
    public void addWarning(String text, String relation, double limit, int digits, int color) {
        warnings.add(text + " " + relation + " " + format(limit, digits));
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    private void addLabel(String text, int color) {
        labels.add(text);
        labelColors.add(color);
    }

    /** The value rounded to digits significant digits (all of them when digits is not positive). */
    static String format(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value) || digits <= 0) {
            return Double.toString(value);
        }
        return new BigDecimal(value).round(new MathContext(digits)).stripTrailingZeros().toPlainString();
    }

    /** Lets each active series draw on the canvas; labels and warnings are collected afresh. */
    public void drawSeries(Canvas2 canvas, PointerEvents events) {
        labels.clear();
        labelColors.clear();
        warnings.clear();
        for (Series s : series) {
            if (s.isActive()) {
                s.draw(this, canvas, plotOptions, events);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        final int action = event.getActionMasked();
        plotOptions.setInteracting(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(theme.getBackgroundColor());
        paint.setStrokeWidth(paintConfiguration.guideWidth);
        paint.setColor(theme.getAxisColor());
        if (minY <= 0 && 0 <= maxY) {
            final int y0 = toScreenY(0);
            canvas.drawLine(0, y0, getWidth(), y0, paint);
        }
        if (minX <= 0 && 0 <= maxX) {
            final int x0 = toScreenX(0);
            canvas.drawLine(x0, 0, x0, getHeight(), paint);
        }
        paint.setTextSize(paintConfiguration.textSize);
        float y = paintConfiguration.textSize * 1.5f;
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(labelColors.get(i));
            canvas.drawText(labels.get(i), paintConfiguration.pointSize, y, paint);
            y += paintConfiguration.textSize * 1.3f;
        }
        paint.setColor(theme.getTextColor());
        for (String warning : warnings) {
            canvas.drawText(warning, paintConfiguration.pointSize, y, paint);
            y += paintConfiguration.textSize * 1.3f;
        }
    }
}
