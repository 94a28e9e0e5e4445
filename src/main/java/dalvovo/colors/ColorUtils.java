package dalvovo.colors;

/**
 * Colour text for saved graph documents: colours are written as "#AARRGGBB" and read back from
 * "#AARRGGBB" or "#RRGGBB" (the latter opaque).
 */
public class ColorUtils {
    private ColorUtils() {
    }

    /** Parses "#AARRGGBB" or "#RRGGBB" (the leading '#' may be missing). */
    public static int parseColor(String text) {
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        long value = Long.parseLong(hex, 16);
        if (hex.length() <= 6) {
            value |= 0xFF000000L;
        }
        return (int) value;
    }

    /** The colour with its alpha channel replaced (0 transparent, 0xFF opaque). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    /** Writes the colour with its alpha as "#AARRGGBB". */
    public static String toHexString(int color) {
        return String.format("#%08X", color);
    }
}
