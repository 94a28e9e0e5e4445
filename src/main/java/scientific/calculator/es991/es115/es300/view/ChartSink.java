/*
 * A container that inflates one row layout per request and remembers the last text size given to
 * it. It pushes that size down to every ExpressionView in its rows, both existing rows and rows
 * added afterwards. addSlot, appendRow and getContainer all add a row through addRow, and the
 * three clear methods all remove every child.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dalvovo.editor.ExpressionView;
import scientific.calculator.es991.es115.es300.R;

/**
 * The home display's history: a vertical list of rows, each with an input editor and its result
 * displays (layout chart_sink_row, found by keyboard3.LayoutViews). A new row is appended for
 * every new input; clearing removes all rows. The text size applies to the rows' displays, also
 * to rows added later.
 */
public class ChartSink extends LinearLayout {
    /**
     * -1 means no size has been set, so new rows keep the sizes from their layout until
     * setTextSize is called with a positive value.
     */
    private float textSize = -1;

    public ChartSink(Context context) {
        super(context);
        // Only this constructor sets the orientation in code. When the view is inflated from XML,
        // the orientation comes from the layout attributes, and LinearLayout defaults to
        // horizontal.
        setOrientation(VERTICAL);
    }

    public ChartSink(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Appends a new empty row and returns it. */
    public ViewGroup addRow() {
        // The row is inflated with this container as parent so that its layout parameters are read
        // for it, but it is not attached here; addView attaches it.
        ViewGroup row = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.chart_sink_row, this, false);
        addView(row);
        // Before setTextSize has been called, or after it was given zero or less, a new row keeps
        // its layout's sizes.
        if (textSize > 0) {
            applyTextSize(row, textSize);
        }
        return row;
    }

    public ViewGroup addSlot() {
        return addRow();
    }

    public ViewGroup appendRow() {
        return addRow();
    }

    /** The row for the next input: a new row at the end. */
    public ViewGroup getContainer() {
        // Each call appends a fresh row, so calling it twice for one input leaves an empty row
        // behind.
        return addRow();
    }

    public void clear() {
        removeAllViews();
    }

    public void clearRows() {
        clear();
    }

    public void clearSlots() {
        clear();
    }

    public void setTextSize(float size) {
        textSize = size;
        // The size is applied to this whole tree, so every row already present is updated. It is
        // applied even when it is zero or negative, although addRow then skips it for new rows.
        applyTextSize(this, size);
    }

    private static void applyTextSize(View view, float size) {
        // The recursion stops at an ExpressionView, so its own children are not visited.
        if (view instanceof ExpressionView) {
            ((ExpressionView) view).setTextSize(size);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTextSize(group.getChildAt(i), size);
            }
        }
    }
}
