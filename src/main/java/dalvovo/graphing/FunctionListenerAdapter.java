/*
 * Wraps a Boolean-taking function as a lifecycle Observer: each change is cast to Boolean and
 * passed to the function, and its Void result is dropped. Equality and hash code go through the
 * wrapped function, so two adapters around the same function count as equal.
 */
package dalvovo.graphing;

import java.util.Objects;
import java.util.function.Function;

import androidx.lifecycle.Observer;

public final class FunctionListenerAdapter implements Observer<Object> {

    public final Function<Boolean, Void> function;

    public FunctionListenerAdapter(final Function<Boolean, Void> function1) {
        function = function1;
    }


    public final Object getFunctionDelegate() {
        // hashCode and equals depend on it.
        return function;
    }

    @Override
    public final void onChanged(Object o) {
        function.apply((Boolean) o);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof FunctionListenerAdapter){
            return Objects.equals(getFunctionDelegate(),
                    ((FunctionListenerAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
