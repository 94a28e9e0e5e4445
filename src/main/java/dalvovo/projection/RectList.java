package dalvovo.projection;

import java.util.LinkedList;
import java.util.List;

import dalvovo.geometry.Drawer;

/** List of int rects.
  */
public class RectList
{
  /** Rects. */
  public List<IntRect> rects;

  /** Instantiates an empty list.
    */
  public RectList()
  {
    // A linked list keeps insertion order, which is also the drawing order.
    rects = new LinkedList<IntRect>();
  }

  /** Draws rects of this list to a given drawer.
    * @param drawer Drawer to use.
    */
  public void drawTo(final Drawer drawer)
  {
    for(IntRect rect : rects)
    {
      drawer.drawRect
      (
        rect.x, 
        rect.y, 
        rect.width, 
        rect.height
      );
    }
  }

  /** Adds a rect to this set of rects.
    * @param x X-coordinate of rect top left corner.
    * @param y Y-coordinate of rect top left corner.
    * @param width Rect width.
    * @param height Rect height.
    */
  public void add
  (
    final int x, 
    final int y, 
    final int width, 
    final int height
  )
  {
    // A rect is silently dropped if its position is negative or its size is zero or negative.
    if((x >= 0) && (y >= 0) && (width > 0) && (height > 0))
    rects.add(new IntRect(x, y, width, height));
  }

  /** Clears this rect list.
    */
  public void clear()
  {
    rects.clear();
  }
}
