/*
 * Transforms a value using named arguments, the evaluation context, current scope and source line;
 * may throw EvalException.
 */
package dalvovo.extension;

import java.util.Map;

import dalvovo.exceptions.EvalException;
import dalvovo.runtime.EvalContext;
import dalvovo.runtime.EvalScope;

public interface Filter extends Invocable {

    Object apply(Object value, Map<String, Object> args, EvalContext context, EvalScope current, int lineNumber)
            throws EvalException;
}
