package dalvovo.bitset;

import dalvovo.memory.BitSetFactory;
import dalvovo.memory.BitSet2;
import dalvovo.memory.ConstraintVariable;
import dalvovo.memory.StateBitSet;
import dalvovo.reflect.ArrayFactory;

/**
 * This class implements a vector of bits that grows as needed. Each component
 * of the bit set has a {@code boolean} value. The bits of a
 * {@code BigBitSet} are indexed by nonnegative integers. Individual
 * indexed bits can be examined, set, or cleared. The bits are held in
 * {@code long} words obtained from a {@link BitSetFactory}.
 * <p>
 * By default, all bits in the set initially have the value
 * {@code false}.
 */
public class BigBitSet implements StateBitSet {
	/**
	 * Supplies a fresh variable for every word slot, including slots added when the array grows.
	 */
	public final BitSetFactory factory;
	public BigBitSet(BitSetFactory factory) {
		this.factory = factory;
		wordsInUse = factory.makeInt(0);
		// 64 bits fit in one word, so the default set starts with a single word and none in use.
		allocateWords(64);
	}

	/**
	 * Constructs a BigBitSet large enough to hold the given number of bits.
	 *
	 * @param nbits the initial size of the bit set
	 * @exception NegativeArraySizeException if the specified initial size is
	 *            negative
	 */
	public BigBitSet(BitSetFactory factory, int nbits) {
		this.factory = factory;
		wordsInUse = factory.makeInt(0);
		// nbits can't be negative; size 0 is OK
		if (nbits < 0)
			throw new NegativeArraySizeException("nbits < 0: " + nbits);

		// allocateWords(0) gives an empty array, since wordIndex(-1) is -1.
		allocateWords(nbits);
	}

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
	 * The words holding the bits.
	 */
	public BitSet2[] words;

	/**
	 * Count of leading words that can hold set bits. Word wordsInUse - 1 is nonzero unless the
	 * count is 0, and every word from the count up is zero. set and setRange raise the count, and
	 * the clearing methods lower it again through recalculateWordsInUse.
	 */
	public final ConstraintVariable wordsInUse;

	/**
	 * Copies the specified array, truncating or padding with nulls (if
	 * necessary) so the copy has the specified length. For all indices that are
	 * valid in both the original array and the copy, the two arrays will
	 * contain identical values. For any indices that are valid in the copy but
	 * not the original, the copy will contain null. Such indices will exist if
	 * and only if the specified length is greater than that of the original
	 * array. The resulting array is of exactly the same class as the original
	 * array.
	 *
	 * @param <T> the class of the objects in the array
	 * @param original the array to be copied
	 * @param newLength the length of the copy to be returned
	 * @return a copy of the original array, truncated or padded with nulls to
	 *         obtain the specified length
	 * @throws NegativeArraySizeException if {@code newLength} is negative
	 * @throws NullPointerException       if {@code original} is null
	 */
	public static <T> T[] copyOf(T[] original, int newLength) {
		// Passing the original's own class keeps a BitSet2[] a BitSet2[], so the result can be
		// assigned back to words without a ClassCastException.
		return (T[]) copyOfType(original, newLength, original.getClass());
	}

	/**
	 * Copies the specified array, truncating or padding with nulls (if
	 * necessary) so the copy has the specified length. For all indices that are
	 * valid in both the original array and the copy, the two arrays will
	 * contain identical values. For any indices that are valid in the copy but
	 * not the original, the copy will contain null. Such indices will exist if
	 * and only if the specified length is greater than that of the original
	 * array. The resulting array is of the class {@code newType}.
	 *
	 * @param original the array to be copied
	 * @param newLength the length of the copy to be returned
	 * @param newType   the class of the copy to be returned
	 * @return a copy of the original array, truncated or padded with nulls to
	 *         obtain the specified length
	 * @throws NegativeArraySizeException if {@code newLength} is negative
	 * @throws NullPointerException       if {@code original} is null
	 * @throws ArrayStoreException        if an element copied from
	 *                                    {@code original} is not of a runtime
	 *                                    type that can be stored in an array of
	 *                                    class {@code newType}
	 */
	public static <T, U> T[] copyOfType(U[] original, int newLength,
			Class<? extends T[]> newType) {
		// Object[] is created directly. Other array types go through ArrayFactory with the
		// component type.
		@SuppressWarnings("unchecked")
		T[] copy = ((Object) newType == (Object) Object[].class) ? (T[]) new Object[newLength]
				: (T[]) ArrayFactory.newArray(
						newType.getComponentType(), newLength);
		// Copies references only, so a grown array keeps the same word variables. Extra slots stay
		// null until filled.
		System.arraycopy(original, 0, copy, 0,
				Math.min(original.length, newLength));
		return copy;
	}

