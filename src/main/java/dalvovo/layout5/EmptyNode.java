/*
 * Lays out as a fixed box whose four dimensions are all zero.
 */
package dalvovo.layout5;

public class EmptyNode extends Node {
    @Override
    public Box createBox(LayoutContext p) {
        return new FixedBox(0, 0, 0, 0);
    }
}
