package dalvovo.math2;

import java.util.Iterator;
import java.util.function.Function;

public class BoundedIterator<T> implements Iterator<T> {
	public final long start;
	public final long limit;
	public final Function<? super Long,? extends T> f;
	public long next;
	public long end;
	/**
	 * Creates the iterator 
	 * @param start Starting value
	 * @param limit Value after end of range 
	 * @param function function operating on next index
	 */
	public BoundedIterator(long start, long limit, Function<? super Long,? extends T> function) {
		super();
		this.start=start;
		this.limit=limit;
		this.f=function;
		this.next=start;
		this.end = limit;
	}

	@Override
	public final boolean hasNext() {
		// This is written as next <= end-1 rather than next < end; end is exclusive.
		return next <= end-1;
	}

	@Override
	public final T next() {
		// If called past the end, f is still applied, because hasNext is not checked here.
		return f.apply(next++);
	}
}
