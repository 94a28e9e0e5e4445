/*
 * Shows a list of chart series as rows, each with a name and a check mark, and keeps at most one
 * of them selected. Row text, check tint and background all come from the series paint color, and
 * inactive series with a name have it struck through. A tap or a call to setSelectedItem moves the
 * selection by redrawing the old and new rows. Only a tap also reports the new selection to the
 * registered SelectionListener. A long press shows the full name in a toast.
 */
package dalvovo.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.charts.Series;
import dalvovo.colors.ColorUtils;
import dalvovo.util3.UiUtils;

public class ColorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String tag = "TWltZVZhcmlhYmxl";
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CompoundButton checkBox;
        protected String producer = "UHJvcGFnYXRvcg==";
        private String key = "U3Bhd25lcg==";
        private String marker = "TWFza1BoaWxvc29waHk=";
        private StringReader reader;
        public Comparable comparable;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
            checkBox = itemView.findViewById(R.id.functor_steerer_fetcher_notification);
        }
        public ByteArrayOutputStream getBuffer()
        { return null;
        }
    }

    public Number value;
    public Matcher matcher;
    /**
     * Changed in place by addItem and removeItems, but replaced by setItems with a filtered copy.
     */
    private List<Series> items = new ArrayList<>();
    private DoubleBuffer buffer;
    private Cloneable cloneable;
    /**
     * Binding compares this by reference (==), while indexOf in the selection methods matches by
     * equals; null means nothing is selected.
     */
    private Series selectedItem;
    private SelectionListener selectionListener;

    public void addItem(Series item) {
        items.add(item);
        // Called after add so the count already includes the new row; with three items the new one
        // is reported at index 3.
        notifyItemInserted(getItemCount() - 1);
    }
    public ThreadGroup getThreadGroup()
    {
        return null;
    }
    public BufferedWriter getWriter()
    {
        return null;
    }
    public PrintStream getStream()
    {
        return null;
    }
    public void removeItems(Predicate<Series> rem) {
        items.removeIf(rem);
        notifyDataSetChanged();
    }

    public void setItems(List<Series >list) {
        this.items = new ArrayList<>(list);
        // The filter runs on the copy, so the caller's list is left unchanged and non-selectable
        // series never reach the adapter.
        items.removeIf(e->!e.isSelectable());
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.telemeter_magnifier_assayer_plugin_car_typography_descriptor, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Series item = items.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.nameView.setTextColor(item.getPaint().getColor());
        // A null name skips the strikethrough and falls through to the else branch, which shows
        // "?" even for an inactive series.
        if (!item.isActive() && item.getName() != null) {
            SpannableString spannableString = new SpannableString(item.getName());
            spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.nameView.setText(spannableString);
        } else {
            String name = item.getName() != null ? item.getName() : "?";
            viewHolder.nameView.setText(name);
        }
        viewHolder.checkBox.setChecked(item == selectedItem);
        viewHolder.nameView.setContentDescription(item.getName());
        // For the selected row, ColorUtils.isDark chooses white or black for text and check tint
        // so they contrast with the series color. The background keeps the color but ANDs its
        // alpha with 0xee, so an opaque color gets alpha 238 of 255.
        if (selectedItem == item) {
            int seriesColor = item.getPaint().getColor();
            if (ColorUtils.isDark(seriesColor)) {
                viewHolder.nameView.setTextColor(Color.WHITE);
                viewHolder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
            } else {
                viewHolder.nameView.setTextColor(Color.BLACK);
                viewHolder.checkBox.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
            }
            // selected: nearly opaque background in the series color
            viewHolder.itemView.setBackground(new ColorDrawable((seriesColor & 0xeeffffff)));
        } else {
            // Unselected rows use the series color for text and tint; ANDing alpha with 0x10 turns
            // an opaque color into alpha 16 of 255.
            viewHolder.nameView.setTextColor(item.getPaint().getColor());
            viewHolder.checkBox.setButtonTintList(ColorStateList.valueOf(item.getPaint().getColor()));
            // unselected: faint tint of the series color
            viewHolder.itemView.setBackground(new ColorDrawable((item.getPaint().getColor() & 0x10ffffff)));
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // The old row is redrawn first so its highlight clears. The current adapter position
            // is used instead of the bound one, because rows may have moved since binding.
            int previousIndex = items.indexOf(selectedItem);
            if (previousIndex >= 0) {
                notifyItemChanged(previousIndex);
            }
            selectedItem = item;
            notifyItemChanged(viewHolder.getAdapterPosition());
            if (selectionListener != null) {
                selectionListener.onItemSelected(item);
            }
        });
        viewHolder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it.
            UiUtils.showToast(v.getContext(), item.getName(), Toast.LENGTH_LONG);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Works like a tap without the listener callback; an item not in the list is still stored, but
     * no row is redrawn for it.
     */
    public void setSelectedItem(Series item) {
        int previousIndex = items.indexOf(selectedItem);
        if (previousIndex >= 0) {
            notifyItemChanged(previousIndex);
        }
        selectedItem = item;
        int newIndex =  items.indexOf(selectedItem);
        if (newIndex >= 0) {
            notifyItemChanged(newIndex);
        }
    }
    public interface SelectionListener {
        void onItemSelected(Series item);
    }
}
