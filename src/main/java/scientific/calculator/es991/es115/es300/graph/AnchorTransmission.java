/*
 * Implements a touch-driven Android view that plots a list of Series objects inside a world window
 * bounded by minX..maxX and minY..maxY. Touch, pinch and mouse-wheel input change those bounds and
 * then request a redraw. onDraw clears the canvas and asks each series to draw itself, passing
 * this view so the series can use the pixel/world conversions, along with the current mode and a
 * copy of the last touch. setWindow is where bounds are sanitized; when independentZoom is off it
 * derives the Y span from the X span and the view's aspect ratio. Label and title requests are
 * forwarded to an optional delegate.
 */
package scientific.calculator.es991.es115.es300.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.function.Predicate;

import dalvovo.drawing.CanvasWrapper;
import dalvovo.drawing.MotionEventWrapper;
import dalvovo.plot.PaintConfiguration;
import dalvovo.plot.Plot;
import dalvovo.plot3.PolarFunction;
import dalvovo.plot4.Updatable;
import dalvovo.charts.Task2;
import dalvovo.charts.Series;
import dalvovo.charts.GraphBounds;
import dalvovo.charts.PlotMath;
import dalvovo.axes.CartesianAxes;
import dalvovo.axes.CoordinateAxes;
import dalvovo.axes.PolarAxes;
import dalvovo.theme.DarkGraphTheme;
import dalvovo.theme.GraphEnvironment;
import dalvovo.theme.LightGraphTheme;
import dalvovo.view.PlotView;
import dalvovo.view.PlotOptions;
import dalvovo.util3.UiUtils;
import dalvovo.util3.AppLog;
import dalvovo.callbacks.GraphCallbacks;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.graphics.Canvas2;

public class AnchorTransmission extends View implements PlotView, Task2 {
    private static final String REPEATER = "AnchorTransmission";
    /**
     * spanThreshold is the smallest pointer spread, in pixels, that counts as a pinch reading. The
     * prevSpan fields hold the previous pinch distance, horizontal spread and vertical spread,
     * where 0 means there is no baseline yet.
     */
    public double spanThreshold, prevSpanE, prevSpanF, prevSpanG;
    /**
     * Position of the previous single-finger event in pixels; panByMotion measures each move from
     * here.
     */
    public double lastTouchX, lastTouchY;
    public PaintConfiguration paintConfig;

    /**
     * These starting values are replaced by setupView's setWindow(-10, -6, 10, 6).
     */
    public double minX = -3, maxX = 3, minY = -5, maxY = 5, xScale = 1,
            yScale = 1; // Grid bounds
    /**
     * Mode handed to series when not tracing: SCALING during a pinch, MOVING during a pan, and
     * NONE after resetTouchState.
     */
    public PlotOptions mode = PlotOptions.NONE;

    /**
     * Copy of the latest touch event, which each series receives while drawing; resetTouchState
     * does not clear it.
     */
    public MotionEvent lastMotionEvent;
    /**
     * When true, X and Y zoom by separate factors and setWindow keeps both given Y bounds; when
     * false, the Y span follows the view's aspect ratio.
     */
    public boolean independentZoom = false;
    public ArrayList<Series> graphObjects = new ArrayList<>();
    public boolean dragging, tracing, pendingUpdate;
    public GraphEnvironment theme;
    /**
     * Starts as opaque black; setupView overwrites it with the theme's background.
     */
    public int backgroundColor = -16777216;
    public GraphCallbacks delegate;

    public AnchorTransmission(Context context) {
        super(context);
        paintConfig = new PaintConfiguration();
        setupView(context);
    }

    public AnchorTransmission(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintConfig = new PaintConfiguration();
        setupView(context);
    }

    public AnchorTransmission(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paintConfig = new PaintConfiguration();
        setupView(context);
    }

    /**
     * paintConfig must already exist, so every constructor creates it before calling here.
     * setWindow runs before layout, when width is 0, so the Y bounds -6..6 are kept exactly as
     * passed.
     */
    private void setupView(Context context) {
        UiUtils.updateDensity(context);
        tracing = false;
        this.theme = new DarkGraphTheme();
        if (isInEditMode())
            this.theme = new LightGraphTheme();
        float stroke = UiUtils.dpToPx(context, 2.5f);
        paintConfig.density = UiUtils.density;
        paintConfig.textSize = UiUtils.spToPx(context, 15);
        paintConfig.lineEffect = new DashPathEffect(new float[]{15, 10}, 0);
        // Sizes derive from a 2.5dp stroke; at density 2 the stroke is 5px, so scale is 2.5 and
        // pointRadius is 7.5.
        paintConfig.scale = stroke / 2;
        paintConfig.pointRadius = stroke * 1.5f;
        paintConfig.setLineWidth(stroke);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWindow(-10, -6, 10, 6, 1, 1);

        // Default axes are added directly, without setListener, unlike series added through
        // addGraphObject.
        graphObjects.add(new CartesianAxes(true, true, true));
        backgroundColor = theme.getBackgroundColor();
        spanThreshold = UiUtils.ptToPx(context, 15);
    }

