package dalvovo.unsigned;

import java.io.Serializable;
import java.math.BigInteger;

import dalvovo.util5.Preconditions;

/**
 * Wraps a raw long whose 64 bits are read as unsigned, so -1 stands for 2^64 - 1.
 */
public final class UnsignedLong extends Number implements Comparable<UnsignedLong>, Serializable {
  public final long value;
  public static final UnsignedLong ZERO = new UnsignedLong((long) 0);
  public static final UnsignedLong ONE = new UnsignedLong((long) 1);
  /**
   * All bits are set, which read as unsigned is 2^64 - 1.
   */
  public static final UnsignedLong MAX_VALUE = new UnsignedLong(-1);
  public static UnsignedLong valueOf(long value) {
    return new UnsignedLong(value);
  }

  /**
   * Returns an {@code UnsignedLong} representing the same value as the specified {@link BigInteger}. This is the inverse operation of {@link #bigIntegerValue()}.
   *
   * @param value the {@code BigInteger} to convert to an {@code UnsignedLong}.
   */
  public static UnsignedLong fromBigInteger(BigInteger value) {
    Preconditions.checkNotNull(value);
    // Allows 0 to 2^64 - 1. longValue keeps the low 64 bits, so 2^64 - 1 becomes the raw value -1.
    Preconditions.checkArgument(value.signum() >= 0 && value.bitLength() <= Long.SIZE,
        "value (%s) is outside the range for an unsigned long value", value);
    return valueOf(value.longValue());
  }

  /**
   * Returns this {@code UnsignedLong} as a {@link BigInteger}.
   */
  public BigInteger bigIntegerValue() {
    BigInteger bigInteger = BigInteger.valueOf(this.value & Long.MAX_VALUE);
    // The mask drops the sign bit and setBit(63) adds it back as a positive weight. For example,
    // raw -1 becomes 2^64 - 1.
    return this.value < 0 ? bigInteger.setBit(Long.SIZE - 1) : bigInteger;
  }

  public UnsignedLong(long value) {
    this.value = value;
  }

  /**
   * Compares this unsigned long with another unsigned long as unsigned values.
   */
  @Override
  public int compareTo(UnsignedLong a) {
    Preconditions.checkNotNull(a);
    return UnsignedLongMath.compare(this.value, a.value);
  }

  @Override
  public int intValue() {
    // Keeps only the low 32 bits, as a narrowing cast does. No range check is made.
    return (int) this.value;
  }

  @Override
  public long longValue() {
    return this.value;
  }

  @Override
  public float floatValue() {
    // Converting the low 63 bits and adding 2^63 avoids the signed cast, which would make large
    // values negative. For example, raw -1 gives about 1.8446744E19.
    float f = (float) (this.value & Long.MAX_VALUE);
    if (this.value < 0) {
      f += 9.223372E18F; // 2^63
    }
    return f;
  }

  @Override
  public double doubleValue() {
    double d = (double) (this.value & Long.MAX_VALUE);
    if (this.value < 0) {
      d += 9.223372036854776E18; // 2^63
    }
    return d;
  }

  @Override
  public String toString() {
    return UnsignedLongMath.toDecimalString(this.value);
  }

  @Override
  public int hashCode() {
    // Equal raw bits give equal hashes, which matches equals.
    return UnsignedLongHelper.hash(this.value);
  }

  /**
   * Compares this {@code UnsignedLong} to another object. The result is {@code true} if and only if the argument is not null and is a {@code UnsignedLong} object that represents the same {@code long} value as this object.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj instanceof UnsignedLong) {
      return this.value == ((UnsignedLong) obj).value;
    }
    return false;
  }
}
