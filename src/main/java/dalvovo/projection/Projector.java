package dalvovo.projection;

import dalvovo.event.PropertyObserver;
import dalvovo.geometry.Bounds;
import dalvovo.geometry.IntPoint;

/** Used to convert three-dimensional points to two-dimensional screen view.
  */
public final class Projector
{
  /** \sin(\theta) being stored for YZ plane rotation around X axes by angle \theta. */
  public float sinElevation;
  /** \cos(\theta) being stored for YZ plane rotation around X axes by angle \theta. */
  public float cosElevation;
  /** X plane rotation angle around Y axes, in degrees */
  public float rotationAngle;
  /** \sin(\theta) being stored for XZ plane rotation around Y axes by angle \theta. */
  public float sinRotation;
  /** \cos(\theta) being stored for XZ plane rotation around Y axes by angle \theta. */
  public float cosRotation;
  /** cosElevation * zoom being stored.*/
  public float yzCoef;
  /** sinElevation * zoom being stored.*/
  public float elevationYZ;
  /** Coef to multiply xCoord stored. */
  public float xxCoef;
  /** Coef to multiply xCoord stored. */
  public float xzCoef;
  /** Coef to multiply yCoord stored. */
  public float yxCoef;
  /** yScale * sinRotation being stored. */
  public float rotationXSin;
  /** X scale.*/
  public float xScale;
  /** Y scale.*/
  public float yScale;
  /** Distance to screen. */
  public float focalLength;
  /** Scaling being stored.*/
  public float scaling;
  /** focalLength * scaling being stored */
  public float scaleFactor;
  /** X plane elevation value being stored.
    * @see #setElevationAngle
    */
  public float elevationAngle;
  /** Scale being stored.
    * @see #setZoom
    */
  public float zoom;
  /** Z scale being stored.
    * @see #setDepthRange
    */
  public float depthScale;
  /** Z min being stored.
    * @see #setDepthRange
    */
  public float nearPlane;
  /** Z max being stored.
    * @see #setDepthRange
    */
  public float farPlane;
  /** Screen X center being stored.
    * @see #setBounds
    */
  public int centerX;
  /** Screen Y center being stored.
    * @see #setBounds
    */
  public int centerY;
  /** Screen left border being stored.
    * @see #setBounds
    */
  public int left;
  /** Screen right border being stored.
    * @see #setBounds
    */
  public int right;
  /** Screen top border being stored.
    * @see #setBounds
    */
  public int top;
  /** Screen bottom border being stored.
    * @see #setBounds
    */
  public int bottom;
  /** Origin X being stored.
    * @see #setOriginX
    * @see #setOrigin
    */
  public int originX;
  /** Origin Y being stored.
    * @see #setOriginY
    * @see #setOrigin
    */
  public int originY;
  /** Origin X on-canvas being stored.
    * @see #setOriginX
    * @see #setOrigin
    * @see #setBounds
    */
  public int offsetX;
  /** Origin Y on-canvas being stored.
    * @see #setOriginY
    * @see #setOrigin
    * @see #setBounds
    */
  public int offsetY;
  /** Observer to be notified of changes. */
  public PropertyObserver observer;
  /** Degrees to radians factor. */
  public final float degreesToRadians = 0.017453292F;

  /** Instantiates projector.*/
  public Projector()
  {
    // Scales go first because the angle setters multiply their sines and cosines by xScale, yScale
    // and zoom.
    setUniformScale(1);
    setRotationAngle(0);
    setElevationAngle(0);
    // Focal length is set before scaling, so setScaling gives scaleFactor = 10 * 1 = 10. No
    // observer is set yet, so nothing is notified.
    setFocalLength(10);
    setScaling(1);
    setOrigin(0, 0);
  }

  /** Specifies ahead and back Z coordinates.
    * @param ahead Minimal Z coordinate, will be mapped to Z = -10 in a projected image.
    * @param back Maximal Z coordinate, will be mapped to Z = 10 in a projected image.
    */
  public void setDepthRange
  (
    final float ahead, 
    final float back
  )
  {
    this.nearPlane = ahead;
    this.farPlane = back;
    // This maps ahead..back onto -10..10 in getProjected. For example, ahead 0 and back 40 give
    // depthScale 0.5, so z 40 becomes 0.5 * 40 - 10 = 10. Equal bounds divide by zero and give an
    // infinite or NaN scale.
    this.depthScale = 20 / (back - ahead);
  }

  /** Specifies zoom.
    * @param z Zoom.
    */
  public void setZoom
  (
    final float z
  )
  {
    zoom = z;
    // Only the elevation terms use zoom; the X and Y coefficients keep their own scales.
    yzCoef = zoom * cosElevation;
    elevationYZ = zoom * sinElevation;
  }

  /** @return Scaling value.*/
  public float getScaling()
  {
    return scaling;
  }

  public int getOriginX()
  {
    return originX;
  }

  public int getOriginY()
  {
    return originY;
  }

  public float getCosElevation()
  {
    return cosElevation;
  }

  public float getCosRotation()
  {
    return cosRotation;
  }

  public float getFocalLength()
  {
    return focalLength;
  }

  public float getElevationAngle()
  {
    return elevationAngle;
  }

  public float getRotationAngle()
  {
    return rotationAngle;
  }

  public float getSinElevation()
  {
    return sinElevation;
  }

  public float getSinRotation()
  {
    return sinRotation;
  }

  public float getXScale()
  {
    return xScale;
  }

  public float getYScale()
  {
    return yScale;
  }

  public float getZoom()
  {
    return zoom;
  }

