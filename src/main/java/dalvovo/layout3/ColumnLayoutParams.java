/*
 * Only holds a width-and-height size type; the outer class has a private constructor and cannot be
 * instantiated from outside.
 */
package dalvovo.layout3;

/**
 * Parameters of the rows of a {@link ColumnView}.
 */
public final class ColumnLayoutParams {
    private ColumnLayoutParams() {
    }

    public static class ColumnLayoutSize extends LayoutParams.Dimension {
        public ColumnLayoutSize(int width, int height) {
            super(width, height);
        }
    }
}
