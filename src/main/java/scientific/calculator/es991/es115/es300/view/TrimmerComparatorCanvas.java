/*
 * Horizontal segmented selector built on LinearLayout. Every child, whether added by addItem or by
 * addView, gets a click listener in onViewAdded that calls setSelectedIndex with the child's
 * current position. Every add, colour change or selection then repaints all segments through
 * updateSegments. selectedIndex is the only selection state: it starts at -1 (none) and is reset
 * to -1 when a removal leaves it past the last child. Colours come from the theme's primary text
 * colour until setColors replaces them.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of segments of which one is selected: a tap on a segment selects it. Segments are the
 * child views, added by addItem or addView; the listener hears every selection, by tap or by
 * setSelectedIndex, with the previous and the new index.
 */
public class TrimmerComparatorCanvas extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(TrimmerComparatorCanvas view, int lastIndex, int selectedIndex);
    }

    private OnCheckedChangeListener listener;
    /**
     * -1 means no segment is selected, and updateSegments then draws every segment with a
     * transparent fill.
     */
    private int selectedIndex = -1;
    private int selectedBackgroundColor;
    private int selectedTextColor;
    private int textColor;

    public TrimmerComparatorCanvas(Context context) {
        this(context, null);
    }

    public TrimmerComparatorCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        textColor = a.getColor(0, Color.BLACK);
        a.recycle();
        selectedBackgroundColor = textColor;
        // The selected text is black or white, chosen by the mean of the RGB channels of the
        // selected background, which starts as the text colour. For example, white text (255, 255,
        // 255) averages 255, which is above 127, so the selected text is black; black text
        // averages 0, so it is white.
        selectedTextColor = (Color.red(textColor) + Color.green(textColor) + Color.blue(textColor)) / 3 > 127
                ? Color.BLACK : Color.WHITE;
    }

    /** Adds a text segment at the end. */
    public void addItem(CharSequence text) {
        TextView segment = new TextView(getContext());
        segment.setText(text);
        segment.setGravity(Gravity.CENTER);
        // 8 dp converted to pixels for the current screen density, for example 16 px at density 2.
        // The vertical padding is half of that.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        segment.setPadding(padding, padding / 2, padding, padding / 2);
        // Width 0 with weight 1 gives every segment an equal share of the row's width.
        addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The position is looked up when the click happens, so it stays correct after children
        // before this one are added or removed.
        child.setOnClickListener(v -> setSelectedIndex(indexOfChild(v)));
        updateSegments();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Only a selection past the new end is cleared, and the listener is not told. Removing a
        // child before the selected one keeps the same number, which then refers to the child that
        // moved into that position.
        if (selectedIndex >= getChildCount()) {
            selectedIndex = -1;
        }
    }

    /** Colours of the selected segment (background, text) and of the others' text. */
    public void setColors(int selectedBackgroundColor, int selectedTextColor, int textColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.selectedTextColor = selectedTextColor;
        this.textColor = textColor;
        updateSegments();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the segment at index and tells the listener, even when it was already selected. */
    public void setSelectedIndex(int index) {
        int last = selectedIndex;
        // There is no range check here: an index outside 0..childCount-1 is stored and reported to
        // the listener, and every segment is drawn as unselected.
        selectedIndex = index;
        updateSegments();
        if (listener != null) {
            listener.onCheckedChanged(this, last, index);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void updateSegments() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == selectedIndex;
            child.setSelected(selected);
            // Each child gets its own GradientDrawable with a 1 px outline in the selected
            // background colour, and only the selected child is filled. Children that are not
            // TextViews get the background but keep their own content colours.
            GradientDrawable background = new GradientDrawable();
            background.setStroke(1, selectedBackgroundColor);
            background.setColor(selected ? selectedBackgroundColor : Color.TRANSPARENT);
            child.setBackground(background);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? selectedTextColor : textColor);
            }
        }
    }
}
