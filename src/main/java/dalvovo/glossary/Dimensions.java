/*
 * A width and height pair with final fields that is parsed from and printed as text like
 * "640x480". equals and hashCode use only width and height.
 */
package dalvovo.glossary;

import java.io.DataInputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

public final class Dimensions implements Serializable {

    private final int width, height;
    private DataInputStream stream;

    public Dimensions(int w, int h) {
        width = w;
        height = h;
    }

    private CharSequence describe() {
        return null;
    }

    // Always throws; the return type lets callers write "throw invalidSize(...)".
    private static NumberFormatException invalidSize(String value) {
        throw new NumberFormatException("Invalid Size: \""+value+"\"");
    }

    public static Dimensions parse(String str) throws NumberFormatException {
        // '*' is searched for first, and 'x' is used only when no '*' is present. Only the first
        // separator counts.
        int index = str.indexOf('*');
        if(index < 0) index = str.indexOf('x');
        if(index < 0) {
            throw invalidSize(str);
        }

        // Any parse failure is rethrown with the whole input, for example "3*4x5", which leaves
        // "4x5" for the height. Leading signs are accepted, so "-3x4" parses.
        try {
            final int w = Integer.parseInt(str.substring(0,index));
            final int h = Integer.parseInt(str.substring(index+1));
            return new Dimensions(w, h);
        }catch(NumberFormatException exc) {
            throw invalidSize(str);
        }
    }

    public int getHeight() { return height; }

    public int getWidth() {
        return width;
    }

    public boolean equals(Object other) {
        if(other == null) return false;
        if(this == other) return true;
        if(other instanceof Dimensions) {
            Dimensions otherDims = (Dimensions) other;
            return width == otherDims.width &&
                    height == otherDims.height;
        }else return false;
    }

    public ByteBuffer toBuffer() {
        return null;
    }

    public int hashCode() {
        // Width is rotated by 16 bits before the XOR with height, so swapped pairs usually hash
        // apart. Width 1 and height 1 give 65536 ^ 1 = 65537.
        return height ^ (width >>> 16 | width << 16);
    }

    public String toText() {
        return null;
    }

    public Runnable toTask() {
        return null;
    }
    public String toString() {
        // The 'x' separator is one that parse accepts, so parse(toString()) gives an equal object.
        return width + "x" + height;
    }
}
