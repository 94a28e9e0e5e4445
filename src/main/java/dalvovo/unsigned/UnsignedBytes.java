/*
 * Narrows a long into a byte holding its unsigned value.
 */
package dalvovo.unsigned;

import dalvovo.util5.Preconditions;

public final class UnsignedBytes {
  public static byte toUnsignedByte(long value) {
    // Passes only 0 to 255, so 255 becomes -1.
    Preconditions.checkArgument((value >> Byte.SIZE) == 0, "out of range: %s", value);
    return (byte) value;
  }
}
