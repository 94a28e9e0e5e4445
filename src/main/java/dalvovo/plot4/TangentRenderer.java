/*
 * Whenever a pointer is present, in any interaction mode, computes the curve value and derivative
 * at the pointer's plot x, draws the tangent through that point, a dot, and x, y and dy/dx
 * readouts. linePaint copies the curve's paint; secondaryPaint copies linePaint but with no path
 * effect and a fill style, so the dot is solid.
 */
package dalvovo.plot4;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.sampling.CartesianFunction;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

/** Draws a tangent line at the point the cursor touches the given curve. */
public class TangentRenderer extends PlotSeries implements Marker {
	
	public final CartesianFunction curve;
	public final DrawPaint linePaint;
	public final DrawPaint secondaryPaint;

	public TangentRenderer(CartesianFunction curve) {
		this.curve = curve;
		
		linePaint = PaintFactory.copyPaint(curve.getPaint());
		linePaint.setColor(curve.getPaint().getColor());

		secondaryPaint = PaintFactory.copyPaint(linePaint);
		secondaryPaint.setPathEffect(null);
		secondaryPaint.setStyle(DrawPaint.Alignment.FILL);
	}

	@Override
	public int getSize() {
		return curve.getSize();
	}

	@Override
	public DrawPaint getPaint() {
		return linePaint;
	}
	
	@Override
	public void draw(PlotView pc, Canvas2 painter, PlotOptions interact, PointerEvents pointer) {
		if (!isActive() || !curve.isActive() || pointer == null)
			return;

		linePaint.setStrokeWidth(pc.getPaintConfiguration().lineWidth);
		linePaint.setPathEffect(pc.getPaintConfiguration().lineEffect);
		secondaryPaint.setStrokeWidth(pc.getPaintConfiguration().lineWidth);
		
		
		try {
			float x = pointer.getX();
			double dx = pc.pixelToX(x);
			double dy = curve.evaluate(dx);
			//	f'(x) = tan(alpha)
			double tangent = curve.firstDerivativeAt(dx); 
			if (PlotMath.isFinite(tangent) && PlotMath.isFinite(dy)) {
				int y = pc.yToPixel(dy);
				// A zero slope is drawn directly as a horizontal line, and only when its pixel row
				// is on screen; other slopes go to drawClippedLine.
				if (tangent == 0) {
					if (y >= 0 && y <= pc.getHeight()) 
						painter.drawLine(0, y, pc.getWidth(), y, linePaint);
				} else 
					drawClippedLine(pc, painter, tangent, -dx*tangent+dy, linePaint);

				// The dot uses the raw pointer pixel x with the curve's pixel y.
				drawCircle(pc, painter, x, y, pc.getPaintConfiguration().pointRadius, secondaryPaint);
				
				pc.drawEquation("x", dx, 6, curve.getSize());
				pc.drawEquation("y", dy, 6, curve.getSize());
				pc.drawEquation("dy/dx", tangent, 6, curve.getSize());
			}
		} catch (Exception ignored){}
	}
}
