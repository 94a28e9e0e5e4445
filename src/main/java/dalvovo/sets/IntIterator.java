/*
 * Primitive int iterator whose boxed next delegates to nextInt; skipTo does nothing by default.
 */
package dalvovo.sets;

import java.util.Iterator;

public interface IntIterator extends Iterator<Integer> {
	public int nextInt();

	@Override
	public default Integer next() {
		return this.nextInt();
	}

	public void reset();

	public default void skipTo(int target){}
}
