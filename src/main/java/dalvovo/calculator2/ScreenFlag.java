package dalvovo.calculator2;

/**
 * Flags are attached to ScreenMode constants to switch screen behaviour on or off.
 */
public enum ScreenFlag {

    /**
     * The screen is a top-level screen.
     */
    TOP_LEVEL_SCREEN,

    /**
     * The screen uses the matrix editor style.
     */
    MATRIX_EDITOR_STYLE,

    /**
     * Calculation is disabled on the screen.
     */
    DISABLE_CALCULATION,

    /**
     * The high-precision calculation is disabled.
     */
    DISABLE_APFLOAT,

    /**
     * The CAS is disabled.
     */
    DISABLE_CAS,

    /**
     * The screen generates a table.
     */
    TABLE_GENERATOR,

    /**
     * Symbolic computation is disabled.
     */
    DISABLE_SYMBOLIC_COMPUTATION,

    /**
     * The "Keep exact form" option is disabled.
     */
    DISABLE_KEEP_EXACT_FORM;

}
