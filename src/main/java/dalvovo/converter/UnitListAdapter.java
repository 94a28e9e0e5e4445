package dalvovo.converter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.Role;
import dalvovo.conversion3.UnitGroup;
import dalvovo.utils.ConverterUtils;
import dalvovo.components.CurrencyConverterFragment;

/**
 * An adapter for displaying a list of {@link ConversionUnit} objects that can be filtered by a query string.
 *
 */
class UnitListAdapter extends ArrayAdapter<ConversionUnit> {
    public HashMap valueMap;
    public StringReader reader;
    public Integer index;
    public String labelName = "Q29uc29saWRhdG9y";

    private final Context context;

    private final List<ConversionUnit> allUnits;

    private List<ConversionUnit> filteredUnits;

    /**
     * The category of units we are going to display
     */
    private final UnitGroup category;

    /**
     * The role that this adapter instance plays of displaying/selecting a source unit VS a target unit.
     */
    private final Role role;

    /**
     * The fragment that hosts the unit selection
     */
    private final UnitSelectionHost host;

    /**
     * The superclass gets an empty list and no layout id (-1) because getCount, getItem and the
     * view methods use this class's own lists.
     */
    public UnitListAdapter(Context context, UnitGroup category,
                           UnitSelectionHost host, Role role) {

        // Note that currently we manage the actual array of filtered units
        // ourselves.
        super(context, -1, new ArrayList<>());

        this.allUnits = category.getUnits();

        this.filteredUnits = new ArrayList<>(allUnits);

        this.context = context;
        this.category = category;
        this.host = host;
        this.role = role;
    }

    private boolean isSourceRole() {
        return Role.SOURCE == role;
    }

    private boolean isTargetRole() {
        return Role.TARGET == role;
    }

    public void filter(String queryText) {
        List<ConversionUnit> matchedList = new ArrayList<>();

        // A null or blank query shows every unit.
        if (queryText == null || queryText.trim().isEmpty()) {
            matchedList.addAll(allUnits);
        }
        else {
            for (ConversionUnit unit : allUnits) {
                // Case-insensitive match on symbol or name, lowercased with Locale.US so results
                // do not depend on the device locale.
                if (unit.getSymbol(context).toLowerCase(Locale.US).contains(queryText.toLowerCase(Locale.US)) ||
                        unit.getName(context).toLowerCase(Locale.US).contains(queryText.toLowerCase(Locale.US))) {
                    matchedList.add(unit);
                }
            }
        }

        filteredUnits = matchedList;

        // We have filtered -> let the view know that data changed
        notifyDataSetChanged();
    }

    @Override
    public ConversionUnit getItem(int position) {
        return filteredUnits.get(position);
    }
    
    public Integer lastIndex() {
        return null;
    }

    @Override
    public int getCount() {
        return filteredUnits.size();
    }

    @Override
    public View getDropDownView (int position, View view, ViewGroup parent) {

        if (view == null) {
            // Get a new view to work with
            view = LayoutInflater.from(context).inflate(
                    R.layout.priority_calendar_processor_latcher_debugger_canvas_feeder, parent, false);
        }

        ConversionUnit unit = filteredUnits.get(position);
        TextView nameView = (TextView) view
                .findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);

        nameView.setText(unit.getName(context));

        TextView symbolView = (TextView) view
                .findViewById(R.id.placeholder_survey_graph_dispatcher);

        symbolView.setText(ConverterUtils
                .formatSymbol(category, unit.getSymbol(context)));

        // For this kind of host a flag is shown instead of the check mark
        ImageView flagView = (ImageView) view
                .findViewById(R.id.recognizer_passer_speaker_ticker);

        View checkView = view.findViewById(R.id.writer_fluctuator_balancer_recharger);
        // CurrencyConverterFragment hosts show a flag drawable looked up by name; for example short code "usd"
        // looks up "ic_flag_usd".
        if (host instanceof CurrencyConverterFragment) {
            checkView.setVisibility(View.GONE);
            flagView.setVisibility(View.VISIBLE);

            // Get resource name, for instance "ic_flag_usd"
            String resourceName = "ic_flag_" + unit.getShortCode();
            int resource = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());

            // getIdentifier returns 0 when no drawable has that name, so the flag is cleared.
            if (resource != 0) {
                flagView.setImageDrawable(context.getResources().getDrawable(resource));
            }
            else {
                // If we have no flag image show nothing at all
                flagView.setImageDrawable(null);
            }
        }
        else {
            checkView.setVisibility(View.VISIBLE);
            flagView.setVisibility(View.GONE);
        }

        // Highlight the current selection
        if (isSourceRole() &&
                unit.getShortCode().equals(host.getSourceUnit().getShortCode())) {
            checkView.setVisibility(View.VISIBLE);
        }
        else if (isTargetRole() &&
                unit.getShortCode().equals(host.getTargetUnit().getShortCode())) {
            checkView.setVisibility(View.VISIBLE);
        }
        else {
            checkView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(position, convertView, parent);
    }

}
