package dalvovo.util6;

import java.io.Serializable;
import java.util.Objects;

/**
 * A pair whose equality and hash code ignore the order of its two elements.
 */
public class Pair<A, B> extends BasePair<A,B> implements Serializable {

  /**
   * Creates a new {@code Pair} of the two given elements.
   *
   * @param a the first parameter.
   * @param b the second parameter.
   */
  public Pair(final A a, final B b) {
    super(a, b);
  }

  @Override
  public boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    // Only Pair instances can be equal; another BasePair is not.
    if (!(obj instanceof Pair)) {
      return false;
    }

    final BasePair<?, ?> other = (BasePair<?, ?>) obj;
    // Either order of the elements matches; null elements are handled by Objects.equals.
    return (Objects.equals(a, other.a) && Objects.equals(b, other.b)) ||
        (Objects.equals(a, other.b) && Objects.equals(b, other.a));
  }

  @Override
  public int hashCode() {
    final int x = a == null ? 0 : a.hashCode();
    final int y = b == null ? 0 : b.hashCode();
    // The larger hash goes in the high term, so the result ignores order, matching equals.
    // Example: hashes 2 and 5 give 31*5+2 = 157 either way.
    return x > y ? 31 * x + y : 31 * y + x;
  }

  @Override
  public String toString() {
    return "{" + a + "," + b + "}";
  }

}
