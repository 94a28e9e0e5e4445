package dalvovo.animation4;

public class Dimension2D {
    public float width;
    public float height;

    /**
     * Create an instance initialized to 1x1.
     */
    public Dimension2D() {
        this(1, 1);
    }

    /**
     * Create an instance initialized to (w,h).
     */
    public Dimension2D(float w, float h) {
        this.width = w;
        this.height = h;
    }

    /**
     * Exact float comparison: NaN never matches, and 0.0 matches -0.0.
     */
    public boolean sizeEquals(float w, float h) {
        return ((width == w)
                && (height == h));
    }

    /**
     * Get the width.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Get the height.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Set the size.
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public String toString() {
        // The default instance prints "1.0x1.0".
        return (getWidth() + "x" + getHeight());
    }
}
