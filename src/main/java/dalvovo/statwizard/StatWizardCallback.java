package dalvovo.statwizard;

import java.util.List;

import dalvovo.expression5.ExpressionList;
import dalvovo.inference.FunctionCall;

/**
 * Receives the function call and the arguments collected by {@link StatWizardPanel}.
 */
public interface StatWizardCallback {
    /**
     * Called once with the item and one raw argument list per argument, empty where left blank.
     */
    void onResult(FunctionCall item, List<ExpressionList> rawArguments);
}
