/*
 * Steps through the k-element selections of an ascending elements array in lexicographic order
 * without repeating a selection when values repeat. Both next and hasNext look for the rightmost
 * slot still below its largest possible value elements[n-k+i]. The current array is reused between
 * calls.
 */
package dalvovo.partition2;

import java.util.Iterator;

public class MultisetCombinationIterator implements Iterator<int[]> {

	public final int[] elements;
	public final int n;
	public final int k;

	public int[] current;
	
	public MultisetCombinationIterator(final int[] elements, int k) {
		super();
		this.elements = elements;
		this.n = elements.length;
		this.k = k;
		if (k > n || k < 1) {
			throw new IllegalArgumentException("MultisetCombinationIterator: k "+k+" > "+n);
		}
		this.current = null;
	}

	@Override
	public int[] next() {

		if (current == null) {
			current = new int[k];
			System.arraycopy(elements, 0, current, 0, k);
		} else {
			 for	(int i=k-1; i>=0; i--) {
				if (current[i] < elements[n-k+i]) {
					int j=0;
					// j becomes the first index whose value is above current[i], so equal copies
					// are skipped and the tail refills from elements[j+1..]. For example, elements
					// {1,1,2} with k=2 give {1,1}, then {1,2}, and after that hasNext is false.
					while (elements[j] <= current[i]) {
						j++;
					}
					current[i] = elements[j]; // replace element
					if (i<k-1) {
						// sliding window 
						for (int f=i+1, g=j+1; f<k; f++, g++) {
							current[f] = elements[g]; // repeats
						}
					}
					break;
				}
			}
		}
		
		return current;
	}

	@Override
	public final boolean hasNext() {
		
		boolean hasNext;
		
		if (current == null) {
			hasNext = true;	
		} else {
			hasNext = false;
			for	(int i=k-1; i>=0; i--) {
				if (current[i] < elements[n-k+i]) {
					hasNext = true;
					break;
				}
			}
		}
		
		return hasNext;
	}

}
