/*
 * Narrows a long into an int holding its unsigned value.
 */
package dalvovo.unsigned;

import dalvovo.util5.Preconditions;

public final class UnsignedInts {
  public static int toUnsignedInt(long value) {
    // Passes only 0 to 4294967295, so 4294967295 becomes -1.
    Preconditions.checkArgument((value >> Integer.SIZE) == 0, "out of range: %s", value);
    return (int) value;
  }
}
