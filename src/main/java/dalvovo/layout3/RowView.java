/*
 * Lays out one table row whose cells can span several columns, and draws separator lines.
 * computeCellWidths measures each single-column cell and reports its width including margins,
 * which ColumnView merges into shared column widths. Once those widths are set,
 * layoutChildWithOffset sizes each cell to the sum of the columns it spans and stores start and
 * end offsets that place it according to its gravity. Without column widths the row lays out like
 * a plain horizontal box. Separators between cells and along the bottom are drawn after the
 * children.
 */
package dalvovo.layout3;

import java.util.ArrayList;

import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;
import dalvovo.graphics.PaintFactory;
import dalvovo.layout2.FormulaLayoutContext;

public class RowView extends HorizontalBox {
    private DrawPaint separatorStroke;
    private int[] columnWidths;
    /**
     * Reused across calls and returned directly, so its contents change on the next
     * computeCellWidths call.
     */
    private int[] cellWidthCache;
    private boolean drawSeparators = true;
    private boolean skipLastSeparator = false;

    public RowView(FormulaLayoutContext mContext) {
        super(mContext);
        initGrid();
    }

    public RowView(FormulaLayoutContext mContext, ArrayList<View2> innerViews) {
        super(mContext, innerViews);
        initGrid();
    }

    private void initGrid() {
    }

    public int[] computeCellWidths(int widthSpec, int heightSpec) {
        // The cache is reallocated only when the visible child count changes.
        int virtualCount = getVisibleChildCount();
        if (cellWidthCache == null || virtualCount != cellWidthCache.length)
            cellWidthCache = new int[virtualCount];

        for (int virtIndex = 0; virtIndex < virtualCount; virtIndex++) {
            View2 child = getChildView(virtIndex);

            if (child != null && child.getVisibility() != 8) {
                RowLayoutParams rsp = (RowLayoutParams) child.getLayoutParams();

                // Only single-column cells are measured; spanning cells report 0 so they never
                // widen a single column.
                if (rsp.step == 1) {
                    // Measure so that we can factor the widths into totals of columns
                    // UNSPECIFIED mode (0) means that we won't truncate any calculations
                    int measureSpec;
                    if (rsp.width == -2) {
                        measureSpec = SizeResolver.resolveChildSpec(widthSpec, 0, -2);
                    } else if (rsp.width != -1) {
                        // A fixed width is measured at exactly that width.
                        measureSpec = MeasureUtils.MeasureSpec.makeSpec(rsp.width, 1073741824);
                    } else {
                        // Get the internal width
                        int row_width = MeasureUtils.MeasureSpec.getSize(heightSpec);
                        measureSpec = MeasureUtils.MeasureSpec.makeSpec(row_width, 0);
                    }

                    child.measure(measureSpec, measureSpec);
                    // Margins count toward the column width: measured 40 with margins 2 and 3
                    // gives 45.
                    cellWidthCache[virtIndex] = child.getMeasuredWidth() + rsp.leftMargin + rsp.rightMargin;
                } else { // rsp.step > 1
                    cellWidthCache[virtIndex] = 0;
                }
            } else {
                // Missing cells and cells with visibility 8 take no width.
                cellWidthCache[virtIndex] = 0;
            }
        }

        return cellWidthCache;
    }


    /**
     * Indicates whether separators are drawn or not.
     *
     * @return True if separator's are drawn, false otherwise.
     */
    public boolean isDrawSeparators() {
        return drawSeparators;
    }

    @Override
    public void draw(Canvas2 canvas2) {
        super.draw(canvas2);
        DrawPaint p = separatorStroke;

        if (isDrawSeparators() && p != null) {
            int col = getChildCount();
            // Starts at 1 so each line sits at a cell's left edge between cells; 3 cells draw 2
            // lines.
            for (int i = 1; i < col; i++) {
                View2 cell = getChildAt(i);
                canvas2.drawLine(cell.getLeft(), 0.0F, cell.getLeft(), getHeight(), p);
            }

            // The bottom edge line is left out when skipLastSeparator is set.
            if (!skipLastSeparator) {
                canvas2.drawLine(0.0F, getHeight(), getWidth(), getHeight(), p);
            }
        }
    }

    public boolean isSkipLastSeparator() {
        return skipLastSeparator;
    }

    public void setColumnWidths(int[] widths) {
        // The array is kept by reference, not copied, so later writes to it by the caller show up
        // here.
        if (widths == null || widths.length < getVisibleChildCount()) {
            throw new IllegalArgumentException("columnWidths should be >= getVirtualChildCount()");
        }
        this.columnWidths = widths;
    }

    public void setDrawSeparators(boolean drawSeparators) {
        this.drawSeparators = drawSeparators;
    }

    /**
     * Indicates whether the last separator is skipped or not.
     *
     * @param skipLastSeparator True if the last separator is not to be drawn, false otherwise.
     */
    public void setSkipLastSeparator(boolean skipLastSeparator) {
        this.skipLastSeparator = skipLastSeparator;
    }

