package dalvovo.intcollections;

import dalvovo.lists.IntList;

/**
 * Indexed min heap.
 */
public class IndexedMinHeap {

    /**
     * Called to decide if one element is less than another.
     */
    @FunctionalInterface
    public static interface LessThan {
        /**
         * Tests if element {@code i} is less than element {@code j}.
         **/
        boolean test(final int i, final int j);        
    }
    
    /** The min heap. */
    public IntList heapOrder = new IntList();

    /** Where each item is in the heap. */
    public IntList positions = new IntList();

    /** Delegate that implements decision procedure. */
    public LessThan lessThan;

    public IndexedMinHeap(final LessThan lessThan) {
        this.lessThan = lessThan;
    }

    /**
     * parentIndex(1) and parentIndex(2) are both 0; siftUp stops at index 0 before asking for its
     * parent.
     */
    public static int parentIndex(final int i) {
        return (i - 1) >> 1;
    }

    public boolean isInHeap(final int i) {
        return (i < positions.size()) && (positions.get(i) >= 0);
    }
    public void insert(final int updatedi) {
        final int sizeUpdatePos = positions.size();
        if (sizeUpdatePos <= updatedi) {
            // Pads positions with -1 up to updatedi, so ids never inserted read as absent in
            // isInHeap.
            positions.fill(sizeUpdatePos,
                    updatedi + 1,
                    -1);
        }
        // Appends the item at the bottom of the heap, then moves it up into place.
        positions.set(updatedi, heapOrder.size());
        heapOrder.add(updatedi);
        siftUp(positions.get(updatedi));
    }

    /**
     * Moves each parent the item beats down one level and writes the item once at its final slot,
     * keeping positions in step. An equal parent is not passed, since lessThan must be strictly
     * true.
     */
    public final void siftUp(int index) {
        final int last = heapOrder.get(index);
        int parent = parentIndex(index);
        while ((index != 0) && lessThan.test(last, heapOrder.get(parent))) {
            heapOrder.set(index, heapOrder.get(parent));
            positions.set(heapOrder.get(parent), index);
            index = parent;
            parent = parentIndex(index);
        }
        heapOrder.set(index, last);
        positions.set(last, index);
    }

}
