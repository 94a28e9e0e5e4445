/*
 * Marks the polar function at the angle of the pointer while tracing. The pointer's pixel position
 * is mapped to chart coordinates, its angle is taken with atan2 and handed to plotAt, which draws
 * the point and its readouts. Any exception raised on the way is logged rather than propagated.
 */
package dalvovo.polar;

import dalvovo.graphics.Canvas2;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot3.PolarFunction;
import dalvovo.plot4.Updatable;
import dalvovo.util3.AppLog;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

public class PolarAnglePainter 
    extends PolarPointBase
    implements Updatable 
{
  public String label = "VGVsZW1ldGVy";

  public PolarAnglePainter(PolarFunction function) {
    super(function);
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
  public void draw(PlotView chart, Canvas2 canvas, 
      PlotOptions mode, PointerEvents hilite)
  {
    if (!isActive() || mode != PlotOptions.TRACING || hilite == null)
      return;
    try {
      float px = hilite.getX();
      float py = hilite.getY();
      double x = chart.pixelToX(px);
      double y = chart.pixelToY(py);
      double theta = Math.atan2(y,x);
      // atan2 returns a negative angle below the x axis, and adding 2π moves it into (π, 2π); for
      // example (0, −1) gives −π/2, which becomes 3π/2.
      if (y < 0) {
        theta += 2*Math.PI;
      }
      plotAt(chart, canvas, theta);
    }
    catch(Exception err) {
      AppLog.warnError("ScorerCoreConfigurerEvaporatorCalculator", err);
    }
  }

}
