package dalvovo.projection;

import dalvovo.geometry.Point3D;

/** Source of points.
  */
public interface PointSource
{
  /** @return Start 3D point.
    */
  Point3D getStart();

  /** @return End 3D point.
    */
  Point3D getEnd();

  /** @param subindex Index.
    * @param step Interpolation step.
    * @return 3D point.
    */
  Point3D getPointAt
  (
    final int subindex, 
    final float step
  );

  /** @return Center 3D point.
    */
  Point3D getCenter();

  /** @param subindex Index.
    * @param offset Offset.
    * @return Offset 3D point.
    */
  Point3D getPointAtOffset
  (
    final int subindex, 
    final float offset
  );

  /** @return Top point.
    */
  Point3D getTop();

  /** @return Bottom point.
    */
  Point3D getBottom();
}
