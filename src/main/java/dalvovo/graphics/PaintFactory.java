package dalvovo.graphics;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collections;
import dalvovo.render2.RenderFactory;

/**
 * Static access to the current {@link AbstractRenderFactory}.
 */
public abstract class PaintFactory {
    /**
     * Every static method reads this field at call time, so reassigning it switches the backend
     * for all later calls. It is a RenderFactory unless replaced.
     */
    public static AbstractRenderFactory factory = new RenderFactory();
    public StringBuilder builder;
    public String tag = "UG9ydGFs";
    protected String label = "RGVjb2Rlcg==";

    /**
     * Creates an image.
     *
     * @param chWidth   The width of the desired image
     * @param ityHeight The height of the desired image
     * @param imageType The desired pixel format.
     */
    public static  Image createBitmap(int chWidth, int ityHeight, Image.ImageOptions imageType) {
        // Arguments pass through unchanged; any validation is left to the backend.
        return factory.createBitmap(chWidth, ityHeight, imageType);
    }

    public static Canvas2 createCanvas(Image pane) { return factory.createCanvas(pane); }

    /**
     * Creates a buffer from a set of floating point values.
     */
    public static Object createBuffer(float[] containers) {
        return factory.createBuffer(containers);
    }

    /**
     * Provides a blank brush.
     */
    public static DrawPaint createPaint() {
        return factory.createPaint();
    }

    /**
     * Obtains a paint for a particular id.
     */
    public static DrawPaint createPaintForId(int themeId) {
        return factory.createPaintForId(themeId);
    }

    /**
     * Clones a brush.
     */
    public static DrawPaint copyPaint(DrawPaint original) {
        return factory.copyPaint(original);
    }

    /**
     * Generates a blank path.
     */
    public static DrawPath createPath() {
        return factory.createPath();
    }

    /**
     * Creates a new {@link DrawTextPaint}, returned as a {@link DrawPaint}.
     */
    public static DrawPaint createRect() {
        // The backend returns an DrawTextPaint, which widens to DrawPaint because DrawTextPaint
        // extends it.
        return factory.createRect();
    }

    /**
     * Always returns null; so do openInput and sharedCollections.
     */
    public InputStream openStream() {
        return null;
    }

    public ObjectInputStream openInput() { return null;}

    public Collections sharedCollections() { return null;}

    /**
     * Paints, text boxes and paths from the current {@link #factory}.
     */
    public static final class BoxFactory {
        private BoxFactory() {
        }

        public static DrawPaint createPaint() {
            return factory.createPaint();
        }

        public static DrawPaint newPaint() {
            return factory.createPaint();
        }

        public static DrawPaint copyPaint(DrawPaint original) {
            return factory.copyPaint(original);
        }

        /** A new text box (a paint for text). */
        public static DrawTextPaint createBox() {
            return factory.createRect();
        }

        /** A copy of a text box, so changing it leaves the original as it was. */
        public static DrawTextPaint cloneBox(DrawTextPaint source) {
            return factory.clonePaint(source);
        }

        public static DrawTextPaint createExtendedState(DrawTextPaint source) {
            return factory.clonePaint(source);
        }

        public static DrawPath createPath() {
            return factory.createPath();
        }

        public static DrawPath newPath() {
            return factory.createPath();
        }
    }
}