	/*
	 * Given a bit index return word index containing it.
	 */
	public static int wordIndex(int bitIndex) {
		// The arithmetic shift divides by 64 rounding down: bit 130 is in word 2, and -1 maps to
		// -1.
		return bitIndex >> 6;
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
		int u = wordIndex(fromIndex);
		// No used word reaches this far, so the answer is the highest set bit overall, or -1 when
		// the set is empty.
		if (u >= wordsInUse.get()) {
			return bitLength() - 1;
		}

		// Long shifts use the distance mod 64, so the mask keeps bits up to fromIndex within its
		// word. For fromIndex 70 it is -1L >>> 57, covering bits 64 to 70.
		long word = words[u].get() & (-1l >>> -(fromIndex + 1));

		while (true) {
			// Maps a word's highest set bit back to a global index. Word 1 with 57 leading zeros
			// gives 128 - 1 - 57 = 70.
			if (word != 0l)
				return (u + 1) * 64 - 1 - Long.numberOfLeadingZeros(word);
			if (u-- == 0)
				return -1;
			word = words[u].get();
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

		if (fromIndex == toIndex) {
			return;
		}

		int u0 = wordsInUse.get();
		int startWordIndex = wordIndex(fromIndex);
		// Bits in unused words are already clear.
		if (startWordIndex >= u0) {
			return;
		}

		int endWordIndex = wordIndex(toIndex - 1);
		// The range runs past the used words, so it is cut at bitLength. Nothing above that is
		// set.
		if (endWordIndex >= u0) {
			toIndex = bitLength();
			endWordIndex = u0 - 1;
		}
		long firstWordMask = -1L << fromIndex;
		// toIndex is used mod 64, so a multiple of 64 keeps the whole last word.
		long lastWordMask = -1L >>> -toIndex;
		if (startWordIndex == endWordIndex) {
			// Case 1: One word
			BitSet2 word = words[startWordIndex];
			word.set(word.get() & ~(firstWordMask & lastWordMask));
		} else {
			// Case 2: Multiple words
			// Handle first word
			BitSet2 word0 = words[startWordIndex];
			word0.set(word0.get() & ~firstWordMask);

			// Handle intermediate words, if any
			for (int i = startWordIndex + 1; i < endWordIndex; i++)
				words[i].set(0L);

			// Handle last word
			BitSet2 lastWord = words[endWordIndex];
			lastWord.set(lastWord.get() & ~lastWordMask);
		}
		// Clearing may zero the top words, so the count is lowered to keep the wordsInUse rule.
		recalculateWordsInUse();

	}

	/**
	 * Sets the bit specified by the index to false.
	 *
	 * @param bitIndex the index of the bit to be cleared
	 * @exception IndexOutOfBoundsException if the specified index is negative
	 */
	@Override
	public void clearBit(int bitIndex) {
		if (bitIndex < 0) {
			throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);
		}
		int u = wordIndex(bitIndex);
		// Bits past the used words are already clear.
		if (u >= wordsInUse.get())
			return;
		BitSet2 bitsWord = words[u];
		// The shift uses bitIndex mod 64, which is the bit's place within its word.
		bitsWord.set(bitsWord.get() & ~(1L << bitIndex));
		recalculateWordsInUse();

	}

