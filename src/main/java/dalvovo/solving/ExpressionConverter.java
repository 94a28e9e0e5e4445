/*
 * A ResultHook that turns one Result into another through convert.
 */
package dalvovo.solving;

import dalvovo.hooks.ResultHook;
import dalvovo.result.Result;

public interface ExpressionConverter extends ResultHook {
    Result convert(Result input);
}