    @Override
    public void drawLabel(String label, String operator, double position, int color, int align) {
        // With no delegate, the label is silently dropped.
        if (this.delegate != null)
            this.delegate.drawLabel(label, operator, position, color, align);
    }

    @Override
    public void drawEquation(String function, double position, int color, int align) {
        // An equation is a label whose operator is "=".
        drawLabel(function, "=", position, color, align);
    }

    @Override
    public void showTitle(String title) {
        if (this.delegate != null)
            this.delegate.showTitle(title);
    }

    @Override
    public void execute() {
        // Series call this to request a repaint; postInvalidate can be called from any thread.
        postInvalidate();
    }

    public void addGraphObject(Series g) {
        // Registering as listener lets the series trigger redraws through execute.
        g.setListener(this);
        graphObjects.add(g);
        postInvalidate();
    }

    /**
     * Swaps inverted bounds, widens a zero-width range to one unit below its maximum (minX = maxX
     * = 2 gives minX 1), and resets non-positive scales to 1.
     */
    public final void normalizeBounds() {
        if (minX > maxX) {
            double temp = minX;
            minX = maxX;
            maxX = temp;
        }
        if (minX == maxX)
            minX = maxX - 1;
        if (minY > maxY) {
            double temp = minY;
            minY = maxY;
            maxY = temp;
        }
        if (minY == maxY)
            minY = maxY - 1;
        if (xScale <= 0)
            xScale = 1;
        if (yScale <= 0)
            yScale = 1;

    }

    public void clearGraphObjects() {
        graphObjects.clear();
        postInvalidate();
    }

    @Override
    public double pixelToX(float x) {
        // Linear map from pixels to world X: with width 400 and window -10..10, x = 100 gives 0.25
        // * 20 - 10 = -5.
        return (x / getWidth()) * (maxX - minX) + minX;
    }

    @Override
    public double pixelToY(float y) {
        // Pixel Y grows downward, so it is measured from the bottom: with height 300 and window
        // -6..6, y = 0 gives 6, the top.
        return (getHeight() - y) * (maxY - minY) / getHeight() + minY;
    }

    @Override
    public int xToPixel(double x) {
        return (int) (getWidth() * (x - minX) / (maxX - minX));
    }

    @Override
    public int yToPixel(double y) {
        // Inverse of pixelToY, truncated to int: y = maxY maps to row 0 and y = minY maps to the
        // view height.
        return (int) (getHeight() - getHeight() * (y - minY) / (maxY - minY));
    }

