/*
 * Finds and marks the points where two CartesianFunction curves meet by working on their
 * difference f1-(f2). On each draw it samples that difference across the visible x-range, brackets
 * every sign change and refines each bracket with an EpsilonRootSolver at tolerance 1e-6. Each
 * root is drawn as a filled circle in the first function's color, a ring in the second's, and a
 * coordinate label, with y taken from the first function. Roots are recomputed on every draw and
 * kept in intersectionPoints only when the series is flagged modified; saveAttributes writes those
 * points after both functions.
 */
package dalvovo.sampling;

import java.util.ArrayList;
import java.util.List;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.errors.InvalidFunctionException;
import dalvovo.errors.InvalidInputException;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.io5.SaveOptions;
import dalvovo.plot2.PlotPoint;
import dalvovo.solvers.EpsilonRootSolver;
import dalvovo.util3.AppLog;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.xml.XmlNodeList;

/**
 * Renders the intersection points between two Cartesian functions.
 */
public class IntersectObject extends PlotSeries {
    public final CartesianFunction func1;
    public final CartesianFunction func2;


    /**
     * Built by computeDifference from both expressions; root finding samples and solves only this
     * function, never the two originals.
     */
    public CartesianFunction differenceFunction;

    public final DrawPaint fillPaint = PaintFactory.createPaint();
    public final DrawPaint strokePaint = PaintFactory.createPaint();
    /**
     * Scratch lists reused by draw and cleared at the start of every draw.
     */
    public final ArrayList<Double> xValues = new ArrayList<>();
    public final ArrayList<PlotPoint> intersectionPoints = new ArrayList<>();
    public final EpsilonRootSolver epsilonRootSolver = new EpsilonRootSolver(1e-6);

    public IntersectObject(GraphExpressionParser p, XmlElement e) throws Exception {
        super(e);
        XmlNodeList cartesianNodeList = e.getElementsByTagName("cartesian");
        // Exactly two non-null cartesian elements are required; anything else throws
        // InvalidInputException before either function is parsed.
        if (cartesianNodeList.getLength() != 2 || cartesianNodeList.item(0) == null || cartesianNodeList.item(1) == null) {
            throw new InvalidInputException();
        }
        func1 = new CartesianFunction(p, cartesianNodeList.item(0));
        func2 = new CartesianFunction(p, cartesianNodeList.item(1));
        initPaints();
        computeDifference();
    }

    public IntersectObject(CartesianFunction logF, CartesianFunction logDF) throws Exception {
        func1 = logF;
        func2 = logDF;
        computeDifference();
        initPaints();
    }

    @Override
    public void saveAttributes(final XmlElement root, final SaveOptions ss) {
        super.saveAttributes(root, ss);
        XmlDocument<?> doc = root.getOwnerDocument();
        func1.drawOverlay(doc, root, ss);
        func2.drawOverlay(doc, root, ss);
        if (!intersectionPoints.isEmpty()) {
            XmlElement pts = doc.createElement("intersectionPoints");
            root.appendChild(pts);
            for (PlotPoint pt : intersectionPoints) {
                pt.drawOverlay(doc, pts, ss);
            }
        }
    }

    public final void computeDifference() throws Exception {
        // The parentheses keep the whole second expression negated: for x^2 and x+1 the text is
        // x^2-(x+1), not x^2-x+1.
        String diffExpr = func1.getExpression() + "-(" + func2.getExpression() + ")";
        differenceFunction = new CartesianFunction(func1.getParser(), diffExpr, func1.getSize());
        // A difference without a first derivative is rejected here, so both constructors throw
        // InvalidFunctionException instead of building an object whose solveRoot would always
        // return null.
        if (differenceFunction.getFirstDerivative() == null) {
            throw new InvalidFunctionException(diffExpr,"x");
        }
    }

    public CartesianFunction getFunc1() {
        return func1;
    }

