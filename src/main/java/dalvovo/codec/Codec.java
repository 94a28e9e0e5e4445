/*
 * Every method returns its input as it is or converts between String and bytes, and all of them
 * ignore flags, so encode and decode undo each other exactly.
 */
package dalvovo.codec;

/**
 * Stand-in for the Base64 codec that Codec2, Decoder and Xor call under the name Codec.
 * Those classes are the app's own obfuscation of hidden strings and assets; this build decodes
 * none of them, so the codec is not enabled: every call hands its data back unchanged (no Base64
 * encoding, no decoding). Values that the app stores through Xor (theme and font names) still read
 * back as written, because the same pass-through is used both ways.
 */
public final class Codec {

    private Codec() {
    }

    public static byte[] encode(String input, int flags) {
        // String.getBytes() uses the platform default charset, so non-ASCII text round-trips only
        // when new String on the way back uses that same charset.
        return input.getBytes();
    }

    public static String encodeToString(byte[] input, int flags) {
        return new String(input);
    }

    public static byte[] encodeBytes(byte[] input, int flags) {
        return input;
    }

    public static byte[] decode(String input, int flags) {
        return input.getBytes();
    }

    public static byte[] decodeBytes(byte[] input, int flags) {
        return input;
    }
}
