/*
 * Keeps a set of ints as a sparse/dense pair: denseValues holds members in insertion order in its
 * first count slots, and sparseIndex maps a value to its slot. The count lives in the sequence
 * variable instead of a field, so lowering that value drops the later members without touching the
 * arrays. A value is a member only when its slot is below count and points back at the same value,
 * which makes stale or zero entries harmless.
 */
package dalvovo.intcollections;

import dalvovo.state.BitSetFactory;
import dalvovo.state.ConstraintVariable;

public class SparseIntSet {

    public final ConstraintVariable sequence;

    public int[] sparseIndex;

    public int[] denseValues;

    public SparseIntSet(BitSetFactory bitSetFactory) {
        this.sequence = bitSetFactory.create(0);

        this.sparseIndex = new int[16];

        this.denseValues = new int[16];
    }

    public void add(int value) {

        //Check whether we have enough capacity
        ensureCapacity(value + 1);

        int ix = sparseIndex[value];

        int count = sequence.get();

        // The back-pointer test rejects a never-added value whose sparseIndex entry is still 0 or
        // left from an earlier larger count.
        if (ix < count && denseValues[ix] == value) {

            //We've already added it
            return;
        }

        sparseIndex[value] = count;

        denseValues[count] = value;

        sequence.set(count + 1);
    }

    public boolean contains(int value) {

        // add always grows the arrays before storing, so a value at or beyond the sparse length
        // was never added.
        if (value >= sparseIndex.length) {

            //Value too big to exist, no need to fully check
            return false;
        }

        int ix = sparseIndex[value];

        int count = sequence.get();

        return ix < count && denseValues[ix] == value;
    }

    public final void ensureCapacity(int newSize) {

        int currentCapacity = sparseIndex.length;

        if (newSize > currentCapacity) {

            // Grows by at least half: with 16 slots and newSize 17, max(18, 25) gives 25. Both
            // arrays share one length, since denseValues needs at most one slot per distinct
            // value.
            int newCapacity = Math.max(newSize + 1, currentCapacity * 3 / 2 + 1);

            int[] newIX = new int[newCapacity];
            System.arraycopy(sparseIndex, 0, newIX = new int[newCapacity], 0, sparseIndex.length);
            sparseIndex = newIX;

            int[] newValues = new int[newCapacity];
            System.arraycopy(denseValues, 0, newValues = new int[newCapacity], 0, denseValues.length);
            denseValues = newValues;
        }
    }
}
