/*
 * Plots a polar curve r = f(t) from a parsed expression, over an angle range whose ends are
 * themselves expressions, with an optional step. Setting the function also derives dr/dt and the
 * t-derivatives of r·sin t and r·cos t. Every evaluation sets the t variable of the parser context
 * it was built with, so evaluating changes that variable. Drawing samples angles from start to end
 * and turns each into Cartesian and then pixel coordinates. It builds a stroke path broken at gaps
 * and suspected divergences, plus a fill path of marker circles, and paints both. Attributes are
 * read from and written to XML elements.
 */
package dalvovo.plot3;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.expression4.ConstantNode;
import dalvovo.expression4.Value;
import dalvovo.graph.GraphExpressionParser;
import dalvovo.xml.XmlDocument;
import dalvovo.xml.XmlElement;
import dalvovo.io5.SaveOptions;
import dalvovo.colors.ColorUtils;
import dalvovo.view.PlotView;
import dalvovo.view.PlotOptions;
import dalvovo.math.MathUtils;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.DrawPath;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot.ConnectionMode;
import dalvovo.util3.AppLog;

public class PolarFunction extends PlotSeries {

	/**
	 * Stroke paints the curve and fill paints the marker circles; fill starts as a copy of stroke.
	 */
	public DrawPaint stroke,fill;
	// Reusable paths
	public final DrawPath strokePath = PaintFactory.createPath(), fillPath = PaintFactory.createPath();
	/**
	 * These are rebuilt together by setFunction and stay null until it runs.
	 */
	public Value function, derivative, dyDtDerivative, dxDtDerivative;
	/**
	 * The default range is one full turn, 0 to 2π; both ends are re-evaluated on each draw.
	 */
	public Value startPolar = new ConstantNode(0.0), endPolar = new ConstantNode(Math.PI*2);
	/**
	 * Null lets draw derive a step of one five-hundredth of the range.
	 */
	public Double stepPolar;
	/**
	 * Source text of the function; drawOverlay writes nothing while it is null, and getName falls
	 * back to it.
	 */
	public String jcmExpr;

	/**
	 * These markers are only drawn in non-adaptive mode.
	 */
	public boolean markTangents=false, markRadial=false, markExtrema=false;
	public final GraphExpressionParser context;

	/**
	 * Sets no function, so function and its derivatives stay null until setFunction is called.
	 */
	public PolarFunction(GraphExpressionParser graphExpressionParser, int color) {
		context = graphExpressionParser;
		initStyles(color);
	}

	/**
	 * Orders the bounds and keeps the step's magnitude; for example start 6, end 0 and step -0.1
	 * give the range 0 to 6 with step 0.1.
	 */
	public PolarFunction(GraphExpressionParser graphExpressionParser, String string, int color,
			double start, double end, double step) throws Exception {
		context = graphExpressionParser;
		initStyles(color);
		startPolar = new ConstantNode(Math.min(start, end));
		endPolar = new ConstantNode(Math.max(start, end));
		stepPolar = Math.abs(step);
		setFunction(string);
	}

	/**
	 * An absent stepPolar attribute leaves the step null, so draw derives it.
	 */
	public PolarFunction(GraphExpressionParser graphExpressionParser, XmlElement ele) throws Exception {
		super(ele);
		context = graphExpressionParser;
		initStyles(ColorUtils.parseColor(ele.getAttribute("color")));
		startPolar = context.parse(ele.getAttribute("startPolar"));
		endPolar = context.parse(ele.getAttribute("endPolar"));
		if (ele.hasAttribute("stepPolar")) {
			stepPolar = Double.parseDouble(ele.getAttribute("stepPolar"));
		} else
			stepPolar = null;
		setFunction(ele.getAttribute("function"));
	}

	/**
	 * Checks whether the curve may diverge between the angles {@code a} and {@code b},
	 * sampling recursively where the direction of change reverses.
	 * 
	 * @param a Start of search interval (angle).
	 * @param b End of search interval (angle).
	 * @param threshold Limit on difference between end and mid values before signaling split.
	 * @param depth Current recursion depth.
	 * 
	 * @return true if a value is not finite or a difference reaches the threshold
	 */
	private boolean needsSplit(double a, double b, double threshold, int depth) {
		// Midpoint
		final double m = (a+b)/2.0;
		// Evaluate mid, left and right end values
		final double fm = evalFunction(m), fa = evalFunction(a), fb = evalFunction(b);
		// Any non-finite end or middle value means the curve leaves the plane here.
		if (PlotMath.isNaNOrInfinite(fm) || PlotMath.isNaNOrInfinite(fa) 
				|| PlotMath.isNaNOrInfinite(fb))
			return true;
		// Signal split for large difference
		if ( Math.abs(fa-fm) >= threshold || Math.abs(fb-fm) >= threshold )
			return true;
		
		// Depth is capped at log2 of the threshold, so a threshold of 8 stops at depth 3. A
		// threshold below 1 gives a negative cap and no recursion at all.
		if (depth >= MathUtils.logBase(2, threshold))
			return false;
		// If sign of difference changes then recurse
		if (Math.signum(fm-fa) != Math.signum(fb-fm)) {
			// A change of direction across the midpoint hints at a hidden peak, so both halves are
			// searched; the right half is tried only if the left finds nothing.
			return needsSplit(a, m, threshold, depth+1) || needsSplit(m, b, threshold, depth+1);
		}
		return false;
	}

