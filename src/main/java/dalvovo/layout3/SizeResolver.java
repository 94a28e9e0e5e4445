/*
 * Derives a child's measure spec and holds the layout parameters that feed it. resolveChildSpec
 * takes the parent's mode and the size left after subtracting the given padding, then combines
 * them with the child's requested width or height. A non-negative request is an exact size, while
 * MATCH_PARENT and WRAP_CONTENT take the remaining space under a mode chosen by the parent's mode.
 * MarginLayoutParams keeps absolute left/right margins alongside start/end margins and a layout
 * direction, with its direction and state bits packed into one flags byte. Start/end values are
 * copied onto left/right lazily, when a start or end margin is read while the dirty flag is set.
 */
package dalvovo.layout3;

public class SizeResolver {
    // Computes a child's measure spec from the parent's spec, the space already used and the child's requested size.
    public static int resolveChildSpec(int parentSpec, int padding, int childDimension) {
        int specMode = MeasureUtils.MeasureSpec.getMode(parentSpec);
        // Space already taken by padding, margins and siblings is removed first and clamped at
        // zero, so padding 40 in a parent of 30 yields 0 rather than -10.
        int specSize = Math.max(0, MeasureUtils.MeasureSpec.getSize(parentSpec) - padding);

        int resultMode;
        int resultSize;

        // Example: EXACTLY 300 with padding 40 leaves 260; a child asking 100 gets EXACTLY 100,
        // MATCH_PARENT gets EXACTLY 260 and WRAP_CONTENT gets AT_MOST 260.
        switch (specMode) {
            case MeasureUtils.MeasureSpec.EXACTLY:
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureUtils.MeasureSpec.EXACTLY;
                } else if (childDimension == LayoutParams.MATCH_PARENT) {
                    resultSize = specSize;
                    resultMode = MeasureUtils.MeasureSpec.EXACTLY;
                } else if (childDimension == LayoutParams.WRAP_CONTENT) {
                    resultSize = specSize;
                    resultMode = MeasureUtils.MeasureSpec.AT_MOST;
                } else {
                    // Any other negative dimension gets size 0 with mode value 0.
                    resultSize = 0;
                    resultMode = 0;
                }
                break;

            case MeasureUtils.MeasureSpec.AT_MOST:
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureUtils.MeasureSpec.EXACTLY;
                } else if (childDimension == LayoutParams.MATCH_PARENT) {
                    // Under an AT_MOST parent even MATCH_PARENT stays an upper bound, so the child
                    // may be no larger than what remains but is not forced to fill it.
                    resultSize = specSize;
                    resultMode = MeasureUtils.MeasureSpec.AT_MOST;
                } else if (childDimension == LayoutParams.WRAP_CONTENT) {
                    resultSize = specSize;
                    resultMode = MeasureUtils.MeasureSpec.AT_MOST;
                } else {
                    resultSize = 0;
                    resultMode = 0;
                }
                break;

            case MeasureUtils.MeasureSpec.UNSPECIFIED:
                if (childDimension >= 0) {
                    resultSize = childDimension;
                    resultMode = MeasureUtils.MeasureSpec.EXACTLY;
                } else if (childDimension == LayoutParams.MATCH_PARENT) {
                    // With MeasureUtils.ignoreSpecSize set, an unspecified parent passes size 0
                    // instead of the remaining space.
                    resultSize = MeasureUtils.ignoreSpecSize ? 0 : specSize;
                    resultMode = MeasureUtils.MeasureSpec.UNSPECIFIED;
                } else if (childDimension == LayoutParams.WRAP_CONTENT) {
                    resultSize = MeasureUtils.ignoreSpecSize ? 0 : specSize;
                    resultMode = MeasureUtils.MeasureSpec.UNSPECIFIED;
                } else {
                    // Unlike the other branches, an unrecognised dimension here keeps the
                    // UNSPECIFIED mode rather than mode value 0.
                    resultSize = 0;
                    resultMode = MeasureUtils.MeasureSpec.UNSPECIFIED;
                }
                break;

