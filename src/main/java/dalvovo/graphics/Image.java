package dalvovo.graphics;

/**
 * A drawable image.
 */
public interface Image {
    /**
     * Pixel formats of an image.<P/>
     **/
    enum ImageOptions {
        /** 16 bits per pixel: 5:6:5 for Red, Green and Blue. No alpha channel. */
        RGB_565,
        /** 32 bits per pixel: 8:8:8:8 for Alpha, Red, Green and Blue. */
        ARGB_8888
    }

    /**
     * Returns the height of this image.
     * @return As measured in pixels.
     */
    public int getHeight();

    /**
     * Returns the width of this image.
     * @return As measured in pixels.
     */
    public int getWidth();

    /** Releases this image. */
    void recycle();
    /**
     * Records a density on the image; its meaning is up to the implementation.
     */
    void eraseColor(int density);
}
