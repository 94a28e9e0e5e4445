/*
 * Lays out the child, shifts it by -(height + depth) / 2 minus the style's axis height, and wraps
 * it in a group.
 */
package dalvovo.layout5;

public class AxisCenteredNode extends Node {
    public final Node child;

    public AxisCenteredNode(Node ch) {
        child = ch;
    }

    @Override
    public Box createBox(LayoutContext p) {
        Box contents = child.createBox(p);
        contents.setShift(-(contents.getHeight() + contents.getDepth()) / 2 - p.getMetrics().getAxisHeight(p.getStyle()));
        return new Group(contents);
    }
}
