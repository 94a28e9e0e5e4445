package dalvovo.event;

import dalvovo.marker.Marker;

/**
 * Called on entering and on leaving an assessment request.
 */
public abstract interface Assessor
  extends Marker
{
  public abstract void assessEnter(AssessRequest request);
  
  public abstract void assessExit(AssessRequest request);
}
