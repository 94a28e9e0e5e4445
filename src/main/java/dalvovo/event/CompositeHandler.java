/*
 * Joins two listeners into one object that forwards every callback to both of them, first then
 * second. compose treats null as "no listener" and returns the other argument, so only two
 * non-null elements produce a CompositeHandler. The typed compose methods cast the result back to
 * their interface. Chains form by nesting: compose(compose(a, b), c) calls a, b, then c.
 */
package dalvovo.event;

import dalvovo.execution.ExecutionContext;
import dalvovo.marker.Marker;

public class CompositeHandler
  implements TouchListener, MoveListener, Applicator, ScrollListener, FocusListener
{
  public static FocusListener composeFocusListeners(FocusListener element1, FocusListener element2)
  {
    // With both arguments FocusListeners, the result is one of them or a CompositeHandler, which
    // implements FocusListener, so the cast holds.
    return (FocusListener)compose(element1, element2);
  }
  
  public static TouchListener composeTouchListeners(TouchListener element1, TouchListener element2)
  {
    return (TouchListener)compose(element1, element2);
  }
  
  public static MoveListener composeMoveListeners(MoveListener element1, MoveListener element2)
  {
    return (MoveListener)compose(element1, element2);
  }
  
  public static ScrollListener composeScrollListeners(ScrollListener element1, ScrollListener element2)
  {
    return (ScrollListener)compose(element1, element2);
  }
  
  /**
   * compose(null, x) returns x and compose(x, null) returns x, so adding to an empty listener
   * field needs no null check. compose(null, null) returns null.
   */
  public static Marker compose(Marker element1, Marker element2)
  {
    if (element1 == null) {
      return element2;
    }
    if (element2 == null) {
      return element1;
    }
    // Composites are not flattened; each extra element adds one wrapping level.
    return new CompositeHandler(element1, element2);
  }
  
  public final Marker first;
  public final Marker second;
  
  public CompositeHandler(Marker element1, Marker element2)
  {
    first = element1;
    second = element2;
  }
  
  /**
   * Each callback casts both elements to its own interface, so a composite built from elements
   * that lack that interface throws ClassCastException when that callback is called.
   */
  @Override
  public void apply(ExecutionContext context)
  {
    ((Applicator)first).apply(context);
    ((Applicator)second).apply(context);
  }
  
  @Override
  public void touchMoved(TouchEvent context)
  {
    ((MoveListener)first).touchMoved(context);
    ((MoveListener)second).touchMoved(context);
  }
  
  @Override
  public void scrolled(ScrollEvent context)
  {
    ((ScrollListener)first).scrolled(context);
    ((ScrollListener)second).scrolled(context);
  }
  
  @Override
  public void touchPressed(TouchEvent context)
  {
    ((TouchListener)first).touchPressed(context);
    ((TouchListener)second).touchPressed(context);
  }
  
  @Override
  public void touchReleased(TouchEvent context)
  {
    ((TouchListener)first).touchReleased(context);
    ((TouchListener)second).touchReleased(context);
  }

  @Override
  public void focusGained(FocusEvent event)
  {
    ((FocusListener)first).focusGained(event);
    ((FocusListener)second).focusGained(event);
  }
  
  @Override
  public void focusLost(FocusEvent event)
  {
    ((FocusListener)first).focusLost(event);
    ((FocusListener)second).focusLost(event);
  }
}
