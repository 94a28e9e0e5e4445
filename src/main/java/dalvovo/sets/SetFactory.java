package dalvovo.sets;

import dalvovo.bipartite.BipartiteSet;
import dalvovo.bipartite.SmallBipartiteSet;
import dalvovo.bipartite.TrackedBipartiteSet;
import dalvovo.bipartite.TrackedSmallBipartiteSet;
import dalvovo.bits.BitIntSet;
import dalvovo.bits.TrackedBitIntSet;
import dalvovo.bounded.BoundedIntSet;
import dalvovo.linkedlist.LinkedIntSet;
import dalvovo.memory.BitSetFactory;
import dalvovo.model2.Network;
import dalvovo.range.RangeIntSet;

/**
 * This class contains methods to create different <code>IntSet</code> objects
 * according to the input need and the size of domain.
 */
public class SetFactory{

	/**
	 * Global switch shared by every graph; when false, every tracked set is a generic TrackedSet
	 * around an untracked set.
	 */
	public static boolean useSpecialized = true;

	/**
	 * Factory method to create an <code>IntSet</code> according to the input
	 * <code>type</code> of input set.
	 *
	 * @param type The type of the set
	 * @param size The size of the set
	 * @return An <code>IntSet</code>.
	 */
	public static IntSet newSet(GraphType type, int size) {
		// The size argument is used only by BIPARTITESET and BITSET; DYNAMIC reaches the default
		// branch and throws.
		switch (type) {
			case BIPARTITESET:
				return newBipartiteSet(size);
			case SMALLBIPARTITESET:
				return newSmallBipartiteSet();
			case RANGESET:
				return newIntervalSet();
			case LINKED_LIST:
				return newLinkedListSet();
			case BITSET:
				return newBitSet(size);
			case FIXED_ARRAY:
				throw new UnsupportedOperationException("Please use makeConstantSet method to create a " + GraphType.FIXED_ARRAY + " set");
			case FIXED_INTERVAL:
				throw new UnsupportedOperationException("Please use makeConstantSet method to create a " + GraphType.FIXED_INTERVAL + " set");
			default:
				throw new UnsupportedOperationException("Unsupported SetType " + type);
		}
	}

	/**
	 * Create a set of type RANGESET.
	 *
	 * @return An <code>IntSet</code>.
	 */
	public static IntSet newIntervalSet() {
		return new RangeIntSet();
	}

	/**
	 * Create a set of type LINKED_LIST.
	 *
	 * @return An <code>IntSet</code>.
	 */
	public static IntSet newLinkedListSet() {
		return new LinkedIntSet();
	}

	/**
	 * Create a set of type BITSET.
	 *
	 * @param capacity capacity of the set
	 * @return An <code>IntSet</code>.
	 */
	public static IntSet newBitSet(int capacity) {
		return new BitIntSet(capacity);
	}

	/**
	 * Create a set bounded between min and max.
	 *
	 * @param min Lower bound
	 * @param max Upper bound
	 * @return An <code>IntSet</code>.
	 */
	public static IntSet newRangeSetBounded(int min, int max) {
		return new BoundedIntSet(min, max);
	}

	public static IntSet newBipartiteSet(int capacity) {
		return new BipartiteSet(capacity);
	}

	public static IntSet newSmallBipartiteSet() {
		return new SmallBipartiteSet();
	}

	/**
	 * Create a set whose changes are recorded in the environment of the graph.
	 *
	 * @param type The type of the set
	 * @param size The size of the set
	 * @param gr   The graph containing the set
	 * @return An <code>IntSet</code>.
	 */

	public static IntSet newTrackedSet(GraphType type, int size, Network gr) {
		// Tracked sets record their changes in the graph's configuration so they can be undone.
		BitSetFactory env = gr.getConfiguration();
		if (useSpecialized) {
			// Only these three types have dedicated tracked classes; the rest go through newSet,
			// so FIXED_ARRAY, FIXED_INTERVAL and DYNAMIC throw here as well.
			if (type == GraphType.SMALLBIPARTITESET) {
				return new TrackedSmallBipartiteSet(env);
			} else if (type == GraphType.BIPARTITESET) {
				return new TrackedBipartiteSet(env, size);
			} else if (type == GraphType.BITSET) {
				return new TrackedBitIntSet(env, size);
			} else {
				return new TrackedSet(gr, newSet(type, size));
			}
		} else {
			return new TrackedSet(gr, newSet(type, size));
		}
	}


}
