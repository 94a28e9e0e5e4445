package calculator.layout;

/**
 * Placement of a laid-out character; Holder only declares it as a result type.
 */
public class LayoutInfo {
}
