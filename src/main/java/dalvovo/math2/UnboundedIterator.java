package dalvovo.math2;

import java.util.Iterator;
import java.util.function.Function;

public class UnboundedIterator<T> implements Iterator<T> {
	public final long start;
	public final Function<? super Long,? extends T> f;
	public long next;
	/**
	 * Creates the iterator 
	 * @param start Starting value
	 * @param function function operating on next index
	 */
	public UnboundedIterator(long start, Function<? super Long,? extends T> function) {
		super();
		this.start=start;
		this.f=function;
		this.next=start;
	}

	@Override
	public final boolean hasNext() {
		// Long.MAX_VALUE itself is never produced, which keeps next++ from wrapping to negative.
		return next <= Long.MAX_VALUE-1;
	}

	@Override
	public final T next() {
		// Each call applies f to the current index and then advances it; f is not cached.
		return f.apply(next++);
	}
}
