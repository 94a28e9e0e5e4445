/*
 * Stores ints in a circular array whose length is always a power of two, so an index wraps by
 * masking with capacity minus one. addLast writes at tail and advances it; once tail catches up
 * with head the array is full, and grow doubles it, copying the wrapped contents into order from
 * index 0. removeFirst reads at head and removeLast steps tail back. The element count is kept
 * separately in count, because head equal to tail alone cannot tell empty from full.
 */
package dalvovo.intcollections;

public class IntDeque {
    public int[] elements;
    public int head = 0;
    public int tail = 0;
    public int capacity;
    public int count = 0;

    public IntDeque(final int size) {
        final int actualSize = roundUpCapacity(size);
        elements = new int[actualSize];
        capacity = actualSize;
    }

    /**
     * Returns double the highest set bit, so 5 becomes 4 << 1 = 8 but 8 becomes 16; zero gives 2.
     */
    public static int roundUpCapacity(int capacity) {
        return (capacity == 0) ? 2 : Integer.highestOneBit(capacity) << 1; // Next power of 2
    }

    public boolean addLast(final int value) {
        elements[tail] = value;
        count++;

        int newTail = wrapIndex(tail, 1);
        tail = newTail;
        // Head equal to the new tail means every slot is filled, so the array grows at once rather
        // than on the next add.
        if (head == newTail) {
            grow();
        }
        return true;
    }

    public final int wrapIndex(int position, int offset) {
        /* Offset position by offset, wrapped around the capacity */
        return (position + offset) & (capacity-1);
    }

    public final void grow() {
        final int hd = head;
        final int initialCapacity = capacity;
        // Elements from head to the array end go first in the new array, followed by the wrapped
        // part from index 0 up to head.
        final int rightSize = initialCapacity - hd;

        final int newSize = initialCapacity << 1;
        // Doubling past Integer.MAX_VALUE overflows to a negative length.
        if (newSize < 0) {
            throw new IllegalStateException("Sorry, deque too big");
        }

        final int[] a = new int[newSize];
        System.arraycopy(elements, hd, a, 0, rightSize);
        System.arraycopy(elements, 0, a, rightSize, hd);

        elements = a;
        head = 0;
        // The old array was full, so the elements now fill exactly the first initialCapacity
        // slots.
        tail = initialCapacity;
        capacity = newSize;
    }
    public int removeFirst() {
        int idx = wrapIndex(head, 0);
        int e = elements[idx];
        if (idx == head) {
            head = wrapIndex(head, 1);
        }
        count--;
        return e;
    }
    public int removeLast() {
        // An offset of -1 wraps through the mask, so tail 0 with capacity 8 gives 7.
        int t = wrapIndex(tail, -1);
        final int e = elements[t];
        tail = t;
        count--;
        return e;
    }

    public int size() {
        return count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for(int i=0; i<count-1; i++) {
            int idx = wrapIndex(head, i);
            sb.append(elements[idx]);
            sb.append(", ");
        }
        if (count > 0) {
            sb.append(elements[wrapIndex(head, count - 1)]);
        }
        sb.append("}");
        return sb.toString();
    }
}
