/*
 * Marks the polar function at a held angle theta, which starts at the function's start value and
 * is moved by setTime; drawing ignores the pointer and the mode.
 */
package dalvovo.polar;

import dalvovo.graphics.Canvas2;
import dalvovo.graphics.PointerEvents;
import dalvovo.plot3.PolarFunction;
import dalvovo.plot4.TimeAware;
import dalvovo.util3.AppLog;
import dalvovo.view.PlotOptions;
import dalvovo.view.PlotView;

public class PolarPointPainter extends PolarPointBase implements TimeAware
{
  public double theta;
  public PolarPointPainter(PolarFunction function) {
    super(function);
    this.theta = function.evalStartPolar() ;
  }


  @Override
  public void setTime(double theta) {
    // Refreshes only when the angle actually changes, so repeated calls with the same value do no
    // work.
    if (this.theta != theta) {
      this.theta = theta;
      refresh();
    }
  }

  @Override
  public void draw(PlotView chart, Canvas2 canvas, 
      PlotOptions mode, PointerEvents hilite) 
  {
    if (!isActive())
      return;
    try {
      plotAt(chart, canvas, theta);
    }
    catch(Exception err) {
      AppLog.warnError("FacilitatorExcluder", err);
    }
  }

}
