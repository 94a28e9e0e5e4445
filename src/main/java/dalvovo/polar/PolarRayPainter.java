/*
 * While tracing, draws the line through the origin and the pointer position. The pointer pixel is
 * mapped to chart coordinates, and the line with slope y/x and intercept zero is drawn clipped to
 * the view. Stroke width and dash effect come from the chart's paint configuration on each draw,
 * before the mode check.
 */
package dalvovo.polar;

import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot4.Updatable;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

public class PolarRayPainter extends PlotSeries implements Updatable
{
  public DrawPaint style;

  public PolarRayPainter(int style) {
    this.style = PaintFactory.createPaint();
    this.style.setColor(style);
  }


  @Override
  public int getSize() {
    return style.getColor();
  }

  @Override
  public void reset() {
    // nothing
  }

  @Override
  public void update(PointerEvents hilite) {
    // nothing
  }

  @Override
  public DrawPaint getPaint() {
    return style;
  }

  @Override
  public void draw(PlotView chart, Canvas2 canvas, 
    PlotOptions mode, PointerEvents hilite)
  {
    if (!isActive())
      return;
    style.setStrokeWidth(chart.getPaintConfiguration().lineWidth);
    style.setPathEffect(chart.getPaintConfiguration().lineEffect);
    if (mode == PlotOptions.TRACING && hilite != null) {
      double x = chart.pixelToX(hilite.getX());
      double y = chart.pixelToY(hilite.getY());
      // A pointer with x = 0 gives no finite slope, so a vertical line is drawn at the pointer's
      // pixel column.
      if (x == 0.0) {
        canvas.drawLine(hilite.getX(), 0, 
          hilite.getX(), chart.getHeight(),
          style);
      }
      else  {
        drawClippedLine(chart, canvas, y/x, 0.0, style) ;
      }
      
    }
  }
}
