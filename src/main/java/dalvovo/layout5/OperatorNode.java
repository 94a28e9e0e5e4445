/*
 * Builds a group holding the small gap's box, then a spacer made from the style's math unit and
 * the large gap's width.
 */
package dalvovo.layout5;

public class OperatorNode extends Node {
    public static LeafNode largeGap = new LeafNode(0, .7f, 0, 0);
    public static LeafNode smallGap = new LeafNode(0, .06f, 0, 0);

    @Override
    public Box createBox(LayoutContext p) {
        float m = p.getMetrics().getMathUnit(p.getStyle());

        Group h = new Group(smallGap.createBox(p));
        h.add(new Spacer(m, largeGap.createBox(p).getWidth(), 0));
        return h;
    }
}
