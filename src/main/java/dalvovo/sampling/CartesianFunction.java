/*
 * Plots a function y = f(x) parsed from an expression by GraphExpressionParser and marks its
 * roots, extrema and inflection points. setExpression parses the text and derives up to three
 * derivatives. evaluate, firstDerivativeAt and secondDerivativeAt read those expressions after
 * writing x into the parser's shared variable node, so every evaluation overwrites that node's
 * value. draw samples the curve across the screen into sampleBuffer and a path, breaking the path
 * at undefined values and detected discontinuities. It then searches bracketed intervals for roots
 * and extrema and finally scans the buffer for sign changes of f'' to place inflection points;
 * state is loaded from and saved to XML attributes.
 */
package dalvovo.sampling;

import java.util.ArrayList;
import java.util.List;

import dalvovo.analysis.UnivariateFunction;
import dalvovo.encoding.ByteString;
import dalvovo.calculus.DifferentiableFunction;
import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.colors.ColorUtils;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.errors.OutputException;
import dalvovo.expression4.VariableNode;
import dalvovo.expression4.Tree;
import dalvovo.expression4.Value;
import dalvovo.mathfunctions.FunctionDefinition;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.graph.Interval;
import dalvovo.math.MathUtils;
import dalvovo.optimization.GoldenSearch;
import dalvovo.io5.SaveOptions;
import dalvovo.plot.ConnectionMode;
import dalvovo.plot2.PlotPoint;
import dalvovo.roots.RootSolver;
import dalvovo.roots.SolverFunction;
import dalvovo.solver.AbstractSolver;
import dalvovo.solver.BracketingSolver;
import dalvovo.util2.CompareUtils;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;

/**
 * Serves as a plotted series, a univariate function for the optimizers and a function for the root
 * solver; value, compute and evaluate all return the same domain-restricted value of f.
 */
public class CartesianFunction extends PlotSeries implements UnivariateFunction, SolverFunction, DifferentiableFunction {
    public static final ByteString encodedLabel = new ByteString(new byte[]{76, 81, 73, 84,
            71, 65, 89, 100, 67, 103, 65, 67, 74, 82, 115, 78, 65, 104, 103, 75, 65, 81, 48, 61, 10});

    /**
     * functionName stays null here, so setExpression registers no named definition with the
     * parser; a parse failure propagates as an exception.
     */
    public CartesianFunction(GraphExpressionParser parser, String exp, int _color) throws Exception {
        this.parser = parser;
        this.variable = parser.getXVariable();
        initStyles(_color);

        setExpression(exp);
    }

    /**
     * With a name, setExpression also registers the function in the parser under that name; a null
     * expression leaves function null until setExpression is called.
     */
    public CartesianFunction(GraphExpressionParser parser, String _functionName, String exp, int _color) throws Exception {
        this.parser = parser;
        this.variable = parser.getXVariable();
        this.functionName = _functionName;

        initStyles(_color);

        if (exp != null)
            setExpression(exp);
    }

    /**
     * Re-parses the textual form of the given value instead of keeping the Value object itself.
     */
    public CartesianFunction(GraphExpressionParser parser, Value _function, int _color) throws Exception {
        this.parser = parser;
        this.variable = parser.getXVariable();

        initStyles(_color);

        setExpression(_function.toString());
    }
    
