package scientific.calculator.es991.es115.es300.main.firstrun;

import core.function.Function1;
import core.helpers.CharUtils;
import core.helpers.ComparableObserver;
import core.lang.Observable;
import dalvovo.tagging.Observer;

/**
 * Wraps a Function1 so it can be used as an observer.
 */
public final class FunctionObserver implements Observer, ComparableObserver {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Observable<?> getFunction() {
        // This cast assumes the wrapped function is also an Observable.
        return (Observable<?>) function;
    }

    @Override
    public  final void onChanged(Object o) {
        function.invoke(o);
    }

	/**
	 * Two wrappers are equal when they hold equal functions, so the same callback wrapped twice
	 * counts as one observer.
	 */
	@Override
    public final boolean equals(Object rhs) {
		return rhs instanceof Observer && rhs instanceof ComparableObserver && CharUtils.areEqual(getFunction(), ((ComparableObserver) rhs).getFunction());
	}

	@Override
	public final int hashCode() {
		// Hashes the wrapped function to stay consistent with equals.
		return getFunction().hashCode();
	}
}
