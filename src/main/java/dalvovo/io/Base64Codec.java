package dalvovo.io;

public final class Base64Codec {

  public static final byte[] STANDARD_ALPHABET =
      ByteSequence.FACTORY.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
          .bytes();

  public static final byte[] URL_SAFE_ALPHABET =
      ByteSequence.FACTORY.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
          .bytes();

  /** Decodes base64 text into bytes, or returns null if it is malformed. */
  public static final byte[] decode(String s) {
    // Ignore trailing '=' padding and whitespace from the input.

    int limit = s.length();
    // Only trailing '=' and whitespace are dropped; an '=' anywhere else reaches the final else
    // and returns null.
    for (; limit > 0; limit--) {
      char c = s.charAt(limit - 1);
      if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
        break;
      }
    }

    // If the input includes whitespace, this output array will be longer than necessary.
    byte[] out = new byte[(int) ((long) limit * 6L / 8L)];
    // The size above uses long arithmetic so limit * 6 cannot overflow int; 4 chars give 3 bytes.
    int outCount = 0;
    int inCount = 0;

    int word = 0;
    for (int pos = 0; pos < limit; pos++) {
      char c = s.charAt(pos);

      int bits;
      if (c >= 'A' && c <= 'Z') {
        // char ASCII value
        //  A    65    0
        //  Z    90   25 (25 = 90 - 65)
        bits = c - 65;
      } else if (c >= 'a' && c <= 'z') {
        // char ASCII value
        //  a    97   26
        //  z   122   51 (51 = 122 - 97 + 26)
        bits = c - 71;
      } else if (c >= '0' && c <= '9') {
        // char ASCII value
        //  0    48   52
        //  9    57   61 (61 = 57 - 48 + 52)
        bits = c + 4;
      } else if (c == '+' || c == '-') {
        // '+' and '-' both map to 62, and '/' and '_' to 63, so standard and URL-safe input decode
        // alike, even mixed.
        bits = 62;
      } else if (c == '/' || c == '_') {
        bits = 63;
      } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
        continue;
      } else {
        return null;
      }

      // Append this char's 6 bits to the word.
      word = (word << 6) | bits;

      // For every 4 chars of input, we accumulate 24 bits of output. Emit 3 bytes.
      inCount++;
      // word keeps shifting left past 24 bits; only its low 24 bits are read, so the overflow is
      // harmless.
      if (inCount % 4 == 0) {
        out[outCount++] = (byte) (word >> 16);
        out[outCount++] = (byte) (word >> 8);
        out[outCount++] = (byte) word;
      }
    }

    int lastWordChars = inCount % 4;
    if (lastWordChars == 1) {
      // We read 1 char followed by padding. The remaining char is not enough to encode a byte.
      return null;
    } else if (lastWordChars == 2) {
      // We read 2 chars followed by padding. We need 8 bits to create an output byte. At this point
      // our input word holds 12 bits, so toss out the extra 4 bits.
      word = word << 12;
      // For "TQ==", word is 19<<6|16 = 1232, shifted to 5046272, whose top byte is 77.
      out[outCount++] = (byte) (word >> 16);
    } else if (lastWordChars == 3) {
      // We read 3 chars followed by padding. We need 16 bits to create two output bytes. At this point
      // our input word holds 18 bits, so toss out the extra 2 bits.
      word = word << 6;
      out[outCount++] = (byte) (word >> 16);
      out[outCount++] = (byte) (word >> 8);
    }

    // If we sized our out byte array perfectly, we're done.
    if (outCount == out.length) return out;

    // Copy the decoded bytes to a new, right-sized array.
    byte[] prefix = new byte[outCount];
    System.arraycopy(out, 0, prefix, 0, outCount);
    return prefix;
  }

  /**
   * Encodes {@code input} using the specified {@code map}, padding the output with '='.
   */
  public static final String encode(byte[] input, byte[] map) {
    // Four chars per started group of three bytes: 4 input bytes need 8 chars, and empty input
    // gives "".
    byte[] out = new byte[(input.length + 2) / 3 * 4];

    int end = input.length - input.length % 3;
    int index = 0;
    for (int i = 0; i < end; ) {
      int byte0 = input[i++];
      int byte1 = input[i++];
      int byte2 = input[i++];
      out[index++] = map[(byte0 & 0xff) >> 2];
      out[index++] = map[((byte0 & 0x03) << 4) | ((byte1 & 0xff) >> 4)];
      out[index++] = map[((byte1 & 0x0f) << 2) | ((byte2 & 0xff) >> 6)];
      out[index++] = map[byte2 & 0x3f];
    }

    switch (input.length % 3) {
      case 1: {
        int byte0 = input[end];
        out[index++] = map[(byte0 & 0xff) >> 2];
        out[index++] = map[(byte0 & 0x03) << 4];
          out[index++] = '=';
          out[index] = '=';
        break;
      }
      case 2: {
        int byte0 = input[end];
        int byte1 = input[end + 1];
        out[index++] = map[(byte0 & 0xff) >> 2];
        out[index++] = map[((byte0 & 0x03) << 4) | ((byte1 & 0xff) >> 4)];
        out[index++] = map[(byte1 & 0x0f) << 2];
          out[index] = '=';
        break;
      }
    }
    // With the ASCII alphabets above, the output holds only single-byte characters, so decoding
    // keeps it byte-for-byte.
    return Utf8.decode(out);
  }

  /**
   * Encodes {@code in} with the standard alphabet when bit 0 of {@code padding} is set,
   * otherwise with {@code map}.
   */
  public static String encode(byte[] in, byte[] map, int padding, Object ignored) {
      // When bit 0 is set, the given map is ignored.
      return encode(in, (padding & 0b01) != 0 ? STANDARD_ALPHABET : map);
  }
}
