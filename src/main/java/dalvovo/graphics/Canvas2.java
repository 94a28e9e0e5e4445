package dalvovo.graphics;

/** Abstracts away the drawing surface. */
public interface Canvas2 {
    /** Saves the state of the canvas. */
    void save();

    /** Draws a single point. */
    void drawPoint(float x, float y, DrawPaint paint);

    /** Moves to a point without drawing. */
    void moveTo(float x, float y);

    /** Draws a circle centered at (cx,cy). */
    void drawCircle(float cx, float cy, float radius, DrawPaint paint);

    /** Draws the characters from start to end of a text on this surface. */
    void drawText(String c, int start, int end, float x, float y, DrawPaint paint);

    /** Draws a rectangle with integer bounds. */
    void drawRect(BoundsRect rectangle, DrawPaint paint);

    /** Draws a rectangle with float bounds. */
    void drawRectF(BoundsRectF rectangle, float rx, float ry, boolean preClip, DrawPaint paint);

    /** Draws a line to a point. */
    void lineTo(float x, float y);

    /** Flushes any pending drawing. */
    void flush();

    /** Draws a string at the given position. */
    void drawString(String text, float x, float y, DrawPaint paint);

    /** Draws an arc within the given bounds. */
    void drawArc(float left, float top, float right, float bottom, float startRad, float sweepRad, boolean useCenter, DrawPaint paint);

    /** Sets the alpha of subsequent drawing. */
    void setAlpha(int alpha);

    /** Rotates the canvas by an angle in degrees. */
    void rotate(float degrees);

    /** Draws an oval within the given bounds. */
    void drawOval(float left, float top, float right, float bottom, DrawPaint paint);

    /** Draws a path. */
    void drawPath(DrawPath path, DrawPaint paint);

    /** Draws a rectangle with rounded corners. */
    void drawRoundRect(BoundsRectF oval, float rx, float ry, DrawPaint paint);

    /** Restricts subsequent drawing to a rectangle. */
    void clipRectF(BoundsRectF rect, DrawPaint paint);

    /**
     * Draws the image with the given paint; (l, t) places it on this surface.
     */
    void drawBitmap(Image buffer, float l, float t, DrawPaint paint);

    /** Sets the bounds for drawing. */
    void setBounds(float left, float top, float right, float bottom);

    /** Sets the transformation matrix from its six components. */
    void setMatrix(float scale, float skewX, float translateX, float skewY, float scaleY, float translateY, DrawPaint options);

    /**
     * Draws a single segment between the two points with its own paint; unlike moveTo and lineTo,
     * it needs no current point.
     */
    void drawLine(float startX, float startY, float stopX, float stopY, DrawPaint paint);
}
