/*
 * Declares the six conversions a result supports (symbolic, symbolic fraction, numeric, polar,
 * degree-minute-second and symbolic-numeric), each taking an EvaluationConfig and a MathEvaluator
 * and returning a Result or throwing.
 */
package dalvovo.result;

import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;

public interface Evaluator {

    Result toSymbolic(EvaluationConfig obj, MathEvaluator contextInput) throws Exception;

    Result toSymbolicFraction(EvaluationConfig config, MathEvaluator contextInput) throws Exception;

    Result toNumeric(EvaluationConfig conf, MathEvaluator contextIsInput) throws Exception;

    Result toPolar(EvaluationConfig executorConfig, MathEvaluator contextIsInput) throws Exception;

    Result toDms(EvaluationConfig executorConfig, MathEvaluator contextIsInput) throws Exception;

    Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator contextIsInput) throws Exception;
}
