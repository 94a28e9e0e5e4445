/*
 * Declares conversions between input text, IExpr trees and results: several parse entry points for
 * strings, plus transformations such as simplify, expand, normalize and exact evaluation on parsed
 * expressions; every method may throw a checked Exception.
 */
package dalvovo.evaluator;

import calc.result.EvaluationResult;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.context.EvaluationConfig;

public interface ExpressionParser {
    IExpr parse(String input) throws Exception;
    IExpr parseSymbol(String input) throws Exception;

    IExpr parseFunction(String input) throws Exception;

    IExpr parseOperator(String input) throws Exception;
    EvaluationResult toResult(IExpr expr) throws Exception;
    IExpr simplify(IExpr e) throws Exception;
    IExpr simplifyWith(IExpr e, EvaluationConfig config) throws Exception;
    IExpr expand(IExpr e) throws Exception;
    IExpr normalize(IExpr e) throws Exception;
    IExpr evaluateExact(IExpr e) throws Exception;
}
