/*
 * For each size array that CompositionIterator yields for n and k, fills parts with consecutive
 * index blocks and tests them with the predicate. It stops at the first failure and answers true
 * when every array passes, including when there are none.
 */
package dalvovo.partition2;

import dalvovo.holder2.ObjectHolder;
import dalvovo.composition.CompositionIterator;

public class PartitionEnumerator {

	public final int[][] parts;
	public final CompositionIterator compositions;
	public PartitionPredicate predicate;

	public PartitionEnumerator(final PartitionPredicate predicate, int n, int k) {
		super();
		this.parts = new int[k][];
		this.compositions = new CompositionIterator(n, k);
		this.predicate = predicate;
	}
	
	/**
	 * 
	 * @return true if every partition satisfies the predicate 
	 */
	public boolean runAll() {
		final ObjectHolder<Boolean> holder = new ObjectHolder<>();
		checkAll(holder);
		return holder.getValue();
	}
	
	public final void checkAll(final ObjectHolder<Boolean> holder) {
		while (compositions.hasNext()) {
			final int[] nextArr = compositions.next();
			// b carries on across parts, so sizes {2,1} give {0,1} and {2}. The inner arrays are
			// new on each step, but parts itself is the same array.
			for (int i=0, b=0; i<nextArr.length; i++) {
				parts[i] = new int[nextArr[i]];
				for (int j=0; j<nextArr[i]; j++, b++) {
					parts[i][j] = b;
				}
			}
			
			boolean valid = predicate.isValid(parts);
			if (!valid) {
				holder.setValue(Boolean.FALSE);
				return;
			}
		}
		
		holder.setValue(Boolean.TRUE);
	}	

}
