/*
 * Two sides, left and right; all() returns a fresh array in declaration order.
 */
package dalvovo.keys2;

public enum Side {
    LEFT,
    RIGHT;

    Side()
    {
    }

    public static Side[] all()
    {
        Side[] sides=new Side[]{
                LEFT,RIGHT
        };
        return sides;
    }
}
