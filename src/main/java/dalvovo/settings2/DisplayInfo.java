/*
 * Package-private contract for how expressions are shown: operator symbols, typeface, font size,
 * wrapping, variable display, locale tag, and key-click and audio flags.
 */
package dalvovo.settings2;

import android.graphics.Typeface;

import dalvovo.layout.BuildFlag;

interface DisplayInfo {
    void setLocaleTag(String tag);

    String getDivisionSymbol();

    Typeface getTypeface();

    String getMultiplicationSymbol();

    boolean isKeyClickEnabled();

    boolean isAudioEnabled();

    void setFontSize(int size);

    int getFontSize();

    boolean isTextWrap();

    BuildFlag getVariableDisplay();
}
