package dalvovo.partition2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An efficient iterable (lazy) binomial combinations utility.
 *
 */
public class Combinations {
	
	/**
	 * Returns a lazy iterable over the k-element combinations of the list,
	 * taken from offset on.
	 */
	public static <E, T extends List<E>> CombinationIterable<E,T> of(final T list, final int k, final int offset) {
		// k must be between 0 and list.size() - offset, or KSubsets throws.
		return new CombinationIterable<E,T>(list, k, offset);
	}

	public static final class CombinationIterable<E, T extends List<E>> implements Iterable<T> {
		public final T list;
		public final int k;
		public final int offset;
		
		public CombinationIterable(final T list, final int k, final int offset) {
			this.list = list;
			this.k = k;
			this.offset = offset;
		}
		
		/**
		 * The element order and duplicates of the list are kept. 
		 */
		@Override
		public Iterator<T> iterator() {
			return new SublistIterator();
		}

		public class SublistIterator implements Iterator<T> {
			
			/**
			 * Indices are relative to offset and shifted back when elements are read.
			 */
			public final Iterator<int[]> indexIterator = new KSubsets(list.size()-offset, k).iterator();

			public SublistIterator() {
				
			}
			
			@Override
			public T next() {
				final int[] each = indexIterator.next();
				// A fresh list per call, in list order. Duplicates in list give repeated
				// combinations.
				final List<E> sublist = new ArrayList<E>(k); 
				for (int i = 0; i < k; i++) {
					sublist.add(list.get(each[i] + offset));
				}
				
				// The object returned is always an ArrayList, and this cast is unchecked.
				return (T) sublist;
			}

			@Override
			public boolean hasNext() {
				return indexIterator.hasNext();
			}
			
		}
	}

}
