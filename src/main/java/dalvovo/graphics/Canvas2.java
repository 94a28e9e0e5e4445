package dalvovo.graphics;

/** Abstracts away the drawing surface. */
public interface Canvas2 {
    /** Saves the state of the canvas. */
    void save();

    /** Draws a single point. */
    void drawPoint(float x, float y, DrawPaint paint);

    /** Scales the canvas. */
    void scale(float x, float y);

    /** Draws a circle centered at (cx,cy). */
    void drawCircle(float cx, float cy, float radius, DrawPaint paint);

    /** Draws the characters from start to end of a text on this surface. */
    void drawText(String c, int start, int end, float x, float y, DrawPaint paint);

    /** Draws a rectangle with integer bounds. */
    void drawRect(BoundsRect rectangle, DrawPaint paint);

    /** Draws an arc of the oval in the given bounds; angles in degrees. */
    void drawArc(BoundsRectF rectangle, float rx, float ry, boolean preClip, DrawPaint paint);

    /** Moves the origin by (x, y). */
    void translate(float x, float y);

    /** Restores the state of the last save. */
    void restore();

    /** Draws a string at the given position. */
    void drawText(String text, float x, float y, DrawPaint paint);

    /** Draws an arc within the given bounds. */
    void drawArc(float left, float top, float right, float bottom, float startRad, float sweepRad, boolean useCenter, DrawPaint paint);

    /** Fills the surface with a colour. */
    void clear(int alpha);

    /** Rotates the canvas by an angle in degrees. */
    void rotate(float degrees);

    /** Draws a rectangle within the given bounds. */
    void drawRect(float left, float top, float right, float bottom, DrawPaint paint);

    /** Draws a path. */
    void drawPath(DrawPath path, DrawPaint paint);

    /** Draws a rectangle with rounded corners. */
    void drawRoundRect(BoundsRectF oval, float rx, float ry, DrawPaint paint);

    /** Draws a rectangle with float bounds. */
    void drawRectF(BoundsRectF rect, DrawPaint paint);

    /**
     * Draws the image with the given paint; (l, t) places it on this surface.
     */
    void drawBitmap(Image buffer, float l, float t, DrawPaint paint);

    /** Scales the canvas around the pivot (right, bottom) = (px, py). */
    void scale(float left, float top, float right, float bottom);

    /** Draws a rectangle with rounded corners from its bounds and corner radii. */
    void drawRoundRect(float scale, float skewX, float translateX, float skewY, float scaleY, float translateY, DrawPaint options);

    /**
     * Draws a single segment between the two points with its own paint.
     */
    void drawLine(float startX, float startY, float stopX, float stopY, DrawPaint paint);

    /** Draws the oval inscribed in the rectangle (left, top, right, bottom): a full-circle arc. */
    default void drawOval(float left, float top, float right, float bottom, DrawPaint paint) {
        drawArc(left, top, right, bottom, 0, 360, true, paint);
    }
}
