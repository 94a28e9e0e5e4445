/*
 * Describes a rectangle only through four abstract float getters for position and size.
 * FixedBounds implements them by returning four public fields that its constructor sets and that
 * stay writable afterwards, and it prints them in toString.
 */
package dalvovo.geometry2;

public abstract class Bounds {
    public abstract float getX();
    public abstract float getY();
    public abstract float getWidth();
    public abstract float getHeight();

    /**
     * The getters read the fields each time they are called, so a later write to x, y, width or
     * height shows up in the next getter call.
     */
    public static class FixedBounds extends Bounds {
        public float x, y, width, height;
        public FixedBounds(float x, float y, float w, float h) {
            this.x = x;
            this.y = y;
            this.width = w;
            this.height = h;
        }

        @Override
        public float getX() {
            return x;
        }

        @Override
        public float getY() {
            return y;
        }

        @Override
        public float getWidth() {
            return width;
        }

        @Override
        public float getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return "Float{" +
                    "x=" + x +
                    ", y=" + y +
                    ", w=" + width +
                    ", h=" + height +
                    '}';
        }
    }
}
