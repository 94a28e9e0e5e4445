/*
 * Integer rectangle with a float weight; width and height are edge differences, negative when
 * edges are inverted.
 */
package dalvovo.motion;

public class Bounds {
    public float weight;
    public int top;
    public int left;
    public int bottom;
    public int right;

    public int getWidth() {
        return right - left;
    }

    public int getHeight() {
        return bottom - top;
    }
}
