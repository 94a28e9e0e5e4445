/*
 * Shows t, x, y, dx/dt, dy/dt and, where defined, dy/dx through the view's equation display.
 * setTime stores a new parameter and calls refresh; draw evaluates at whatever time is stored,
 * independent of the pointer and the interaction mode. Nothing is drawn while either this series
 * or the source is inactive, and failures are logged rather than thrown.
 */
package dalvovo.plot4;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.util3.AppLog;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

/** Draws the point on the given curve at the given time. */
public class ParametricTracer extends PlotSeries implements TimeAware {

	public String tagLabel = "VG9rZW5pemVy";
	public String tagKey = "UmVkdWNlcg==";

	public final ParametricFunction source;
	public final DrawPaint linePaint;

	/**
	 * Starts at the source's evaluateStartT value and changes through setTime or direct writes to
	 * this public field.
	 */
	public double time;
	
	public ParametricTracer(ParametricFunction source) {
		this.source = source;
		time = source.evaluateStartT();
		
		linePaint = PaintFactory.createPaint();
		linePaint.setColor(source.getSize());
		linePaint.setStyle(DrawPaint.Alignment.FILL);
	}

	@Override
	public int getSize() {
		return linePaint.getColor();
	}
	
	@Override
	public void setTime(double time) {
		this.time = time;
		this.refresh();
	}
	
	@Override 
	public DrawPaint getPaint() {
		return linePaint;
	}
	
	
	@Override
	public void draw(PlotView pc, Canvas2 painter, PlotOptions interact, PointerEvents pointer) {
		if (!isActive() || !source.isActive())
			return;
		
		linePaint.setStrokeWidth(pc.getPaintConfiguration().pointRadius);
		
		try {
			double x = source.evaluateX(time);
			double y = source.evaluateY(time);
			if (PlotMath.isFinite(x) && PlotMath.isFinite(y)) {
				drawCircle(pc, painter, pc.xToPixel(x), pc.yToPixel(y), pc.getPaintConfiguration().pointRadius, linePaint);

				int s = getSize();
				pc.drawEquation("t", time, 6, s);		
				pc.drawEquation("x", x, 6, s);
				pc.drawEquation("y", y, 6, s);

				// x and y are reused for the derivatives, so the slope below is y/x =
				// (dy/dt)/(dx/dt); dx/dt 2 and dy/dt 6 give dy/dx 3.
				x = source.evaluateDerivativeX(time);
				y = source.evaluateDerivativeY(time);
				pc.drawEquation("dx/dt", x, 6, s);
				pc.drawEquation("dy/dt", y, 6, s);
				// dy/dx is skipped when dx/dt is zero or either derivative is not finite, where
				// the quotient is undefined.
				if (PlotMath.isFinite(x) && PlotMath.isFinite(y) && x != 0)
					pc.drawEquation("dy/dx", y / x, 6, s);
			}
		} catch (Exception e ) {
			AppLog.debugError("StrategyInputMasterSegmenter", e);
		}
	}
}
