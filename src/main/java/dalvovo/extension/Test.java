/*
 * Answers a yes-or-no question about a value, given named arguments, context, scope and source
 * line; may throw EvalException.
 */
package dalvovo.extension;

import java.util.Map;

import dalvovo.exceptions.EvalException;
import dalvovo.runtime.EvalContext;
import dalvovo.runtime.EvalScope;

public interface Test extends Invocable {

    boolean test(Object value, Map<String, Object> args, EvalContext context, EvalScope current, int lineNumber)
            throws EvalException;
}
