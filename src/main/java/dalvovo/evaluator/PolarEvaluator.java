/*
 * Converts a complex value given as text in rectangular form into polar form: magnitude and angle
 * are built from its real and imaginary parts, simplified, each evaluated under a cloned
 * configuration in complex mode and combined into a PolarResult.
 */
package dalvovo.evaluator;

import java.io.OutputStream;

import dalvovo.Fn.BuiltinSymbol;
import org.matheclipse.core.interfaces.IExpr;
import dalvovo.context.EvaluationConfig;
import dalvovo.context.OutputFormat;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.expression7.TrigConverter;
import dalvovo.result.ExprChecks;
import dalvovo.result.PolarResult;
import dalvovo.result.Result;

class PolarEvaluator {
 private static final String evaluatorName = "PolarEvaluator";
  protected String origin;
  public ThreadLocal localState;
  private Cloneable snapshot;
  private String mode = "U2hhZGVy";
  private String alias = "U3RyZWFtU25hcHNob3Q=";
  protected String feeder = "RmVlZGVy";

  public PolarEvaluator() {}

  private OutputStream openStream() {
    return null;
  }

    /**
     * Convert result expression with rectangular coordinates to polar coordinates (absolute value
     * and angle).
     */
    public static Result polarToRectangular(
            MathEvaluator evaluator, ExpressionList expressionList, String realImExpr, EvaluationConfig config)
            throws Exception {
        IExpr reImExpr = evaluator.parseSymbol(realImExpr);

        IExpr reExpr = BuiltinSymbol.Re(reImExpr);
        IExpr imExpr = BuiltinSymbol.Im(reImExpr);
        IExpr absExpr =
                BuiltinSymbol.Sqrt(
                        BuiltinSymbol.Plus(
                                BuiltinSymbol.Sqr(reExpr),
                                BuiltinSymbol.Sqr(imExpr)));
        absExpr = evaluator.simplify(absExpr);
        // Expansion runs only when the magnitude is still an arithmetic tree after simplification.
        if (ExprChecks.isArithmeticTree(absExpr)) {
            absExpr = evaluator.expand(absExpr);
        }

        String reExprStr = ExpressionConverter.toLongText(reExpr);
        String imExprStr = ExpressionConverter.toLongText(imExpr);
        // The angle is the two-argument ArcTan of the real and imaginary text, built through
        // TrigConverter.angleCall with the config; it is expanded only when both parts are
        // arithmetic trees.
        IExpr the = evaluator.parse(TrigConverter.angleCall("ArcTan", reExprStr + "," + imExprStr, config));
        the = evaluator.simplify(the);

        if (ExprChecks.isArithmeticTree(reExpr) && ExprChecks.isArithmeticTree(imExpr)) {
            the = evaluator.expand(the);
        }

        // The clone keeps complex mode and complex output away from the caller's configuration;
        // magnitude is evaluated first and angle second, matching PolarResult's argument order.
        EvaluationConfig c2 = config.clone();
        c2.setComplexMode(true);
        c2.setComplexOutputType(OutputFormat.COMPLEX);

        Result rec1 = evaluator.evaluateExpr(null, absExpr, c2, false);

        Result rec2 = evaluator.evaluateExpr(null, the, c2, false);
        Result result =
                new PolarResult(
                        expressionList,
                        rec1,
                        rec2);
        return result;
    }
}
