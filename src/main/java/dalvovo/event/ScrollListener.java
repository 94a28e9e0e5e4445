package dalvovo.event;

import dalvovo.marker.Marker;

/**
 * Marker that rewrites using a rewrite request.
 */
public abstract interface ScrollListener
  extends Marker
{
  public abstract void rewrite(ScrollEvent request);
}
