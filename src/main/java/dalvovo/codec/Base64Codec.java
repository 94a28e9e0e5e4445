/*
 * Thin static wrappers over android.util.Base64. encodeToString passes the caller's flags through,
 * but decode always uses Base64.DEFAULT, so text encoded with other flags, such as URL_SAFE, may
 * not decode.
 */
package dalvovo.codec;

import android.util.Base64;

/**
 * Base64 for the backup items' values: encoding with the given android.util.Base64 flags,
 * decoding of standard Base64 text.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    /** Throws IllegalArgumentException on text that is not Base64. */
    public static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
