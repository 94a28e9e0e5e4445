package dalvovo.partition2;

import dalvovo.holder2.ObjectHolder;
import dalvovo.composition.CompositionIterator;
import dalvovo.timing.Clock;
import dalvovo.problem.PartitionProblem;

/**
 * Lazy lexicographic set-partitions-compositions iterator. 
 * <p>
 * Searches the partitions of the problem's elements into k parts.
 * 
 */
public final class MultisetPartitionsIterator {

	public final int[] elements;
	public final int n;
	public final CompositionIterator compositions; // computes the allowed sizes, given n 
	public final PartitionProblem problem;

	public final int[][] chosen; // the partition; past choices of combinations-per-part, in lexicographic order.
	public int[] current; // num items per part

	public MultisetPartitionsIterator(final PartitionProblem problem, int k) {
		super();
		// elements should be sorted ascending, as MultisetCombinationIterator requires, and free
		// of -1, which IntArrays.difference uses as a marker.
		final int[] elements = problem.getElements();
		this.elements = elements;
		this.n = elements.length;
		if (k > n || k < 1) {
			throw new IllegalArgumentException("MultisetPartitionsIterator: k "+k+" > "+n);
		}
		this.chosen = new int[k][];
		// Outer iterator over the part sizes; each composition is searched by the inner iterators.
		this.compositions = new CompositionIterator(n, k);
		this.problem = problem;
	}

	/*
	 * Returns false as soon as some partition fails the problem's test,
	 * true if none does.
	 */
	public boolean advance() {
		// Each composition gives the part sizes. A true result from searchFrom means some
		// partition failed, so chosen then holds it and toString shows it. A later call resumes at
		// the next composition.
		while (compositions.hasNext()) {
			current = compositions.next(); // part-size items per combination
			if (searchFrom(elements, 0))
				return false;
		}
		return true;
	}

	public final boolean searchFrom(final int[] subset, int depth) {
		final ObjectHolder<Boolean> holder = new ObjectHolder<>();
		search(subset, current, depth, holder);
		return holder.getValue();
	}
	
	/**
	 * Leaf node predicate test. 
	 */
	public final void search(final int[] subset, final int[] curr,
			int depth, final ObjectHolder<Boolean> holder) {
		if (depth < curr.length) {
			// Each part size must be at least 1, since MultisetCombinationIterator rejects 0.
			final int k = curr[depth]; // combination size for this part
			final MultisetCombinationIterator two = new MultisetCombinationIterator(subset, k); // denotes the combinatoric paths...
			while (two.hasNext()) {
				Clock.tick();
				final int[] choice = two.next();
				// choice is the iterator's own array and changes on its next call. chosen stays
				// intact only because the search stops once a failing partition is found.
				chosen[depth] = choice;
				
				// Later parts draw only from what earlier parts left. Both arrays are ascending,
				// as difference needs.
				boolean valid = searchFrom(IntArrays.difference(subset, choice),
										   depth + 1);
				if (valid) {
					holder.setValue(Boolean.TRUE);
					return;
				}
			}
			
			holder.setValue(Boolean.FALSE);
		} else {
			// logical not, returning false once valid
			holder.setValue(!problem.isValid(chosen));
		}
	}
	
	@Override
	public String toString() {
		
		return problem.format(chosen);
	}
	
}