	/**
	 * A null step is valid because draw derives one; otherwise NaN, infinite and negative steps
	 * fail, but zero passes.
	 */
	private boolean hasValidStep() {
		return stepPolar == null || PlotMath.isFinite(stepPolar) && !(stepPolar < 0);
	}

	/**
	 * Both paints share the colour at first; the fill copy only switches to fill style.
	 */
	private void initStyles(int color) {
    	(stroke = PaintFactory.createPaint()).setStyle(DrawPaint.Alignment.STROKE);
    	stroke.setColor(color);
    	(fill = PaintFactory.copyPaint(stroke)).setStyle(DrawPaint.Alignment.FILL);
	}

	@Override
	public void saveAttributes(XmlElement ele, SaveOptions options) {
		// The JavaScript forms of the function, its three derivatives and the range are added only
		// when the options ask for them.
		super.saveAttributes(ele, options);
		ele.setAttribute("function", function.toString());
		if (options.includeJavaScript()) {
			// Output formatted functions for JavaScript
			ele.setAttribute("jsFunction", function.toFormattedString());
		    ele.setAttribute("jsDerivative", derivative.toFormattedString());
		    ele.setAttribute("jsDyDtDerivative", dyDtDerivative.toFormattedString());
		    ele.setAttribute("jsDxDtDerivative", dxDtDerivative.toFormattedString());
		}
		// The colour comes from getSize, which returns the stroke colour, written as hex or as the
		// decimal int.
		if (options.isHexColors())
			ele.setAttribute("color", ColorUtils.toHexString(getSize()));
		else
			ele.setAttribute("color", String.valueOf(getSize()));
		ele.setAttribute("startPolar", startPolar.toString());
		ele.setAttribute("endPolar", endPolar.toString());
		if (options.includeJavaScript()) {
			ele.setAttribute("jsStartPolar", startPolar.toFormattedString());
			ele.setAttribute("jsEndPolar", endPolar.toFormattedString());
		}
		// A null step is not written, so reading the element back gives null again.
		if (stepPolar != null) ele.setDoubleAttribute("stepPolar",stepPolar);
	}

	/**
	 * Sets t to the angle and evaluates dr/dt; t keeps this value afterwards.
	 */
	public double derivativeAt(double value) {
		context.getTVariable().setValue(value);
		return derivative.getValue();
	}

	/**
	 * Derivative of x = r cos t with respect to t, at angle d.
	 */
	public double dxDtAt(double d) {
		context.getTVariable().setValue(d);
		return dxDtDerivative.getValue();
	}

	/**
	 * Derivative of y = r sin t with respect to t, at angle d.
	 */
	public double dyDtAt(double d) {
		context.getTVariable().setValue(d);
		return dyDtDerivative.getValue();
	}
	
	public Value getEndPolar() {
		return endPolar;
	}

	/**
	 * Any exception while evaluating the end expression is logged and reported as NaN.
	 */
	public double evalEndPolar() {
		try {
			return endPolar.getValue();
		} catch (Exception ex) {
			AppLog.warnError("PolarFunction", ex);
			return Double.NaN;
		}
	}

	public String getJcmExpr() {
		return jcmExpr;
	}

	public GraphExpressionParser getContext() {
		return context;
	}

	public int screenX(PlotView view, double θ, double r) {
		return view.xToPixel(toCartesianX(θ, r));
	}

	public int screenY(PlotView view, double θ, double r) {
		return view.yToPixel(toCartesianY(θ, r));
	}
	
	public Value getStartPolar() {
		return startPolar;
	}

	/**
	 * Same handling as evalEndPolar, for the start of the range.
	 */
	public double evalStartPolar() {
		try {
			return startPolar.getValue();
		} catch (Exception ex) {
			AppLog.warnError("PolarFunction", ex);
			return Double.NaN;
		}
	}

	public Double getStepPolar() {
		return stepPolar;
	}

	/**
	 * Outside the range it returns NaN without touching t; inside, it sets t to θ and evaluates r.
	 */
	public double evalFunction(double θ) {
		if (inRange(θ)) {
			context.getTVariable().setValue(θ);
			return function.getValue();
		}
		return Double.NaN;
	}

