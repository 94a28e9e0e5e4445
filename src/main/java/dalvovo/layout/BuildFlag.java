/*
 * Flags passed through view building; three of them change how variables holding a value are
 * drawn.
 */
package dalvovo.layout;

public enum BuildFlag {

    HIGHLIGHT_ASSIGNED_VARIABLE,
    HIDE_MATRIX_SEPARATOR,
    DISPLAY_VARIABLE_VALUE_DISABLED,
    DISPLAY_VARIABLE_VALUE_WITH_VARNAME,
    DISPLAY_VARIABLE_VALUE_NO_VARNAME // trumped by above constant
}
