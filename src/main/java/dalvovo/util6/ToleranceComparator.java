package dalvovo.util6;

import java.io.Serializable;
import java.util.Comparator;

/** Compares doubles using a provided tolerance.
 *
 * <p>Elements that differ by less than the selected tolerance are reported
 * to be equal.
 *
 */
public class ToleranceComparator implements Comparator<Double>, Serializable {

  public final double tolerance;

  public ToleranceComparator() {
    this(1.0e-9);
  }

  public ToleranceComparator(final double tol) {
    // Zero and negative tolerances are rejected.
    if (tol <= 0) {
      throw new IllegalArgumentException("Tolerance must be positive");
    }
    tolerance = tol;
  }

  @Override
  public int compare(final Double a, final Double b) {

    // Strictly less than: with tolerance 1e-9, 1.0 and 1.0 + 5e-10 compare equal, while a gap of
    // exactly the tolerance does not.
    if (Math.abs(a-b)<tolerance) {
      return 0;
    } else {
      return Double.compare(a,b);
    }
  }

}
