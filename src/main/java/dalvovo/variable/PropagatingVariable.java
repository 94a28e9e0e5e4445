package dalvovo.variable;

import dalvovo.errors.FailureException;
import dalvovo.events.VariableEvent;
import dalvovo.evaluation.Variable;
import dalvovo.propagation.Cause;

/**
 * Variable that passes its change notifications on to its views.
 *
 * @param <V> Wrapped variable type.
 */
public interface PropagatingVariable<V extends Variable> extends Cause, Variable {
    /**
     * The default ignores constraintId and forwards the event to the views with this as cause.
     */
    default void notifyChange(VariableEvent modification, int constraintId)
            throws FailureException {
        notifyViews(modification, this);
    }
}