            default:
                // A parent mode outside the three handled ones produces size 0 with mode value 0.
                resultSize = 0;
                resultMode = 0;
                break;
        }

        return MeasureUtils.MeasureSpec.makeMeasureSpec(resultSize, resultMode);
    }


    /**
     * Requested width and height of a view: non-negative values are exact sizes, and the two
     * negative constants ask to fill the parent or to fit the content.
     */
    public static class LayoutParams {
        public static final int MATCH_PARENT = -1;
        public static final int WRAP_CONTENT = -2;

        public int width;
        public int height;

        public LayoutParams() {
        }

        public LayoutParams(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public LayoutParams(LayoutParams source) {
            this.width = source.width;
            this.height = source.height;
        }
    }

    /**
     * Adds top and bottom margins, absolute left/right margins and start/end margins. Bits 0-1 of
     * flags hold the layout direction (1 means right to left, any other value is treated as left
     * to right); the higher bits record which start/end values to keep and whether left/right must
     * be refreshed.
     */
    public static class MarginLayoutParams extends LayoutParams{
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        /**
         * Marks a start or end margin that was never given; as the smallest int, any real margin
         * compares greater than it.
         */
        public static final int UNSET = Integer.MIN_VALUE;
        /**
         * Bit mask to extract the layout direction.
         */
        private static final int LAYOUT_DIRECTION_MASK = 0x00000003;
        /**
         * Flag indicating that the start margin should be preserved.
         */
        private static final int FLAG_START_SET = 0x00000004;
        /**
         * Flag indicating that the end margin should be preserved.
         */
        private static final int FLAG_END_SET = 0x00000008;
        /**
         * Flag indicating that the `leftMargin`/`rightMargin` or
         *  `startMargin`/`endMargin` values should be preserved.
         */
        private static final int FLAG_MARGIN_RELATIVE = 0x00000010;

        /**  Flag indicating that the left and right margins have to be
         * recalculated from the relative margins on the next read.
         */
        private static final int FLAG_MARGIN_DIRTY = 0x00000020;
        private static final int FLAG_NONE = 0;
        /**
         * Starts at 0, meaning left to right with no flags, before the width/height and
         * LayoutParams constructors adjust it.
         */
        byte flags;
        private int relativeEnd = UNSET;
        private int relativeStart = UNSET;

        public MarginLayoutParams(int width, int height) {
            super(width, height);
            // Fresh params keep both start and end values and need no refresh.
            this.flags = (byte) (this.flags | FLAG_START_SET);
            this.flags = (byte) (this.flags | FLAG_END_SET);
            this.flags = (byte) (this.flags &~ FLAG_MARGIN_DIRTY);
            this.flags = (byte) (this.flags &~ FLAG_MARGIN_RELATIVE);
        }

        public MarginLayoutParams(LayoutParams source) {
            super(source);

            flags = (byte) (flags | FLAG_START_SET);
            flags = (byte) (flags | FLAG_END_SET);
            flags = (byte) (flags &~ FLAG_MARGIN_DIRTY);
            flags = (byte) (flags &~ FLAG_MARGIN_RELATIVE);
        }

        /**
         * Copies every field including the relative margins and flags, so a pending refresh
         * carries over to the copy.
         */
        public MarginLayoutParams(MarginLayoutParams source) {
            this.width = source.width;
            this.height = source.height;

            this.leftMargin = source.leftMargin;
            this.topMargin = source.topMargin;
            this.rightMargin = source.rightMargin;
            this.bottomMargin = source.bottomMargin;
            this.relativeStart = source.relativeStart;
            this.relativeEnd = source.relativeEnd;
            this.flags = source.flags;
        }

        /**
         * Fixes margins after a change in resolved direction.
         */
        private void resolveRelativeMargins() {
            // In relative mode a start or end value replaces its left or right counterpart only
            // when its keep flag is set and the value was given; otherwise the absolute margin
            // stands.
            if ((this.flags & FLAG_MARGIN_RELATIVE) == FLAG_MARGIN_RELATIVE) {
                if ((flags & FLAG_START_SET) == FLAG_START_SET) {
                    if (relativeStart > UNSET) this.leftMargin = relativeStart;
                }
                if ((flags & FLAG_END_SET) == FLAG_END_SET) {
                    if (relativeEnd > UNSET) this.rightMargin = relativeEnd;
                }
            }
            else {
                // Layout direction is LTR
                if ((flags & LAYOUT_DIRECTION_MASK) != 1) {
                    // A side whose relative value is unset is written as 0, replacing whatever
                    // absolute margin it had.
                    leftMargin = relativeStart > UNSET ? relativeStart : 0;
                    rightMargin = relativeEnd > UNSET ? relativeEnd : 0;
                }
                // Layout direction is RTL
                else {
                    // Example: right to left with start 8 and end unset gives leftMargin 0 and
                    // rightMargin 8.
                    leftMargin = relativeEnd > UNSET ? relativeEnd : 0;
                    rightMargin = relativeStart > UNSET ? relativeStart : 0;
                }
            }
            // Once clear, reads return the stored left/right values until a setter marks them
            // dirty again.
            this.flags = (byte) (this.flags &~ FLAG_MARGIN_DIRTY);
        }


        public int getLayoutDirection() {
            return (flags & LAYOUT_DIRECTION_MASK);
        }
        /**
         * A given end margin is returned as is; otherwise the value comes from the absolute side
         * for the current direction, refreshed first if the params are dirty.
         */
        public int getEndMargin() {
            if (relativeEnd != UNSET) {
                return relativeEnd;
            }
            if ((flags & FLAG_MARGIN_DIRTY) == FLAG_MARGIN_DIRTY) {
                resolveRelativeMargins();
            }
            return ((flags & LAYOUT_DIRECTION_MASK) != 1) ?
                    rightMargin : leftMargin;

        }
        /**
         * Mirrors getEndMargin: the left margin in left to right, the right margin in right to
         * left.
         */
        public int getStartMargin() {
            if (relativeStart != UNSET) {
                return relativeStart;
            }
            if ((flags & FLAG_MARGIN_DIRTY) == FLAG_MARGIN_DIRTY) {
                resolveRelativeMargins();
            }
            return ((flags & LAYOUT_DIRECTION_MASK) != 1) ?
                    leftMargin : rightMargin;
        }

        /**
         * Check if margins are relative.
         *
         * @return true if either marginStart or marginEnd has been set.
         */
        public boolean hasRelativeMargins() {
            return relativeStart != UNSET || relativeEnd != UNSET;
        }
        /**
         * Sets the layout direction.
         * @param layoutDirection the layout direction.
         *        Should be either 0 (left to right) or 1 (right to left).
         */
        public void setLayoutDirection(int layoutDirection) {
            // Only 0 and 1 are accepted; any other value is ignored without an error.
            if (layoutDirection != 0 && layoutDirection != 1) return;
            // Requesting the current direction changes nothing, so the dirty bit is left as it is.
            if (layoutDirection != (flags & LAYOUT_DIRECTION_MASK)) {
                flags = (byte) ((byte) (flags & ~LAYOUT_DIRECTION_MASK) | (layoutDirection & LAYOUT_DIRECTION_MASK));
                if (hasRelativeMargins()) {
                    flags = (byte) (flags | FLAG_MARGIN_DIRTY);
                } else {
                    flags = (byte) (flags & ~FLAG_MARGIN_DIRTY);
                }
            }
        }
        public void setEndMargin(int end) {
            relativeEnd = end;
            // Marking dirty defers copying the value onto left/right until a start or end margin
            // is read.
            this.flags = (byte) (this.flags | FLAG_MARGIN_DIRTY);
        }
        public void setStartMargin(int start) {
            relativeStart = start;
            flags = (byte) (this.flags | FLAG_MARGIN_DIRTY);
        }
        public void setMargins(int left, int top, int right, int bottom) {
            leftMargin = left;
            topMargin = top;
            rightMargin = right;
            bottomMargin = bottom;
            // Clearing both keep flags means that in relative mode the absolute values just set
            // are not overwritten by start/end.
            this.flags = (byte) (this.flags &~ FLAG_START_SET);
            this.flags = (byte) (this.flags &~ FLAG_END_SET);
            // The params stay dirty while a start or end margin exists, so the next start/end read
            // can still overwrite these left/right values.
            if (hasRelativeMargins()) {
                this.flags = (byte) (this.flags | FLAG_MARGIN_DIRTY);
            } else {
                this.flags = (byte) (this.flags &~ FLAG_MARGIN_DIRTY);
            }
        }
        public void setRelativeMargins(int start, int top, int end, int bottom) {
            relativeStart = start;
            topMargin = top;
            relativeEnd = end;
            bottomMargin = bottom;
            // Unlike setMargins, this marks the params dirty even when both relative values are
            // UNSET.
            flags = (byte) (this.flags | FLAG_MARGIN_DIRTY);

        }

    }
}
