package dalvovo.projection;

/** An integer rect with top-left corner and size.
  */
public class IntRect
{
  /** Top-left rect corner coordinates. */
  public final int x, y;
  /** Size along X-axis. */
  public final int width;
  /** Size along Y-axis. */
  public final int height;

  /** Instantiates an IntRect.
    * @param x X-coordinate of rect top left corner.
    * @param y Y-coordinate of rect top left corner.
    * @param width Rect width.
    * @param height Rect height.
    */
  public IntRect
  (
    final int x, 
    final int y, 
    final int width, 
    final int height
  )
  {
    // No validation happens here; only RectList.add filters values. The fields are final, so the
    // rect cannot change after construction.
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
