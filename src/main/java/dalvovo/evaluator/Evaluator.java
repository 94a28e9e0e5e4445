/*
 * Contract for evaluating a token list with a MathEvaluator under a configuration, producing a
 * Result.
 */
package dalvovo.evaluator;

import dalvovo.context.EvaluationConfig;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;

public interface Evaluator {

  Result evaluate(MathEvaluator evaluator, ExpressionList expressionList, EvaluationConfig config)
      throws Exception;
}
