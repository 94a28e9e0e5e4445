/*
 * Adapts a java.util.function.Function into a LiveData Observer: each onChanged passes the new
 * value to the function and discards its result. Equality and hash code follow the wrapped
 * function, so two adapters around the same function compare equal.
 */
package dalvovo.dialogs;

import androidx.lifecycle.Observer;

import java.util.Objects;

import java.util.function.Function;

final class AngleListenerAdapter implements Observer<Object> {
	private final Function angleListener;

	public AngleListenerAdapter(Function angleListener) {
		this.angleListener = angleListener;
	}

	public final Object getFunctionDelegate() {
		return this.angleListener;
	}

	@Override
	public final void onChanged(Object value) {
		this.angleListener.apply(value);
	}

	@Override
	public final boolean equals(Object other) {
		if (!(other instanceof AngleListenerAdapter)) {
			return false;
		}

		return Objects.equals(this.getFunctionDelegate(), ((AngleListenerAdapter)other).getFunctionDelegate());
	}

	@Override
	public final int hashCode() {
		return this.getFunctionDelegate().hashCode();
	}
}
