package dalvovo.bitset;

import dalvovo.memory.BitSetFactory;
import dalvovo.memory.BitSet2;
import dalvovo.memory.StateBitSet;

/** A leaner BitSet that uses long */
public class LongBitSet implements StateBitSet {
	/**
	 * All 64 bits live in this single variable from the factory. Each method reads it, changes a
	 * local copy and writes the whole value back.
	 */
	public final BitSet2 bits;

	/**
	 * Constructs a LongBitSet of 64 bits, all initially cleared.
	 *
	 * @param factory creates the variable holding the bits
	 */
	public LongBitSet(BitSetFactory factory) {
		bits = factory.makeLong(0L);
	}

	/**
	 * Only checks that both ends are non-negative and in order.
	 */
	private static void checkBitRange(int fromIndex, int toIndex) {
		if (fromIndex < 0)
			throw new IndexOutOfBoundsException("fromIndex < 0: " + fromIndex);
		if (toIndex < 0)
			throw new IndexOutOfBoundsException("toIndex < 0: " + toIndex);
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
		if (fromIndex >= 64) {
			// Past the end, this returns the highest set bit, or -1 when the set is empty.
			return bitLength() - 1;
		}
		long u = bits.get();

		// Long shifts use the distance mod 64, so the mask keeps bits 0 to fromIndex. For
		// fromIndex 3 it is -1L >>> 60 = 0xF.
		u = u & (-1L >>> -(fromIndex + 1));

		if (u != 0) {
			return 63 - Long.numberOfLeadingZeros(u);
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

		// This return is needed for toIndex 0: -1L >>> -0 keeps all 64 bits, so the mask would not
		// be empty.
		if (fromIndex == toIndex) {
			return;
		}

		long u0= bits.get();
		// The mask covers fromIndex to toIndex - 1. toIndex 64 works because -64 mod 64 is 0,
		// which keeps the upper bits.
		u0 &= ~((-1L >>> -toIndex) & (-1L << fromIndex));
		bits.set(u0);
	}

	/**
	 * Sets the bit specified by the index to false.
	 *
	 * @param fromIndex the index of the bit to be cleared
	 * @exception IndexOutOfBoundsException if the specified index is negative
	 */
	@Override
	public void clearBit(int fromIndex) {
		if (fromIndex < 0) {
			throw new IndexOutOfBoundsException("bitIndex < 0: " + fromIndex);
		}
		if (fromIndex >= 64) {
			return;
		}
		long u = bits.get();
		u &= ~(1L << fromIndex);
		bits.set(u);
	}

	/**
	 * Sets all of the bits in this LongBitSet to {@code false}.
	 */
	@Override
	public void clear() {
		bits.set(0L);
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
		if (fromIndex >= 64) {
			// Bits from 64 up count as clear, so there is no set bit to find.
			return -1;
		}

		long x = bits.get();
		x = x & (-1L << fromIndex);
		if (x != 0)
			return Long.numberOfTrailingZeros(x);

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
		if (fromIndex >= 64) {
			// Bits from 64 up count as clear, so the start index itself is the answer.
			return fromIndex;
		}

		long u = bits.get();

		u = ~u & (-1L >>> -(fromIndex + 1));
		if (u != 0) {
			return 63 - Long.numberOfLeadingZeros(u);
		} else {
			return -1;
		}
	}

	/**
	 * Compares this object against the specified object. The result is
	 * {@code true} if and only if the argument is a {@code LongBitSet} backed
	 * by the same variable as this bit set.
	 *
	 * @param obj the object to compare with
	 * @return {@code true} if the objects are the same; {@code false} otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LongBitSet)) {
			return false;
		}
		if (this == obj) {
			return true;
		}

		LongBitSet set = (LongBitSet) obj;
		// Equality means sharing the same variable, not holding equal bits.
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
		if (fromIndex >= 64) {
			return fromIndex;
		}

		long x = bits.get();
		x = ~x & (-1L << fromIndex);
		if (x != 0)
			return Long.numberOfTrailingZeros(x);

		// Every bit from fromIndex to 63 is set, so 64, the first index past the stored bits, is
		// returned.
		return 64;
	}

	/**
	 * Returns the number of bits set to {@code true} in this {@code LongBitSet}.
	 *
	 * @return the number of bits set to {@code true} in this {@code LongBitSet}
	 */
	@Override
	public int cardinality() {
		return Long.bitCount(bits.get());
	}

	/**
	 * Returns the value of the bit with the specified index. The value is
	 * {@code true} if the bit with the index {@code fromIndex} is currently set
	 * in this {@code LongBitSet}; otherwise, the result is {@code false}.
	 *
	 * @param fromIndex the bit index
	 * @return the value of the bit with the specified index
	 */
	@Override
	public final boolean get(int fromIndex) {
		// Indexes 64 and up read as false rather than throwing.
		if (fromIndex >= 64)
			return false;
		long x = bits.get();

		return (x & (1L << fromIndex)) != 0;

	}

	@Override
	public int hashCode() {
		// Depends only on the backing variable, matching equals, so it stays stable as bits change.
		return System.identityHashCode(bits);
	}

	public int bitLength() {
		long x = bits.get();
		// Highest set bit plus one. An empty set gives 0.
		return 64 - Long.numberOfLeadingZeros(x);
	}

	/**
	 * Sets the bits from the specified {@code fromIndex} (inclusive) to the
	 * specified {@code toIndex} (exclusive) to {@code true}.
	 *
	 * @param fromIndex index of the first bit to be set
	 * @param toIndex   index after the last bit to be set
	 * @exception IndexOutOfBoundsException if {@code fromIndex} is negative, or
	 *              {@code toIndex} is negative, or {@code fromIndex} is larger
	 *              than {@code toIndex}
	 */
	@Override
	public void setRange(int fromIndex, int toIndex) {
		checkBitRange(fromIndex, toIndex);

		if (fromIndex == toIndex) {
			return;
		}

		long u0 = bits.get();
		// For fromIndex 62 and toIndex 64 the mask is bits 62 and 63, since -1L >>> -64 shifts by
		// 0.
		u0 |= (-1L << fromIndex) & (-1L >>> -toIndex);
		bits.set(u0);
	}

	/**
	 * Returns the total number of bits of space used by this {@code LongBitSet}
	 *
	 * @return the total number of bits of space used by this
	 *         {@code LongBitSet}
	 *
	 */
	@Override
	public int size() {
		// Fixed capacity, independent of how many bits are set.
		return 64;
	}

	/**
	 * Returns a string representation of this bit set. For every index for
	 * which this {@code LongBitSet} contains a bit in the set state, the decimal
	 * representation of that index is included in the result. Such indices are
	 * listed in order from lowest to highest, separated by ",&nbsp;"
	 * (a comma and a space) and surrounded by braces, resulting in the usual
	 * mathematical notation for a set of integers.
	 *
	 * @return a string representation of this bit set
	 */
	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(386);
		b.append('{');

		int i = nextSetBit(0);
		if (i != -1) {
			b.append(i);
			// Prints each run of set bits up to nextClearBit, then resumes after the clear bit
			// that ended the run. nextClearBit returns 64 after bit 63.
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
	 *              or 64 or more
	 */
	@Override
	public void set(int fromIndex) {
		if (fromIndex < 0) {
			throw new IndexOutOfBoundsException("bitIndex < 0: " + fromIndex);
		}
		if (fromIndex >= 64) {
			throw new IndexOutOfBoundsException("bitIndex >= 64: " + fromIndex);
		}
		long u0 = bits.get()| (1L << fromIndex);
		bits.set(u0);
	}
}
