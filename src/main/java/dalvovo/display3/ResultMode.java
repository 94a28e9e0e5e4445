/*
 * Lists the three result kinds that DisplayInfo stores in its resultMode field.
 */
package dalvovo.display3;

public enum ResultMode {
    NORMAL,
    EVAL_RESULT,
    SOLVE_RESULT
}