	/**
	 * For example, θ = π/2 and r = 2 give x close to 0 and y = 2.
	 */
	public double toCartesianX(double θ, double r) {
		return r * Math.cos(θ);
	}

	public double toCartesianY(double θ, double r) {
		return r * Math.sin(θ);
	}
	
	/**
	 * @param t angle to check
	 * @return true if start and end values are finite and
	 * 			{@code t} is between them.
	 */
	public final boolean inRange(double t) {
		// Both ends are evaluated on every call, so each evalFunction re-evaluates them; a NaN or
		// infinite end puts every angle out of range.
		final double min = startPolar.getValue();
		final double max = endPolar.getValue();
		return PlotMath.isFinite(min) && PlotMath.isFinite(max) && 
					min <= t && t <= max;
	}
	
	public void setEndPolar(double val) {
		this.endPolar = new ConstantNode(val);
	}
	
	public void setEndPolarExpr(String expr) throws Exception {
		this.endPolar = context.parse(expr);
	}

	/**
	 * The stroke colour is reported here, and saveAttributes writes this value as the colour.
	 */
	@Override
	public int getSize() {
		return stroke.getColor();
	}
	
	/**
	 * Differentiating r·sin t and r·cos t gives dy/dt and dx/dt of the Cartesian curve. The
	 * parentheses keep precedence, so 1+t becomes (1+t)*sin(t). If a later parse throws, function
	 * and derivative are already replaced.
	 */
	public void setFunction(String jcmStr) throws Exception {
		function = context.parse(jcmStr);
		derivative = function.derivative(context.getTVariable());
		jcmExpr = jcmStr;
		dyDtDerivative = context.parse("("+jcmStr+")*sin(t)")
		   .derivative(context.getTVariable());
		dxDtDerivative = context.parse("("+jcmStr+")*cos(t)")
		   .derivative(context.getTVariable());
	}

	public void setStartPolar(double val) {
		this.startPolar = new ConstantNode(val);
	}

	@Override
	public void setColor(int color) {
		// Only the stroke changes; the fill keeps the colour copied when the styles were created.
		stroke.setColor(color);
	}
	
	public void setStartPolarExpr(String expr) throws Exception {
		this.startPolar = context.parse(expr);
	}

	public void setStepPolar(Double step) {
		this.stepPolar = step;
	}

	@Override
	public void drawOverlay(XmlDocument<?> doc, XmlElement parent, SaveOptions format) {		
		// A series without function text adds no element.
		if (jcmExpr == null) 
			return;
		final XmlElement ovl = doc.createElement("polar");
		saveAttributes(ovl, format);
		parent.appendChild(ovl);
	}
	
	@Override
	public String getName() {
		// A non-empty name set on the series wins; otherwise a name such as r(t)=1+t is built from
		// the expression.
		String superName = super.getName();
		if (superName != null && !superName.isEmpty())
			return superName;
		return "r(t)="+jcmExpr;
	}

	@Override
	public DrawPaint getPaint() {
		return stroke;
	}
	
