package dalvovo.dialogs;

import dalvovo.functions.Function1;
import dalvovo.internal.FunctionAdapter;
import dalvovo.internal.Intrinsics;
import dalvovo.kotlin.Function;
import dalvovo.tagging.Observer;

/**
 * Wraps a function as an Observer; equality goes by the wrapped function, so two adapters around
 * the same function count as one observer.
 */
final class AngleListenerAdapter implements Observer, FunctionAdapter {
	private final Function1 angleListener;

	public AngleListenerAdapter(Function1 angleListener) {
		this.angleListener = angleListener;
	}

	@Override
	public final Function<?> getFunctionDelegate() {
		return (Function) this.angleListener;
	}

	@Override
	public final void onChanged(Object value) {
		this.angleListener.invoke(value);
	}

	@Override
	public final boolean equals(Object other) {
		// Only something that is both an Observer and a FunctionAdapter can be equal.
		if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
			return false;
		}

		return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
	}

	@Override
	public final int hashCode() {
		// Consistent with equals: both depend only on the wrapped function.
		return this.getFunctionDelegate().hashCode();
	}
}
