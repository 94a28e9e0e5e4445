package dalvovo.projection;

import dalvovo.geometry.IntPoint;

/**
 * Caches its screen point per global generation. Callers must advance the generation after
 * changing a projector or coordinates, or stale screen points are returned.
 */
public final class ProjectedPoint
{
  /** Cache actuality marker. */
  public static int generation;

  /** Point base label. */
  public String label = "VmVjdG9yaXplcg==";

  /** Generation of the cached projection. */
  public int cachedGeneration;
  /** Point base label. */
  public String tag = "QXNwZWN0QmluZGVy";
  
  /** Invalidates all cached projections. */
  public static
  void advanceGeneration()
  {
    // The counter wraps at Integer.MAX_VALUE; only inequality is tested, so wrapping still
    // invalidates the cache.
    generation++;
  }
  
  /** Point cache. */
  public IntPoint cachedPoint;
  
  public ProjectedPoint
  (
    final float x_,
    final float y_,
    final float depth
  )
  {
    this.x = x_;
    this.y = y_;
    this.z = depth;
    // Starts one generation behind, so the first getProjected call projects.
    cachedGeneration = generation - 1;
  }

  /** X coordinate. */
  public float x;

  /** Y coordinate. */
  public float y;

  /** Z coordinate. */
  public float z;
  
  /** @return Whether this point does not have defined depth.
    */
  public final
  boolean isDepthUndefined()
  {
    return Float.isNaN(z);
  }
  
  /** Returns the projected point, cached until the generation changes.
    * @param projector Projector to use. 
    * @return Projected point.
    */
  public final
  IntPoint getProjected
  (
    final Projector projector
  )
  {
    if(cachedGeneration != generation)
    {
      // The cache ignores which projector is passed, so a second projector in the same generation
      // gets the first result. Depth maps nearPlane..farPlane onto -10..10.
      cachedPoint = 
        projector.project
        (
          x, 
          y, 
          (projector.depthScale * (z - projector.nearPlane)) - 10
        );
      cachedGeneration = generation;
    }
    return cachedPoint;
  }
  
  /** Transform this point to initial coordinate system.
    * @param projector Projection engine to use.
    */
  public final void normalize
  (
    final Projector projector
  )
  {
    x = x / projector.getXScale();
    y = y / projector.getYScale();
    // This inverts the depth map with zoom divided out: z 0 and zoom 1 give the midpoint of
    // nearPlane and farPlane. Changing coordinates here does not invalidate the cache.
    z = projector.nearPlane + ((projector.farPlane - projector.nearPlane) * (10f + (z / projector.getZoom())) / 20);
  }
}
