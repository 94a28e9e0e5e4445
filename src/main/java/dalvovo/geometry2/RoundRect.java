/*
 * Mutable rounded rectangle: position, size and corner arc width and height as public floats, all
 * six set together by the constructor. toString prints each value.
 */
package dalvovo.geometry2;

public class RoundRect {
    public float x, y, width, height, arcWidth, arcHeight;

    public RoundRect(float x, float y, float w, float h, float arcw, float arch) {
        this.x = x;
        this.y = y;
        this.width = w;
        this.height = h;
        this.arcWidth = arcw;
        this.arcHeight = arch;
    }

    @Override
    public String toString() {
        return "Float{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", arcwidth=" + arcWidth +
                ", archeight=" + arcHeight +
                '}';
    }
}
