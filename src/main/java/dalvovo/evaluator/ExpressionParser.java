package dalvovo.evaluator;

import dalvovo.output.EvaluationResult;
import dalvovo.ast.Expr;
import dalvovo.context.EvaluationConfig;

/**
 * Parsing and symbolic rewriting operations on Expr trees; every method may throw a checked
 * Exception.
 */
public interface ExpressionParser {
    Expr parse(String input) throws Exception;
    Expr parseSymbol(String input) throws Exception;

    Expr parseFunction(String input) throws Exception;

    Expr parseOperator(String input) throws Exception;
    EvaluationResult toResult(Expr expr) throws Exception;
    Expr simplify(Expr e) throws Exception;
    /**
     * Same as simplify, but the given configuration can influence the result.
     */
    Expr simplifyWith(Expr e, EvaluationConfig config) throws Exception;
    Expr expand(Expr e) throws Exception;
    Expr normalize(Expr e) throws Exception;
    Expr evaluateExact(Expr e) throws Exception;
}
