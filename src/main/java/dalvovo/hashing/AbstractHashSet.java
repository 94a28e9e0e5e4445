package dalvovo.hashing;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Counters and thresholds for an open-addressing table; subclasses own the slot arrays and
 * implement capacity() and reallocate().
 */
public abstract class AbstractHashSet implements Externalizable {
    /** The number of elements in the set. */
    public transient int count;
    /** The number of free slots left before the table has to be rehashed. */
    public transient int remaining;
    /** Maximum number of entries before rehash should occur. */
    public int threshold;
    /** Removals left before the table is compacted. */
    public int nextResize;
    /** {@code true} while we are performing bulk removals. */
    public transient boolean deferRehash = false;
    public float loadFactor;
    /** Share of the capacity that may be removed before compaction; 0 disables compaction. */
    public float resizeFactor;

    public AbstractHashSet() {
        // Defaults to 10 expected entries at load factor 0.5.
        this(10, 0.5f);
    }

    public AbstractHashSet(int expectedSize, float loadFactor) {
        this.loadFactor = loadFactor;
        this.resizeFactor = loadFactor;
        // Sizes for the expected count at the load factor, e.g. 10 / 0.5 = 20, rounded up to the
        // prime 23.
        setCapacity(dalvovo.hashing.HashSizes.ceil(expectedSize / loadFactor));
    }

    public void endBulkRemove(boolean rehashIfNeeded) {
        deferRehash = false;
        if (rehashIfNeeded && nextResize <= 0 && resizeFactor != 0) {
            rehash();
        }
    }

    public abstract void reallocate(int newCapacity);

    public void removeAt(int index) {
        count--;
        if (resizeFactor != 0) {
            nextResize--;
            // During a bulk removal the countdown may reach zero or below without a rehash;
            // endBulkRemove(true) performs it afterwards.
            if (!deferRehash && nextResize <= 0) {
                rehash();
            }
        }
    }

    public int setCapacity(int capacity) {
        // Prime lengths keep every probe step of the subclasses coprime with the length, so a
        // probe reaches every slot.
        int newCapacity = java.math.BigInteger.valueOf(capacity).nextProbablePrime().intValue();
        setThresholds(newCapacity);
        updateResizeThreshold(capacity);
        return newCapacity;
    }

    public void beginBulkRemove() {
        deferRehash = true;
    }

    public void clear() {
        this.count = 0;
        this.remaining = capacity();
    }

    public boolean isEmpty() {
        return count == 0;
    }

    public abstract int capacity();

    public void rehash() {
        // Rebuilds to fit the live entries and drops removed markers, e.g. size 10 at load factor
        // 0.5 asks for max(11, 20 + 1) = 21, rounded up to the prime 23.
        int newCap = java.math.BigInteger.valueOf(Math.max(count + 1, dalvovo.hashing.HashSizes.ceil(size() / loadFactor) + 1)).nextProbablePrime().intValue();
        reallocate(newCap);
        setThresholds(capacity());

        if (resizeFactor != 0) {
            // The countdown is based on the live count, not the capacity: 10 entries at resize
            // factor 0.5 give (int) 5.5 = 5.
            updateResizeThreshold(size());
        }
    }

    public void setThresholds(int capacity) {
        // capacity - 1 keeps at least one slot free even at load factor 1: 32 slots give min(31,
        // 32) = 31, and at 0.5 give 16.
        this.threshold = Math.min(capacity - 1, (int) (capacity * this.loadFactor));
        this.remaining = capacity - count;
    }

    @Override
    public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
        // Reads in the order writeExternal writes: version byte (ignored), load factor, resize
        // factor. Entries and count are not read here.
        @SuppressWarnings("unused")
        byte version = input.readByte();
        float prevLoadFactor = this.loadFactor;
        this.loadFactor = input.readFloat();
        this.resizeFactor = input.readFloat();

        // Exact float comparison; a new load factor of 0.75 resizes via ceil(10 / 0.75) = 14.
        if (prevLoadFactor != loadFactor) {
            // Resize to the default capacity for the new load factor.
            setCapacity((int) Math.ceil(10f / loadFactor));
        }
    }

    public int size() {
        return count;
    }

    public void updateResizeThreshold(int capacity) {
        if (resizeFactor != 0) {
            // Rounds half up: 21 * 0.5 + 0.5 = 11.0 gives 11.
            nextResize = (int) (capacity * resizeFactor + 0.5f);
        }
    }

    /** Ensure this container can hold at least the given number of keys (entries) without resizing. */
    public void ensureCapacity(int size) {
        // Grows when the requested keys do not fit under threshold beside the current ones, e.g.
        // threshold 16, size 10, request 7 makes 7 > 6.
        if (size > threshold - size()) {
            reallocate(java.math.BigInteger.valueOf(Math.max(size() + 1, dalvovo.hashing.HashSizes.ceil((size + size()) / loadFactor) + 1)).nextProbablePrime().intValue());
            setThresholds(capacity());
        }
    }

    @Override
    public void writeExternal(ObjectOutput output) throws IOException {
        output.writeByte(/* version */ 0);
        output.writeFloat(this.loadFactor);
        output.writeFloat(this.resizeFactor);
    }

    /**
     * Updates the counters after a key was inserted and grows or rehashes the table when needed.
     */
    public final void insertKey(boolean wasFree) {
        if (wasFree) remaining--;
        // Reusing a removed slot leaves remaining unchanged. Passing threshold grows capacity to
        // the next prime above its double.
        // If only remaining hits zero, the table is rebuilt at its current capacity, which clears
        // removed markers so probe chains can still end at a free slot.
        if (++count > threshold || remaining == 0) {
            reallocate(count > threshold ? java.math.BigInteger.valueOf(capacity() << 1).nextProbablePrime().intValue() : capacity());
            setThresholds(capacity());
        }
    }

}
