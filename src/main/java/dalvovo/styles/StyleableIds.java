/*
 * Holds fixed tables of integer attribute IDs, one array per group, plus int constants that name a
 * position within the array sharing their prefix, so a value can be read by position instead of by
 * searching for its ID. Several groups repeat the same IDs, and some groups have no position
 * constants.
 */
package dalvovo.styles;

public final class StyleableIds {
    // Positions of attributes within the arrays declared below.
    static public final int fontFamilyIndex0 = 0;
    /**
     * These cover all six entries of compoundButtonAttrs; ttcAttrs begins with the same three IDs,
     * but it has its own separate constants.
     */
    static public final int compoundButtonIndex0 = 0, compoundButtonIndex1 = 1, compoundButtonIndex2 = 2,
            compoundButtonIndex3 = 3, compoundButtonIndex4 = 4, compoundButtonIndex5 = 5;
    static public final int textAppearanceIndex0 = 0, textAppearanceIndex1 = 1, textAppearanceIndex2 = 2,
            textAppearanceIndex3 = 3, textAppearanceIndex4 = 4, textAppearanceIndex5 = 5, textAppearanceIndex6 = 6,
            textAppearanceIndex7 = 7, textAppearanceIndex8 = 8, textAppearanceIndex9 = 9, textAppearanceIndex10 = 10,
            textAppearanceIndex11 = 11;
    /**
     * fontIndex0 and fontFamilyIndex0 are both 0 but address different arrays: fontAttrs holds one
     * ID, while fontFamilyAttrs holds two and only its first has a constant.
     */
    static public final int fontIndex0 = 0;
    static public final int gradientIndex0 = 0, gradientIndex1 = 1, gradientIndex2 = 2, gradientIndex3 = 3,
            gradientIndex4 = 4;
    static public final int viewIndex0 = 0, viewIndex1 = 1, viewIndex2 = 2, viewIndex3 = 3;
    /**
     * themeIndex0 through themeIndex35 give 36 positions, matching the 36 entries of themeAttrs,
     * so themeIndex35 picks its last value.
     */
    static public final int themeIndex0 = 0, themeIndex1 = 1, themeIndex2 = 2, themeIndex3 = 3, themeIndex4 = 4,
            themeIndex5 = 5, themeIndex6 = 6, themeIndex7 = 7, themeIndex8 = 8, themeIndex9 = 9, themeIndex10 = 10,
            themeIndex11 = 11, themeIndex12 = 12, themeIndex13 = 13, themeIndex14 = 14, themeIndex15 = 15,
            themeIndex16 = 16, themeIndex17 = 17, themeIndex18 = 18, themeIndex19 = 19, themeIndex20 = 20,
            themeIndex21 = 21, themeIndex22 = 22, themeIndex23 = 23, themeIndex24 = 24, themeIndex25 = 25,
            themeIndex26 = 26, themeIndex27 = 27, themeIndex28 = 28, themeIndex29 = 29, themeIndex30 = 30,
            themeIndex31 = 31, themeIndex32 = 32, themeIndex33 = 33, themeIndex34 = 34, themeIndex35 = 35;
    static public final int dialogPreferenceIndex0 = 0, dialogPreferenceIndex1 = 1, dialogPreferenceIndex2 = 2,
            dialogPreferenceIndex3 = 3;
    /**
     * Only some positions are named: 1 and 2 of pointerAttrs's three entries, 2 and 3 of
     * searchViewAttrs's four, and 1 to 6 of switchAttrs's seven.
     */
    static public final int pointerIndex1 = 1, pointerIndex2 = 2;
    static public final int searchViewIndex2 = 2, searchViewIndex3 = 3;
    static public final int switchIndex1 = 1, switchIndex2 = 2, switchIndex3 = 3, switchIndex4 = 4,
            switchIndex5 = 5, switchIndex6 = 6;
    /**
     * Both sets run 0 to 9 over two arrays with identical entries, so either set reads the same ID
     * from either array.
     */
    static public final int ttcIndex0 = 0, ttcIndex1 = 1, ttcIndex2 = 2, ttcIndex3 = 3, ttcIndex4 = 4,
            ttcIndex5 = 5, ttcIndex6 = 6, ttcIndex7 = 7, ttcIndex8 = 8, ttcIndex9 = 9;
    static public final int ttcFontIndex0 = 0, ttcFontIndex1 = 1, ttcFontIndex2 = 2, ttcFontIndex3 = 3,
            ttcFontIndex4 = 4, ttcFontIndex5 = 5, ttcFontIndex6 = 6, ttcFontIndex7 = 7, ttcFontIndex8 = 8,
            ttcFontIndex9 = 9;
    /**
     * Every array below lists its IDs in ascending order; inserting an ID shifts every later
     * position, so the matching constants must shift with it.
     */
    static public final int[] fontFamilyAttrs = {
            16843534, 2130969802
    };

    static public final int[] compoundButtonAttrs = {
            16843247, 16843248, 16843249, 2130969023, 2130969912, 2130969913
    };

    static public final int[] textAppearanceAttrs = {
            16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969015, 2130969016, 2130969017,
            2130969021, 2130969643, 2130969712
    };
    static public final int[] fontAttrs = {
            2130970127
    };
    /**
     * The same ID can sit at different positions: 2130970127 is index 0 of fontAttrs but index 4
     * here, so each group needs its own constants.
     */
    static public final int[] gradientAttrs = {
            16842930, 16843256, 2130969089, 2130969090, 2130970127
    };
    /**
     * Equal to the first four entries of gradientAttrs, so viewIndex0 to viewIndex3 name the same
     * IDs as gradientIndex0 to gradientIndex3.
     */
    static public final int[] viewAttrs = {
            16842930, 16843256, 2130969089, 2130969090
    };
    static public final int[] themeAttrs = {
            16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
            16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968632, 2130968634,
            2130969006, 2130969010, 2130969074, 2130969077, 2130969219, 2130969264, 2130969269, 2130969301,
            2130969338, 2130969360, 2130969661, 2130969691, 2130969801, 2130969826, 2130969847, 2130969911,
            2130970055, 2130970149};
    /**
     * Same four IDs as dialogPreferenceAttrs, but with no position constants of its own.
     */
    static public final int[] editTextAttrs = {
            16842994, 16843049, 16843050, 2130968633
    };
    static public final int[] dialogPreferenceAttrs = {
            16842994, 16843049, 16843050, 2130968633
    };
    static public final int[] pointerAttrs = {
            16843239, 2130969295, 2130969662
    };
    static public final int[] searchViewAttrs = {
            16843039, 16843040, 2130969560, 2130969566
    };
    /**
     * Seventeen IDs, with no matching index constants in this class.
     */
    static public final int[] toolbarAttrs = {
            2130968789, 2130969018, 2130969060, 2130969066, 2130969714, 2130969715, 2130969716, 2130969717,
            2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723, 2130969799, 2130969917,
            2130969918
    };
    static public final int[] switchAttrs = {
            16842994, 16843062, 2130968625, 2130969572, 2130969798, 2130969835, 2130970121
    };
    static public final int[] ttcAttrs = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969023, 2130969912, 2130969913, 2130969921,
            2130969922
    };
    static public final int[] ttcFontAttrs = {
            16843247, 16843248, 16843249, 16843627, 16843628, 2130969023, 2130969912, 2130969913, 2130969921,
            2130969922
    };

}
