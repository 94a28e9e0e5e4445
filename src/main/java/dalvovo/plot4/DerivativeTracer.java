/*
 * While the plot is tracing a pointer, evaluates the curve at the pointer's plot x, shows x, y,
 * first and second derivative through the view's equation display, and marks the point with a
 * filled dot. Nothing is drawn when this series or the curve is inactive. reset and update do
 * nothing.
 */
package dalvovo.plot4;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.charts.Series;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.sampling.CartesianFunction;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

public class DerivativeTracer extends PlotSeries implements Updatable, Series {

	public final CartesianFunction curve;
	public final DrawPaint linePaint;
	
	public DerivativeTracer(CartesianFunction curve) {
		this.curve = curve;
		
		linePaint = PaintFactory.createPaintForId(1);
		// The curve's getSize value is used as the paint colour, which getSize then returns.
		linePaint.setColor(curve.getSize());
		linePaint.setStyle(DrawPaint.Alignment.FILL);
	}

	@Override
	public int getSize() {
		return linePaint.getColor();
	}
	
	@Override
	public void reset() {
		// No pointer tracking 
	}

	@Override
	public void update(PointerEvents pointer) {
		// No pointer tracking 
	}
	
	@Override 
	public DrawPaint getPaint() {
		return linePaint;
	}
	
	
	@Override
	public void draw(PlotView pc, Canvas2 painter, PlotOptions interact, PointerEvents pointer) {
		if (!isActive() || !curve.isActive())
			return;
		
		linePaint.setStrokeWidth(pc.getPaintConfiguration().pointRadius);
		
		if (interact == PlotOptions.TRACING && pointer != null) {
			try {
				double dx = pc.pixelToX(pointer.getX());
				double x = curve.evaluate(dx);
				// Only a finite curve value leads to the derivative readout and the dot; otherwise
				// this frame shows nothing.
				if (PlotMath.isFinite(x)) {
					
					double dy = curve.firstDerivativeAt(dx);
					double dy2 = curve.secondDerivativeAt(dx);
		
					int px = pc.xToPixel(dx);
					int py = pc.yToPixel(x);
					
					int s = curve.getSize();
					pc.drawEquation("x", dx, 6, s);
					pc.drawEquation("y", x, 6, s);
					pc.drawEquation("dy/dx", dy, 6, s);
					pc.drawEquation("d²y/d²x", dy2, 6, s);
					
					drawCircle(pc, painter, px, py, pc.getPaintConfiguration().pointRadius, linePaint);
				}
			} catch (Exception ignored){}
		}		
	}
}