    /**
     * functionName is read before setExpression so the restored function is registered under its
     * name; color and function are read unconditionally, while domain, inclusion flags, domain
     * expression and marker flags are optional.
     */
    public CartesianFunction(GraphExpressionParser parser, XmlElement present) throws Exception {
        super(present);
        
        this.parser = parser;
        this.variable = parser.getXVariable();

        initStyles(ColorUtils.parseColor(present.getAttribute("color")));

        if (present.hasAttribute("functionName")) {
            functionName = present.getAttribute("functionName");
        }

        setExpression(present.getAttribute("function"));

        if (present.hasAttribute("min")) domainMin = Double.parseDouble(present.getAttribute("min"));
        if (present.hasAttribute("max")) domainMax = Double.parseDouble(present.getAttribute("max"));
        // Both the minInclude and minIncluded spellings are accepted, likewise for max; if both
        // appear, the ...Included attribute is read last and wins.
        if (present.hasAttribute("minInclude")) minIncluded = Boolean.parseBoolean(present.getAttribute("minInclude"));
        if (present.hasAttribute("minIncluded")) minIncluded = Boolean.parseBoolean(present.getAttribute("minIncluded"));
        if (present.hasAttribute("maxInclude")) maxIncluded = Boolean.parseBoolean(present.getAttribute("maxInclude"));
        if (present.hasAttribute("maxIncluded")) maxIncluded = Boolean.parseBoolean(present.getAttribute("maxIncluded"));
        // domainFuncString takes priority over jcmDomainExpr; saveAttributes writes only
        // jcmDomainExpr.
        if (present.hasAttribute("domainFuncString"))
            domainFunction = parser.parse(present.getAttribute("domainFuncString"));
        else if (present.hasAttribute("jcmDomainExpr"))
            domainFunction = parser.parse(present.getAttribute("jcmDomainExpr"));

        if (present.hasAttribute("showInflectionPoint")) showInflectionPoint = Boolean.parseBoolean(present.getAttribute("showInflectionPoint"));
        if (present.hasAttribute("showExtrema")) showExtrema = Boolean.parseBoolean(present.getAttribute("showExtrema"));
        if (present.hasAttribute("showRoot")) showRoot = Boolean.parseBoolean(present.getAttribute("showRoot"));
    }

    /**
     * The interval's name is used as the expression text, so an exception is thrown if that name
     * does not parse.
     */
    public CartesianFunction(GraphExpressionParser parser, Interval parse, int _color) throws Exception {
        this(parser, parse.getName(), _color);
    }

    /**
     * The fill paint is copied from the stroke paint so it starts with the same color, then
     * switched to FILL; the text paint is created separately.
     */
    public final void initStyles(int _color) {
        strokeStyle = PaintFactory.BoxFactory.newPaint();
        strokeStyle.setStyle(DrawPaint.Alignment.STROKE);
        strokeStyle.setColor(_color);

        fillStyle = PaintFactory.BoxFactory.copyPaint(strokeStyle);
        fillStyle.setStyle(DrawPaint.Alignment.FILL);

        textStyle = PaintFactory.createPaintForId(1);
        // opaque black
        textStyle.setColor(-16777216);
    }
    /**
     * Decides whether f breaks between x1 and x2: any undefined sample, or a jump between the
     * midpoint and an end of at least the visible y range, counts as a break. Otherwise it
     * recurses into both halves only where the slope changes sign at the midpoint, until depth
     * reaches MathUtils.logBase(2, totalRange). Example: with a visible range of 10, samples y1 =
     * 0 and y3 = 12 count as a break because |0 - 12| >= 10.
     */
    public final boolean isDiscontinuous(double x1, double x2, double totalRange, int depth) {
        final double x3 = (x1 + x2) / 2;
        double y3 = evaluate(x3);
        double y1 = evaluate(x1);
        double y2 = evaluate(x2);

        if (PlotMath.isNaNOrInfinite(y3)|| PlotMath.isNaNOrInfinite(y1)|| PlotMath.isNaNOrInfinite(y2))
            return true;

        if (Math.abs(y1 - y3) >= totalRange) return true;
        if (Math.abs(y2 - y3) >= totalRange) return true;
        if (depth >= MathUtils.logBase(2, totalRange)) return false;

        if (Math.signum(y3 - y1) != Math.signum(y2 - y3)) {
            // if the slope changes sign, then there is an extremum somewhere between x1 and x2
            // it could still be continuous though
            return isDiscontinuous(x1, x3, totalRange, depth + 1)|| isDiscontinuous(x3, x2, totalRange, depth + 1);
        }

        return false;
    }

    /**
     * The comparison is strict, so a difference exactly equal to epsilon is not treated as equal.
     */
    public final boolean approxEqual(Double a, Double b, double epsilon) {
        return Math.abs(a - b) < epsilon;
    }




    public final GraphExpressionParser parser;
    /**
     * Shared with the parser: evaluate and the derivative helpers set its value before reading any
     * expression that depends on x.
     */
    public final VariableNode variable;

    /**
     * Reused across draws; after a draw it holds that draw's x and y samples for the inflection
     * scan.
     */
    public SampleBuffer sampleBuffer = new SampleBuffer();

