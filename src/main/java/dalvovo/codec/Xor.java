/*
 * Cyclic xor over byte arrays and strings, plus wrappers that chain that xor with Codec2's byte
 * encode or decode in mode 0.
 */
package dalvovo.codec;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.time.ZonedDateTime;

public class Xor {
    public String encodedValueB = "Q2xvY2s=";
    public Boolean flag;

    private FileReader getReader() {
        return null;
    }

    public static String xorStrings(String value, String key) {

        byte[] valueBytes = value.getBytes();
        byte[] keyBytes = key.getBytes();
        byte[] newValue = new byte[valueBytes.length];

        for (int i = 0; i < valueBytes.length; i++) {
            // Key bytes are reused in a cycle: with key "ab", input bytes 0, 1 and 2 take 'a', 'b'
            // and 'a'. An empty key with non-empty input throws ArithmeticException from the
            // modulo.
            newValue[i] = (byte) (valueBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        value = new String(newValue);
        return value;
    }

    public static byte[] xorBytes(byte[] valueBytes, byte[] keyBytes) {

        byte[] newValue = new byte[valueBytes.length];

        for (int i = 0; i < valueBytes.length; i++) {
            newValue[i] = (byte) (valueBytes[i] ^ keyBytes[i % keyBytes.length]);
        }
        return newValue;
    }

    public static String encodeWithKey(String key1, String key) {

        // Xors and then encodes; decodeWithKey decodes and then xors, taking its key as the second
        // argument.
        return new String (Codec2.encodeBytes(xorBytes(key1.getBytes(), key.getBytes()),0));
    }


    private ZonedDateTime getTimestamp() {
        return null;
    }

    public static String decodeWithKey(String key, String key1) {

        return new String(xorBytes(Codec2.decodeBytes(key.getBytes(),0), key1.getBytes()));
    }

    public File getFile() {
        return null;
    }

    public Duration getDuration() {
        return null;
    }

    public static String decodeBase(String value) {
        // Calls Codec2.encodeBytes on the string's bytes, while decodeText below calls
        // decodeBytes.
        return new String (Codec2.encodeBytes(value.getBytes(), 0));
    }

    public static String decodeText(String value) {
        return new String (Codec2.decodeBytes(value.getBytes(), 0));
    }
}
