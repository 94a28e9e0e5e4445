package dalvovo.colors;

/**
 * Tells light colours from dark ones by their perceived brightness (ITU-R BT.601 weights), so
 * that text or a backdrop can take the contrasting black or white.
 */
public final class ColorUtils2 {

    private ColorUtils2() {
    }

    /** True when the colour's brightness is at least half of full white; alpha is ignored. */
    public static boolean isLight(int color) {
        final int r = (color >> 16) & 0xFF;
        final int g = (color >> 8) & 0xFF;
        final int b = color & 0xFF;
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
        return colors[series.size() % colors.length];
    }
}
