package dalvovo.numeric;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;

/**
 * Rotates values bit by bit. Each bit becomes one array element with the most significant bit
 * first. The array is shifted and then read back as a number.
 */
public class BitRotator {
    protected ObjectOutputStream objectOutput;
    private OutputStream output;

    private String labelD = "Q29hZ3VsYXRvcg==";
    private String labelE = "RnJhbWVy";
    public String labelF = "TW9kdWxl";
    private SimpleDateFormat dateFormat;

    public static long bytesToLong(byte[] bytes) {
        long result = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Each element is shifted left by its distance from the end of the array and ORed in.
            result |= (long) bytes[i] << (bytes.length - 1 - i);
        }
        return result;
    }

    public static short bytesToShort(byte[] bytes) {
        return (short) bytesToLong(bytes);
    }

    public static int bytesToInt(byte[] bytes) {
        return (int) bytesToLong(bytes);
    }

    public static long readLong(byte[] bytes) {
        return bytesToLong(bytes);
    }

    public static byte bytesToByte(byte[] bytes) {
        return (byte) bytesToLong(bytes);
    }

    public Number getNumber() {
        return null;
    }

    /**
     * Fills {@code bytes} with {@code bytesSize} bits of the long number.
     * E.g. with a number {@code x} (the long value) and {@code bytesSize = 3} the following vector {@code bytes} will be filled:
     * <div>{@code bytes[0] = (x >> 2) & 1}</div>
     * <div>{@code bytes[1] = (x >> 1) & 1}</div>
     * <div>{@code bytes[2] = x & 1}</div>.
     */
    private static void fillBytes(long x, byte[] bytes, int bytesSize) {
        // Bit i of x goes to index bytesSize - 1 - i, so index 0 holds the highest of the copied
        // bits.
        for (int i = 0; i < bytesSize; i++) {
            bytes[bytesSize - i - 1] = bitAt(x, i);
        }
    }

    public static byte bitAt(long x, int pos) {
        return (byte) ((x >> pos) & 1L);
    }

    /**
     * Rotate right
     */
    private static long rotateRight(long x, int bitSize, int n) {
        // A negative count rotates the other way. The count is taken modulo bitSize, so rotating
        // by bitSize makes no change.
        if (n < 0) {
            return rotateLeft(x, bitSize, -n);
        }
        byte[] bytes = new byte[bitSize];
        fillBytes(x, bytes, bitSize);
        // Each pass moves the last element to the front and shifts the rest one place toward the
        // end.
        for (int i = 0; i < (n % bytes.length); i++) {
            byte last = bytes[bytes.length - 1];
            for (int j = bytes.length - 1; j > 0; j--) {
                bytes[j] = bytes[j - 1];
            }
            bytes[0] = last;
        }

        return readLong(bytes);
    }

    /**
     * Rotate left
     */
    private static long rotateLeft(long x, int bitSize, int n) {
        if (n < 0) {
            return rotateRight(x, bitSize, -n);
        }

        byte[] bytes = new byte[bitSize];
        fillBytes(x, bytes, bitSize);
        // Each pass moves the first element to the end and shifts the rest one place toward the
        // front.
        for (int i = 0; i < (n % bytes.length); i++) {
            byte first = bytes[0];
            for (int j = 0; j < bytes.length - 1; j++) {
                bytes[j] = bytes[j + 1];
            }
            bytes[bytes.length - 1] = first;
        }

        return readLong(bytes);
    }

    /**
     * Rotate left using int16 number (bit size = 16).
     */
    public static short rotateLeftShort(short x, int n) {
        // The short is sign-extended to long, but only its low 16 bits are copied by fillBytes.
        return (short) rotateLeft(x, 16, n);
    }

    /**
     * Rotate left using int32 number (bit size = 32).
     */
    public static int rotateLeftInt(int x, int n) {
        return (int) rotateLeft(x, 32, n);
    }

    /**
     * Rotate left using int64 number (bit size = 64).
     */
    public static long rotateLeftLong(long x, int n) {
        return rotateLeft(x, 64, n);
    }

    /**
     * Rotate Byte
     */
    public static byte rotateLeftByte(byte x, int n) {
        return (byte) rotateLeft(x, 8, n);
    }

    /**
     * Rotate right using int16 number (bit size = 16).
     */
    public static short rotateRightShort(short x, int n) {
        return (short) rotateRight(x, 16, n);
    }

    /**
     * Rotate right using int32 number (bit size = 32).
     */
    public static int rotateRightInt(int x, int n) {
        return (int) rotateRight(x, 32, n);
    }

    /**
     * Rotate right using int64 number (bit size = 64).
     */
    public static long rotateRightLong(long x, int n) {
        return rotateRight(x, 64, n);
    }

    /**
     * Rotate Byte
     */
    public static byte rotateRightByte(byte x, int n) {
        return (byte) rotateRight(x, 8, n);
    }

    private IntBuffer intBuffer() {
        return null;
    }
}