    public CartesianFunction getFunc2() {
        return func2;
    }
    /**
     * Solve for a root of the difference function between x1 and x2, after it has been established that
     * there is one in between.
     */
    public Double solveRoot(double x1, double x2) {
        // Any solver failure becomes null, so collectSignChanges simply skips that bracket.
        if (differenceFunction.getFirstDerivative() == null)
            return null;
        try {
            return epsilonRootSolver.solve(50,differenceFunction,x1,x2, x2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Samples the difference at x1, x1+d, ... up to x2, taking at most maxIterations samples, and
     * adds one refined root for each pair of consecutive finite samples whose signs differ.
     */
    public final void collectSignChanges(final List<Double> result, double x1, final double x2, double d, final int maxIterations) {
        int i = 0;
        Double oldVal = null;
        Double oldX = null;
        while (x1 <= x2) {
            i++;
            if (i > maxIterations)
                break;
            final double f2x = differenceFunction.evaluate(x1);
            // A NaN or infinite sample forgets the previous one, so no bracket is formed across
            // it; scanning resumes from the next finite sample.
            if (PlotMath.isNaNOrInfinite(f2x)) {
                oldVal = null;
                oldX = null;
            } else {
                if (oldVal != null) {
                    // Math.signum treats 0 as its own sign: samples -2, 0, 3 give two brackets,
                    // [x0,x1] and [x1,x2], one ending and one starting at the exact root.
                    if (Math.signum(oldVal) != Math.signum(f2x)) {
                        try {
                            final Double b1 = solveRoot(oldX, x1);
                            if (b1 != null)
                                result.add(b1);
                        } catch (Exception ex) {
                            AppLog.warn("FunctionIntersection", ex.getMessage());
                        }
                    }
                }
                oldX = x1;
                oldVal = f2x;
            }
            x1 += d;
        }
    }

    public final void initPaints() {
        fillPaint.setStyle(DrawPaint.Alignment.FILL);
        strokePaint.setStyle(DrawPaint.Alignment.FILL);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(-16777216);

    }

    /**
     * Reports the difference function's size, which computeDifference took from the first
     * function; stored intersection points are given this value.
     */
    @Override
    public int getSize() {
        return differenceFunction.getSize();
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void drawOverlay(XmlDocument<?> d, XmlElement root, SaveOptions ss) {
        // Wraps everything saveAttributes writes, both functions and any stored points, in one
        // cartesianFunctionIntersection element.
        XmlElement ip = d.createElement("cartesianFunctionIntersection");
        saveAttributes(ip, ss);
        root.appendChild(ip);
    }

    @Override
    public DrawPaint getPaint() {
        return fillPaint;
    }

    @Override
    public void draw(PlotView v, Canvas2 c, PlotOptions p, PointerEvents pointerEvents) {
        // Nothing is computed while the view is being interacted with, when it has no width, or
        // when this series or either function is inactive.
        if (v.getWidth() <= 0 || !isActive() || p.isInteracting())
            return;
        if (!(func1.isActive() && func2.isActive()))
            return;
        fillPaint.setTextSize(v.getPaintConfiguration().textSize);
        strokePaint.setTextSize(v.getPaintConfiguration().textSize);
        xValues.clear();
        xValues.ensureCapacity(v.getWidth());
        intersectionPoints.clear();
        clearTexts();
        // The step is four pixels' worth of x: for a width of 800 over [-10, 10], dx is 0.1, so
        // about 201 samples are taken, well under the width-sized iteration cap.
        final double dx = (v.getMaxX() - v.getMinX()) / v.getWidth() * 4d;
        try {
            collectSignChanges(xValues, v.getMinX(), v.getMaxX(), dx, v.getWidth());
        } catch (Exception e) {
            AppLog.warnError("FunctionIntersection", e);
        }
        strokePaint.setColor(v.getTheme().getColor());
        for (int i = 0; i < xValues.size(); i++) {
            // A failure for one root is ignored so the remaining roots are still drawn.
            try {
                final double x = xValues.get(i);
                // Only the first function's value is used for the marker and label; a root whose y
                // there is not finite is skipped.
                final double y = this.func1.evaluate(x);
                if (PlotMath.isFinite(y)) {
                    final int pixX = v.xToPixel(x);
                    final int pixY = v.yToPixel(y);
                    fillPaint.setColor(func1.getSize());
                    fillPaint.setStyle(DrawPaint.Alignment.FILL);
                    drawCircle(v, c, pixX, pixY, v.getPaintConfiguration().pointRadius, fillPaint);
                    fillPaint.setColor(func2.getSize());
                    fillPaint.setStyle(DrawPaint.Alignment.STROKE);
                    fillPaint.setLetterSpacing(v.getPaintConfiguration().density*2.0F);
                    // The ring radius exceeds the dot radius by three density units, and the label
                    // is offset by that same radius.
                    drawCircle(v, c, pixX, pixY, v.getPaintConfiguration().pointRadius + v.getPaintConfiguration().density*3.0F, fillPaint);
                    this.addText(pixX, pixY, "(" + formatNumber(x) + ";" + formatNumber(y) + ")", (int)(v.getPaintConfiguration().pointRadius + v.getPaintConfiguration().density*3.0F), strokePaint);
                    // Points are stored only when modified is set; otherwise they are drawn but
                    // not kept for saving.
                    if (this.modified) {
                        intersectionPoints.add(new PlotPoint(func1.getParser(), x, y, this.getSize()));
                    }
                }
            } catch (Exception ignored) {
            }
        }
        drawTexts(v, c);
    }

    @Override
    public String toString() {
        return "FunctionIntersection{" +
                "func1='" + func1.getExpression() + '\'' +
                ", func2='" + func2.getExpression() + '\'' +
                '}';
    }

}
