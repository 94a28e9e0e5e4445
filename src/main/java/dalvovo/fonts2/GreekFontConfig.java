/*
 * Supplies a font description path and the Greek and Greek Extended Unicode blocks it covers.
 * getKey returns the instance itself, so each instance is its own key.
 */
package dalvovo.fonts2;

import dalvovo.fontsupport.LanguageFontSource;

public class GreekFontConfig implements LanguageFontSource {
    @Override
    public Object getKey() {
        return this;
    }

    @Override
    public String getFontPath() {
        return "fonts/language_greek.xml";
    }

    @Override
    public Character.UnicodeBlock[] getUnicodeBlocks() {
        return new Character.UnicodeBlock[]{
                Character.UnicodeBlock.GREEK,
                Character.UnicodeBlock.GREEK_EXTENDED};
    }
}
