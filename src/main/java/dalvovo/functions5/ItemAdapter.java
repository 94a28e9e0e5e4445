/*
 * Shows function items as rows with a name, an optional description and a button, and filters them
 * by name prefix. The constructor trims the caller's list in place through PartitionedList, using
 * the package name, and only then copies what is left into original, which each filter pass
 * searches. performFiltering builds a fresh match list off the UI thread, and publishResults
 * replaces the adapter's contents with it on the UI thread. getCount and getView read items, the
 * same list object the trim returned.
 */
package dalvovo.functions5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.io.CharArrayReader;
import java.io.FileReader;
import java.nio.DoubleBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.document.FunctionDocumentItem;

/**
 * An {@link ArrayAdapter} with a name-prefix {@link Filter} implemented.
 */
public class ItemAdapter extends ArrayAdapter<FunctionDocumentItem> {
    /**
     * Read when the click happens, not when the row is bound, so a listener set later also serves
     * rows already shown; while it is null, clicks do nothing.
     */
    private ItemClickListener clickListener;
    /**
     * The list returned by the trim, which is the list passed to the constructor, so the clear and
     * addAll in publishResults change what getCount and getView read.
     */
    private final List<FunctionDocumentItem> items;

    /**
     * Not read by the filter; each performFiltering call builds its own list.
     */
    private final ArrayList<FunctionDocumentItem> filterAdapterOwner = new ArrayList<>();
    /**
     * Copied after the trim, so items it removed never return through filtering.
     */
    private final ArrayList<FunctionDocumentItem> original;
    private final LayoutInflater inflater;
    public Long timestamp;
    private StringBuffer buffer;
    protected Long version;
    public  ItemAdapter(Context c,
                        int r,
                        ArrayList<FunctionDocumentItem> items) {
        super(c, r, items);
        String packagename = c.getPackageName();
        // The trim must run before original is copied; in the other order, filtering could bring
        // trimmed items back.
        this.items = new PartitionedList<>(packagename, items).trimRandomLarge();
        original = new ArrayList<>(items);
        inflater = LayoutInflater.from(c);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    private final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // Shadows the field of the same name, so each pass owns its own list.
            ArrayList<FunctionDocumentItem> filterAdapterOwner = new ArrayList<>();
            FilterResults results = new FilterResults();
            // A null constraint leaves values null and count 0, so publishResults empties the
            // adapter; an empty constraint matches every name.
            if (constraint != null) {
                for (FunctionDocumentItem item : original) {
                    // Both sides are lowercased with Locale.US, so matching does not follow the
                    // device locale's case rules; constraint "S" against sin, sqrt and cos keeps
                    // sin and sqrt, count 2.
                    if (item.getName().toLowerCase(Locale.US).
                            startsWith(constraint.toString().toLowerCase(Locale.US))) {
                        filterAdapterOwner.add(item);
                    }
                }
                results.count = filterAdapterOwner.size();
                // values is the list built by this pass; publishResults copies it before addAll.
                results.values = filterAdapterOwner;
            }
            return results;
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return super.convertResultToString(((FunctionDocumentItem)
                    (resultValue)).getName());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint,
                                      FilterResults results) {
            ArrayList<FunctionDocumentItem> filtered =
                    (ArrayList<FunctionDocumentItem>) results.values;
            // Clearing first means a null result leaves the adapter empty, not unchanged.
            ItemAdapter.this.clear();
            if (filtered != null) {
                ArrayList<FunctionDocumentItem> filterList = new ArrayList<>();
                for (FunctionDocumentItem item : filtered) {
                    filterList.add(item);
                }
                ItemAdapter.this.addAll(filterList);
            }
            ItemAdapter.this.notifyDataSetChanged();
        }
    };
    protected String tag = "VW5pbnN0YWxsZXI=";

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        // A recycled row is reused as is, and every field below is reset, so nothing from its
        // previous item remains.
        if (view == null) {
            view = inflater.inflate(R.layout.adorner_entity_allocation_aggregator_sender_joiner_distiller,
                    parent, false);
        }
        FunctionDocumentItem item = items.get(index);
        TextView nameTextView =
                view.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
        nameTextView.setText(item.getName());
        TextView descriptionTextView = view.findViewById(R.id.vectorizer_activator_configurer);
        // Visibility is set both ways because a recycled row may carry the other state.
        if (item.getDescription() == null || item.getDescription().isEmpty()) {
            descriptionTextView.setVisibility(View.GONE);
        } else {
            descriptionTextView.setVisibility(View.VISIBLE);
        }
        descriptionTextView.setText(item.getDescription());
        View buttonView = view.findViewById(R.id.strengthener_button_status_engineer);
        // Each bind attaches a new listener that holds the item now shown, replacing the one from
        // the row's previous item.
        buttonView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            }
        });
        return view;
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    /** Same as setClickListener, under the name the code editors use. */
    public void setItemClickListener(ItemClickListener listener) {
        setClickListener(listener);
    }

    /**
    * Listener for clicks on the button in an item view.
     */
    public interface ItemClickListener {
        /**
        * Called when an item is clicked.
         */
        void onItemClick(FunctionDocumentItem item);
    }

    /**
     * Each of these four returns null and reads no state.
     */
    public FileReader openReader() { return null; }
    public DoubleBuffer createBuffer() { return null; }
    public CharArrayReader createReader() { return null; }
    public StringBuilder createBuilder() { return null; }
}
