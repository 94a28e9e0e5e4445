/*
 * HorizontalBox reads this from each ViewGroup2 child to choose between row placement and stacking
 * against a neighbour.
 */
package dalvovo.layout3;

/**
 * Where a group sits in a {@link HorizontalBox} relative to its neighbour: on top of or below
 * the previous or the next child (exponents, limits, radical indices); NONE keeps it in the row.
 */
public enum Alignment {
    NONE, TOP_OF_PREVIOUS, BELOW_THE_PREVIOUS, TOP_OF_NEXT, BELOW_THE_NEXT
}
