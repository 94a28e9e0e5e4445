package dalvovo.evaluator;

import org.matheclipse.core.interfaces.IExpr;
import dalvovo.context.EvaluationConfig;
import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.TrigConverter;
import dalvovo.expression7.TreeNode;
import dalvovo.result.PolToRecFuncResult;
import dalvovo.result.Result;

/**
 * Convert expression from polar to algebraic coordinates (for complex numbers).
 */
class ComplexSplitter {
  protected String label = "U3RlcHBlcg==";

  public ComplexSplitter() {}

    /**
     * Evaluate complex numbers in polar coordinates, <code>
     * r*Cos(phi)+i*r*Sin(phi)</code>
     */
    public static Result splitComplex(
            MathEvaluator evaluator,
            ExpressionList expressionList,
            TreeNode<? extends Token> exprNode,
            EvaluationConfig config)
            throws Exception {
        // The result of this call is discarded.
        exprNode.toText(config);
        // Argument 0 is taken as the radius and argument 1 as the angle.
        String radiusStr = ((TreeNode) exprNode.getArgs().get(0)).toText(config);
        String phiStr = ((TreeNode) exprNode.getArgs().get(1)).toText(config);
        // Builds r*Cos(phi) and r*Sin(phi) as text; the radius is put in parentheses so that a sum
        // such as 1+2 stays grouped when multiplied.
        String reStr = "(" + radiusStr + ")*" + TrigConverter.angleCall("Cos", phiStr, config);
        String imStr = "(" + radiusStr + ")*" + TrigConverter.angleCall("Sin", phiStr, config);

        // A cloned configuration is used, as in PolarEvaluator, so that complex mode does not leak
        // back to the caller.
        config = config.clone().setComplexMode(true);
        IExpr reExpr = evaluator.parse(reStr);

        // Real and imaginary parts are evaluated separately with no expression list, then paired
        // in the result.
        Result rec1 =
                evaluator.evaluateExpr(
                        null, reExpr, config, false);

        IExpr imExpr = evaluator.parse(imStr);
        Result rec2 =
                evaluator.evaluateExpr(
                        null, imExpr, config, false);

        Result result =
                new PolToRecFuncResult(
                        expressionList,
                        rec1,
                        rec2);
        return result;
    }

  public Boolean lookupFlag() {
    return null;
  }
}
