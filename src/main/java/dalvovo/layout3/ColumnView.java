/*
 * Lays out a vertical stack of RowView children as a table with shared column widths. onMeasure
 * first takes, for each column, the widest cell across all visible rows. It then shrinks or
 * stretches those widths to fit the width spec, and only after that measures the stack vertically.
 * During layout each row receives the same widths array, so cells line up across rows. Stretching
 * and shrinking touch every column when the matching enabled flag is set, and otherwise only the
 * columns marked in the flag arrays.
 */
package dalvovo.layout3;

import java.util.ArrayList;

import dalvovo.layout2.FormulaLayoutContext;

public class ColumnView extends VerticalBox {
    /**
     * Widest cell per column across all rows; rebuilt on each measure and handed by reference to
     * every row.
     */
    private int[] columnWidths;
    private boolean[] stretchColumns;
    private boolean[] shrinkColumns;
    private boolean[] spareColumns;
    private boolean shrinkEnabled = false;
    private boolean stretchEnabled = false;

    public ColumnView(FormulaLayoutContext mContext, ArrayList<View2> innerViews) {
        super(mContext, innerViews);
        // Gives the flag arrays empty values so the length checks in adjustColumns never meet
        // null.
        initColumnFlags();
    }

    private void distributeWidth(boolean[] flags, boolean useAllColumns, int availableWidth, int occupiedWidth) {
        // Without useAllColumns, the flag array's length sets how many slots share the difference;
        // flags may run past the real columns.
        int colsToResize = flags.length;
        int colsTotal = columnWidths.length;
        if (useAllColumns) {
            colsToResize = colsTotal;
        }
        int targetWidth = availableWidth - occupiedWidth;
        // Integer division drops the remainder: 10 px over 3 columns adds 3 each and leaves 1
        // unused; a negative targetWidth shrinks instead.
        int widthPerCol = targetWidth / colsToResize;
        int numViews = getChildCount();
        for (int viewIndex = 0; viewIndex < numViews; viewIndex++) {
            View2 v = getChildAt(viewIndex);
        }
        // Distribute the width among the targeted columns
        if (!useAllColumns) {
            // Flagged slots past the last real column are counted as spare rather than written.
            int spareCols = 0;
            for (int colIdx = 0; colIdx < colsToResize; colIdx++) {
                if (flags[colIdx]) {
                    if (colIdx < colsTotal) { // Safety check
                        columnWidths[colIdx] += widthPerCol;
                    } else {
                        ++spareCols;
                    }
                }
            }
            if (spareCols > 0 && spareCols < colsToResize) {
                // The spare slots' share is spread over the others: with 4 flags, 3 columns and
                // widthPerCol 6, one spare slot gives increment 6 * 1 / 3 = 2 per real flagged
                // column.
                int increment = widthPerCol * spareCols / (colsToResize - spareCols);
                for (int colIdx = 0; colIdx < colsToResize; colIdx++) {
                    if (flags[colIdx] && colIdx < colsTotal) {
                        if (increment > columnWidths[colIdx]) columnWidths[colIdx] = 0;
                        else columnWidths[colIdx] += increment;
                    }
                }
            }
        } else { // All columns are assigned the same width
            // Example: available 100, occupied 80 and 4 columns give 5 each, filling the width
            // exactly.
            for (int colIdx = 0; colIdx < colsToResize; colIdx++) {
                columnWidths[colIdx] += widthPerCol;
            }
        }
    }

    private void adjustColumns(int widthSpec) {
        // Nothing to adjust before any row has been measured.
        if (columnWidths == null) return;
        int occupiedWidth = 0;
        for (int w : columnWidths) {
            occupiedWidth += w;
        }
        int availableWidth = MeasureUtils.MeasureSpec.getSize(widthSpec) - mPaddingLeft - mPaddingRight;
        // Shrinks when the columns are too wide and either shrinkEnabled is set or some columns
        // are flagged; stretching mirrors this when they are too narrow, and an exact fit leaves
        // the widths alone.
        if (occupiedWidth > availableWidth && (shrinkEnabled || shrinkColumns.length > 0)) {
            distributeWidth(shrinkColumns, shrinkEnabled, availableWidth, occupiedWidth);
        } else if ((occupiedWidth < availableWidth) && (stretchEnabled || stretchColumns.length > 0)) {
            distributeWidth(stretchColumns, stretchEnabled, availableWidth, occupiedWidth);
        }
    }

    private void computeColumnWidths(int widthSpec, int heightSpec) {
        boolean first = true;
        int virtualCount = getChildCount();
        for (int i = 0; i < virtualCount; i++) {
            View2 child = getChildAt(i);
            // Only visible RowView children count; children whose visibility is 8, or that are not
            // rows, leave the widths untouched.
            if (child.getVisibility() != 8 && (child instanceof RowView)) {
                RowView rw = (RowView) child;
                rw.getLayoutParams().height = -2;
                int[] childWidths = rw.computeCellWidths(widthSpec, heightSpec);
                int colCount = childWidths.length;
                if (first) {
                    int origWidthLen = columnWidths == null ? -1 : columnWidths.length;
                    // The first row seeds the widths; the array is replaced only when its column
                    // count differs, otherwise overwritten in place.
                    if (origWidthLen != colCount) columnWidths = new int[colCount];
                    System.arraycopy(childWidths, 0, columnWidths, 0, colCount);
                    first = false;
                } else {
                    // Now we have to deal with merging widths
                    int origLen = columnWidths.length;
                    int num = colCount - origLen;
                    // A row with more columns extends the array, taking its own widths for the
                    // extra columns.
                    if (num > 0) {
                        int[] newColumnWidths = new int[colCount];
                        System.arraycopy(columnWidths, 0, newColumnWidths, 0, origLen);
                        // Copy the rest over from the childWidths
                        System.arraycopy(childWidths, origLen, newColumnWidths, origLen, num);
                        columnWidths = newColumnWidths;
                    }
                    // Merge the widths
                    int maxLen = Math.min(origLen, colCount);
                    // Example: rows [10, 20] then [15, 5, 30] give [15, 20, 30].
                    for (int j = 0; j < maxLen; j++) {
                        columnWidths[j] = Math.max(columnWidths[j], childWidths[j]);
                    }
                }
            }
        }
    }

    private void initColumnFlags() {
        if (spareColumns == null) {
            spareColumns = new boolean[]{};
        }
        if (stretchColumns == null) {
            stretchColumns = new boolean[]{};
        }
        if (shrinkColumns == null) {
            shrinkColumns = new boolean[]{};
        }
    }

    public boolean isStretchEnabled() {
        return stretchEnabled;
    }

    public void setShrinkEnabled(boolean shrinkEnabled) {
        this.shrinkEnabled = shrinkEnabled;
    }

    public void setStretchEnabled(boolean stretchEnabled) {
        this.stretchEnabled = stretchEnabled;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        computeColumnWidths(widthSpec, heightSpec);
        adjustColumns(widthSpec);
        measureVertical(widthSpec, heightSpec);
    }

    @Override
    public int getBaseline() {
        // Self-adjust to be centered
        return getMeasuredHeight() / 2;
    }

    @Override
    public void layoutChildWithOffset(View2 child, int childIndex, int gravity, int left, int childTop, int width) {
        // Every row gets the same array before layout; RowView.setColumnWidths throws if it is
        // shorter than that row's visible child count.
        if (child instanceof RowView) ((RowView) child).setColumnWidths(columnWidths);
        super.layoutChildWithOffset(child, childIndex, gravity, left, childTop, width);
    }


    public boolean isShrinkEnabled() {
        return shrinkEnabled;
    }
}
