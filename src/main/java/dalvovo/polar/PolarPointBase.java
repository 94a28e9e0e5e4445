/*
 * Shared drawing for polar-curve markers. plotAt evaluates the function at an angle and writes
 * theta in radians and degrees, r, x and y and whichever derivatives are finite as labelled
 * readouts on the chart. It then draws a filled dot at the point if it falls inside the view. A
 * non-finite theta or r ends the call before anything is shown, and the paint's color is what
 * getSize reports.
 */
package dalvovo.polar;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory.BoxFactory;
import dalvovo.plot3.PolarFunction;
import dalvovo.view.PlotView;

public abstract class PolarPointBase extends PlotSeries 
{
  public final PolarFunction function;
  public final DrawPaint style;
  
  public PolarPointBase(
    PolarFunction function) 
  {
    this.function= function;
    this.style = BoxFactory.newPaint();
    style.setColor(function.getSize());
    style.setStyle(DrawPaint.Alignment.FILL);
  }

  public final void plotAt(
    PlotView chart, Canvas2 canvas, double theta) 
    throws Exception
  {
    if (!PlotMath.isFinite(theta))
      return;
    double r = function.evalFunction(theta);
    if (!PlotMath.isFinite(r))
      return;
    double x = function.toCartesianX(theta, r);
    double y = function.toCartesianY(theta, r);
    int color = function.getSize() ;
    chart.drawEquation("t", theta, 6, color);
    chart.drawEquation("t\u00b0", Math.toDegrees(theta), 6, color);
    chart.drawEquation("r", r, 6, color);
    chart.drawEquation("x", x, 6, color);
    chart.drawEquation("y", y, 6, color);
    // dr/dt is shown on its own whenever it is finite, while dx/dt and dy/dt are shown only as a
    // finite pair.
    double dr = function.derivativeAt(theta) ;
    if (PlotMath.isFinite(dr))
      chart.drawEquation("dr/dt", dr, 6, color);
    double dy = function.dyDtAt(theta);
    double dx = function.dxDtAt(theta);
    if (PlotMath.isFinite(dy) && PlotMath.isFinite(dx)) {
      chart.drawEquation("dy/dt", dy, 6, color);
      chart.drawEquation("dx/dt", dx, 6, color);
      // The quotient shown is dy/dx, labelled "dy/dx"; it is only shown when dx is not
      // zero.
      if (dx != 0 && PlotMath.isFinite(dy)) {
        chart.drawEquation("dy/dx", dy/dx, 6, color);
      }
    }
    int px = function.screenX(chart, theta, r);
    int py = function.screenY(chart, theta, r);
    // The bounds include width and height, so a point exactly on the right or bottom edge is still
    // drawn.
    if (px >= 0 && px <= chart.getWidth()
    && py >= 0 && py <= chart.getHeight()) {
      canvas.drawCircle(px, py, chart.getPaintConfiguration().pointRadius, style);
    }
  }

  @Override
  public int getSize() {
    return style.getColor();
  }

  @Override
  public DrawPaint getPaint() {
    return style;
  }
}
