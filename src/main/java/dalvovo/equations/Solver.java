/*
 * Declares a solver contract that turns an augmented matrix into a result of type T and reports a
 * priority.
 */
package dalvovo.equations;

import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ArrayExpression;

interface Solver<T> {
    T solve(
            MathEvaluator engine,
            ArrayExpression matrix,
            EvaluationConfig settings) throws Exception;

    int priority();
}
