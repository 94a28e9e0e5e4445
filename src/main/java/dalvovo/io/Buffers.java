package dalvovo.io;

import dalvovo.internal.HexDigits;
import dalvovo.text.StringUtils;

public final class Buffers {

    /** Sentinel byte count meaning "use the whole size". */
    public static final int UNSET = -1234567890;

    public static final boolean rangeEquals(byte[] bytes, int offset, byte[] otherArray,
                                            int otherOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            // There are no bounds checks: both ranges must hold byteCount bytes or an
            // ArrayIndexOutOfBoundsException escapes.
            if (bytes[i + offset] != otherArray[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing catches either value being negative in one test, and size - offset avoids the
        // overflow offset + byteCount could hit; size 10, offset 4, count 7 throws.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final int resolveLimit(ByteSequence inputLimited, int byteCount) {
        return byteCount == UNSET ? inputLimited.size() : byteCount;
    }

    /** Shared placeholder cursor; see {@link #replaceEmpty}. */
    public static final DataBuffer.Cursor EMPTY = new DataBuffer.Cursor();

    /** Returns a new cursor in place of the shared {@link #EMPTY} one, else the given cursor. */
    public static final DataBuffer.Cursor replaceEmpty(
            DataBuffer.Cursor streamReader) {
        // EMPTY is shared, so it is swapped for a fresh cursor and never handed out.
        return streamReader == EMPTY ? new DataBuffer.Cursor() : streamReader;
    }

    /** Returns the 32-bit `i` with its bytes reversed. */

    public static final int reverseBytes(int i) {
        // 0x12345678 becomes 0x78563412; >>> stops the sign bit from spreading across the result.
        return ((i & 0x000000ff) << 24) | ((i & 0x0000ff00) << 8)
                   | ((i & 0x00ff0000) >>> 8) | ((i &
                                                      0xff000000) >>> 24);
    }

    /** Returns the 16-bit `i` with its bytes reversed. */

    public static final short reverseBytes(short i) {
        // The masks drop the sign extension of a negative short; 0x1234 becomes 0x3412.
        int reversed = ((i & 0xff00) >> 8) | ((i & 0x00ff) << 8);
        return (short) reversed;
    }

    public static final String toHex(byte b) {
        // Masking keeps negative bytes from indexing below zero; -1 gives two digits, both f.
        int value = b & 0xff;
        
        return StringUtils.charsToString(new char[]{HexDigits.digits()[value >> 4 & 0xf],
                    HexDigits.digits()[value & 0xf]});
    }


    public static final String toHex(int i) {
        // Zero is handled here because skipping leading zeros below would leave an empty string.
        if (i == 0) {
            return "0";
        }

        char c1 = HexDigits.digits()[i >> 28 & 0xf];
        char c2 = HexDigits.digits()[i >> 24 & 0xf];
        char c3 = HexDigits.digits()[i >> 20 & 0xf];
        char c4 = HexDigits.digits()[i >> 16 & 0xf];
        char c5 = HexDigits.digits()[i >> 12 & 0xf];
        char c6 = HexDigits.digits()[i >> 8 & 0xf];
        char c7 = HexDigits.digits()[i >> 4 & 0xf];
        char c8 = HexDigits.digits()[i & 0xf];
        char[] result = {c1, c2, c3, c4, c5, c6, c7, c8};

        // Skip leading zeros
        int i2 = 0;
        // Negative values keep all eight digits, since their top digit is never zero.
        while (i2 < result.length && result[i2] == '0') {
            i2++;
        }

        return StringUtils.charRangeToString(result, i2, result.length);
    }
}
