/*
 * Provides two stateless static checks on Gravity bit values.
 */
package dalvovo.layout3;

/**
 * Checks on {@link Gravity} bits.
 */
public final class GravityUtils {
    private GravityUtils() {
    }

    /** Whether a gravity was given (not -1) and has a horizontal part. */
    public static boolean hasHorizontalGravity(int gravity) {
        // The mask covers the relative bit and all three x bits, so LEFT, RIGHT and
        // CENTER_HORIZONTAL count, while a vertical-only value such as TOP (0x30) does not.
        return gravity > 0 && (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) != 0;
    }

    /**
     * Turns start/end into left/right; start is left unless layoutDirection is 1 (right to left).
     */
    public static int resolveDirection(int gravity, int layoutDirection) {
        if ((gravity & Gravity.RELATIVE_LAYOUT_DIRECTION) == 0) {
            return gravity;
        }
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        // Example: START (0x00800003) with direction 1 loses the relative bit and its x bits and
        // becomes RIGHT (0x05); CENTER_HORIZONTAL is kept as it is.
        int result = gravity & ~(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.HORIZONTAL_GRAVITY_MASK);
        if (layoutDirection == 1) {
            if (horizontal == Gravity.LEFT) horizontal = Gravity.RIGHT;
            else if (horizontal == Gravity.RIGHT) horizontal = Gravity.LEFT;
        }
        return result | horizontal;
    }
}
