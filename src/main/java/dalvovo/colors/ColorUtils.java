/*
 * Converts colours between int ARGB values and hex text, tests brightness, and picks a colour for
 * a new series from a theme palette. parseColor and toHexString are the reading and writing halves
 * of the saved-document format, and isDark is the negation of the single brightness test in
 * isLight.
 */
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
        // Parsed as a long so that eight digits above 7FFFFFFF don't overflow; the cast below
        // keeps the low 32 bits, so FF112233 becomes -15654349. Non-hex or empty text throws
        // NumberFormatException.
        long value = Long.parseLong(hex, 16);
        // Six or fewer digits get full alpha, so "#123" reads as 0xFF000123, not as a three-digit
        // shorthand.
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
        // %08X prints a negative int's two's-complement bits, so opaque colours keep their FF
        // prefix.
        return String.format("#%08X", color);
    }

    /*
     * Tells light colours from dark ones by their perceived brightness (ITU-R BT.601 weights), so
     * that text or a backdrop can take the contrasting black or white.
     */

    /** True when the colour's brightness is at least half of full white; alpha is ignored. */
    public static boolean isLight(int color) {
        final int r = (color >> 16) & 0xFF;
        final int g = (color >> 8) & 0xFF;
        final int b = color & 0xFF;
        // Pure green 0x00FF00 gives 0.587 and counts as light; pure red gives 0.299 and counts as
        // dark.
        return (0.299 * r + 0.587 * g + 0.114 * b) / 255.0 >= 0.5;
    }

    public static boolean isDark(int color) {
        return !isLight(color);
    }

    /**
     * The colour for a new series: the first colour of the theme's palette that no series uses
     * yet; when all are taken, the palette is gone round again by the number of series.
     */
    public static int nextColor(dalvovo.theme.GraphEnvironment theme, java.util.List<dalvovo.charts.Series> series) {
        int[] colors = theme.getColors();
        for (int color : colors) {
            boolean used = false;
            for (dalvovo.charts.Series s : series) {
                if (s.getSize() == color) {
                    used = true;
                    break;
                }
            }
            if (!used) return color;
        }
        // The fallback index wraps by the series count: 5 series over a 4-colour palette picks
        // colors[1].
        return colors[series.size() % colors.length];
    }
}
