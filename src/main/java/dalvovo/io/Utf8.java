package dalvovo.io;

import dalvovo.encoding.Charsets;

public final class Utf8 {

/**
 * Returns the bytes that represent {@code str}.
 */
public static final byte[] encode(String str) {
    return str.getBytes(Charsets.utf8);
}

/**
 * Returns the string that {@code bytes} represent.
 */
public static final String decode(byte[] bytes) {
    // Malformed byte sequences decode to replacement characters instead of throwing.
    return new String(bytes, Charsets.utf8);
}
}
