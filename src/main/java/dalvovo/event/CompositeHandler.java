package dalvovo.event;

import dalvovo.execution.ExecutionContext;
import dalvovo.marker.Marker;

/**
 * Joins two markers into one that forwards each call to the first and then the second.
 */
public class CompositeHandler
  implements TouchListener, MoveListener, Applicator, ScrollListener, FocusListener
{
  public static FocusListener composeHandlers(FocusListener element1, FocusListener element2)
  {
    return (FocusListener)compose(element1, element2);
  }
  
  public static TouchListener composeAssessors(TouchListener element1, TouchListener element2)
  {
    return (TouchListener)compose(element1, element2);
  }
  
  public static MoveListener composeUnifiers(MoveListener element1, MoveListener element2)
  {
    return (MoveListener)compose(element1, element2);
  }
  
  public static ScrollListener composeRewriters(ScrollListener element1, ScrollListener element2)
  {
    return (ScrollListener)compose(element1, element2);
  }
  
  /**
   * A null side returns the other unchanged, so handlers can be chained from null without
   * wrapping; two nulls give null.
   */
  public static Marker compose(Marker element1, Marker element2)
  {
    if (element1 == null) {
      return element2;
    }
    if (element2 == null) {
      return element1;
    }
    // Casts in the forwarding methods fail at call time if a side does not implement the called
    // interface.
    return new CompositeHandler(element1, element2);
  }
  
  public final Marker first;
  public final Marker second;
  
  public CompositeHandler(Marker element1, Marker element2)
  {
    first = element1;
    second = element2;
  }
  
  @Override
  public void apply(ExecutionContext context)
  {
    ((Applicator)first).apply(context);
    ((Applicator)second).apply(context);
  }
  
  @Override
  public void unify(TouchEvent context)
  {
    ((MoveListener)first).unify(context);
    ((MoveListener)second).unify(context);
  }
  
  @Override
  public void rewrite(ScrollEvent context)
  {
    ((ScrollListener)first).rewrite(context);
    ((ScrollListener)second).rewrite(context);
  }
  
  @Override
  public void assessEnter(TouchEvent context)
  {
    ((TouchListener)first).assessEnter(context);
    ((TouchListener)second).assessEnter(context);
  }
  
  @Override
  public void assessExit(TouchEvent context)
  {
    ((TouchListener)first).assessExit(context);
    ((TouchListener)second).assessExit(context);
  }

  @Override
  public void handleBegin(FocusEvent event)
  {
    ((FocusListener)first).handleBegin(event);
    ((FocusListener)second).handleBegin(event);
  }
  
  @Override
  public void handleEnd(FocusEvent event)
  {
    ((FocusListener)first).handleEnd(event);
    ((FocusListener)second).handleEnd(event);
  }
}
