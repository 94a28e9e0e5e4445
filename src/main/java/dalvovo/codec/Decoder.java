/*
 * Keyed string helpers that pair Xor.xorStrings with Codec calls. decodeKeyed, decodeBytesWithKey
 * and decodeKeyedWithMode encode with Codec and then xor the text, while decodeKeyedString and
 * decodeKeyedBytes xor first and then decode with Codec in mode 0.
 */
package dalvovo.codec;

import java.nio.DoubleBuffer;
import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;

public class Decoder {
    private String encodedValueD = "SW5wdXREYXRl";
    public String encodedValueE = "Q29hZ3VsYXRvcg==";
    public String encodedValueF = "RXhlY3V0b3I=";
    public Duration elapsed;
    private String cachedLabel;
    protected Math mathHelper;


    private static byte[] decodeBytes(String value) {
        return Codec.decode(value, 0);
    }

    public static String decodeKeyed(String s, String key) {
        // Mode 0 is handed on through encodeKeyedString and encodeKeyedBytes to
        // Codec.encodeToString.
        return decodeKeyedWithMode(s, key, 0);
    }

    public static String decodeKeyedString(String value, String key) {
        // The xor result keeps the input's byte length, and the key repeats from its start when
        // the input is longer.
        String decrypted = Xor.xorStrings(value,
                key);
        return new String (decryptString(decrypted));
    }

    private static String decryptString(String value) {
        return new String(decodeBytes(value));
    }

    public static String decodeBytesWithKey(byte[] valueBytes, String key) {
        return encodeKeyedBytes(valueBytes, key, 0);
    }

    public static String decodeKeyedWithMode(String value, String key, int mode) {
        return encodeKeyedString(value, key, mode);
    }

    private static String encodeKeyedString(String value, String key, int mode) {
        return encodeKeyedBytes(value.getBytes(), key, mode);
    }

    // encodes the bytes to text, then xors the text with the key
    private static String encodeKeyedBytes(byte[] valueBytes, String key, int mode) {
        // The key is applied to the text that Codec produces, not to the raw bytes.
        return Xor.xorStrings(Codec.encodeToString(valueBytes, mode), key);
    }

    public static byte[] decodeKeyedBytes(String value, String key) {
        String decrypted = Xor.xorStrings(value,
                key);
        return decodeBytes(decrypted);
    }

    public NumberFormat getNumberFormat() {
        return null;
    }

    public DoubleBuffer getDoubleBuffer() {
        return null;
    }

    public Instant getInstant() {
        return null;
    }

    public DateFormatSymbols getDateSymbols() {
        return null;
    }
}
