/*
 * Static helpers, without state, that encode a path's file name, apply a fixed-key xor around
 * Codec calls, and convert ints to and from bytes.
 */
package dalvovo.codec;

import java.io.BufferedOutputStream;
import java.io.FileFilter;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class Codec2 {
    protected String encodedValueC = "Q2xvY2tSYWRpbw==";
    private DecimalFormat formatter;
    protected Runnable task;

    // encodes only the file name, the directory part is kept as is
    public static String buildPath(String path, String prepostfix) {
        // Backslashes become slashes so the split works on either separator: for "a\\b.txt" with
        // marker "x", the path becomes "a/", the name becomes "xb.txtx", and only the name goes
        // through Codec.encodeToString in mode 2.
        path = path.replace("\\","/");
        int i0 = path.lastIndexOf("/");
        String postfix = "";
        if ( path.contains("/") ) {
            // A path ending in a slash leaves the name empty and the path unchanged, so only the
            // doubled marker is encoded.
            if (  i0 + 1 < path.length() ) {
                postfix = path.substring(i0 + 1);
                path = path.substring(0, i0+1);
            }
        } else {
            postfix = path;
            path = "";
        }
        postfix = prepostfix + postfix + prepostfix;
        return path +Codec.encodeToString(postfix.getBytes(), 2);
    }

    public static String encodeKeyed(String path) {
        // Decodes with Codec in mode 0 and then xors with the fixed key, while decodeKeyed runs
        // the xor first and then Codec.encodeBytes.
        return Xor.xorStrings(new String(Codec.decode(path, 0)),
                "ncalc");
    }

    public static byte[] toByteArray2(final int value) {
        // Gives the shortest two's-complement big-endian bytes, so 255 becomes {0x00, (byte)0xFF},
        // and toInt reads this form back.
        return BigInteger.valueOf(value).toByteArray();
    }

    public static byte[] encodeBytes(byte[] dataIn, int offset) {
        return Codec.encodeBytes(dataIn, offset);
    }

    public static String decodeString(String dataIn) {
        return new String(decodeBytes(dataIn.getBytes(), 0));
    }

    public static byte[] decodeBytes(byte[] dataIn, int start) {
        return Codec.decodeBytes(dataIn, start);
    }

    public static String decodeKeyed(String value) {
        String decrypted = Xor.xorStrings(value,
                "ncalc");
        return new String(Codec.encodeBytes(decrypted.getBytes(), 0));
    }

    public static int toInt(byte[] hexData) {
        // Reads signed big-endian bytes and keeps only the low 32 bits; an empty array makes
        // BigInteger throw NumberFormatException.
        return new BigInteger(hexData).intValue();
    }

    public BufferedOutputStream getOutputStream() {
        return null;
    }

    public FileFilter getFilter() {
        return null;
    }

    private System getSystem()
    {
        return null;
    }
}
