/*
 * Draws the tangent to a polar function at the angle under the pointer, with a dot at the curve
 * point and readouts of t, r, x, y and the derivatives. The angle comes from atan2 of the
 * pointer's chart coordinates, shifted into (π, 2π) below the x axis. The tangent slope is dy/dt
 * divided by dx/dt. The tangent paint copies the function's paint, and the dot uses a further copy
 * with no path effect and fill style. Pointers on the y axis, non-finite values and a dx/dt of
 * zero draw nothing, and exceptions are printed rather than propagated.
 */
package dalvovo.polar;

import dalvovo.charts.PlotMath;
import dalvovo.charts.PlotSeries;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot3.PolarFunction;
import dalvovo.plot4.Marker;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

public class PolarTangentPainter extends PlotSeries implements Marker
{
  public final PolarFunction function;
  public final DrawPaint tangentStyle;
  public final DrawPaint pointStyle;
  
  public PolarTangentPainter(PolarFunction f) {
    function = f;
    tangentStyle = PaintFactory.copyPaint(f.getPaint());
    tangentStyle.setColor(f.getPaint().getColor());
    pointStyle = PaintFactory.copyPaint(tangentStyle);
    pointStyle.setPathEffect(null);
    pointStyle.setStyle(DrawPaint.Alignment.FILL);
  }


  @Override
  public int getSize() {
    return function.getSize() ;
  }


  @Override
  public DrawPaint getPaint() {
    return tangentStyle;
  }

  @Override
  public void draw(PlotView chart, Canvas2 canvas, 
      PlotOptions mode, PointerEvents hilite) 
  {
    if (!isActive() || !function.isActive())
      return;
    if (hilite == null)
      return;
    tangentStyle.setStrokeWidth(chart.getPaintConfiguration().lineWidth);
    tangentStyle.setPathEffect(chart.getPaintConfiguration().lineEffect);
    try {
      double x = chart.pixelToX(hilite.getX());
      double y = chart.pixelToY(hilite.getY());
      // With x = 0, nothing is drawn, including pointers on the y axis, where the angle would be
      // π/2 or 3π/2.
      if (x != 0) {
        double t0 = Math.atan2(y,x);
        t0 = (y < 0) ? t0+ 2*Math.PI : t0;
        double r = function.evalFunction(t0);
        if (!PlotMath.isFinite(r))
          return;
        double dx = function.dxDtAt(t0);
        double dy = function.dyDtAt(t0);
        if (!PlotMath.isFinite(dx) || !PlotMath.isFinite(dy) || dx == 0)
          return;
        double x0 = function.toCartesianX(t0, r);
        double y0  = function.toCartesianY(t0, r);
        int px0 = chart.xToPixel(x0);
        int py0 = chart.yToPixel(y0);
        double dydx = dy/dx;
        if (dydx == 0) 
        {
          // a horizontal line of a given y
            if (py0 >= 0 && py0 <= chart.getHeight()) 
            {
              canvas.drawLine(0, py0,
                chart.getWidth(), py0, 
                tangentStyle);
            }
        }
        else 
        {
          // y = m*x + (y0 - m*x0)
          drawClippedLine(chart, canvas, dydx, -dydx*x0 + y0,
          tangentStyle);
        }
        drawCircle(chart, canvas, px0, py0, 
            chart.getPaintConfiguration().pointRadius,
            pointStyle
        );
        chart.drawEquation("t", t0, 4, function.getSize());
        chart.drawEquation("r", r, 4, function.getSize());
        chart.drawEquation("x", x0, 4, function.getSize());
        chart.drawEquation("y", y0, 4, function.getSize());
        chart.drawEquation("dy/dx", dydx, 4, function.getSize());
        chart.drawEquation("dx/dt", dx, 4, function.getSize());
        chart.drawEquation("dy/dt", dy, 4, function.getSize());
      }
    }
    catch(Exception err) {
      err.printStackTrace();
    }
  }

}
