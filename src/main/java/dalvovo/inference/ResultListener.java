/*
 * Callback that receives a function call with the argument values gathered for it.
 */
package dalvovo.inference;

import java.util.List;

import dalvovo.expression5.ExpressionList;

public interface ResultListener {
    void onResult(FunctionCall call, List<ExpressionList> argList);
}
