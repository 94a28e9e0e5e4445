package dalvovo.projection;

import dalvovo.geometry.Point3D;

/**
 * Point interpolator.
 */
public class PointInterpolator
{
  /** Cached point. */
  public Point3D cachedPoint;
  /** Interpolator mode. */
  public byte mode;
  /** 3D point X coordinate. */
  public float x;
  /** 3D point Y coordinate. */
  public float y;
  /** 3D point Z coordinate. */
  public float z;
  /** Interpolated step start. */
  public float start;
  /** Interpolated step end. */
  public float end;

  /** Instantiates point interpolator.
    * @param mode Interpolator mode 
    * <ul>
    * <li>0 - Z coordinate changes.</li>
    * <li>1 - X coordinate changes, from end to start.</li>
    * <li>2 - Y coordinate changes.</li>
    * <li>3 - single fixed 3D point.</li>
    * </ul>
    * @param x 3D point X coordinate.
    * @param y 3D point Y coordinate.
    * @param z 3D point Z coordinate.
    * @param start interpolated step start. 
    * If start equals end, interpolated coordinate is constant.
    * @param end interpolated step end.
    */
  public PointInterpolator
  (
    final byte mode, 
    final float x, 
    final float y, 
    final float z, 
    final float start, 
    final float end
  )
  {
    // Mode is not checked here; pointAt returns Point3D.NONE for any mode other than 0 to 3.
    this.mode = mode;
    this.x = x;
    this.y = y;
    this.z = z;
    this.start = start;
    this.end = end;
  }
    
  /** Creates a 3D point from arguments.
    * @param x X.
    * @param y Y.
    * @param z Z.
    * @return 3D point.
    */
  public final Point3D createPoint
  (
    final float x, 
    final float y, 
    final float z
  )
  {
    return Point3D.of(x, y, z);
  }
  
  /** @param step Step fraction.
    * @return 3D point for a fraction of a step, or {@link Point3D#NONE} if the step is outside [0,1].
    */
  public Point3D pointAt
  (
    final float step
  )
  {
    // Steps below 0 or above 1 are rejected, but NaN fails both comparisons and reaches the
    // switch.
    if((step < 0) || (step > 1))
    return Point3D.NONE;
    switch(mode)
    {
      case 1:
        // Mode 1 runs backwards: step 0 gives end and step 1 gives start.
        return createPoint(this.lerp(1 - step), y, z);
      case 2:
        return createPoint(x, this.lerp(step), z);
      case 0:
        return createPoint(x, y, this.lerp(step));
      case 3:
        // Mode 3 builds its point once; later changes to x, y or z are not reflected.
        if(cachedPoint == null)
        {
          cachedPoint = createPoint(x, y, z);
        }
        return cachedPoint;
    }
    return Point3D.NONE;
  }
  
  /** @param p Parameter: value in [0,1].
    * @return Parameter interpolated with interpolator bounds.
    */
  public final float lerp
  (
    final float p
  )
  {
    // Equal bounds return start unchanged, even for a NaN or infinite parameter.
    if(start == end)
    {
      return start;
    }
    else
    {
      // The parameter is not clamped here. For example, start 2, end 6 and p 0.25 give 3.
      return start + (p *(end - start));
    }
  }
}
