package dalvovo.transform2;

import java.io.File;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import dalvovo.expression5.ExpressionList;
import dalvovo.result.FractionResult;
import dalvovo.result.Result;

/**
 * Unwraps a constant result
 */
public class UnwrapTransformer implements ResultTransformer {
  protected Writer writer;
  private File file;
  private CharSequence text;
  public HashMap cache;
  protected String primaryTag = "QWNjdW11bGF0b3I=";
  private String secondaryTag = "VW5saW5rZXI=";
  protected String tertiaryTag = "UHJvdGVjdG9y";

  /**
   * Constructor
   */
  public UnwrapTransformer() {
    super();
  }

  private Runnable task() {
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
    // Only FractionResult results are unwrapped. Any other result, including null, is returned
    // unchanged.
    if (result instanceof FractionResult) {
      FractionResult cr = (FractionResult) result;
      Result r = cr.unwrap();
      // If unwrap yields null, the constant node itself is kept, so this method never turns a
      // non-null result into null.
      if (r != null) {
        return r;
      }
    }
    return result;
  }

  public Double value() {
    return null;
  }

  public Collections collections() {
    return null;
  }

  public ArrayList items() {
    return null;
  }
}
