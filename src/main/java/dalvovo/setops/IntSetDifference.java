/*
 * Prunes two variables against each other under a binary relation: whenever one side is
 * instantiated, every value of the other side that fails the relation with the fixed value is
 * collected and then removed in one call. processStep checks both sides after a change, while
 * processPair picks one side by its first argument. Both subtract methods reuse one buffer that is
 * cleared and re-offset to the target's lower bound before each pass. The relation always takes
 * the left value first and the right value second.
 */
package dalvovo.setops;

import dalvovo.buffers.IntBuffer2;
import dalvovo.events.EventMasks;
import dalvovo.exceptions.ContradictionException;
import dalvovo.tuple.SetFactory;
import dalvovo.iterators.IntIterator;
import dalvovo.variables.Vertex;

/**
 * Once one of the two variables is instantiated, removes from the other
 * variable's domain every value that does not satisfy the relation with it.
 */
public class IntSetDifference extends BaseSetOperation {
    /**
     * Values to remove from the domain of the other variable.
     */
    public final IntBuffer2 buffer = new IntBuffer2();
    public IntSetDifference(Vertex left,
                             Vertex right,
                             SetFactory factory) {
        // Builds an operation context from the factory and both variables, then delegates to the
        // context constructor.
        this(left, right, new OperationContext(factory, left, right));
    }
    public IntSetDifference(Vertex left,
                             Vertex right,
                             OperationContext context) {
        super(left, right, context);
    }

    @Override
    public int cardinality(final int i) {
        // Returns the default event mask for every index, ignoring i.
        return EventMasks.defaultMask();
    }

    @Override
    public void processStep(final int removedvalueIndex) throws ContradictionException {
        // Both checks run, so when both sides are instantiated each is pruned against the other.
        if(left.isInstantiated()) {
            subtractLeft();
        }
        if(right.isInstantiated()) {
            subtractRight();
        }
    }
    public final void subtractLeft() throws ContradictionException{
        final int value = left.getValue();
        IntIterator leftIterator = right.getValueIterator(true);
        buffer.clear();
        // Offsets the buffer at the right variable's lower bound, below which its iterator yields
        // no value.
        buffer.setOffset(right.getLowerBound());

        try {
            while(leftIterator.hasNext()) {
                final int rightValue = leftIterator.next();
                if(!relation.holds(value, rightValue)) {
                    buffer.add(rightValue);
                }
            }
            // Removal happens once after the scan, so the domain is not changed while it is being
            // iterated; it can throw ContradictionException.
            right.removeValues(buffer, this);
        } finally {
            // The iterator is disposed even when removal throws.
            leftIterator.dispose();
        }
    }
    public final void subtractRight() throws ContradictionException {
        final int value = right.getValue();
        IntIterator leftIterator = left.getValueIterator(true);
        buffer.clear();
        buffer.setOffset(left.getLowerBound());
        try {
            while (leftIterator.hasNext()) {
                final int rightValue = leftIterator.next();
                // The left domain value goes first and the fixed right value second, matching the
                // argument order in subtractLeft.
                if (!relation.holds(rightValue, value)) {
                    buffer.add(rightValue);
                }
            }
            left.removeValues(buffer, this);
        } finally {
            leftIterator.dispose();
        }
    }
    @Override
    public void processPair(final int first, final int second) throws ContradictionException {
        // A first argument of 0 prunes the right side from the fixed left value; any other value
        // prunes the left side, and second is ignored.
        if(first == 0) {
            subtractLeft();
        } else {
            subtractRight();
        }
    }
}
