/*
 * Wraps a layout node and forwards measurement and queries to it. An optional fixed size overrides
 * both width and height, and a suspended flag pauses a container delegate around layout.
 */
package dalvovo.layout5;

public class SizedNode {
    public Node delegate;
    public boolean suspended = false;
    /**
     * Negative means unset; any value of zero or more is returned by both getWidth and getHeight.
     */
    public int fixedSize = -1;

    public SizedNode(Node node) {
        delegate = node;
    }

    public void setDelegate(ChildNode node) {
        suspended = false;
        fixedSize = -1;
        delegate = node;
    }

    public void suspend() {
        suspended = true;
    }

    public boolean isFlexible() {
        return delegate instanceof Flexible && ((Flexible) delegate).isFlexible();
    }

    /**
     * When suspended, the delegate must be a Container, since it is cast to one to pause before
     * createBox and resume after.
     */
    public Box measure(LayoutContext p) {
        if (suspended) {
            ((Container) delegate).suspend();
        }
        Box result = delegate.createBox(p);
        if (suspended) {
            ((Container) delegate).resume();
        }
        return result;
    }

    public int getWidth() {
        int size = fixedSize;
        if (size >= 0) {
            return size;
        }
        return delegate.getWidth();
    }

    public int getHeight() {
        int size = fixedSize;
        if (size >= 0) {
            return size;
        }
        return delegate.getHeight();
    }

    /**
     * Requires a Container delegate; isContainer tells whether the cast will succeed.
     */
    public Placement query(QueryParams p) {
        return ((Container) delegate).query(p);
    }

    public boolean isContainer() {
        return delegate instanceof Container;
    }

    public boolean isLeaf() {
        return delegate instanceof LeafNode;
    }

    public void attach(SizedNode friend) {
        if (delegate instanceof AttachableNode) {
            ((AttachableNode) delegate).attach(friend);
        }
    }

    public void setFixedSize(int sz) {
        fixedSize = sz;
    }
}
