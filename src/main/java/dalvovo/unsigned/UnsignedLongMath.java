package dalvovo.unsigned;

import dalvovo.util5.Preconditions;

public final class UnsignedLongMath {
  public static long remainder(long p, long q) {
    if (q < 0) {
      // A q with its sign bit set is at least 2^63, so the quotient is 0 or 1 and one subtraction
      // at most gives the remainder.
      return compare(p, q) < 0 ? p : p - q;
    }
    if (p >= 0) {
      // q == 0 throws ArithmeticException here and in the paths below.
      return p % q;
    }

    // p has its sign bit set: divide half of it, then correct the remainder by at most one q.
    long rStar = ((p >>> 1) / q) << 1;
    // rStar is at most one below the true quotient. For p = 2^64 - 1 and q = 10, rStar =
    // 1844674407370955160, which leaves 15, and one subtraction gives 5.
    p -= rStar * q;
    if (compare(p, q) >= 0) {
      p -= q;
    }
    return p;
  }

  public static long divide(long p, long q) {
    if (q < 0) {
      // p < q ? 0 : 1
      return compare(p, q) < 0 ? 0 : 1;
    }
    if (p >= 0) {
      // Both inputs non-negative
      return p / q;
    } else {
      // p has its sign bit set: divide half of it, then add one if the remainder still holds q.
      long rStar = ((p >>> 1) / q) << 1;
      // The same estimate as in remainder. For p = 2^64 - 1 and q = 10, the leftover 15 is at
      // least 10, so the quotient is 1844674407370955161.
      return rStar + (compare(p - rStar * q, q) < 0 ? 0 : 1);
    }
  }

  public static int compare(long p, long q) {
    // Flipping maps unsigned order onto signed order: 0 becomes Long.MIN_VALUE and -1 becomes
    // Long.MAX_VALUE.
    return UnsignedLongHelper.compare(flip(p), flip(q));
  }

  /**
   * Flips the sign bit so comparison does the right thing.
   */
  public static long flip(long a) {
    return a ^ Long.MIN_VALUE;
  }

  /**
   * Returns a string representation of {@code p}, read as unsigned, in the radix {@code q}.
   *
   * @param p the value to convert to a string.
   * @param q the radix to use.
   */
  public static String toRadixString(long p, int q) {
    // Radixes outside 2 to 36 are rejected before any digit is produced.
    Preconditions.checkArgument(q >= Character.MIN_RADIX && q <= Character.MAX_RADIX, "radix (%s) must be between Character.MIN_RADIX and Character.MAX_RADIX", q);

    if (p == 0) {
      // Simple case: zero
      return "0";
    } else if (p > 0) {
      // Values without the sign bit print the same signed or unsigned.
      return Long.toString(p, q);
    }

    // p has its sign bit set; digits are written from the end of the buffer.
    char[] endDigits = new char[Long.SIZE];
    // 64 chars are enough because radix 2 needs at most 64 digits.
    int i = endDigits.length;
    if ((q & (q - 1)) == 0) { // Power of two
      // Each digit is the low log2(q) bits, and the unsigned shift lets the loop reach zero.
      int numOfBits = Integer.numberOfTrailingZeros(q);
      long digit = p & (q - 1);
      do {
        endDigits[--i] = Character.forDigit((int) digit, q);
        p >>>= numOfBits;
        digit = p & (q - 1);
      } while (p != 0);
    } else {
      long value = p;
      long x;
      if ((q & 1) == 0) {
        // For even q, (value / 2) / (q / 2) gives the exact unsigned quotient without an unsigned
        // divide.
        x = ((value >>> 1) / (q >>> 1));
      } else {
        x = divide(value, q);
      }
      long r = value - x * q;

      endDigits[--i] = Character.forDigit((int) r, q);
      // After one division the quotient is below 2^63, so the signed % and / in the loop are
      // exact. For -1 in base 10 the first digit is 5 and 1844674407370955161 remains.
      value = x;

      while (value > 0) {
        endDigits[--i] = Character.forDigit((int) (value % q), q);
        value /= q;
      }
    }
    return new String(endDigits, i, endDigits.length - i);
  }

  public static String toDecimalString(long p) {
    return toRadixString(p, 10);
  }
}
