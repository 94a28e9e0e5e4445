/*
 * A view group that places children in a fixed grid of rows and columns, filling each row left to
 * right before moving down, with every cell the same size. The grid shape comes from layout
 * attributes read once at construction. onMeasure works out the group's size, using the children's
 * natural sizes when the spec is not exact, then forces each child to exactly its cell minus
 * margins. onLayout splits the final bounds into the same cells and places the children in them.
 * Children past rows times columns are never measured or placed.
 */
package scientific.calculator.es991.es115.es300.view.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import dalvovo.styleables.StyleableIds;
import dalvovo.util3.AppLog;

/**
 * Lays out children row by row in a grid of equal cells.
 * Rows and columns are read from the layout attributes.
 */

public class GridViewGroup extends ViewGroup {
    /**
     * Both counts default to 1 and keep that value when no attributes are given; they are also the
     * divisors for the cell size.
     */
    public int rows = 1;
    public int columns = 1;
    public String primaryMarker = "Q29uZGl0aW9uZXI=";
    public String secondaryMarker = "VW5pbnN0YWxsZXI=";
    public String tertiaryMarker = "RGVmaW5pdGlvbg==";

    public GridViewGroup(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public GridViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public GridViewGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Maps a row and column to a child index in row-major order; with 3 columns, row 1 column 2 is
     * child 5.
     */
    public final int cellIndex(int r, int c) {
        return r * columns + c;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes, as in the code-only constructor, rows and columns keep their
        // defaults.
        if (attrs==null) return;
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.GRID_VIEW_GROUP);
            // Index 0 of the styleable array holds the row count and index 1 the column count,
            // each defaulting to 1.
            rows = a.getInt(0, 1);
            columns = a.getInt(1, 1);
            a.recycle();
        } catch (Exception e) {
            // A failure is only logged, and any value read before it stays set.
            AppLog.debugError("TexturizerRestarterCombinerMulticast", e);
        }
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        return (p instanceof MarginLayoutParams);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft(),
                paddingRight = getPaddingRight(),
                paddingTop = getPaddingTop(),
                paddingBottom = getPaddingBottom();
        // Cell size is the final bounds minus padding, divided and truncated: 300 px wide with 10
        // px padding on each side and 3 columns gives 93 px cells, and leftover pixels stay empty
        // on the right.
        final int cellWidth = (int) (1f * (r - l - paddingLeft - paddingRight) / columns),
                cellHeight = (int) (1f * (b - t - paddingTop - paddingBottom) / rows);
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < columns; j++) {
                int k = cellIndex(i, j);
                // Cells past the last child stay empty.
                if (k < getChildCount()) {
                    View child = getChildAt(k);
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    // The child fills its cell minus margins: with 4 px margins on every side and
                    // 93 px cells, column 1 spans 107 to 192.
                    int cT = lp.topMargin + paddingTop + i * cellHeight;
                    int cB = cT - lp.topMargin - lp.bottomMargin + cellHeight;
                    int cL = lp.leftMargin + paddingLeft + j * cellWidth;
                    int cR = cL - lp.leftMargin - lp.rightMargin + cellWidth;
                    child.layout(cL, cT, cR, cB);
                }
            }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int wMode = MeasureSpec.getMode(widthMeasureSpec),
                  wContent = MeasureSpec.getSize(widthMeasureSpec),
                  hMode = MeasureSpec.getMode(heightMeasureSpec),
                  hContent = MeasureSpec.getSize(heightMeasureSpec);
        final int paddingLeft = getPaddingLeft(),
                paddingRight = getPaddingRight(),
                paddingTop = getPaddingTop(),
                paddingBottom = getPaddingBottom();
        int width = wContent, height = hContent;
        // When both sides are exact, the given size is used as is and this unconstrained pass is
        // skipped.
        if (wMode != MeasureSpec.EXACTLY || hMode != MeasureSpec.EXACTLY) {
            int w = 0, h = 0;
            //measure children unconstrained to find the content size
            for (int i = 0; i < rows; i++) {
                int ww = 0, hh = 0;
                for (int j = 0; j < columns; j++) {
                    int k = cellIndex(i, j);
                    if (k < getChildCount()) {
                        View child = getChildAt(k);
                        //update child.getMeasuredWidth()
                        child.measure(MeasureSpec.makeMeasureSpec(wContent, MeasureSpec.UNSPECIFIED),
                                MeasureSpec.makeMeasureSpec(hContent, MeasureSpec.UNSPECIFIED));
                        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                        // A row's width is the sum of its children's widths plus margins, and its
                        // height is its tallest child; the grid takes the widest row and the sum
                        // of the row heights.
                        ww += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
                        hh = Math.max(hh, lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin);
                    }
                }
                h += hh;
                w = Math.max(w, ww);
            }
            if (wMode != MeasureSpec.EXACTLY) {
                width = w + paddingLeft + paddingRight;
                // Example: a widest row of 100 px with 8 px padding on each side gives 116; under
                // AT_MOST 110 the width becomes 110.
                if (wMode == MeasureSpec.AT_MOST)
                    width = Math.min(width, wContent);
            }
            if (hMode != MeasureSpec.EXACTLY) {
                height = h + paddingTop + paddingBottom;
                if (hMode == MeasureSpec.AT_MOST)
                    height = Math.min(height, hContent);
            }
        }
        // Integer division here gives the same truncated cell size that onLayout gets when the
        // final bounds equal this measured size.
        final int cellWidth = (width - paddingLeft - paddingRight) / columns,
                cellHeight = (height - paddingTop - paddingBottom) / rows;
        for (int i = 0; i < rows; i++)
            for (int j = 0; j < columns; j++) {
                int k = cellIndex(i, j);
                if (k < getChildCount()) {
                    View child = getChildAt(k);
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    int cW = cellWidth - lp.leftMargin - lp.rightMargin,
                            cH = cellHeight - lp.topMargin - lp.bottomMargin;
                    // Each child is measured again at exactly its cell size minus margins,
                    // replacing the unconstrained result, so its measured size matches the bounds
                    // onLayout gives it.
                    child.measure(
                            MeasureSpec.makeMeasureSpec(cW, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(cH, MeasureSpec.EXACTLY));
                }
            }
        setMeasuredDimension(width, height);
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
