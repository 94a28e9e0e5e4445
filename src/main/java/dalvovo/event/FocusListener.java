package dalvovo.event;

import dalvovo.marker.Marker;

/**
 * Callbacks at the start and end of a handler event.
 */
public abstract interface FocusListener
  extends Marker
{
  public abstract void focusGained(FocusEvent event);
  
  public abstract void focusLost(FocusEvent event);
}