	@Override
	public void draw(PlotView view, Canvas2 canvas, PlotOptions plotOptions, PointerEvents pe) {
		// Inactive series and an invalid step draw nothing.
		if (!isActive() || !hasValidStep())
			return;
		final int width = view.getWidth(), height = view.getHeight();
		if (width <= 0)
			return;
		stroke.setStrokeWidth(view.getPaintConfiguration().lineWidth);
		fill.setStrokeWidth(view.getPaintConfiguration().pointRadius);
		// The paths are reused between draws, so they must be emptied first.
		strokePath.reset(); fillPath.reset();
		double start,end, step;
		try {
			start = this.startPolar.getValue();
			end = this.endPolar.getValue();
			// An empty or reversed range draws nothing; for example start 0 and end 0 returns
			// here.
			if (!PlotMath.isFinite(start) || !PlotMath.isFinite(end) || end <= start)
				return;
			// Without a step, 0 to 2π gives a step of about 0.0126.
			step = stepPolar == null ? (end-start)/500.0 :  stepPolar;
		} catch (Exception e) {
			// Errors in the range expressions are only logged at debug level.
			AppLog.debugError("PolarFunction", e);
			return;
		}
		final int halfStrokeWidth = (int)(view.getPaintConfiguration().lineWidth / 2);
		// The visible vertical range is the jump size that needsSplit treats as divergence.
		final double vRng = view.getMaxY()-view.getMinY();
		// Adaptive mode samples at most a third as many points as the view is wide
		if (plotOptions.isAdaptive())
			step = Math.max(Math.abs(step), (end-start)/(width/3.0));
		else
			step = Math.abs(step);
		// Sampling is capped at 10000 points. A range of 2π with step 0.0001 gives 62831 and is
		// redrawn with step 2π/10000. A zero step gives an infinite quotient that is cast to the
		// largest long and capped the same way. A step wider than the range gives 0 and only shows
		// a warning title.
		long maxPoints = (long)((end-start)/step);
		if (maxPoints > 10000) {
			step = (end-start)/10000.0;
			// -65536 is opaque red
			view.drawLabel("\u26a0 Maximum point exceeded "+maxPoints,">", 10000.0, 0, -65536);
		}
		else if (maxPoints == 0) {
			view.showTitle("\u26a0 Step>End-Start");
		}
		double θ = start;
		// Angle of the last drawn sample
		double θLast=0;
		// Next point starts a new sub-path
		boolean resume = true;
		// Values of the last samples, used for splitting and marked points
		Double fLast=null, fPrev=null, yLast = null, xLast = null, fDelta=null;

		// The end angle is reached only if the step divides the range; range 1 with step 0.3 stops
		// at 0.9.
		for (; θ<=end; θ+=step) {
			try {
				final double f = evalFunction(θ);
				if (PlotMath.isNaNOrInfinite(f)) {
					// Gap where there is nothing to draw
					fDelta = fLast = xLast = yLast = fPrev = null;
					resume = true;
					continue;
				}
				
				// Force split if crossing an asymptote
				boolean forceSplit = false;
				// The split test runs only when the change between samples reverses direction, as
				// at a peak or where r jumps across an asymptote.
				if (fLast != null) {
					final double delta = f-fLast;
					// Direction of change reverses: check for divergence between the samples
					if (fDelta != null && Math.signum(delta) != Math.signum(fDelta)
							&& needsSplit(θLast, θ, vRng, 0)) {
						forceSplit = true;
						// Clearing fLast suppresses the tangent marker on this sample, and on the
						// next one because fPrev takes it below.
						fLast = null;
					}
					// Kept so the next sample can tell whether the direction reversed.
					fDelta = delta;
				}
				
				final double x = toCartesianX(θ, f);
				final double y = toCartesianY(θ, f);
				final int pine = view.xToPixel(x);
				final int pick = view.yToPixel(y);
				// After a gap or split a new sub-path starts; other point styles pass each sample
				// to drawSegment either way.
				if (resume || forceSplit) {
					if (pointsStyle == ConnectionMode.LINE)
						strokePath.moveTo(pine, pick) ;
					else
						drawSegment(strokePath, halfStrokeWidth, pine, pick, width, height);
					resume = false;
				} else {
					if (pointsStyle == ConnectionMode.LINE)
						strokePath.lineTo(pine, pick);
					else
						drawSegment(strokePath, halfStrokeWidth, pine, pick, width, height);
				}
				if (!plotOptions.isAdaptive()) {
					// Mark changes of direction 
					if (markTangents && fPrev!=null && fLast!=null 
							&& Math.signum(fLast-fPrev)!=Math.signum(f-fLast)
							&& xLast != null && yLast != null)
						fillPath.addCircle(view.xToPixel(xLast), view.yToPixel(yLast), 
								view.getPaintConfiguration().pointRadius, DrawPath.PathDirection.CW);
					// markRadial marks where y changes sign, and markExtrema, tested only when no
					// mark is set yet, marks where x changes sign. This gives at most one circle
					// per sample.
					boolean drawFill =  false;
					if (markRadial && yLast!=null && Math.signum(yLast)!=Math.signum(y))
						drawFill=true;
					if (markExtrema && !drawFill && xLast != null && Math.signum(xLast)!=Math.signum(x))
						drawFill=true;
					if (drawFill) {
						// Check y is on screen before adding to fill path
						if (pick > -20 && pick <= view.getHeight()+20)
							fillPath.addCircle(pine, pick, 
									view.getPaintConfiguration().pointRadius, DrawPath.PathDirection.CW);
					}
				}

				// The history shifts by one sample, and fPrev takes the previous fLast even when a
				// split cleared it.
				θLast=θ; yLast = y; xLast = x; fPrev = fLast; fLast = f;
			} catch (Exception e) { 
				// Any exception ends sampling, but the points gathered so far are still painted.
				break;
			} 
		}
		// The curve is painted first and the markers second, so the circles sit over the line.
		canvas.drawPath(strokePath, stroke);
		canvas.drawPath(fillPath, fill);
	}

	@Override
	public String toString() {
		// Lists the range, step, source text, the parsed function and dr/dt; the dx/dt and dy/dt
		// trees are left out.
		return "PolarFunction{" +
				"variable=" + context.getTVariable() +
				", startPolar=" + startPolar +
				", endPolar=" + endPolar +
				", stepPolar=" + stepPolar +
				", jcmExpr='" + jcmExpr + '\'' +
				", function=" + function +
				", derivative=" + derivative +
				'}';
	}
}