  /** Projects a 3D point.
    * @param x X coordinate.
    * @param y Y coordinate.
    * @param z Z coordinate.
    * @return Projected screen point.
    */
  public final IntPoint project
  (
    final float x, 
    final float y, 
    final float z
  )
  {
    // This rotates about the Y axis, with the per-axis scales already folded into the
    // coefficients.
    final float px = xxCoef * x + rotationXSin * y;
    final float py = xzCoef * x + yxCoef * y;
    // Perspective divide. A zero denominator gives an infinite scale, which Math.round clamps to
    // an int limit, and NaN rounds to 0. With defaults, point (1, 0, 2) gives sc = 10 / 10 = 1 and
    // offsets (-1, -2).
    final float sc = scaleFactor / ((cosElevation * py) - (elevationYZ * z) + focalLength);
    // The vertical term is negated, so larger values map to smaller screen Y.
    return
    new IntPoint
    (
      Math.round(px * sc) + offsetX,
      Math.round((py * sinElevation + z * yzCoef) * -sc) + offsetY
    );
  }

  /** Specifies scaling factor.
    * @param s Scaling.
    */
  public void setScaling
  (
    final float s
  )
  {
    final float oldScaling = scaling;
    this.scaling = s;
    // scaleFactor must track focalLength * scaling; setFocalLength recomputes it the same way.
    scaleFactor = ((float)focalLength) * scaling;
    if(observer != null)
    {
      // The observer is notified after the field changes, with the old value, even when the value
      // did not change.
      observer.propertyChanged("projector2DScaling", oldScaling, scaling);
    }
  }

  /** Specifies drawing origin.
    * @param x X drawing origin graphics coordinate.
    * @param y Y drawing origin graphics coordinate.
    */
  public void setOrigin
  (
    final int x, 
    final int y
  )
  {
    originX = x;
    originY = y;
    // project adds this offset. setBounds recomputes it from the stored origin, so bounds and
    // origin may be set in either order.
    offsetX = centerX + x;
    offsetY = centerY + y;
  }
    
  /** Specifies drawing X origin.
    * @param x X drawing origin graphics coordinate.
    */
  public void setOriginX
  (
    final int x
  )
  {
    originX = x;
    offsetX = centerX + x;
  }
    
  /** Specifies drawing Y origin.
    * @param y Y drawing origin graphics coordinate.
    */
  public void setOriginY
  (
    final int y
  )
  {
    originY = y;
    offsetY = centerY + y;
  }
    
  /** Specifies distance to screen. */
  public void setFocalLength
  (
    final float f
  )
  {
    focalLength = f;
    scaleFactor = f * scaling;
  }
  
  /** Specifies elevation angle (degrees) around X axes.*/
  public void setElevationAngle
  (
    final float rotateAngle
  )
  {
    final float oldAngle = elevationAngle;
    this.elevationAngle = rotateAngle;
    float radians = rotateAngle * degreesToRadians;

    sinElevation = (float)Math.sin(radians);
    cosElevation = (float)Math.cos(radians);
    // The zoom-weighted terms must be recomputed after the new sine and cosine, because project
    // reads them.
    yzCoef = zoom * cosElevation;
    elevationYZ = zoom * sinElevation;
    if(observer != null)
    {
      observer.propertyChanged("projectorElevationAngle", oldAngle, elevationAngle);
    }
  }

  /** Sets graphics UI window border coordinates. */
  public void setBounds
  (
    final Bounds bounds
  )
  {
    this.left = bounds.x;
    this.right = left + bounds.width;
    this.top = bounds.y;
    this.bottom = top + bounds.height;
    // This uses integer division: x 0 and width 801 give centerX 400.
    centerX = (left + right) / 2;
    centerY = (top + bottom) / 2;
    offsetX = centerX + originX;
    offsetY = centerY + originY;
  }

  /** Modifies notified observer to a given one.
    * @param observer Observer to use.
    */
  public void setObserver
  (
    final PropertyObserver observer
  )
  {
    this.observer = observer;
  }

  /** @param degrees Rotation angle, degrees.
    * Specifies rotation angle (degrees) around Y axes.
    */
  public void setRotationAngle
  (
    final float degrees
  )
  {
    final float oldAngle = rotationAngle;
    this.rotationAngle = degrees;
    float radians = degrees * degreesToRadians;

    cosRotation = (float)Math.cos(radians);
    sinRotation = (float)Math.sin(radians);
    // The current xScale and yScale are used, so scales set earlier survive a rotation change.
    xxCoef = -xScale * cosRotation;
    xzCoef = -xScale * sinRotation;
    yxCoef = -yScale * cosRotation;
    rotationXSin = yScale * sinRotation;
    if(observer != null)
    {
      observer.propertyChanged("projectorRotationAngle", oldAngle, rotationAngle);
    }
  }

  /**
   * @see #setXScale
   */
  public void setUniformScale
  (
    final float scale
  )
  {
    // This also sets zoom, unlike setXScale and setYScale, and it notifies no observer.
    zoom = scale;
    xScale = scale;
    yScale = scale;
    xxCoef = -scale * cosRotation;
    xzCoef = -scale * sinRotation;
    yxCoef = -scale * cosRotation;
    rotationXSin = scale * sinRotation;
    yzCoef = scale * cosElevation;
    elevationYZ = scale * sinElevation;
  }

 /** <p>Specifies X scale. Scale will be applied to X coordinate when projecting.</p>
   */
  public void setXScale
  (
    final float a
  )
  {
    // zoom and yScale are left as they are.
    xScale = a;
    xxCoef = -a * cosRotation;
    xzCoef = -a * sinRotation;
  }

  /** <p>Specifies Y scale. Scale will be applied to Y coordinate when projecting.</p>
   */
  public void setYScale
  (
    final float a
  )
  {
    yScale = a;
    yxCoef = -a * cosRotation;
    rotationXSin = a * sinRotation;
  }
}
