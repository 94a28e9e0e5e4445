package dalvovo.result;

import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;

/**
 * Each conversion returns a new or existing Result in another form; implementations may throw when
 * that form does not apply.
 */
public interface Evaluator {

    Result toSymbolic(EvaluationConfig obj, MathEvaluator contextInput) throws Exception;

    Result toFraction(EvaluationConfig config, MathEvaluator contextInput) throws Exception;

    Result toDecimal(EvaluationConfig conf, MathEvaluator contextIsInput) throws Exception;

    Result toAlternateForm(EvaluationConfig executorConfig, MathEvaluator contextIsInput) throws Exception;

    Result toDefaultForm(EvaluationConfig executorConfig, MathEvaluator contextIsInput) throws Exception;

    Result toExact(EvaluationConfig config, MathEvaluator contextIsInput) throws Exception;
}
