package dalvovo.multiset;

import java.util.Iterator;
import java.util.SortedMap;

/**
 * This interface models a sorted multiset (sometimes called a Bag)
 *
 * @param <T> The type of items contained within this structure
 */
public interface SortedMultiset<T extends Comparable<T>> extends Multiset<T>, SortedMap<T, Integer>, Comparable<SortedMultiset<T>> {
	/**
	 * Walks entries from the greatest key down to the smallest, with their counts.
	 */
	Iterator<Entry<T, Integer>> descendingIterator();
}
