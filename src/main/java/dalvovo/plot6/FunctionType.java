package dalvovo.plot6;

/**
 * The kinds of function the graphing screens draw: y = f(x), parametric, polar and sequences.
 */
public enum FunctionType {
    FUNCTION,
    PARAMETRIC,
    POLAR,
    SEQUENCE
}
