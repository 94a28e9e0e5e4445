/*
 * Adapts a Consumer to the lifecycle Observer interface, passing each changed value straight to
 * it, with equality and hash code taken from the wrapped function.
 */
package scientific.calculator.es991.es115.es300.main.firstrun;

import androidx.lifecycle.Observer;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Wraps a function so it can be used as an observer.
 */
public final class FunctionObserver implements Observer {
    /**
     * Held as a raw Consumer, so values reach it without any type check at this point.
     */
    public final Consumer function;

    public FunctionObserver(Consumer function) {
        this.function = function;
    }

    public final Consumer getFunction() {
        return function;
    }

    @Override
    public  final void onChanged(Object o) {
        function.accept(o);
    }

	@Override
    public final boolean equals(Object rhs) {
		// Two wrappers around the same function compare equal.
		return rhs instanceof FunctionObserver && Objects.equals(getFunction(), ((FunctionObserver) rhs).getFunction());
	}

	@Override
	public final int hashCode() {
		return getFunction().hashCode();
	}
}
