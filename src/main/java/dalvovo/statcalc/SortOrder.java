/*
 * Two sort directions, each carrying a sign: 1 for ascending, -1 for descending.
 */
package dalvovo.statcalc;

public enum SortOrder {
    ASCENDING(1),
    DESCENDING(-1);

    private final int sign;

    private SortOrder(int i) {
        this.sign = i;
    }

    public int getSign() {
        return this.sign;
    }
}