    /**
     * Roots of f are solved to 1e-6; the bracketing solver finds zeros of f'' and its getAccuracy
     * value doubles as the near-zero test for f'' at a candidate point.
     */
    public final RootSolver rootSolver = new RootSolver(1e-6);
    public final BracketingSolver extremaSolver = new BracketingSolver(1e-12);

    public DrawPaint strokeStyle, fillStyle, textStyle;
    public String expression;
    public Tree function;
    public String functionName;
    public Value firstDerivative, secondDerivative;
    public Value domainFunction;
    /**
     * The domain restricts evaluation only when both bounds are non-null; a single bound is still
     * saved and shown but ignored by evaluate.
     */
    public Double domainMin = null;
    /**
     * The inclusion flags are saved and shown in the name, but evaluation keeps both endpoints.
     */
    public boolean minIncluded = false;
    public Double domainMax = null;
    public boolean maxIncluded = false;
    /**
     * curvePath holds the graph and pointPath the marker circles; both are reset at the start of
     * each draw.
     */
    public final DrawPath curvePath = PaintFactory.BoxFactory.newPath();
    public final DrawPath pointPath = PaintFactory.BoxFactory.newPath();
    public boolean showRoot = false;
    /**
     * Each marker list is refilled only during a draw where modified is set, and is written to XML
     * when its show flag is on.
     */
    public List<PlotPoint> rootPoints = new ArrayList<>();
    public boolean showExtrema = false;
    public List<PlotPoint> extremaPoints = new ArrayList<>();
    public boolean showInflectionPoint = false;
    public List<PlotPoint> inflectionPoints = new ArrayList<>();
    public Value thirdDerivative;
    /**
     * Built by setExpression for the optimizers: f' for locating inflection points, and f'' with
     * f''' as its derivative for the bracketing solver.
     */
    public ExpressionFunction firstDerivativeFunction;
    public SolverFunction secondDerivativeFunction;

    /**
     * Applies the same domain checks as evaluate, so outside the domain, or without a first
     * derivative, the result is NaN.
     */
    public double firstDerivativeAt(double x) {
        if (firstDerivative == null) return Double.NaN;
        if (domainMin != null && domainMax != null && (x < domainMin || x > domainMax)) return Double.NaN;

        variable.setValue(x);
        if (domainFunction != null && domainFunction.getValue() != 1) return Double.NaN;

        return firstDerivative.getValue();
    }

    /**
     * Example: with domainMin 0 and domainMax 2, evaluate(2) computes f(2) while evaluate(2.1)
     * returns NaN without touching the variable.
     */
    public double evaluate(double x) {
        if (domainMin != null && domainMax != null && (x < domainMin || x > domainMax)) return Double.NaN;

        variable.setValue(x);
        // The domain expression is read after x is set, and any value other than exactly 1, NaN
        // included, excludes the point.
        if (domainFunction != null && domainFunction.getValue() != 1) return Double.NaN;

        return this.function.getValue();
    }
    public Value getFirstDerivative() {
        return firstDerivative;
    }
    public String getExpression() {
        return expression;
    }

    public Value getFunction() {
        return function;
    }
    public String getFunctionName() {
        return functionName;
    }

    public GraphExpressionParser getParser() {
        return parser;
    }

