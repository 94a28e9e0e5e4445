package dalvovo.partition2;

import java.util.Iterator;

import org.matheclipse.core.interfaces.IASTAppendable;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

/**
 * A lazy iterable over the ways to split the elements of source, from offset on,
 * into consecutive groups.
 *
 */
public final class GroupedCombinations implements Iterable<IAST> {
	
	public final IAST source, target;
	public final int offset, parts;

	/**
	 * parts must be between 1 and source.size() - offset, or KPartitionsIterable throws.
	 */
	public GroupedCombinations(IAST source, int parts, IAST target, int offset) {
		super();
		this.source = source;
		this.parts = parts;
		this.target = target;
		this.offset = offset;
	}

	@Override
	public Iterator<IAST> iterator() {
		return new GroupedIterator();
	}
	
	/**
	 * Each iterator builds its own KPartitionsIterable, so iterators do not share position.
	 */
	public class GroupedIterator implements Iterator<IAST> {
		/*
		 * Provides the start indices of the parts.
		 */
		public final Iterator<int[]> partIterator = 
				(new KPartitionsIterable(source.size()-offset, parts)).iterator();

		public GroupedIterator() {
			super();
		}

		/**
		 * Builds the next grouping; each group is a new list created from target.
		 * 
		 */
		@Override
		public IAST next() {

			final int[] each = partIterator.next();
			
			if (each == null)
				return null;
			
			// A new list is made per call, so callers may keep earlier results.
			final IASTAppendable resultList = target.copyHead();
			
			int b = 0;
			// each[0] is always 0, so this loop closes group i - 1 at start each[i]. With source
			// size 5, offset 1, parts 2 and each [0,2], the groups are source items 1-2, then
			// items 3-4 in the remainder.
			for (int i = 1; i < each.length; i++) {

				final IASTAppendable partition = target.copyHead();

				for (; b < each[i]; b++) {
					final IExpr item = source.get(offset + b);
					partition.append(item);
				}
				
				resultList.append(partition);
				b = each[i];
			}	

			// the remainder partition after the last start index
			final IASTAppendable remainder = target.copyHead();
			final int end = source.size() - offset;
			for (; b < end; b++) {
				remainder.append(source.get(offset + b));
			}
			resultList.append(remainder);
			
			return resultList;
		}

		@Override
		public boolean hasNext() {
			return partIterator.hasNext();
		}
		
	}
}
