package dalvovo.bitset;

import dalvovo.memory.BitSetFactory;
import dalvovo.memory.ConstraintVariable;
import dalvovo.memory.StateBitSet;

/** A leaner BitSet that uses just a single int without incurring the overhead of a normal java.util.BitSet */
public class IntBitSet implements StateBitSet {
	/**
	 * All 32 bits live in this single variable from the factory. Each method reads it, changes a
	 * local copy and writes the whole value back.
	 */
	public final ConstraintVariable bits;

	/**
	 * Constructs an IntBitSet of 32 bits, all initially cleared.
	 *
	 * @param factory creates the variable holding the bits
	 */
	public IntBitSet(BitSetFactory factory) {
		bits = factory.makeInt(0);
	}

	/**
	 * Valid indexes are 0 to 31 inclusive.
	 */
	public static void checkBitIndex(int fromIndex) {
		if (fromIndex < 0)
			throw new IndexOutOfBoundsException("fromIndex < 0: " + fromIndex);
		if (fromIndex > 31)
			throw new IndexOutOfBoundsException("fromIndex > 31: " + fromIndex);

	}

	/**
	 * Both ends must lie in 0 to 31, and fromIndex may not exceed toIndex.
	 */
	public static void checkBitRange(int fromIndex, int toIndex) {
		checkBitIndex(fromIndex);
		checkBitIndex(toIndex);
		if (fromIndex > toIndex)
			throw new IndexOutOfBoundsException("fromIndex: " + fromIndex
					+ " > toIndex: " + toIndex);
	}

	/**
	 * Returns the index of the nearest bit that is set to {@code true} that
	 * occurs on or before the specified starting index, or {@code -1} if there
	 * is no such bit.
	 *
	 * @param fromIndex the index to start checking from (inclusive)
	 * @return the index of the previous set bit, or {@code -1}
	 */
	@Override
	public int previousSetBit(int fromIndex) {
		if (fromIndex < 0) {
			return -1;
		}
		if (fromIndex >= 32) {
			// Past the end, this returns the highest set bit, or -1 when the set is empty, since
			// bitLength is then 0.
			return bitLength() - 1;
		}
		int u = bits.get();

		// Int shifts use the distance mod 32, so -(fromIndex + 1) acts as 31 - fromIndex and the
		// mask keeps bits 0 to fromIndex. For fromIndex 3 it is -1 >>> 28 = 0xF.
		u = u & (-1 >>> -(fromIndex + 1));

		if (u != 0) {
			return 31 - Integer.numberOfLeadingZeros(u);
		} else {
			return -1;
		}
	}

	/**
	 * Sets the bits from the specified {@code fromIndex} (inclusive) to the
	 * specified {@code toIndex} (exclusive) to false.
	 * 
	 * @param fromIndex index of the first bit to be cleared.
	 * @param toIndex   index after the last bit to be cleared.
	 */
	@Override
	public void clearRange(int fromIndex, int toIndex) {
		checkBitRange(fromIndex, toIndex);

		// This return is needed for toIndex 0: -1 >>> -0 keeps all bits, so the mask below would
		// not be empty.
		if (fromIndex == toIndex) {
			return;
		}

		int u0 = bits.get();
		// The mask covers fromIndex to toIndex - 1. For 2 and 5 it is 0b11100.
		u0 &= ~(-1 << fromIndex & (-1 >>> -toIndex));
		bits.set(u0);
	}

	/**
	 * Sets the bit specified by the index to false.
	 *
	 * @param bitIndex the index of the bit to be cleared
	 * @exception IndexOutOfBoundsException if the specified index is negative
	 *            or larger than 31
	 */
	@Override
	public void clearBit(int bitIndex) {
		checkBitIndex(bitIndex);
		int u = bits.get();
		u &= ~(1 << bitIndex);
		bits.set(u);
	}

	/**
	 * Sets all of the bits in this IntBitSet to {@code false}.
	 */
	@Override
	public void clear() {
		bits.set(0);
	}

	/**
	 * Returns the index of the first bit that is set to true that occurs on or
	 * after the specified starting index. If no such bit exists then -1 is
	 * returned.
	 * 
	 * <p>
	 * To iterate over the true bits in a BitSet, use the following loop:
	 * 
	 * 
	 * for (int i = bs.nextSetBit(0); i >= 0; i = bs.nextSetBit(i + 1)) { //
	 * operate on index i }
	 * 
	 *
	 * @param fromIndex the index to start checking from (inclusive)
	 * @return the index of the next set bit, or -1 if there is no such bit
	 */
	@Override
	public int nextSetBit(int fromIndex) {
		if (fromIndex < 0) {
			fromIndex = 0;
		}
		// Bits from 32 up count as clear, so there is no set bit to find.
		if (fromIndex >= 32) {
			return -1;
		}

		int x = bits.get();
		x = x & (-1 << fromIndex);
		if (x != 0)
			return Integer.numberOfTrailingZeros(x);

		return -1;
	}

	/**
	 * Returns the index of the nearest bit that is set to {@code false} that
	 * occurs on or before the specified starting index. If no such bit exists,
	 * or if a negative starting index is given, then {@code -1} is
	 * returned.
	 *
	 * @param fromIndex the index to start checking from (inclusive)
	 * @return the index of the previous clear bit, or {@code -1} if there is no
	 *         such bit
	 */
	@Override
	public int previousClearBit(int fromIndex) {
		if (fromIndex < 0) {
			return -1;
		}
		if (fromIndex >= 32) {
			// Bits from 32 up count as clear, so the start index itself is the answer.
			return fromIndex;
		}

		int u = bits.get();

		u = ~u & (-1 >>> -(fromIndex + 1));
		if (u != 0) {
			return 31 - Integer.numberOfLeadingZeros(u);
		} else {
			return -1;
		}
	}

