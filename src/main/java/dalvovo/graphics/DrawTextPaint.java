package dalvovo.graphics;

/**
 * Paint type returned by createRect and clonePaint: a text paint, which can also slant its text.
 */
public interface DrawTextPaint extends DrawPaint {
    /** Slants the text; -0.25 gives the usual italic slant. */
    void setTextSkewX(float skew);
}
