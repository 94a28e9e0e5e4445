package dalvovo.graphics;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.text.DateFormatSymbols;
import java.time.ZoneOffset;

/**
 * Backend behind PaintFactory; subclasses supply the concrete images, canvases, paints and paths.
 */
public abstract class AbstractRenderFactory {
    public ByteArrayInputStream byteInput;
    public DateFormatSymbols symbols;
    public ObjectInputStream objectInput;
    protected String tag = "QWNoaWV2ZXI=";
    private String label = "UmVjeWNsZXI=";
    public String caption = "Q2FyZEVzY2FwZXI=";

    public abstract Image createBitmap(int width, int height, Image.ImageOptions bitmapOptions);

    /**
     * Returns a canvas for drawing onto the given image.
     */
    public abstract Canvas2 createCanvas(Image pane);

    /**
     * Creates a buffer from a set of floating point values.
     */
    public abstract Object createBuffer(float[] activations);

    /**
     * Provides a blank brush.
     */
    public abstract DrawPaint createPaint();

    /**
     * Obtains a paint for a particular id.
     */
    public abstract DrawPaint createPaintForId(int skin);

    /**
     * Clones a brush.
     */
    public abstract DrawPaint copyPaint(DrawPaint orig);

    /**
     * Creates a new {@link DrawTextPaint}.
     */
    public abstract DrawTextPaint createRect();

    /**
     * Generates a blank path.
     */
    public abstract DrawPath createPath();

    /**
     * Clones an {@link DrawTextPaint}.
     */
    public abstract DrawTextPaint clonePaint(DrawTextPaint source);

    /**
     * Always returns null.
     */
    public StringBuffer describe() {
        return null;
    }

    /**
     * Always returns null.
     */
    public ZoneOffset zoneOffset() {
        return null;
    }

    /**
     * Returns size unchanged unless a subclass overrides it.
     */
    public float scale(float size) {
        return size;
    }
}