    public Bitmap getBitmap() {
        // The snapshot uses the current view size; Bitmap.createBitmap throws if either size is 0,
        // as it is before layout.
        Bitmap bm = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bm);
        drawGraphObjects(new CanvasWrapper(canvas));
        return bm;
    }

    // Getters and setters
    public ArrayList<Series> getGraphObjects() {
        // Returns the live list; changes made through it do not trigger a redraw.
        return graphObjects;
    }

    @Override
    public double getMaxX() {
        return maxX;
    }

    @Override
    public double getMaxY() {
        return maxY;
    }

    @Override
    public double getMinX() {
        return minX;
    }

    @Override
    public double getMinY() {
        return minY;
    }

    @Override
    public PaintConfiguration getPaintConfiguration() {
        return paintConfig;
    }

    @Override
    public GraphEnvironment getTheme() {
        return theme;
    }

    public double[] getWindowArray() {
        // Order is minX, maxX, minY, maxY, which differs from setWindow's minX, minY, maxX, maxY
        // parameter order.
        return new double[]{minX, maxX, minY, maxY, xScale, yScale};
    }

    public GraphBounds getWindowObject() {
        return new GraphBounds(getMinX(), getMaxX(), getMinY(), getMaxY());
    }

    public void drawGraphObjects(Canvas2 canvas) {
        canvas.clear(backgroundColor);
        // An exception from one series is logged and the loop moves on, so the other series still
        // draw; tracing overrides the stored mode.
        for (Series g : graphObjects) {
            try {
                PlotOptions mode = PlotOptions.NONE;
                if(tracing)
                    mode = PlotOptions.TRACING;
                else
                    mode = this.mode;
                g.draw(this,canvas, mode, lastMotionEvent!=null?
                        new MotionEventWrapper(lastMotionEvent) :null);
            } catch (Exception e) {
                AppLog.debugError(REPEATER, e);
            }
        }
    }

    /**
     * Clears the pan and pinch baselines and gesture mode, and resets every Updatable series; used
     * on ACTION_UP and ACTION_CANCEL.
     */
    public final void resetTouchState() {
        lastTouchX = lastTouchY = 0;
        prevSpanF = prevSpanG = prevSpanE = 0;
        dragging = pendingUpdate = false;
        mode = PlotOptions.NONE;
        for (Series g : graphObjects) {
            if (g instanceof Updatable) ((Updatable) g).reset();
        }
    }

    public boolean isTracing() {
        return tracing;
    }

    /**
     * Converts the finger's pixel delta into world units using window span over view size, then
     * shifts both bounds so the content follows the finger. With width 400 and span 20, a 40px
     * move to the right gives deltaX -40 and xChange -2, so -10..10 becomes -12..8. Y uses event
     * minus last because pixel Y points down. The return in finally discards any exception thrown
     * by the body.
     */
    public final void panByMotion(MotionEvent event) {
        try {
            double deltaX = lastTouchX - event.getX();
            double deltaY = event.getY() - lastTouchY;
            double xChange = (maxX - minX) * deltaX / getWidth();
            double yChange = (maxY - minY) * deltaY / getHeight();
            minX += xChange;
            maxX += xChange;
            minY += yChange;
            maxY += yChange;
            lastTouchX = event.getX();
            lastTouchY = event.getY();
            invalidate();
        } finally {
            return;
        }
    }

    public final void panIfDragging(MotionEvent event) {
        // dragging is set only when a gesture starts with one pointer, and a pinch clears it.
        if (dragging)
            panByMotion(event);
    }

    public void removeGraphObjectsIf(Predicate<Series> condition) {
        graphObjects.removeIf(condition);
        postInvalidate();
    }

    /**
     * Zoom factor is the relative change in pointer spread: with prevSpanE 200 and current 150,
     * the factor is 0.25 and the window grows by 25%. Fingers moving apart give a negative factor,
     * which zooms in. Readings below spanThreshold are ignored, and a zero baseline yields factor
     * 0, so the first move after a pointer change does not jump. The variables prevMinX and
     * prevMinY hold these factors.
     */
    public final void zoomByPointers(MotionEvent event) {
        double prevMinX, prevMinY;
        prevMinX = prevMinY = 0;
        double currSpanF, currSpanG, currSpanE;
        currSpanE = PlotMath.distance(new MotionEventWrapper(event));
        currSpanF = PlotMath.xRange(new MotionEventWrapper(event));
        currSpanG = PlotMath.yRange(new MotionEventWrapper(event));
        if (independentZoom) {
            if (prevSpanF > 0 && currSpanF >= spanThreshold)
                prevMinX = (prevSpanF - currSpanF) / prevSpanF;
            if (prevSpanG > 0 && currSpanG >= spanThreshold)
                prevMinY = (prevSpanG - currSpanG) / prevSpanG;
        } else {
            if (prevSpanE > 0 && currSpanE >= spanThreshold)
                prevMinX = (prevSpanE - currSpanE) / prevSpanE;
            // In uniform mode both axes share the distance-based factor.
            prevMinY = prevMinX;
        }
        zoomBy(prevMinX, prevMinY);

        // Baselines advance only on valid readings, so a tiny spread does not poison the next
        // ratio.
        if (currSpanF >= spanThreshold)
            prevSpanF = currSpanF;
        if (currSpanG >= spanThreshold)
            prevSpanG = currSpanG;
        if (currSpanE >= spanThreshold)
            prevSpanE = currSpanE;
        // After a pinch, a remaining single finger does not pan until the next ACTION_DOWN.
        dragging = false;
    }

    /**
     * Resets the X span to -10..10 and centres a Y span proportional to the view: at 400x300,
     * spanY is 15, giving -7.5..7.5. Before layout it only redraws.
     */
    public void adjustAspectRatio() {
        if (getWidth() > 0 && getHeight() > 0) {
            double spanX = 20;
            double spanY = spanX / getWidth() * getHeight();
            setWindow(-10, -spanY / 2, 10, spanY / 2, 1, 1);
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The delegate runs its pre-draw hook before each frame.
        if(this.delegate!=null)
            this.delegate.onPreDraw();
        drawGraphObjects(new CanvasWrapper(canvas));
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Each wheel step widens or narrows both spans by 5% through zoomBy.
        float scrollFactor = 0.05f;

        if (event.isFromSource(InputDevice.SOURCE_CLASS_POINTER)
                && event.getAction() == MotionEvent.ACTION_SCROLL) {
            // Scroll event
            if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) < -0.1f) {
                // Scroll down, zoom out
                zoomBy(scrollFactor, scrollFactor);
            } else if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0.1f) {
                // Scroll up, zoom in
                zoomBy(-scrollFactor, -scrollFactor);
            }
            // Scroll events are consumed even when the axis value lies within ±0.1 and no zoom
            // happens.
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Reapplies the window so that, in uniform mode, the Y span fits the new aspect ratio.
        setWindow(minX, minY, maxX, maxY, xScale, yScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        // A copy is kept because the system may recycle the event after dispatch.
        this.lastMotionEvent = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Stops a parent such as a ScrollView from taking over the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
            // In tracing mode, the touch goes to every Updatable series instead of panning or
            // zooming.
            if (isTracing()) {
                for (Series g : graphObjects) {
                    if (g instanceof Updatable)
                        ((Updatable) g).update(lastMotionEvent!=null?
                                new MotionEventWrapper(lastMotionEvent) :null);
                }
                invalidate();
            } else if (event.getPointerCount() == 2) {
                // Records the pinch baselines so the first ACTION_MOVE can compute a ratio.
                prevSpanF = PlotMath.xRange(new MotionEventWrapper(event));
                prevSpanG = PlotMath.yRange(new MotionEventWrapper(event));
                prevSpanE = PlotMath.distance(new MotionEventWrapper(event));
                dragging = false;
            } else {
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                dragging = true;
            }
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // While tracing, a move only redraws; series read the touch from lastMotionEvent when
            // drawing.
            if (isTracing()) {
                invalidate();
            } else if (event.getPointerCount() == 2) {
                zoomByPointers(event);
                mode = PlotOptions.SCALING;
            } else if (event.getPointerCount() == 1) {
                panIfDragging(event);
                mode = PlotOptions.MOVING;
            }
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            getParent().requestDisallowInterceptTouchEvent(false);
            resetTouchState();
            invalidate();
            return true;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP) {
            // A pointer was added or removed, so the baselines are cleared to avoid comparing
            // spreads of different pointer sets.
            prevSpanF = prevSpanG = prevSpanE = 0;
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
            resetTouchState();
            invalidate();
            return true;
        }
        // Other actions, such as hover, are not handled.
        return false;
    }

    /**
     * Always returns false, whatever value is passed.
     */
    public boolean setTracing(boolean tracing) {
        this.tracing = tracing;
        postInvalidate();
        return false;

    }

    /**
     * Replaces the axes with Cartesian or polar ones depending on isEnabled, then applies the
     * theme and the parametric and polar ranges, and finally the window. The window comes last, so
     * it overrides any aspect reset made by setIndependentZoom during the axis switch.
     */
    public void applyConfiguration(Plot coordinate) {
        graphObjects.removeIf(x -> x instanceof CoordinateAxes);
        if (coordinate.isEnabled())
            setCartesianCoordinate(coordinate);
        else
            setPolarCoordinate(coordinate);
        this.theme = coordinate.getRenderer();
        backgroundColor = this.theme.getBackgroundColor();
        setParamBounds(coordinate.getMinimum(), coordinate.getOffset(),
                coordinate.getScale());
        setPolarBounds(coordinate.getMaximum(), coordinate.getStep(),
                coordinate.getSlope());
        GraphBounds b =  coordinate.getBounds();
        setWindow(
                b.getMinX(), b.getMinY(),
                b.getMaxX(), b.getMaxY(), 1, 1);
        postInvalidate();
    }

    /**
     * A positive factor enlarges the window (zooms out) and a negative one shrinks it, split
     * evenly around a fixed centre: span 20 with factor 0.05 moves each side 0.5, giving span 21.
     * Zooming in stops below a 1e-7 span and zooming out above 1e7. The swap handles factors below
     * -1, which would invert the bounds. Scales are multiplied by 1 + factor.
     */
    public void zoomBy(double zoomFactorX, double zoomFactorY) {
        double currXDist = Math.abs(maxX - minX), currYDist = Math.abs(maxY - minY);

        if (currXDist < 0.0000001 && zoomFactorX < 0)
            zoomFactorX = 0;
        if (currYDist < 0.0000001 && zoomFactorY < 0)
            zoomFactorY = 0;
        if (currXDist > 10000000 && zoomFactorX > 0)
            zoomFactorX = 0;
        if (currYDist > 10000000 && zoomFactorY > 0)
            zoomFactorY = 0;
        maxX += (currXDist * zoomFactorX) / 2;
        minX -= (currXDist * zoomFactorX) / 2;
        if (minX > maxX) {
            double temp = minX;
            minX = maxX;
            maxX = temp;
        }
        maxY += (currYDist * zoomFactorY) / 2;
        minY -= (currYDist * zoomFactorY) / 2;
        if (minY > maxY) {
            double temp = minY;
            minY = maxY;
            maxY = temp;
        }
        xScale += xScale * zoomFactorX;
        yScale += yScale * zoomFactorY;
        // Uses invalidate, not postInvalidate, so callers must be on the UI thread.
        invalidate();
    }

    public void setCartesianCoordinate(Plot coordinate) {
        graphObjects.removeIf(x -> x instanceof CoordinateAxes);
        graphObjects.add(new CartesianAxes(coordinate.isCartesian(), coordinate.isLocked(),
                coordinate.isVisible()));
        // The configuration's isActive flag decides whether Cartesian axes zoom independently.
        setIndependentZoom(coordinate.isActive());
    }

    public void setDelegate(GraphCallbacks callback) {
        this.delegate = callback;
    }

    public void setIndependentZoom(boolean independentZoom) {
        this.independentZoom = independentZoom;
        // Switching to uniform zoom resets the window to the aspect-matched default.
        if (!independentZoom)
            adjustAspectRatio();
    }

    public void setParamBounds(double min, double max, double step) {
        // Only affects series already in the list; series added later keep their own t range.
        for (Series g : graphObjects) {
            if (g instanceof ParametricFunction) {
                ((ParametricFunction) g).setStartT(min);
                ((ParametricFunction) g).setEndT(max);
                ((ParametricFunction) g).setStepT(step);
            }
        }
    }

    public void setPolarBounds(double maxAngle, double angleStep, double spiralSlope) {
        // Sets the end angle and step on polar series already in the list.
        for (Series g : graphObjects) {
            if (g instanceof PolarFunction) {
                ((PolarFunction) g).setEndPolar(maxAngle);
                ((PolarFunction) g).setStepPolar(angleStep);
            }
        }
    }

    public void setPolarCoordinate(Plot coordinate) {
        graphObjects.removeIf(x -> x instanceof CoordinateAxes);
        graphObjects.add(new PolarAxes(coordinate.isCartesian(), coordinate.isLocked(),
                coordinate.isVisible()));
        // Polar axes always use uniform zoom, which resets the window through adjustAspectRatio.
        setIndependentZoom(false);
    }

    @Override
    public void setWindow(double minX, double minY,
                          double maxX, double maxY,
                          double xScale, double yScale) {
        // Non-finite X bounds fall back to -10 and 10.
        this.minX = PlotMath.isFinite(minX) ? minX : -10;
        this.maxX = PlotMath.isFinite(maxX) ? maxX : 10;
        if (independentZoom) {
            this.minY = !PlotMath.isFinite(minY) ? -10 : minY;
            this.maxY = !PlotMath.isFinite(maxY) ? 10 : maxY;
        } else {
            // Before layout the width is 0, so the Y bounds are kept as given.
            if (getWidth() <= 0) {
                this.minY = !PlotMath.isFinite(minY) ? -10 : minY;
                this.maxY = !PlotMath.isFinite(maxY) ? 10 : maxY;
            }
            else if (getWidth() > 0) {
                // Keeps maxY and derives minY from the X span and the aspect ratio, ignoring the
                // minY argument: X -10..10 at 400x300 gives spanY 15, so maxY 6 yields minY -9.
                double spanX = maxX - minX;
                double spanY = spanX / getWidth() * getHeight();
                this.maxY = PlotMath.isFinite(maxY) ? maxY : 10;
                this.minY = this.maxY - spanY;
            }
        }

        this.xScale = xScale;
        this.yScale = yScale;
        normalizeBounds();
        postInvalidate();
    }

    public void setWindow(GraphBounds bounds) {
        // Scales are reset to 1.
        setWindow(bounds.getMinX(), bounds.getMinY(), bounds.getMaxX(), bounds.getMaxY(), 1, 1);

    }
}
