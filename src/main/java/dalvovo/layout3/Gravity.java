/*
 * Defines gravity as bit flags and places a box in a container by them. The x axis uses bits 0 to
 * 2, and the y axis uses the same pattern shifted left by 4, so TOP is 0x30, BOTTOM 0x50, LEFT
 * 0x03 and RIGHT 0x05. START and END add a separate relative-direction bit. HorizontalBox calls
 * apply to turn a child's gravity and measured size into its final rectangle.
 */
package dalvovo.layout3;

import dalvovo.graphics.BoundsRect;

/**
 * Gravity bits of the formula views, with the same values as the platform's, and placement of a
 * box inside a container by them.
 */
public final class Gravity {
    public static final int AXIS_SPECIFIED = 0x0001;
    public static final int AXIS_PULL_BEFORE = 0x0002;
    public static final int AXIS_PULL_AFTER = 0x0004;
    public static final int AXIS_X_SHIFT = 0;
    public static final int AXIS_Y_SHIFT = 4;

    public static final int TOP = (AXIS_PULL_BEFORE | AXIS_SPECIFIED) << AXIS_Y_SHIFT;
    public static final int BOTTOM = (AXIS_PULL_AFTER | AXIS_SPECIFIED) << AXIS_Y_SHIFT;
    public static final int LEFT = (AXIS_PULL_BEFORE | AXIS_SPECIFIED) << AXIS_X_SHIFT;
    public static final int RIGHT = (AXIS_PULL_AFTER | AXIS_SPECIFIED) << AXIS_X_SHIFT;
    public static final int CENTER_VERTICAL = AXIS_SPECIFIED << AXIS_Y_SHIFT;
    public static final int CENTER_HORIZONTAL = AXIS_SPECIFIED << AXIS_X_SHIFT;
    public static final int RELATIVE_LAYOUT_DIRECTION = 0x00800000;
    public static final int START = RELATIVE_LAYOUT_DIRECTION | LEFT;
    public static final int END = RELATIVE_LAYOUT_DIRECTION | RIGHT;
    public static final int HORIZONTAL_GRAVITY_MASK = (AXIS_SPECIFIED | AXIS_PULL_BEFORE | AXIS_PULL_AFTER) << AXIS_X_SHIFT;
    public static final int VERTICAL_GRAVITY_MASK = (AXIS_SPECIFIED | AXIS_PULL_BEFORE | AXIS_PULL_AFTER) << AXIS_Y_SHIFT;
    public static final int RELATIVE_HORIZONTAL_GRAVITY_MASK = START | END;

    private Gravity() {
    }

    /**
     * Places a w by h box inside container by gravity and writes it to outRect; the formula
     * views are laid out left to right, so start is left.
     */
    public static void apply(int gravity, int w, int h, BoundsRect container, BoundsRect outRect) {
        // START and END mask down to LEFT and RIGHT here, so they resolve left to right. Any value
        // other than center or right, including 0, places the box at the left edge.
        switch (gravity & HORIZONTAL_GRAVITY_MASK) {
            case CENTER_HORIZONTAL:
                // Example: a container from 0 to 100 and w 31 give left 34, as integer division
                // drops the half pixel.
                outRect.left = container.left + (container.right - container.left - w) / 2;
                break;
            case RIGHT:
                outRect.left = container.right - w;
                break;
            default:
                outRect.left = container.left;
                break;
        }
        outRect.right = outRect.left + w;
        switch (gravity & VERTICAL_GRAVITY_MASK) {
            case CENTER_VERTICAL:
                // The same centring and truncation apply vertically; a value with no vertical bits
                // places the box at the container's top.
                outRect.top = container.top + (container.bottom - container.top - h) / 2;
                break;
            case BOTTOM:
                outRect.top = container.bottom - h;
                break;
            default:
                outRect.top = container.top;
                break;
        }
        outRect.bottom = outRect.top + h;
    }
}
