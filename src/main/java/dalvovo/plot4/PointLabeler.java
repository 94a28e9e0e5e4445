/*
 * In TRACING mode, when the pointer's x lies within the horizontal extent of the point's on-screen
 * bounds, circles the point and places a coordinate label above it. Paint widths, text size and
 * text colour are refreshed from the view on each traced draw; a null bounds or any failure draws
 * nothing.
 */
package dalvovo.plot4;

import dalvovo.charts.PlotSeries;
import dalvovo.graphics.BoundsRectF;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot2.PlotPoint;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

/** Shows the coordinates of the given point when traced. */
public final class PointLabeler extends PlotSeries implements Updatable {

	public final PlotPoint curve;
	
	public final DrawPaint strokePaint;
	
	public final DrawPaint textPaint;
	
	public PointLabeler(PlotPoint curve) {
		this.curve = curve;
				
		strokePaint = PaintFactory.createPaintForId(1);
		strokePaint.setColor(curve.getSize());
		strokePaint.setStyle(DrawPaint.Alignment.STROKE);
		
		textPaint = PaintFactory.createRect();
		textPaint.setTypeface(DrawTypeface.DEFAULT);
	}

	@Override
	public int getSize() {
		return strokePaint.getColor();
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
		return strokePaint;
	}
	
	
	@Override
	public void draw(PlotView pc, Canvas2 painter, PlotOptions interact, PointerEvents pointer) {
		if (!isActive() || !curve.isActive())
			return;
		
		if (interact == PlotOptions.TRACING && pointer != null) {
			strokePaint.setStrokeWidth(pc.getPaintConfiguration().getLineWidth());
			textPaint.setTextSize(pc.getPaintConfiguration().getLabelTextSize());
			textPaint.setColor(pc.getTheme().getColor());
			
			clearTexts();
			try {
				BoundsRectF bounds = curve.getBounds(pc);
				// Only x is tested: bounds from 100 to 120 accept pointer x 110 at any height, but
				// not 121.
				if (bounds != null && bounds.left <= pointer.getX() && pointer.getX() <= bounds.right) {
					drawCircle(pc, painter, bounds.centerX(), bounds.centerY(), 2*pc.getPaintConfiguration().pointRadius, strokePaint);

					double x = curve.getX();
					double y = curve.getY();
					// The coordinates come from the point's model values, not from the pixel
					// bounds used for placement.
					String tracerLegend = "(" + formatNumber(x) + ";" + formatNumber(y) + ")";
					// The label margin clears the circle: twice the point radius plus the line
					// width.
					addText(bounds.centerX(), bounds.top, tracerLegend, 2*pc.getPaintConfiguration().pointRadius+pc.getPaintConfiguration().getLineWidth(), textPaint);
					
					drawTexts(pc, painter);
				}
			} catch (Exception ignored){}
		}		
	}
}
