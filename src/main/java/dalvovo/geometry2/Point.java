/*
 * Mutable pair of float coordinates set at construction and writable afterwards.
 */
package dalvovo.geometry2;

public class Point {
    public float x, y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
