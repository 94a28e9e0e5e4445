package dalvovo.variable;

import dalvovo.base.BaseVariable;
import dalvovo.evaluation.Variable;

/**
 * Variable built over an array of {@link Variable}s; it registers itself as a view on each of them.
 *
 * @param <V> Wrapped variable type.
 */
public abstract class VariableArray<V extends Variable> extends BaseVariable implements PropagatingVariable<V> {
    public V[] variables;

    /**
     * Needs at least one variable; the model is taken from the first, so an empty array throws.
     */
    public VariableArray(String name, V... variables) {
        super(name, variables[0].getModel());
        this.variables = variables;
        for (int i = 0; i < variables.length; i++) {
            V var = variables[i];
            // The array position is passed as the view index, so the order of the variables
            // matters.
            var.registerView(this, i);
        }
    }
}
