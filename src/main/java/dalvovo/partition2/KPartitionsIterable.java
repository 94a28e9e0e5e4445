package dalvovo.partition2;

import java.util.Iterator;

/**
 * Iterates the start indices of k consecutive non-empty parts of size elements;
 * the first part always starts at 0.
 */
public final class KPartitionsIterable implements
		Iterable<int[]> {
	
	public final int k, size;
	
	public final int[] result, current;
	
	/**
	 * Requires 1 <= k <= size.
	 */
	public KPartitionsIterable(int size, int k) {
		super();
		if (k > size || k < 1) {
			throw new IllegalArgumentException("KPartitionsIterable: parts "+k+" > "+size);
		}
		
		this.size = size;
		this.k = k;
		current = new int[this.k];
		result = new int[this.k];

		// Marks that iteration has not started
		current[0] = -1;
	}

	@Override
	public Iterator<int[]> iterator() {
		return new KPartitionsIterator();
	}

	/**
	 * current lives in the iterable, so every iterator made from one instance shares the same
	 * position.
	 */
	public class KPartitionsIterator implements Iterator<int[]> {
		public int[] nextParts;

		public KPartitionsIterator() {
			super();
			nextParts = advance();
		}

		@Override
		public int[] next() {
			
			// result is shared, so the array returned is overwritten by the next call.
			System.arraycopy(nextParts, 0, result, 0, nextParts.length);
			nextParts = advance();
			
			return result;
		}

		/**
		 * Null array means there are no more partitions
		 * 
		 * @return nextParts to compute (no more partitions = null)
		 */
		public final int[] advance() {
			final int[] maxPartsArray;
			
			if (current[0] < 0) {
				for (int i=0; i<k; i++) {
					current[i] = i;
				}
				maxPartsArray = current;
				
			} else {
				// Finds the rightmost start that can still grow. Once only index 0 could,
				// iteration ends, which keeps the first start at 0. With size 4 and k 2 this gives
				// [0,1], [0,2], [0,3].
				int j = k - 1;
				while ((j >= 0) && (current[j] >= (size - k + j))) {
					j = j - 1;
				}
				
				if (j>0) {
					current[j] = current[j] + 1;
					for (int i=j+1; i<k; i++) {
						current[i] = 1 + current[i-1];
					}
					maxPartsArray = current;
				} else {
					maxPartsArray = null;
				}
			}
			return maxPartsArray;
		}

		@Override
		public boolean hasNext() {
			return this.nextParts != null;
		}
		
	}

}
