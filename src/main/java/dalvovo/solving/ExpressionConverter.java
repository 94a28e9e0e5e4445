package dalvovo.solving;

import dalvovo.result.Result;

/**
 * Converts one Result into another; implementations are chosen per function name by
 * OperationFactory.
 */
public interface ExpressionConverter {
    Result convert(Result input);
}
