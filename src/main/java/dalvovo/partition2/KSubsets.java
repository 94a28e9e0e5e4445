/*
 * Lazily yields the k-subsets of 0..n-1 as ascending index arrays in lexicographic order. The
 * remaining count and the first flag belong to the KSubsets object, so its iterators share one
 * run. Each next returns the same n-length array, and only its first k entries matter.
 */
package dalvovo.partition2;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An efficient iterable (lazy) binomial combinations utility.
 */
public final class KSubsets implements Iterable<int[]> {

	public final int n, k;
	public long remaining;
	public boolean first;

	public KSubsets(int n, int k) {
		super();
		this.n = n;
		this.k = k;
		if (k > n || k < 0) {
			throw new IllegalArgumentException("KSubsets: k>n - "+k+" > "+n);
		}
		this.remaining = binomial(n, k);
		this.first = true;
	}

	public static long binomial(long n, long k) {
		if (k > n / 2) {
			k = n - k;
		}
		long prod = 1;
		for (long i = 1; i <= k; i++) {
			prod = (prod * (n - i + 1)) / i;
		}
		return prod;
	}
	
	@Override
	public Iterator<int[]> iterator() {
		return new KSubsetIterator();
	}

	public class KSubsetIterator implements Iterator<int[]> {

		public final int[] i = new int[n];

		public KSubsetIterator() {
			super();
			for (int j = 0; j < n; j++)
				i[j] = j;
		}

		@Override
		public int[] next() {

			if (remaining-- == 0)
				throw new NoSuchElementException();

			if (first) {
				first = false;
				return i;
			}

			// Bumps the rightmost slot that is below its cap n-k+j, then refills the later slots
			// consecutively. For example, with n=4 and k=2, {0,3} becomes {1,2}.
			int j = k - 1;
			while (i[j] == n - k + j)
				j--;
			i[j]++;
			while (++j < n)
				i[j] = i[j - 1] + 1;

			return i;
		}

		@Override
		public boolean hasNext() {
			return remaining > 0;
		}

	}
}
