/*
 * Signed comparison returning -1, 0 or 1, plus Long's hash.
 */
package dalvovo.unsigned;

public final class UnsignedLongHelper {
  public static int compare(long a, long b) {
    return (a < b) ? -1 : ((a > b) ? 1 : 0);
  }

  public static int hash(long value) {
    return ((Long)value).hashCode();
  }
}