	/**
	 * Compares this object against the specified object. The result is
	 * {@code true} if and only if the argument is an {@code IntBitSet} backed
	 * by the same variable as this bit set.
	 *
	 * @param obj the object to compare with
	 * @return {@code true} if the objects are the same; {@code false} otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IntBitSet)) {
			return false;
		}
		if (this == obj) {
			return true;
		}

		IntBitSet set = (IntBitSet) obj;
		// Equality means sharing the same variable, not holding equal bits. Two sets with the same
		// bits in different variables are unequal.
		return this.bits == set.bits;
	}

	/**
	 * Returns the index of the first bit that is set to {@code false} that
	 * occurs on or after the specified starting index.
	 * 
	 * @param fromIndex the index to start checking from (inclusive)
	 * @return the index of the next clear bit
	 */
	@Override
	public int nextClearBit(int fromIndex) {
		if (fromIndex < 0) {
			fromIndex = 0;
		}
		if (fromIndex >= 32) {
			return fromIndex;
		}

		int x = bits.get();
		x = ~x & (-1 << fromIndex);
		if (x != 0)
			return Integer.numberOfTrailingZeros(x);

		// Every bit from fromIndex to 31 is set, so 32, the first index past the stored bits, is
		// returned.
		return 32;
	}

	/**
	 * Returns the number of bits set to {@code true} in this {@code IntBitSet}.
	 *
	 * @return the number of bits set to {@code true} in this {@code IntBitSet}
	 */
	@Override
	public int cardinality() {
		return Integer.bitCount(bits.get());
	}

	/**
	 * Returns the value of the bit with the specified index. The value is
	 * {@code true} if the bit with the index {@code fromIndex} is currently set
	 * in this {@code IntBitSet}; otherwise, the result is {@code false}.
	 *
	 * @param fromIndex the bit index
	 * @return the value of the bit with the specified index
	 */
	@Override
	public final boolean get(int fromIndex) {
		// Indexes 32 and up read as false rather than throwing.
		if (fromIndex >= 32)
			return false;
		int x = bits.get();

		return (x & (1 << fromIndex)) != 0;

	}

	@Override
	public int hashCode() {
		// Depends only on the backing variable, matching equals, so it stays stable as bits change.
		return System.identityHashCode(bits);
	}

	/**
	 * Position of the highest set bit plus one. 0b1010 gives 4 and an empty set gives 0.
	 */
	public int bitLength() {
		int x = bits.get();
		return 32 - Integer.numberOfLeadingZeros(x);
	}

	/**
	 * Sets the bits from the specified {@code fromIndex} (inclusive) to the
	 * specified {@code toIndex} (exclusive) to {@code true}.
	 *
	 * @param fromIndex index of the first bit to be set
	 * @param toIndex   index after the last bit to be set
	 * @exception IndexOutOfBoundsException if either index is negative or
	 *              larger than 31, or {@code fromIndex} is larger
	 *              than {@code toIndex}
	 */
	@Override
	public void setRange(int fromIndex, int toIndex) {
		checkBitRange(fromIndex, toIndex);

		// Same early return as in clearRange. With fromIndex and toIndex both 0, the mask would
		// otherwise cover every bit.
		if (fromIndex == toIndex) {
			return;
		}
		int u0 = bits.get();
		u0 |= -1 << fromIndex & (-1 >>> -toIndex);
		bits.set(u0);
	}

	/**
	 * Returns the total number of bits of space used by this {@code IntBitSet}
	 * to represent bit values. Note that this method reports the bit size of
	 * the {@code IntBitSet}, not the size of the {@code int} storing the bits.
	 *
	 * @return the total number of bits of space used by this
	 *         {@code IntBitSet}
	 *
	 */
	@Override
	public int size() {
		// Fixed capacity, independent of how many bits are set.
		return 32;
	}

	/**
	 * Returns a string representation of this bit set. For every index for
	 * which this {@code IntBitSet} contains a bit in the set state, the decimal
	 * representation of that index is included in the result. Such indices are
	 * listed in order from lowest to highest, separated by ",&nbsp;"
	 * (a comma and a space) and surrounded by braces, resulting in the usual
	 * mathematical notation for a set of integers.
	 *
	 * @return a string representation of this bit set
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(194);
		b.append('{');

		int i = nextSetBit(0);
		if (i != -1) {
			b.append(i);
			// Each inner loop prints a whole run of set bits up to nextClearBit, then the search
			// resumes after the clear bit that ended the run. nextClearBit returns 32 after bit
			// 31, which ends the last run.
			for (i = nextSetBit(i + 1); i >= 0; i = nextSetBit(i + 1)) {
				int endOfRun = nextClearBit(i);
				do {
					b.append(", ").append(i);
				} while (++i < endOfRun);
			}
		}
		return b.append('}').toString();
	}

	/**
	 * Sets the bit at the specified index to {@code true}.
	 *
	 * @param fromIndex a bit index
	 * @exception IndexOutOfBoundsException if the specified index is negative
	 *            or larger than 31
	 */
	@Override
	public void set(int fromIndex) {
		// Rejects indexes outside 0 to 31 before shifting.
		checkBitIndex(fromIndex);
		int u0 = bits.get() | (1 << fromIndex);
		bits.set(u0);
	}
}
