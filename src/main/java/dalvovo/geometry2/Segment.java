/*
 * Mutable line segment from (x1, y1) to (x2, y2) in double precision; set replaces all four
 * coordinates at once.
 */
package dalvovo.geometry2;

public class Segment {
  public double x1, y1, x2, y2;

  public void set(double x1, double y1, double x2, double y2) {
    this.x1 = x1;
    this.y1 = y1;
    this.x2 = x2;
    this.y2 = y2;
  }

  @Override
  public String toString() {
    return "Float{" +
        "x1=" + x1 +
        ", y1=" + y1 +
        ", x2=" + x2 +
        ", y2=" + y2 +
        '}';
  }
}
