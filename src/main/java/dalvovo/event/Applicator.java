/*
 * Marker-derived contract for objects that act on an ExecutionContext through apply.
 */
package dalvovo.event;

import dalvovo.execution.ExecutionContext;
import dalvovo.marker.Marker;

public abstract interface Applicator
  extends Marker
{
  public abstract void apply(ExecutionContext context);
}
