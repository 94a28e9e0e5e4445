/*
 * Rewrites a fraction result as a percentage expression. The value is multiplied by 100, followed
 * by a percent operator, and paired with the original inputs in a SimpleResult. Results that are
 * not fractions, and any failure during conversion, leave the result unchanged.
 */
package dalvovo.transform2;

import java.io.ObjectInputStream;
import java.math.BigDecimal;

import dalvovo.expression.Token;
import dalvovo.expression5.ExpressionList;
import dalvovo.math.OperatorFactory2;
import dalvovo.constant.NumberToken;
import dalvovo.result.FractionResult;
import dalvovo.result.Result;
import dalvovo.result.SimpleResult;
import dalvovo.util3.AppLog;

/**
 * Converts a constant result into a percentage
 */
public class PercentTransformer implements ResultTransformer {
  /**
   * Identifies this class
   */
  private final static String TAG = "PercentResultTransformer";
  protected Character symbol;
  public Long count;
  public ObjectInputStream objectInput;
  protected String primaryTag = "QnJvYWRjYXN0ZXI=";
  public String secondaryTag = "VW5wYWNrZXI=";

  /**
   * Constructor
   */
  public PercentTransformer() {
    super();
  }

  /**
   * Transforms the result
   *
   * @param input  The input expression
   * @param result The result
   * @return The transformed result
   */
  @Override
  public Result transform(ExpressionList input, Result result) {
    // A null result also fails the instanceof test, so it is returned as is.
    if (!(result instanceof FractionResult)) {
      return result;
    }
    try {
      FractionResult cr = (FractionResult) result;
      // For example, a value of 0.25 (scale 2) times 100 (scale 0) gives 25.00, because BigDecimal
      // multiplication adds the scales.
      BigDecimal expr = cr.getValue().toBigDecimal().multiply(
          new BigDecimal("100"));
      NumberToken num = new NumberToken(expr);
      Token[] temp = {num};
      ExpressionList out = new ExpressionList(temp);
      out.add(OperatorFactory2.percent());
      ExpressionList x = cr.getInputs();
      return new SimpleResult(x, out);
    } catch (Exception err) {
      // Any exception is logged under TAG and falls through to return the original result.
      AppLog.debugError(TAG, err);
    }
    return result;
  }
}