	/**
	 * Sets all of the bits in this BigBitSet to {@code false}.
	 */
	@Override
	public void clear() {
		// Zeroes every allocated word, not only the used ones, and keeps the same word variables.
		for (BitSet2 word : words)
			word.set(0L);
		wordsInUse.set(0);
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
		int u = wordsInUse.get();
		int u0 = wordIndex(fromIndex);
		// No used word reaches this far, and all bits beyond it are clear.
		if (u0 >= u) {
			return -1;
		}

		long word = words[u0].get() & (-1L << fromIndex);

		while (true) {
			if (word != 0l)
				return u0 * 64 + Long.numberOfTrailingZeros(word);
			// Scanning stops at wordsInUse because higher words are all zero.
			if (++u0 == u)
				return -1;
			word = words[u0].get();
		}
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
		int u = wordIndex(fromIndex);
		if (u >= wordsInUse.get()) {
			// Every bit beyond the used words is clear, so the start index itself is the answer.
			return fromIndex;
		}
		long word = ~words[u].get() & (-1l >>> -(fromIndex + 1));

		while (true) {
			if (word != 0l)
				return (u + 1) * 64 - 1 - Long.numberOfLeadingZeros(word);
			if (u-- == 0)
				return -1;
			word = ~words[u].get();
		}
	}

	/**
	 * Compares this object against the specified object. The result is
	 * {@code true} if and only if the argument is a {@code BigBitSet} that
	 * shares this bit set's word count variable and the variables of all
	 * words in use.
	 *
	 * @param obj the object to compare with
	 * @return {@code true} if the objects are the same; {@code false} otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof BigBitSet)) {
			return false;
		}
		if (this == obj) {
			return true;
		}

		BigBitSet set = (BigBitSet) obj;
		// Equality means sharing the same count variable and the same word variables, not holding
		// equal bits.
		if (wordsInUse != set.wordsInUse) {
			return false;
		}
		for (int u0 = 0; u0 < wordsInUse.get(); u0++) {
			if (words[u0] != set.words[u0])
				return false;
		}
		return true;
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
		int u = wordsInUse.get();
		int u0 = wordIndex(fromIndex);
		if (u0 >= u) {
			return fromIndex;
		}

		long word = ~words[u0].get() & (-1L << fromIndex);

		while (true) {
			if (word != 0l)
				return u0 * 64 + Long.numberOfTrailingZeros(word);
			// All used words are full from fromIndex on, so the first clear bit is the first bit
			// after them.
			if (++u0 == u)
				return u * 64;
			word = ~words[u0].get();
		}
	}

	/**
	 * Returns the number of bits set to {@code true} in this {@code BigBitSet}.
	 *
	 * @return the number of bits set to {@code true} in this {@code BigBitSet}
	 */
	@Override
	public int cardinality() {
		int u = 0;
		// Only used words are counted, since the rest are zero.
		for (int w = wordsInUse.get() - 1; w >= 0; w--) {
			long m = words[w].get();
			u += Long.bitCount(m);
		}
		return u;
	}

	/**
	 * Returns the value of the bit with the specified index. The value is
	 * {@code true} if the bit with the index {@code bitIndex} is currently set
	 * in this {@code BigBitSet}; otherwise, the result is {@code false}.
	 *
	 * @param bitIndex the bit index
	 * @return the value of the bit with the specified index
	 */
	@Override
	public final boolean get(int bitIndex) {
		int u = bitIndex >> 6;
		// Bits past the used words read as false without touching the array.
		return u < wordsInUse.get()
				&& ((words[u].get() & (1l << bitIndex)) != 0);
	}

	@Override
	public int hashCode() {
		// Depends only on the count variable, matching equals, so it stays stable as bits change.
		return System.identityHashCode(wordsInUse);
	}

	/**
	 * Takes a word count. The array grows to at least double its length, or to the requested count
	 * when it is empty. Every new slot gets a fresh variable, so no slot in words is left null,
	 * and existing words keep their variables.
	 */
	public void ensureCapacity(int u0) {
		if (words.length < u0) {
			u0 = Math.max(words.length * 2, u0);
			int old = words.length;
			words = copyOf(words, (u0));
			for (; old < u0; old++)
				words[old] = factory.makeLong(0L);
		}
	}

	/**
	 * Ensures that the BigBitSet can accommodate a given wordIndex, expanding
	 * the set of bits if necessary.
	 *
	 * @param u0 the index to be accommodated.
	 */
	public final void ensureWordIndex(int u0) {
		// The count must cover word u0, so it becomes u0 + 1. The array is grown first so the
		// count never exceeds words.length.
		int u = u0 + 1;
		if (wordsInUse.get() < u) {
			ensureCapacity(u);
			wordsInUse.set(u);
		}
	}

