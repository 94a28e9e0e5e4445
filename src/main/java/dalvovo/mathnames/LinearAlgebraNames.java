/*
 * Public string constants naming eigen decomposition, orthogonalization, null space, integration,
 * limit, sum and product heads, so callers can refer to them by field instead of repeating the
 * literal.
 */
package dalvovo.mathnames;

import java.io.FileWriter;
import java.io.Reader;
import java.time.ZoneId;

public class LinearAlgebraNames {
  public static final String eigenvectors = "Eigenvectors";
  public static final String eigenvalues = "Eigenvalues";
  public static final String orthogonalize = "Orthogonalize";
  public static final String nullSpace = "NullSpace";
  public static final String eigensystem = "Eigensystem";
  /**
   * nIntegrate and limit hold the same text as the like-named constants in
   * KernelHelper.SymbolNames, so comparing against either gives the same result.
   */
  public static final String nIntegrate = "NIntegrate";
  public static final String limit = "Limit";
  public static final String direction = "Direction";
  public static final String sum = "Sum";
  public static final String product = "Product";
  public static final String integrate = "Integrate";
  private StringBuilder builder;

  public ZoneId zoneId() {
    return null;
  }

  public FileWriter openWriter() {
    return null;
  }

  public Double doubleResult() {
    return null;
  }

  public Reader openReader() {
    return null;
  }
}
