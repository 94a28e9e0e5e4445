package dalvovo.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter listing the whole numbers between a minimum and a maximum number, both included.
 */
public class NumberRangeAdapter extends BaseAdapter {
    /**
     * Stored as given; nothing in this class reads it.
     */
    public String label = "Qm9va21hcmtlcg==";
    /**
     * Lowest value of the list
     */
    public final int min;
    /**
     * Highest value of the list
     */
    public final int max;
    /**
     * Display texts, one per position, built once in the constructor and never rebuilt.
     */
    public final CharSequence[] labels;
    /**
     * Plain decimal text of each value, parallel to labels at the same index.
     */
    public final CharSequence[] values;

    /**
     * Constructor allocating value and label arrays with a given format.
     * The format is passed to {@code String.format()}
     *
     * @param min    Lowest value of the list
     * @param max    Highest value of the list
     * @param format Format of the items used to compute labels, or null for plain numbers
     */
    public NumberRangeAdapter(int min, int max, String format) {
        this.min = min;
        this.max = max;

        // getCount() reads min and max, so both fields must be assigned before this call.
        int count = getCount();
        labels = new String[count];
        values = new String[count];

        // Example: min 3, max 5 gives values "3", "4", "5"; with format "%02d" the labels are
        // "03", "04", "05".
        for (int i = 0; i < count; i++) {
            int value = valueAt(i);
            values[i] = String.valueOf(value);
            labels[i] = format != null ? String.format(format, value) : String.valueOf(value);
        }
    }

    @Override
    public int getCount() {
        // Both ends are included, so min 1 and max 12 gives 12. If max is below min - 1 the count
        // is negative and the array allocation above throws.
        return max + 1 - min;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The TextView is cached in the row's tag, so a recycled row skips findViewById.
        TextView textView;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayout(), parent, false);
            textView = convertView.findViewById(getTextViewId());
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        // The label is set first so that bindText can still change it afterwards.
        textView.setText(getItem(position));
        // This throws unless a subclass overrides bindText, so every row goes through the
        // override.
        bindText(textView, position);
        return convertView;
    }

    /**
     * @return Values to be shown, as strings
     */
    public CharSequence[] getLabels() {
        return labels;
    }

    /**
     * @return Text values, as strings
     */
    public CharSequence[] getValues() {
        return values;
    }

    /**
     * @param pos position to provide an item for
     * @return CharSequence representing the value for the provided position
     */
    @Override
    public CharSequence getItem(int pos) {
        return labels[pos];
    }

    @Override
    public long getItemId(int pos) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * @return the list item layout
     * @see #getTextViewId()
     */
    public int getItemLayout() {
        return android.R.layout.simple_list_item_1;
    }

    /**
     * @return identifier of Text View inside list item
     * @see #getItemLayout()
     */
    public int getTextViewId() {
        return android.R.id.text1;
    }

    /**
     * Value returned for a given position
     *
     * @param pos position
     * @return values at pos
     */
    public int valueAt(int pos) {
        // Position 0 maps to min; positions are not bounds-checked here.
        return min + pos;
    }

    /**
     * Hook for adjusting the text view of a given position; this implementation throws,
     * so subclasses have to override it.
     *
     * @param textView text to be modified
     * @param pos      position relative to the adapter
     */
    @SuppressWarnings({"UnusedParameters", "WeakerAccess"})
    public void bindText(TextView textView, int pos) {
        throw null;
    }

}