    /**
     * Adds nothing beyond the superclass attributes until an expression has been parsed. The
     * function is saved in its toString form, not the original text, and the color comes from
     * getSize, which returns the stroke color.
     */
    @Override
    public void saveAttributes(XmlElement present, SaveOptions _saveOptions) {
        super.saveAttributes(present, _saveOptions);

        if (expression == null)
            return;
        if (function == null)
            return;
        if (functionName != null) {
            present.setAttribute("functionName", functionName);
        }
        present.setAttribute("function", function.toString());
        if (_saveOptions.isHexColors())
            present.setAttribute("color", ColorUtils.toHexString(getSize()));
        else
            present.setAttribute("color", String.valueOf(getSize()));

        // JavaScript forms are written only for the derivatives setExpression managed to compute.
        if (_saveOptions.includeJavaScript()) {
            present.setAttribute("jsFunction", function.toFormattedString());

            Value jsFirstDerivative = firstDerivative;
            if (jsFirstDerivative != null)
                present.setAttribute("jsFirstDerivative", jsFirstDerivative.toFormattedString());
            Value jsSecondDerivative = secondDerivative;
            if (jsSecondDerivative != null)
                present.setAttribute("jsSecondDerivative", jsSecondDerivative.toFormattedString());
            Value jsThirdDerivative = thirdDerivative;
            if (jsThirdDerivative != null)
                present.setAttribute("jsThirdDerivative", jsThirdDerivative.toFormattedString());
        }
        // Only non-null bounds and set flags are written, so loading an element without them
        // leaves the field defaults.
        if (domainMin != null) present.setDoubleAttribute("min", domainMin);
        if (domainMax != null) present.setDoubleAttribute("max", domainMax);
        if (minIncluded) present.setBooleanAttribute("minIncluded", true);
        if (maxIncluded) present.setBooleanAttribute("maxIncluded", true);
        if (domainFunction != null) {
            present.setAttribute("jcmDomainExpr", domainFunction.toString());
            if (_saveOptions.includeJavaScript())
                present.setAttribute("jsDomainExpr", domainFunction.toFormattedString());
        }
        // Marker points are stored as child elements written by PlotPoint.drawOverlay into one
        // container per kind, and no container is created for an empty list.
        if (showInflectionPoint) {
            present.setBooleanAttribute("showInflectionPoint", true);
            // store the points
            if (!inflectionPoints.isEmpty()) {
                XmlElement children = present.getOwnerDocument().createElement("inflectionPoints");
                present.appendChild(children);
                for (PlotPoint v : inflectionPoints)
                    v.drawOverlay(present.getOwnerDocument(), children, _saveOptions);
            }
        }
        if (showExtrema) {
            present.setBooleanAttribute("showExtrema", true);
            // store the points
            if (!extremaPoints.isEmpty()) {
                XmlElement children = present.getOwnerDocument().createElement("extremaPoints");
                present.appendChild(children);
                for (PlotPoint v : extremaPoints)
                    v.drawOverlay(present.getOwnerDocument(), children, _saveOptions);
            }
        }
        if (showRoot) {
            present.setBooleanAttribute("showRoot", true);
            // store the points
            if (!rootPoints.isEmpty()) {
                XmlElement children = present.getOwnerDocument().createElement("rootPoints");
                present.appendChild(children);
                for (PlotPoint v : rootPoints)
                    v.drawOverlay(present.getOwnerDocument(), children, _saveOptions);
            }
        }
    }

    /**
     * Walks the recorded samples from index 2 up to buf.size, computing f'' at each x and passing
     * each pair of neighbouring finite values to markZeroCrossing; a non-finite f'' resets prev so
     * no pair spans it.
     */
    public final void markInflections(SampleBuffer buf, PlotView sys) {
        if (!showInflectionPoint)
            return;

        if (buf.size < 2)
            return;

        // a sign change of f'' between two neighbouring samples marks a candidate
        double prev = Double.NaN;
        for (int p = 2; p < buf.size; p++) {
            double x = buf.xs[p];
            double px = buf.xs[p - 1];
            double v = secondDerivativeAt(x);
            if (!PlotMath.isFinite(v)) {
                prev = Double.NaN;
                continue;
            }
            if (!Double.isNaN(prev) && !Double.isNaN(px)) {
                markZeroCrossing(px, prev, x, v, sys);
            }
            prev = v;
        }
    }

