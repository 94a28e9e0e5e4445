package dalvovo.styleables;

/**
 * The math mode a helper was set up for. The helpers only hold it; no caller reads anything from
 * it, so it has no members.
 */
public class MathMode {
}
