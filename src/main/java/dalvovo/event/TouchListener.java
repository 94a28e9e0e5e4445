package dalvovo.event;

import dalvovo.marker.Marker;

/**
 * Called on entering and on leaving an assessment request.
 */
public abstract interface TouchListener
  extends Marker
{
  public abstract void touchPressed(TouchEvent request);
  
  public abstract void touchReleased(TouchEvent request);
}
