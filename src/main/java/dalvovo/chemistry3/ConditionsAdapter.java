/*
 * Binds a list of chemical equations to RecyclerView rows. Each row shows the formatted equation
 * as a title and, behind a toggle, a details text built from the locale-matched Language entry's
 * conditions, process and phenomenon. setItems refills the list and allocates a parallel
 * expanded-flag array. onBindViewHolder picks Vietnamese or English data and calls
 * buildConditionsText; it hides the toggle and details when that text is empty, and otherwise
 * restores the row's expanded flag and flips it on clicks.
 */
package dalvovo.chemistry3;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.chemistry.FormulaFormatter;
import dalvovo.chemistry2.Equation;
import dalvovo.chemistry2.Language;

/**
 * RecyclerView adapter for displaying chemical equations with reaction conditions
 */
class ConditionsAdapter extends RecyclerView.Adapter<ConditionsAdapter.ViewHolder> {
    private final Context context;
    /**
     * Rows are read from this list; setItems refills it in place rather than replacing the
     * reference.
     */
    private List<Equation> items = new ArrayList<>();
    /**
     * One flag per position, true when that row's details are shown. It stays null until setItems
     * runs, but no row is bound before then because items starts empty.
     */
    private boolean[] expanded;
    private String encodedLabel = "TWFjcm8=";

    public ConditionsAdapter(Context context) {
        this.context = context;
    }

    public String tagValue = "QXBwQ29sbGF0b3I=";

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.certificate_proctor_mutex_error_engine_acquirer_booker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Equation equation = items.get(position);
        
        // Display equation with formatted chemical formulas
        holder.titleView.setText(FormulaFormatter.formatChemicalFormula(equation.getEquation()));
        
        // Get the appropriate language based on current locale
        Language languageData;
        // Only a "vi" default locale selects the Vietnamese entry; any other language, such as
        // "fr", falls back to "en". A null languageData makes buildConditionsText add nothing, so
        // the row gets no details.
        String currentLanguage = Locale.getDefault().getLanguage();
        if ("vi".equals(currentLanguage)) {
            languageData = equation.getLanguages().get("vi");
        } else {
            languageData = equation.getLanguages().get("en");
        }
        
        // Build formatted details with bold headers
        SpannableStringBuilder details = buildConditionsText(equation, languageData);
        
        // Returning here skips the listener and text updates, so a recycled holder keeps its
        // previous ones; both views are hidden, so those leftovers are not shown.
        if (details.length() == 0) {
            holder.toggleView.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
            return;
        }
        
        holder.toggleView.setVisibility(View.VISIBLE);
        // Visibility is reset from the stored flag on every bind, because a recycled holder may
        // still show another row's expanded state.
        if (expanded[position]) {
            holder.detailView.setVisibility(View.VISIBLE);
        } else {
            holder.detailView.setVisibility(View.GONE);
        }
        
        // The listener captures the position at bind time and updates both the view and the flag
        // for that index.
        holder.toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded = expanded[position];
                if (isExpanded) {
                    holder.detailView.setVisibility(View.GONE);
                } else {
                    holder.detailView.setVisibility(View.VISIBLE);
                }
                // Saving the flag is what lets onBindViewHolder restore the same state when this
                // row scrolls out and back in.
                expanded[position] = !isExpanded;
            }
        });
        
        // Set formatted text
        holder.detailView.setText(details);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the title, details and toggle views once per inflated row, so binding does no view
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected PrintWriter printWriter;
        protected PrintStream printStream;
        private Writer writer;
        public String encodedText = "RXhjZXB0aW9u";
        public String encodedName = "Qm9va2VyR2xvYmFs";
        public String encodedValue = "TWVkaWF0b3I=";
        TextView titleView;
        TextView detailView;
        View toggleView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
            detailView = itemView.findViewById(R.id.vectorizer_activator_configurer);
            toggleView = itemView.findViewById(R.id.database_influencer_unit_mapper);
        }

        public DataOutputStream openDataOutput() {
            return null;
        }

        public Comparable getComparable() {
            return null;
        }

        public BigDecimal getDecimal() {
            return null;
        }

        public BufferedReader openBufferedReader() {
            return null;
        }
    }

    public void setItems(List<Equation> items) {
        this.items.clear();
        this.items.addAll(items);
        // A fresh all-false array sized to the new list keeps flag indices aligned with items and
        // collapses every row. Reusing the old array could index past its end after the list
        // grows.
        expanded = new boolean[items.size()];
        notifyDataSetChanged();
    }

    private Number findNumber() {
        return null;
    }

    /**
     * Create a bold SpannableString from the given text
     * @param text The text to make bold
     * @return SpannableString with bold styling
     */
    private SpannableString boldText(String text) {
        SpannableString spannableString = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to the ": " and the values that
        // callers append right after this text.
        spannableString.setSpan(
            new StyleSpan(Typeface.BOLD), 
            0, 
            spannableString.length(), 
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }

    /**
     * Build the conditions text with bold headers
     * @param equation The equation object
     * @param languageData The language-specific data
     * @return SpannableStringBuilder with formatted text
     */
    private SpannableStringBuilder buildConditionsText(Equation equation, Language languageData) {
        // For example, conditions {temperature=t, catalyst=c} plus a process p yield the bold
        // conditions label, then ": <temperature label>: t, <catalyst label>: c", a newline, and
        // the bold process label followed by ": p".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        
        // Add conditions section if any
        if (languageData != null && !languageData.getConditions().isEmpty()) {
            builder.append(boldText(context.getString(R.string.conditions))).append(": ");
            
            // Entries are copied into a list so the index can decide where commas go. Their order
            // follows the map's iteration order.
            List<Map.Entry<String, String>> conditionsList = new ArrayList<>(languageData.getConditions().entrySet());
            for (int i = 0; i < conditionsList.size(); i++) {
                Map.Entry<String, String> entry = conditionsList.get(i);
                String key = entry.getKey();
                String value = entry.getValue();
                
                if (i != 0) {
                    builder.append(", ");
                }
                
                // A key other than the three listed gets no label, so its value is appended bare.
                // For example, pressure=2 adds just ", 2".
                switch (key) {
                    case "temperature":
                        builder.append(context.getString(R.string.temperature)).append(": ");
                        break;
                    case "catalyst":
                        builder.append(context.getString(R.string.catalyst)).append(": ");
                        break;
                    case "solvent":
                        builder.append(context.getString(R.string.solvent)).append(": ");
                        break;
                }
                builder.append(value);
            }
        }
        
        // Add process section if available
        if (languageData != null && !languageData.getProcess().isEmpty()) {
            // A newline is added only when something precedes it, so the text never starts with a
            // blank line.
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(boldText(context.getString(R.string.process)))
                  .append(": ")
                  .append(languageData.getProcess());
        }
        
        // Add phenomenon section if available
        if (languageData != null && !languageData.getPhenomenon().isEmpty()) {
            if (builder.length() != 0) {
                builder.append("\n");
            }
            builder.append(boldText(context.getString(R.string.phenomenon)))
                  .append(": ")
                  .append(languageData.getPhenomenon());
        }
        
        // The builder is empty when languageData is null or all three sections are empty; the
        // caller then hides the toggle.
        return builder;
    }

    private DataOutputStream createOutputStream() {
        return null;
    }
}