    /**
     * Runs a golden-section search for a minimum or maximum with tolerance 1e-8, returning the
     * result only if it lies inside [x1, x2]; an exception or an out-of-range result gives null.
     * setMaxIterations is called on the class, so the cap of 80 is a shared GoldenSearch setting.
     */
    public final Double solveBracket(UnivariateFunction y, double x1, double x2, boolean min) {
        try {
            GoldenSearch.setMaxIterations(80);
            double x0 = (min) ? GoldenSearch.minimize(y, x1, x2, 1e-8) : GoldenSearch.maximize(y, x1, x2, 1e-8);
            if (x1 <= x0 && x0 <= x2) return x0;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Starts the solver at the midpoint of the bracket, e.g. 2 for [1, 3], passing 50 as its first
     * argument; any solver exception yields null.
     */
    public final Double findExtremum(AbstractSolver solver, SolverFunction second, double left, double right) {
        double middle = (right + left) / 2;
        try {
            return solver.findZero(50, second, left, right, middle);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Unlike evaluate, this checks only the numeric bounds and not the domain expression.
     */
    public double secondDerivativeAt(double x) {
        if (secondDerivative == null) return Double.NaN;
        if (domainMin != null && domainMax != null && (x < domainMin || x > domainMax)) return Double.NaN;

        variable.setValue(x);
        return secondDerivative.getValue();
    }


    /**
     * Searches [x1, x2] starting from x2; a solver exception becomes null.
     */
    private Double findRoot(double x1, double x2) {
        try {
            return rootSolver.solve(50, this, x1, x2, x2);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * For f'' values y1 at x1 and y2 at x2 of opposite sign, finds the zero of f'' in between,
     * confirms f'' is near zero there, then locates the point as the extremum of f' on [x1, x2],
     * draws a circle with a coordinate label and records it.
     */
    public void markZeroCrossing(double x1, double y1, double x2, double y2, PlotView sys) {
        if (secondDerivative == null)
            return;

        // Values within 1e-8 of each other are skipped, which also rejects a pair where both are
        // zero.
        if (approxEqual(y1, y2, 1e-8)) return;

        // look for zeros in f''(x)
        if (Math.signum(y2) != Math.signum(y1)) {
            Double z = findExtremum(extremaSolver, secondDerivativeFunction, x1, x2);
            // The zero must be finite and inside the bracket; the variable is then set to it so
            // f'' can be re-read at that point.
            if (z != null && PlotMath.isFinite(z) && x1 <= z && z <= x2) {
                variable.setValue(z);
                if (approxEqual(this.secondDerivative.getValue(), 0.0, extremaSolver.getAccuracy())) {
                    // inflection point
                    boolean down = y2 < y1;
                    // An inflection point is an extremum of f', so it is maximised when f'' goes
                    // from positive to negative and minimised otherwise.
                    Double inflectionPoint = solveBracket(firstDerivativeFunction, x1, x2, !down);
                    if (inflectionPoint != null) {
                        double y0 = evaluate(inflectionPoint);
                        int lx = sys.xToPixel(inflectionPoint);
                        int ly = sys.yToPixel(y0);

                        pointPath.addCircle(lx, ly, sys.getPaintConfiguration().pointRadius, DrawPath.PathDirection.CW);
                        addText(lx, ly, "(" + formatNumber(inflectionPoint) + ";" + formatNumber(y0) + ")", (int) sys.getPaintConfiguration().pointRadius, textStyle);

                        // The marker is drawn in any case but recorded for saving only in a draw
                        // where modified is set.
                        if (modified)
                            inflectionPoints.add(new PlotPoint(parser, inflectionPoint, y0, getSize()));
                    }
                }
            }
        }
    }

    /**
     * Orders the bounds, but the flags stay tied to the min and max positions as passed:
     * setDomain(5, true, 1, false) gives domain [1, 5] with minIncluded true and maxIncluded
     * false.
     */
    public void setDomain(double x1, boolean xOpen, double x2, boolean yOpen) {
        domainMin = Math.min(x2, x1);
        domainMax = Math.max(x1, x2);
        this.minIncluded = xOpen;
        this.maxIncluded = yOpen;
    }

    @Override
    public void setColor(int color) {
        // Only the stroke color changes here; refresh is called afterwards.
        strokeStyle.setColor(color);

        refresh();
    }

    /**
     * Appends a cartesian element holding this function's attributes under root, or nothing when
     * no expression is set.
     */
    @Override
    public void drawOverlay(XmlDocument<?> doc, XmlElement root, SaveOptions justCoreNodes) {
        if (expression == null)
            return;

        XmlElement mark = doc.createElement("cartesian");

         saveAttributes(mark, justCoreNodes);

        root.appendChild(mark);
    }

    @Override
    public double value(double x) {
        return evaluate(x);
    }


    /**
     * Prefers the superclass name; otherwise builds one like y(x)=x^2 from functionName, falling
     * back to y, and the expression, appending the range description when the interval reports
     * bounds.
     */
    @Override
    public String getName() {
        String name = super.getName();
        if (name != null && !name.isEmpty())
            return name;
        name = CompareUtils.firstNonNull(functionName, "y") + "(x)=" + expression;

        Interval interval = new Interval(function);
        if (domainMin != null && domainMax != null) {
            interval.setBounds(domainMin, domainMax);
            interval.setUpperInclusive(maxIncluded);
            interval.setLowerInclusive(minIncluded);
        }
        if (domainFunction != null)
            interval.setDomain(domainFunction);

        if (interval.hasBounds())
            name += " ; " + interval.describeRange();
        return name;
    }

    /**
     * Returns the stroke color, which saveAttributes and the marker points use as the series
     * color.
     */
    @Override
    public int getSize() {
        return strokeStyle.getColor();
    }

    /**
     * Uses only the first ordinal as x; an empty array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public double compute(double... ordinals) {
        return evaluate(ordinals[0]);
    }
    /**
     * Throws OutputException when no first derivative could be computed.
     */
    @Override
    public DifferentiableFunction derivative() {
        if (firstDerivative == null) throw new OutputException();
        return new DifferentiableExpression(firstDerivative, variable);
    }
    @Override
    public DrawPaint getPaint() {
        return strokeStyle;
    }

    /**
     * Samples f once per pixelSkip columns, from 20 pixels left of the screen to 20 pixels right,
     * mapping column x to minX + x * (maxX - minX) / width. Each sample goes into sampleBuffer and
     * the curve path: in LINES mode a point starts a new subpath with moveTo after a break and
     * extends it with lineTo otherwise, while other modes draw each sample with drawSegment.
     * Unless fast mode is on, turns and sign changes trigger extremum and root searches, and a
     * final pass over the buffer marks inflections.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void draw(PlotView sys, Canvas2 g, PlotOptions plotOptions, PointerEvents pe) {
        if (!isActive()) return;

        // Without modified, the lists from earlier draws are kept while markers are still drawn.
        if (modified) {
            rootPoints.clear();
            extremaPoints.clear();
            inflectionPoints.clear();
        }

        strokeStyle.setStrokeWidth(sys.getPaintConfiguration().lineWidth);
        fillStyle.setStrokeWidth(sys.getPaintConfiguration().pointRadius);
        textStyle.setTextSize(sys.getPaintConfiguration().textSize);

        int screenWidth = sys.getWidth();

        int screenHeight = sys.getHeight();

        // A non-positive width would make the column-to-x mapping divide by zero, so nothing is
        // drawn.
        if (screenWidth <= 0) return;

        // In dot mode the step equals half the line width, but at least one pixel, so x always
        // advances.
        float lPixelSkip = sys.getPaintConfiguration().lineWidth / 2.0F;
        int pixelSkip;
        // Example: line width 5 in DOTS mode gives a step of 2 pixels; fast mode samples every
        // third column, otherwise every column is sampled.
        if (pointsStyle == ConnectionMode.DOTS)
            pixelSkip = Math.max(1, (int) lPixelSkip);
        else if (plotOptions.isFastMode())
            pixelSkip = 3;
        else
            pixelSkip = 1;

        boolean discontinuity;
        boolean firstDrawnPoint;
        int x, ly;
        Integer prevX, prevLy;
        Double slope, px, pxx, py, ppy;

        curvePath.reset();
        pointPath.reset();

        textStyle.setColor(sys.getTheme().getColor());

        clearTexts();

        // display the function with 20 pixels of slop over the left and right edges of the screen
        double minScreenX = sys.getMinX();
        double maxScreenX = sys.getMaxX();

        double totalRange = sys.getMaxY() - sys.getMinY();
        sampleBuffer.reset();
        sampleBuffer.minX = minScreenX;
        sampleBuffer.maxX = maxScreenX;

        // About (width + 40) / pixelSkip columns are sampled; reserving twice that leaves room
        // because slots start at 1. Example: width 800 and step 1 give 840 samples in slots 1 to
        // 840 of 1680.
        int actualSize = (screenWidth + 40) / pixelSkip;

        sampleBuffer.reserve(2 * actualSize);

        firstDrawnPoint = true;

        // px and py are the previous sample and pxx and ppy the one before; slope is the last y
        // step, and prevX and prevLy the last pixel position placed on the path.
        slope = null;
        px = null;
        py = null;
        pxx = null;
        ppy = null;
        prevX = null;
        prevLy = null;

        for (x = -20; x < screenWidth + 20; x += pixelSkip) {
            double screenX = minScreenX + (x * (maxScreenX - minScreenX) / screenWidth);
            double y = evaluate(screenX);

            // Pre-increment leaves slot 0 unused; samples occupy slots 1 to count.
            int slot = ++sampleBuffer.count;
            sampleBuffer.xs[slot] = screenX;
            sampleBuffer.ys[slot] = y;

            // Undefined values clear px and py, so no slope, discontinuity or root test uses a
            // pair across the gap.
            if (PlotMath.isNaNOrInfinite(y)) {
                // the curve is interrupted, forget the previous point
                py = null;
                px = null;
                continue;
            }

            discontinuity = false;
            // The first defined pair only sets slope; afterwards a change in the sign of the step
            // is checked with isDiscontinuous on [px, screenX], and a break clears py so no
            // extremum or root search uses that pair.
            if (slope == null) {
                // start point
                if (py != null) {
                    slope = y - py;
                }
            } else if (py != null) {
                double dy = y - py;
                // if the slope of the curve is changing sign in this interval, it can be a discontinuity
                if (Math.signum(dy) != Math.signum(slope) && isDiscontinuous(px, screenX, totalRange, 0)) {
                    discontinuity = true;
                    py = null;
                }
                slope = dy;
            }

            ly = sys.yToPixel(y);

            // The first drawn point and any point after a discontinuity begin a new piece of the
            // path.
            if (discontinuity || firstDrawnPoint) {
                if (pointsStyle == ConnectionMode.LINES) {
                    curvePath.moveTo(x, ly);
                } else {
                    drawSegment(curvePath, lPixelSkip, x, ly, screenWidth, screenHeight);
                }
                firstDrawnPoint = false;
            } else if (prevX != null && prevLy != null && !isInside(sys, prevX, prevLy) && !isInside(sys, x, ly)) {
                // both points are outside of the region, don't draw this segment
                if (pointsStyle == ConnectionMode.LINES) {
                    curvePath.moveTo(x, ly);
                } else {
                    drawSegment(curvePath, lPixelSkip, x, ly, screenWidth, screenHeight);
                }
            } else {
                if (pointsStyle == ConnectionMode.LINES) {
                    curvePath.lineTo(x, ly);
                } else {
                    drawSegment(curvePath, lPixelSkip, x, ly, screenWidth, screenHeight);
                }
            }
            prevX = x;
            prevLy = ly;

            if (!plotOptions.isFastMode()) {
                // Despite its name, this flag marks a change in the sign of the y step over the
                // last three samples, a turn of the sampled curve between pxx and screenX.
                boolean inflectionPoint = (ppy != null && py != null && pxx != null) && (Math.signum(py - ppy) != Math.signum(y - py));

                if (showExtrema && inflectionPoint) {
                    // find extrema
                    boolean down = y < py;
                    // The search is over [pxx, screenX], which spans both slopes, and moves
                    // towards a maximum when the curve is going down.
                    Double xx = solveBracket(this, pxx, screenX, !down);
                    // The marker is placed at the optimizer's x with its evaluated y and labelled
                    // with both coordinates.
                    if (xx != null) {
                        double y0 = evaluate(xx);
                        int lx0 = sys.xToPixel(xx);
                        int ly0 = sys.yToPixel(y0);

                        pointPath.addCircle(lx0, ly0, sys.getPaintConfiguration().pointRadius, DrawPath.PathDirection.CW);
                        addText(lx0, ly0, "(" + formatNumber(xx) + ";" + formatNumber(y0) + ")", (int) sys.getPaintConfiguration().pointRadius, textStyle);

                        if (modified)
                            extremaPoints.add(new PlotPoint(getParser(), xx, y0, getSize()));
                    }
                }

                if (showRoot) {
                    // A root search on [px, screenX] runs when y changes sign between the last two
                    // samples or when the curve turns there.
                    boolean rootPoint = py != null && Math.signum(py) != Math.signum(y);

                    if (inflectionPoint || rootPoint) {
                        // find root
                        Double r = findRoot(px, screenX);
                        if (r != null) {
                            double y0 = evaluate(r);
                            int lx0 = sys.xToPixel(r);
                            int ly0 = sys.yToPixel(y0);

                            pointPath.addCircle(lx0, ly0, sys.getPaintConfiguration().pointRadius, DrawPath.PathDirection.CW);
                            // Root labels show only x, formatted with coordinateFormat.
                            addText(lx0, ly0, "(" + formatNumberWith(coordinateFormat, r) + ")", (int) sys.getPaintConfiguration().pointRadius, textStyle);

                            if (modified)
                                rootPoints.add(new PlotPoint(parser, r, y0, getSize()));
                        }
                    }
                }
            }

            // Shift the history by one sample so the next iteration sees this one as previous.
            ppy = py;
            py = y;
            pxx = px;
            px = screenX;
        }

        // Inflections are taken from the recorded samples rather than from the pixel loop and,
        // like roots and extrema, are skipped in fast mode.
        if (!plotOptions.isFastMode()) {
            markInflections(sampleBuffer, sys);
        }

        if (dashedPath)
            strokeStyle.setPathEffect(sys.getPaintConfiguration().getDashEffect());
        // The curve is stroked first, then marker circles are filled over it, then labels are
        // drawn on top.
        g.drawPath(curvePath, strokeStyle);
        g.drawPath(pointPath, fillStyle);
        drawTexts(sys, g);

    }

    public void setDomainFunction(Value _domainFunction) {
        domainFunction = _domainFunction;
    }

    public void setExpression(String exp) throws Exception {
        this.expression = exp;

        // A parse error is thrown before the derivatives are changed. Old derivatives are
        // cleared once parsing succeeds.
        function = parser.parse(exp);
        // The parsed function is registered as a one-argument definition whose parameter is named
        // after the x variable, so other expressions can call it by functionName.
        if (functionName != null) {
            String[] iterator = {variable.getName()};
            parser.addDefinition(new FunctionDefinition(functionName, iterator, function.toString(), parser));
        }
        firstDerivative = null;
        secondDerivative = null;
        thirdDerivative = null;
        firstDerivativeFunction = null;
        secondDerivativeFunction = null;
        // Failure to differentiate is ignored, so only the derivatives found before the failure
        // are kept.
        try {
            // Each derivative is taken from the previous one with respect to the x variable;
            // secondDerivativeFunction is built only after f''' is computed, so it stays null if
            // that step throws.
            firstDerivative = function.derivative(variable);
            firstDerivativeFunction = new ExpressionFunction(getFirstDerivative(), variable);
            // calculate the 2nd derivative
            if (firstDerivative != null)
                secondDerivative = firstDerivative.derivative(variable);
            if (secondDerivative != null) {
                // calculate the 3rd derivative
                thirdDerivative = secondDerivative.derivative(variable);
                secondDerivativeFunction = new DifferentiableExpression(secondDerivative, thirdDerivative, variable);
            }
        } catch (Exception ignored) {
        }
    }

    public void setShowExtrema(boolean _showExtrema) {
        showExtrema = _showExtrema;
        // Each display flag setter calls refresh after storing the flag.
        refresh();
    }

    public void setShowInflectionPoint(boolean _showInflection) {
        showInflectionPoint = _showInflection;
        refresh();
    }

    public void setShowRoot(boolean _showRoot) {
        showRoot = _showRoot;
        refresh();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("CartesianFunction{");
        sb.append("function=").append(function);
        // Domain fields appear only when set, and the JavaScript form only when the parser has
        // JavaScript enabled.
        if (name != null && !name.isEmpty())
            sb.append(", name='").append(name).append("'");
        sb.append(", derivative=").append(firstDerivative);
        sb.append(", jcmExpr='").append(expression).append("'");
        if (parser.isJavaScriptEnabled())
            sb.append(", jsFunction='").append(function.toFormattedString()).append("'");
        if (domainMin != null)
            sb.append(", minDomain=").append(domainMin);
        if (minIncluded)
            sb.append(", minInclude=").append(minIncluded);
        if (domainMax != null)
            sb.append(", maxDomain=").append(domainMax);
        if (maxIncluded)
            sb.append(", maxInclude=").append(maxIncluded);
        if (domainFunction != null)
            sb.append(", jcmDomainExpr='").append(domainFunction).append("'");
        sb.append('}');
        return sb.toString();
    }
}
