package dalvovo.transform2;

import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;

/**
 * Transforms an abstract output expression
 */
public interface ResultTransformer {
  /**
   * Transforms the result
   *
   * @param input  The inputExpression
   * @param result The result
   * @return The transformed result
   */
  Result transform(ExpressionList input, Result result);
}
