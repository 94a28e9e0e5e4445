package dalvovo.event;

import dalvovo.marker.Marker;

/**
 * Marker that unifies using an assessment request.
 */
public abstract interface MoveListener
  extends Marker
{
  public abstract void touchMoved(TouchEvent request);
}
