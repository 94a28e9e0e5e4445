/*
 * Read-only display and device flags plus a font index; DefaultSettings returns a fixed value for
 * each.
 */
package dalvovo.settings2;

public interface BooleanSettings {
    boolean isAutoScale();

    boolean isRoundingEnabled();

    boolean isAnimated();

    boolean isVibrate();

    int getFontIndex();

    boolean isDarkTheme();

    boolean isAutoRotate();

    boolean isDecimalMode();
}