    @Override
    public void initPaint() {
        super.initPaint();
        separatorStroke = mContext.getPaints().getStroke(FormulaLayoutContext.Weight.NORMAL);

        if (separatorStroke != null) {
            float part1 = PaintFactory.factory.scale(3.0F);
            float part2 = PaintFactory.factory.scale(4.0F);
            // The path effect is built from lengths 3 and 4, scaled by the paint factory.
            separatorStroke.setPathEffect(PaintFactory.createBuffer(new float[]{part1, part2}));
            separatorStroke.setLetterSpacing(mContext.getStrokeWidth(mBaseOffset));
            separatorStroke.setAlpha(100);
        }
    }

    @Override
    public int getChildOffset(View2 child, int childSpacing) {
        // Extra columns the cell covers beyond its first: step 3 gives 2, a single-column cell 0.
        return ((RowLayoutParams) child.getLayoutParams()).step - 1;
    }

    @Override
    public int getChildStartOffset(View2 nextInnerView) {
        RowLayoutParams params = (RowLayoutParams) nextInnerView.getLayoutParams();
        int[] arr = RowLayoutParams.getOffsets(params);
        // Start offset written by layoutChildWithOffset: the free space placed before the cell.
        return arr[0];
    }

    @Override
    public int getChildEndOffset(View2 nextInnerView) {
        RowLayoutParams params = (RowLayoutParams) nextInnerView.getLayoutParams();
        int[] arr = RowLayoutParams.getOffsets(params);
        // End offset: the cell's total free space, its column width minus its measured width.
        return arr[1];
    }

    @Override
    public void layoutChildWithOffset(View2 inner,
                                      int virtualChildIndex, int gravity,
                                      int searchSpec, int contentWidth, int remainingHeight) {
        // Without column widths from ColumnView the row falls back to ordinary horizontal layout.
        if (columnWidths != null) {
            RowLayoutParams rsp = (RowLayoutParams) inner.getLayoutParams();
            int colSkip = rsp.step;
            int cellSizeSoFar = 0;
            // Sums the widths of the spanned columns; virtualChildIndex + step must not exceed the
            // array length. Example: widths [30, 40, 50], index 1, step 2 gives 90.
            for (int i = 0; i < colSkip; i++)
                cellSizeSoFar += columnWidths[virtualChildIndex + i];

            int horizontalGravity = GravityUtils.hasHorizontalGravity(rsp.gravity) ? Integer.MIN_VALUE : 1073741824;
            // Margins come out of the cell width, clamped at 0; the measure mode depends on
            // whether horizontal gravity is set.
            int cellSpec = MeasureUtils.MeasureSpec.makeSpec(Math.max(0, cellSizeSoFar - rsp.leftMargin - rsp.rightMargin), horizontalGravity);
            inner.measure(cellSpec, SizeResolver.resolveChildSpec(contentWidth,
                    mPaddingTop + mPaddingBottom + rsp.topMargin + rsp.bottomMargin + remainingHeight, rsp.height));

            // Set the offsets if horizontal gravity is in force
            if (GravityUtils.hasHorizontalGravity(rsp.gravity)) {
                int measuredWidth = inner.getMeasuredWidth();
                // With gravity the cell may be narrower than its columns: 90 wide and measured 60
                // leaves 30 free.
                RowLayoutParams.getOffsets(rsp)[1] = cellSizeSoFar - measuredWidth;

                // Case 1 centres the cell (start 15 in that example); case 5 puts all 30 before
                // it.
                switch (GravityUtils.resolveDirection(rsp.gravity, getDividerPadding()) & 7) {
                    case 1:
                        RowLayoutParams.getOffsets(rsp)[0] = RowLayoutParams.getOffsets(rsp)[1] / 2;
                        break;
                    case 5:
                        RowLayoutParams.getOffsets(rsp)[0] = RowLayoutParams.getOffsets(rsp)[1];

                        break;
                }
            } else {
                // Without gravity the cell fills its columns, so both offsets are 0.
                RowLayoutParams.getOffsets(rsp)[0] = RowLayoutParams.getOffsets(rsp)[1] = 0;
            }
        } else {
            super.layoutChildWithOffset(inner, virtualChildIndex, gravity, searchSpec, contentWidth, remainingHeight);
        }
    }

    @Override
    public int getChildSpacing(int virtualChildIndex) {
        // Requires columnWidths to be set; gives the width of the column at this index.
        return columnWidths[virtualChildIndex];
    }


    public static class RowLayoutParams extends RowCellLayoutParams.CellLayoutSize {
        private static final int START_INDEX = 0;
        private static final int END_INDEX = 1;
        /**
         * Two entries, start at index 0 and end at index 1, written during layout.
         */
        private int[] offsets;

        public RowLayoutParams() {
            super(-1, -2);
            offsets = new int[2];
        }

        public RowLayoutParams(int height) {
            super(height);
            offsets = new int[2];
        }

        public RowLayoutParams(int width, int height) {
            super(width, height);
            offsets = new int[2];
        }

        /**
         * Creates a new set of layout parameters with the specified width, height
         * and weight.
         *
         * @param width  The width
         * @param height The height
         * @param weight The weight to give to this item
         */
        public RowLayoutParams(int width, int height, float weight) {
            super(width, height, weight);
            offsets = new int[2];
        }

        public RowLayoutParams(SizeResolver.LayoutParams from) {
            super(from);
            offsets = new int[2];
        }

        /**
         * Returns the live array, so writes through it change these params.
         */
        public static int[] getOffsets(RowLayoutParams rsp) {
            return rsp.offsets;
        }
    }
}
