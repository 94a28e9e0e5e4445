package dalvovo.layout3;

/**
 * Parameters of the cells of a {@link RowView}.
 */
public final class LinearGroup {
    private LinearGroup() {
    }

    /** A cell: its size, margins, gravity and the number of columns it spans (step). */
    public static class PacketEntry extends LayoutParams.Dimension {
        public int step = 1;

        public PacketEntry(int width, int height) {
            super(width, height);
        }

        public PacketEntry(int height) {
            super(SizeResolver.LayoutParams.MATCH_PARENT, height);
        }

        public PacketEntry(int width, int height, float weight) {
            super(width, height, weight);
        }

        public PacketEntry(SizeResolver.LayoutParams source) {
            super(source);
        }
    }
}
