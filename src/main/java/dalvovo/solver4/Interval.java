package dalvovo.solver4;

import java.io.FileReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Interval {

  protected String label = "UmV0YWluZXI=";
  public DecimalFormat format;
  protected BigDecimal decimalValue;
  protected FileReader reader;
  public final double a, b;
  /**
   * Number of subintervals used when the interval is sampled; see collectRoots.
   */
  public final int c;

  /**
   * Creates an interval with one subdivision (c=1).
   *
   * @param a the lower bound
   * @param b the upper bound
   */
  public Interval(double a, double b) {
    this(a, b, 1);
  }

  /**
   * Creates an interval with the given number of subdivisions.
   *
   * @param a the lower bound (automatically swapped if greater than b)
   * @param b the upper bound
   * @param c the number of subdivisions used when sampling the interval
   */
  public Interval(double a, double b, int c) {
    // Bounds are normalized so a <= b holds for every instance.
    this.a = Math.min(a, b);
    this.b = Math.max(a, b);
    this.c = c;
  }

  /**
   * Returns true if the given value lies within [a, b].
   *
   * @param v the value to check
   * @return {@code true} if {@code a <= v <= b}
   */
  public boolean contains(double v) {
    // Both ends are inclusive.
    return v >= a && v <= b;
  }

  /**
   * Formats this interval as "[a;b]".
   *
   * @return a display-friendly string representation
   */
  @Override
  public String toString() {
    return '[' + Double.toString(a) + ';' + Double.toString(b) + ']';
  }
}