	public final void allocateWords(int nbits) {
		// Word count for nbits bits, rounded up: 64 gives 1, 65 gives 2 and 0 gives none.
		words = new BitSet2[wordIndex(nbits - 1) + 1];
		for (int i = 0; i < words.length; i++)
			words[i] = factory.makeLong(0L);
	}

	public int bitLength() {
		int u0 = wordsInUse.get();
		if (u0 == 0)
			return 0;
		int u1 = u0 - 1;
		// Adds the bits below the top used word to the width of that word. With 2 words and a top
		// word of 0b100 this is 64 + 3 = 67.
		return u1 * 64 + (64 - Long.numberOfLeadingZeros(words[u1].get()));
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
		// Increase capacity if necessary
		int startWordIndex = wordIndex(fromIndex);
		// toIndex is exclusive, so the last word is the one holding toIndex - 1. It is allocated
		// and counted before any write.
		int endWordIndex = wordIndex(toIndex - 1);
		ensureWordIndex(endWordIndex);

		long firstWordMask = -1L << fromIndex;
		// For fromIndex 60 and toIndex 70, the first mask covers bits 60 to 63 and the last mask,
		// -1L >>> 58, covers bits 64 to 69.
		long lastWordMask = -1L >>> -toIndex;
		if (startWordIndex == endWordIndex) {
			// Case 1: One word
			BitSet2 word = words[startWordIndex];
			word.set(word.get() | (firstWordMask & lastWordMask));
		} else {
			// Case 2: Multiple words
			// Handle first word
			BitSet2 word0 = words[startWordIndex];
			word0.set(word0.get() | firstWordMask);

			// Handle intermediate words, if any
			for (int i = startWordIndex + 1; i < endWordIndex; i++)
				words[i].set(-1L);

			// Handle last word (restores invariants)
			BitSet2 lastWord = words[endWordIndex];
			lastWord.set(lastWord.get() | lastWordMask);
		}
	}

	public final void recalculateWordsInUse() {
		// Traverse the bitset until a used word is found
		int u0 = wordsInUse.get();
		int u1;
		// Scans down from the current top word for the first nonzero one. The count is only ever
		// lowered here.
		for (u1 = u0 - 1; u1 >= 0; u1--)
			if (words[u1].get() != 0)
				break;

		if (u1 + 1 < u0)
			wordsInUse.set(u1 + 1);
	}

	public void setBitTo(int bitIndex, boolean value) {
		if (value)
			set(bitIndex);
		else
			clearBit(bitIndex);
	}

	/**
	 * Returns the total number of bits of space used by this {@code BigBitSet} to
	 * represent bit values.
	 *
	 * @return the total number of bits of space used by this {@code BigBitSet}
	 *         to represent bit values
	 *
	 */
	@Override
	public int size() {
		// Allocated capacity, which may be larger than bitLength.
		return words.length * 64;
	}

	/**
	 * Returns a string representation of this bit set. For every index for
	 * which this {@code BigBitSet} contains a bit in the set state, the decimal
	 * representation of that index is included in the result. Such indices are
	 * listed in order from lowest to highest, separated by ",&nbsp;"
	 * (a comma and a space) and surrounded by braces, resulting in the usual
	 * mathematical notation for a set of integers.
	 *
	 * @return a string representation of this bit set
	 */
	@Override
	public String toString() {
		// This only sizes the buffer. Above 128 used words it estimates from the set-bit count
		// instead of assuming every bit is set.
		int numBits = (wordsInUse.get() > 128) ? cardinality()
				: wordsInUse.get() * 64;
		StringBuilder b = new StringBuilder(6 * numBits + 2);
		b.append('{');

		int i = nextSetBit(0);
		if (i != -1) {
			b.append(i);
			// Prints each run of set bits up to nextClearBit, then resumes after the clear bit
			// that ended the run.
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
	 * @param bitIndex a bit index
	 * @exception IndexOutOfBoundsException if the specified index is negative
	 */
	@Override
	public void set(int bitIndex) {
		if (bitIndex < 0)
			throw new IndexOutOfBoundsException("bitIndex < 0: " + bitIndex);

		int u = wordIndex(bitIndex);
		// Grows the array and the count to include the target word before it is written.
		ensureWordIndex(u);

		BitSet2 bitsWord = words[u];
		bitsWord.set(bitsWord.get() | (1l << bitIndex)); // Restores
																	// invariants
	}
}
