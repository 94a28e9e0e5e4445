package dalvovo.graphics;

/**
 * A path of lines and shapes to be drawn.
 */
public interface DrawPath {
    /**
     * Direction in which a closed shape is added to a path.<P/>
     */
    enum PathDirection {
        /** Clockwise. */
        CW(0),
        /** Counter-clockwise. */
        CCW(1);

        /**
         * CW is 0 and CCW is 1; the code is visible only within this package.
         */
        final int code;

        PathDirection(int val) { code = val; }
    }

    /**
     * Closes the current contour.
     */
    void close();

    /**
     * Clears the path.
     */
    void reset();

    /**
     * Adds an arc within the given bounds.
     *
     * @param bounding  The bounds of the arc
     * @param startRad  The starting angle
     * @param sweepRad  The swept angle
     */
    void arcTo(BoundsRectF bounding, float startRad, float sweepRad, boolean nonZeroFill);

    /** Adds a line to a point. */
    void lineTo(float x, float y);

    /** Adds a closed rectangle. */
    void addRect(float left, float top, float right, float bottom, PathDirection pd);

    /** Adds a closed rectangle. */
    void addRectF(BoundsRectF a, PathDirection pd);

    /** Moves to a point without drawing. */
    void moveTo(float x, float y);

    /** Adds a closed circle. */
    void addCircle(float x, float y, float radius, PathDirection pd);

    /**
     * Adds an arc of the oval within the given bounds, limited by a start angle and a sweep angle.
     */
    void arcTo(BoundsRectF oval, float startadeg, float sweepadeg);

    /**
     * Clears the path.
     */
    void rewind();
}
