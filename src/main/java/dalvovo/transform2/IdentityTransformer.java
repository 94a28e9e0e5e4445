package dalvovo.transform2;

import java.io.PrintStream;
import java.math.MathContext;
import java.time.Instant;

import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;

/**
 * Is an identity output transformer
 */
public class IdentityTransformer implements ResultTransformer {
  /**
   * Singleton instance
   */
  private final static IdentityTransformer INSTANCE = new IdentityTransformer();
  protected PrintStream output;
  public Instant createdAt;
  protected String label = "UHVibGlzaGVy";

  /**
   * Get the singleton instance
   *
   * @return The instance
   */
  public static IdentityTransformer getInstance() {
    // transform reads no fields, so this one shared instance can serve every caller.
    return INSTANCE;
  }

  /**
   * Constructor
   */
  public IdentityTransformer() {
    super();
  }

  private MathContext mathContext() {
    return null;
  }

  /**
   * Transforms the result
   *
   * @param input  The inputExpression
   * @param result The result
   * @return The transformed result
   */
  @Override
  public Result transform(ExpressionList input, Result result) {
    // The result object is returned as given, and the input expression is ignored.
    return result;
  }
}
