/*
 * Computes a value from named arguments only; unlike Filter, it takes no input value.
 */
package dalvovo.extension;

import java.util.Map;

import dalvovo.runtime.EvalContext;
import dalvovo.runtime.EvalScope;

public interface Function2 extends Invocable {

    Object call(Map<String, Object> args, EvalContext context, EvalScope current, int lineNumber);

}
