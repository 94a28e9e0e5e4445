package dalvovo.graphing;

import dalvovo.Gh.Observable;
import dalvovo.base.Unit;
import dalvovo.Th.Function1;
import dalvovo.internal.CharUtils;
import dalvovo.internal.ComparableObserver;
import dalvovo.tagging.Observer;

/**
 * Adapts a boolean callback to Observer. Equality and hash use the delegate, so two adapters for
 * the same delegate count as one observer.
 */
public final class FunctionListenerAdapter implements Observer, ComparableObserver {

    public final Function1<Boolean, Unit> function;

    public FunctionListenerAdapter(final Function1<Boolean, Unit> function1) {
        function = function1;
    }


    @Override
    public final Observable<?> getFunctionDelegate() {
        // The function is cast to Observable, so this throws ClassCastException when it isn't one;
        // hashCode and equals depend on it.
        return (Observable<?>) function;
    }

    @Override
    public final void b(Object o) {
        // Every observed value must be a Boolean, or the cast fails.
        function.invoke((Boolean) o);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof Observer &&
            obj instanceof ComparableObserver){
            return CharUtils.areEqual(getFunctionDelegate(),
                    ((ComparableObserver) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
