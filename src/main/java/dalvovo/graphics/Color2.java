package dalvovo.graphics;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.time.OffsetDateTime;

/**
 * Static helpers for colors packed into 32-bit ints with alpha in the top byte, then red, green
 * and blue.
 */
public class Color2 {
    /**
     * These are ARGB ints written as signed decimals. BLACK is 0xFF000000 (opaque, no color),
     * WHITE is 0xFFFFFFFF, and TRANSPARENT has zero alpha.
     */
    public static final int BLACK = -16777216;
    public static final int DKGRAY = -12303292;
    public static final int GRAY = -7829368;
    public static final int LTGRAY = -3355444;
    public static final int WHITE = -1;
    public static final int RED = -65536;
    public static final int GREEN = -16711936;
    public static final int BLUE = -16776961;
    public static final int YELLOW = -256;
    public static final int CYAN = -16711681;
    public static final int MAGENTA = -65281;
    public static final int TRANSPARENT = 0;
    protected File file;
    public Serializable value;
    protected String tag = "QWxpZ25tZW50";
    private String label = "UG9saWN5";
    public String caption = "SW52ZW50b3J5";

    /**
     * Extracts a component of a packed long color as a fraction: the top 8 bits when the low 6 bits are zero,
     * otherwise the 10 bits above the low 6 bits.
     **/
    public static float activationToColor(long packed) {
        float u;
        float v;
        // Low 6 bits of zero select the 8-bit form. Masking after the signed shift drops sign
        // extension, so a top byte of 0x80 gives 128/255 ≈ 0.502 rather than a negative value.
        if ((packed & 0x3f) == 0) {
            v = (packed >> 56) & 0xff;
            u = 255f;
        } else {
            // Here the low 6 bits are nonzero. For example, (512 << 6) | 1 gives 512/1023 ≈
            // 0.5005.
            v = (packed >> 6) & 0x3ff;
            u = 1023f;
        }
        return v / u;
    }

    /**
     * Obtains the alpha component from an <CODE>ARGB</CODE> coloring.
     * @param argb The input coloring
     * @return An integer in the range [0 .. 0xff]
     */
    public static int alphaOf(int argb) {
        // The unsigned shift keeps alpha non-negative: 0xFF000000 gives 255, where a signed shift
        // would give -1.
        return argb >>> 24;
    }

    /**
     * Packs fractional components into an <CODE>ARGB</CODE> for a coloring
     */
    public static int argbFromFloats(float alpha, float red, float green, float blue) {
        // Adding .5 before the cast rounds to nearest, so 0.5 gives 128 and 1.0 gives 255. Inputs
        // are expected in [0, 1], since nothing masks the results into their byte.
        return (int) (255 * alpha + .5f) << 24 |
                (int) (255 * red + .5f) << 16 |
                (int) (255 * green + .5f) << 8 |
                (int) (255 * blue + .5f);
    }

    /**
     * Constructs an <CODE>ARGB</CODE> coloring using four integer components in <CODE>alpha</CODE>, <CODE>red</CODE>,
     * <CODE>green</CODE>
     * and <CODE>blue</CODE> order.<P/>
     *
     * The components are not range checked for [0, 0xff].
     */
    public static int packArgb(int alpha, int red, int green, int blue) {
        return (alpha << 24) | (red << 16) | (green << 8) | blue;    }

    /**
     * Extracts an 8-bit <code>Blue</code> component from an <code>ARGB</code> coloring.
     * @param argb The input coloring
     * @return An integer in the range [0 .. 0xff]
     */
    public static int blue(int argb) {
        return argb & 0xff;
    }

    /**
     * Extracts an 8-bit <code>Green</code> component from an <code>ARGB</code> coloring.
     * @param argb The input coloring
     * @return An integer in the range [0 .. 0xff]
     */
    public static int green(int argb) {
        // The signed shift is harmless because the mask keeps only 8 bits.
        return (argb >> 8) & 0xff;
    }

    /**
     * Extracts an 8-bit <code>Red</code> component from an <code>ARGB</code> coloring.
     * @param argb The input coloring
     * @return An integer in the range [0 .. 0xff]
     */
    public static int red(int argb) {
        return (argb>>16) & 0xff;
    }

    /**
     * Packs fractional components into an opaque <CODE>RGB</CODE> coloring
     */
    public static int rgbFromFloats(float red, float green, float blue) {
        // The 0xff000000 term forces full alpha whatever the inputs.
        return (int) (255 * red + .5f) << 16 | 0xff000000 |
                (int) (255 * green + .5f) << 8 |
                (int) (255 * blue + .5f);
    }

    /**
     * Constructs an opaque <CODE>RGB</CODE> coloring using integer components in <CODE>red</CODE>, <CODE>green</CODE>, and
     * <CODE>blue</CODE>
     * order.<P/>
     *
     * The components are not range checked to <B>[0, 0xff]</B>.
     */
    public static int packRgb(int red, int green, int blue) {
        return 0xff000000 | (red << 16) | (green << 8) | blue;
    }

    /**
     * The three accessors below always return null.
     */
    public OffsetDateTime timestamp() {
        return null;
    }

    public InputStreamReader reader() {
        return null;
    }

    public StringBuilder builder() {
        return null;
    }
}
