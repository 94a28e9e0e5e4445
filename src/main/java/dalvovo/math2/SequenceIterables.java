package dalvovo.math2;

import java.util.function.Function;

/**
 * Iterables over the values of a function at consecutive long indices.
 */
public final class SequenceIterables {
	/**
	 * Provides an unrestricted sequence from an arbitrary function  
	 * @param func function applied to each index
	 * @param startingIndex first index
	 * @return iterable over the function values from startingIndex on
	 */
    public static final <T> Iterable<T> iterateFrom(final Function<? super Long, ? extends T> func, final long startingIndex) {
    	// The index counts up from startingIndex, and the iterator stops before Long.MAX_VALUE so
    	// that next++ cannot overflow.
    	return () -> new UnboundedIterator<>(startingIndex, func);
    }
    /**
     * Provides the function values over a range of indices.
     * @param <T> element type
     * @param func function applied to each index
     * @param startingIndex first index
     * @param length index at which the iteration stops (exclusive)
     * @return iterable over the function values in the range
     */
    public static final <T> Iterable<T> iterateBetween(final Function<? super Long, ? extends T> func, final long startingIndex, final long length) {
    	// length is an exclusive end index, not a count; for example, start 2 and length 5 gives
    	// f(2), f(3), f(4).
    	return () -> new BoundedIterator<>(startingIndex, length, func);
    }
    // Riemann zeta values for arguments 2 to 15; indices 0 and 1 hold infinity
    public static final double[] zetaValues = { Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, 1.6449340668482264, 1.2020569031595942,
    		1.0823232337111381, 1.03692775514337, 1.017343061984449, 1.0083492773819227, 1.0040773561979444, 1.0020083928260821, 1.0009945751278182,
    		1.0004941886041194, 1.000246086553308, 1.0001227133475785, 1.0000612481350586, 1.000030588236307
    };
}
