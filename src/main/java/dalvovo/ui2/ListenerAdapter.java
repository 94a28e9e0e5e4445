package dalvovo.ui2;

import dalvovo.core.Observable;
import dalvovo.internal.CharUtils;
import dalvovo.tagging.Observer;
import dalvovo.internal.ComparableObserver;
import dalvovo.functions.Function1;

/**
 * Wraps a lambda Observer in a class so that it can be compared.
 */
final class ListenerAdapter implements Observer, ComparableObserver {
    /**
     * Equality and hash go through asObservable, which casts the listener; a listener that is not
     * an Observable throws ClassCastException there.
     */
    private final Function1 listener;

    public ListenerAdapter(Function1 function) {
        this.listener = function;
    }

    @Override
    public final Observable<?> asObservable() {
        return (Observable) this.listener;
    }

    @Override
    public final void onChanged(Object value) {
        this.listener.invoke(value);
    }

    /**
     * Two adapters are equal when they wrap equal listeners, which lets the same listener be
     * recognised when added or removed twice.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof Observer && (o instanceof ComparableObserver)) {
            return CharUtils.areEqual(asObservable(), ((ComparableObserver) o).asObservable());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return asObservable().hashCode();
    }
}
