/*
 * Draws a tracing crosshair: in TRACING mode with a pointer, it draws a vertical line at the
 * pointer x, a horizontal line lifted 40 scaled units above the pointer, a circle where they
 * cross, and a label with the plot coordinates of that crossing. Paints are built once in the
 * constructor, and their widths and text size are refreshed from the view's paint configuration on
 * each draw.
 */
package dalvovo.plot4;

import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawTypeface;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

public class CrosshairRenderer extends PlotSeries implements Updatable {

	public String tagLabel = "R2F0ZXdheQ==";
	public String tagKey = "UmVkYWN0b3I=";

	public final DrawPaint fillPaint;

	public final DrawPaint strokePaint;

	public final DrawPaint textPaint;

	public CrosshairRenderer(int lineColor) {
		fillPaint = PaintFactory.createPaint();
		fillPaint.setColor(lineColor);

		strokePaint = PaintFactory.createPaint();
		strokePaint.setColor(lineColor);
		strokePaint.setStyle(DrawPaint.Alignment.STROKE);

		textPaint = PaintFactory.createPaintForId(1);
		textPaint.setTypeface(DrawTypeface.DEFAULT);
		textPaint.setColor(-16777216);
	}

	/**
	 * Returns the colour set on fillPaint, not a count.
	 */
	@Override
	public int getSize() {
		return fillPaint.getColor();
	}

	@Override
	public void reset() {
	}

	@Override
	public void update(PointerEvents pointer) {
	}

	@Override
	public DrawPaint getPaint() {
		return fillPaint;
	}

	@Override
	public void draw(PlotView pc, Canvas2 painter, PlotOptions interact, PointerEvents pointer) {
		if (!isActive())
			return;

		// The guide lines take half the configured width plus the configured path effect; the
		// circle outline keeps the full width.
		fillPaint.setStrokeWidth(pc.getPaintConfiguration().lineWidth / 2f);
		fillPaint.setPathEffect(pc.getPaintConfiguration().lineEffect);

		strokePaint.setStrokeWidth(pc.getPaintConfiguration().lineWidth);
		textPaint.setTextSize(pc.getPaintConfiguration().textSize);
		
		if (interact == PlotOptions.TRACING && pointer != null) {
			this.textPaint.setColor(pc.getTheme().getColor());
			
			painter.drawLine(pointer.getX(), 0, pointer.getX(), pc.getHeight(), fillPaint);
			
			// With scale 2 the horizontal line sits 80 pixels above the pointer, so pointer y 500
			// puts it at 420.
			float y0 = pointer.getY() - pc.getPaintConfiguration().scale * 40;
			painter.drawLine(0, y0, pc.getWidth(), y0, fillPaint);
			drawCircle(pc, painter, pointer.getX(), y0, pc.getPaintConfiguration().pointRadius + 3f * pc.getPaintConfiguration().scale, strokePaint);

			double dx = pc.pixelToX(pointer.getX());
			double dy = pc.pixelToY(y0);

			// Earlier labels are cleared so only the current coordinate text is drawn.
			clearTexts();
			String tracerLegend = "(" + formatNumberWith(twoDecimalFormat, dx) + ";" + formatNumberWith(twoDecimalFormat, dy) + ")";

			float atX1 = pointer.getX();
			float atY1 = y0;
			float margin = pc.getPaintConfiguration().pointRadius + 5f * pc.getPaintConfiguration().scale; 
			addText(atX1, atY1, tracerLegend, margin, textPaint);

			drawTexts(pc, painter);
		}		
	}

}
