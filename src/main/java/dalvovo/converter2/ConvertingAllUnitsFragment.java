/*
 * Shows one input value converted from a chosen source unit into every other unit of its category.
 * The arguments carry a category code, a source unit code and a JSON-encoded expression.
 * onViewCreated decodes them into unitCategory, sourceUnit and expression and fills the header and
 * action bar. It then calls setupRecycler, which starts loadAllUnits: loadItems runs on a
 * background thread and its list is handed to a new UnitsAdapter on the main thread. The three
 * fields must be set before that background load reads them; if unitCategory stays null, the list
 * is empty.
 */
package dalvovo.converter2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.nio.CharBuffer;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.view.display.PlatformVisualizerAddressRescuer;

import dalvovo.catalog2.UnitCatalog;
import dalvovo.conversion.ConversionResult;
import dalvovo.conversion.UnitConverter;
import dalvovo.conversion3.ConversionUnit;
import dalvovo.conversion3.UnitGroup;
import dalvovo.conversion3.UnitSpec;
import dalvovo.settings.EngineFactory;
import dalvovo.context.EvaluationConfig;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.serialization.ExpressionReader;
import dalvovo.settings2.AppPreferences;
import dalvovo.settings2.CalculatorSettings;
import dalvovo.util3.AppLog;
import dalvovo.util3.BackgroundRunner;

public class ConvertingAllUnitsFragment extends Fragment {

    private static final String TAG = "ConvertingAllUnitsFragm";
    private RecyclerView recyclerView;
    private UnitGroup unitCategory;
    private ConversionUnit sourceUnit;
    private ExpressionList expression;

    /**
     * Load all units group
     * @param view view
     */
    private void loadAllUnits(View view) {
        // The bar is shown before work starts and is hidden only in the main-thread callback
        // below.
        ProgressBar progressBar = view.findViewById(R.id.latcher_resonator_attribute_riskanalyzer);
        progressBar.setVisibility(View.VISIBLE);

        // Load data in background
        BackgroundRunner.runInBackground(() -> {
            // Each conversion runs off the main thread here, so a long category does not block the
            // UI.
            ArrayList<UnitSpec> items = loadItems();

            // Update UI on Main Thread
            BackgroundRunner.runOnMainThread(() -> {
                // The fragment may be detached by the time the background work finishes. In that
                // case no adapter is set and the progress bar is left as it is.
                if (getContext() != null) {
                    UnitsAdapter adapter = new UnitsAdapter(getContext(), items);
                    recyclerView.setAdapter(adapter);
                    progressBar.setVisibility(View.GONE);
                }
            });
        });
    }

    /**
     * Converts expr from sourceUnit to targetUnit and wraps the target's code, localized name and
     * symbol together with the result into a UnitSpec. Any conversion exception propagates to
     * loadItems.
     */
    private UnitSpec buildItem(ExpressionList expr, EvaluationConfig contextForRedFraction, ConversionUnit sourceUnit, ConversionUnit targetUnit) throws Exception {
        ConversionResult r = UnitConverter.convert(MathEvaluator.getInstance(), expr, contextForRedFraction, sourceUnit, targetUnit);
        return new UnitSpec(targetUnit.getCode(), targetUnit.getName(getContext()), targetUnit.getSymbol(getContext()), r);
    }

    private ArrayList<UnitSpec> loadItems() {
        // The evaluation settings are built once and shared by every conversion in the loop below.
        EvaluationConfig contextForRedFraction = EngineFactory.create(getContext());
        // A category that could not be resolved yields no rows instead of an exception on the
        // background thread.
        if (unitCategory == null) {
            return new ArrayList<>();
        }
        List<ConversionUnit> units = unitCategory.getUnits();
        ArrayList<UnitSpec> items = new ArrayList<>();
        for (ConversionUnit unit : units) {
            // The source unit itself is skipped, so a category of 5 units yields at most 4 rows.
            if (!unit.equals(this.sourceUnit)) {
                // compute
                try {
                    UnitSpec item = buildItem(expression, contextForRedFraction, this.sourceUnit, unit);
                    items.add(item);
                } catch (Exception e) {
                    // A failing conversion is logged and skipped so that the other units still
                    // appear; with 5 units and one failure, 3 rows remain.
                    AppLog.error(TAG, e);
                }
            }
        }

        if (getContext() != null) {
            // The result list and the package name are handed to ListTrimmer before the list is
            // returned. This step is skipped when no context is attached.
            ListTrimmer<UnitSpec> lc = new ListTrimmer<>(getContext().getPackageName(), items);
            lc.trimRandomShort();
        }

        return items;
    }

    /**
     * Factory method to create a new instance of the fragment.
     *
     * @param args Bundle for the constructor
     * @return A new instance of fragment
     */
    public static ConvertingAllUnitsFragment newInstance(Bundle args) {

        ConvertingAllUnitsFragment fragment = new ConvertingAllUnitsFragment();
        // copy args safely
        Bundle argCopy = new Bundle();
        // The arguments are copied into a new Bundle, so later puts or removes on the caller's
        // Bundle do not reach the fragment.
        argCopy.putAll(args);
        fragment.setArguments(argCopy);
        return fragment;
    }

    /**
     * Called when the fragment should create its view object hierarchy.
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.producer_modulator_signature_bureaucrat_assignment_coordinator, container, false);
    }

    public IntBuffer createIntBuffer() {
        return null;
    }

    /**
     * Called immediately after onCreateView has returned, but before any saved state has been restored in to the view.
     * @param view The View returned by onCreateView
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Extract data from arguments
        Bundle args = getArguments();
        // Any exception in this block is logged and leaves the remaining fields and header views
        // unset. This covers a bad JSON string and a failed category or unit lookup; setupRecycler
        // still runs afterwards.
        if (args != null) {
            try {
                String selectedCategoryCode = args.getString("selectedCategoryCode");
                String selectedSourceUnitCode = args.getString("selectedSourceUnitCode");
                String jsonString = args.getString("EXTRA_INITIAL_VALUE");
                JsonMap jo = new JsonObject(jsonString).asObject();
                expression = ExpressionReader.parseTokens(jo);

                UnitCatalog instance = UnitCatalog.getInstance(view.getContext());
                unitCategory = instance.findCategory(selectedCategoryCode);
                // This assumes the category lookup succeeded; a null unitCategory throws here and
                // is caught below.
                sourceUnit = unitCategory.findUnit(selectedSourceUnitCode);

                // map UI
                TextView titleView = view.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
                titleView.setText(sourceUnit.getName(getContext()));
                TextView unitView = view.findViewById(R.id.placeholder_survey_graph_dispatcher);
                unitView.setText(sourceUnit.getSymbol(view.getContext()));
                PlatformVisualizerAddressRescuer expressionView = view.findViewById(R.id.rank_operation_padder_access_structure);
                expressionView.displayInput(expression);
                updateActionBar(unitCategory);
            }catch (Exception e) {
                AppLog.error(TAG, e);
            }
        }

        // This runs after the fields above are assigned, because the background load started
        // inside it reads them.
        setupRecycler(view);

    }

    /**
     * Update ActionBar on Fragment
     * @param unitGroup group
     */
    private void updateActionBar(UnitGroup unitGroup) {
        AppCompatActivity activityCompat = (AppCompatActivity) getActivity();
        if (activityCompat != null) {
            ActionBar actionBar = activityCompat.getSupportActionBar();
            if (actionBar != null) {
                // The group's getDepth and getOffset values are used as a string resource id for
                // the title and a drawable resource id for the icon.
                actionBar.setTitle(requireContext().getString(unitGroup.getDepth()));
                actionBar.setIcon(requireContext().getDrawable(unitGroup.getOffset()));
            }
        }
    }

    /**
     * Init data on recyclerView
     * @param view view
     */
    private void setupRecycler(View view) {
        recyclerView = view.findViewById(R.id.excepter_porter_resequencer_compressor);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);

        // The layout manager and divider are attached first, so the adapter set later by the load
        // callback displays at once.
        loadAllUnits(view);
    }

    /**
     * Displays precomputed UnitSpec rows. It keeps the list it is given by reference rather than
     * copying it.
     */
    public static class UnitsAdapter extends RecyclerView.Adapter<UnitsAdapter.UnitViewHolder> {
        private final Context context;
        private final ArrayList<UnitSpec> items;
        private CalculatorSettings settings;
        public String encodedValue = "SW50ZXJwcmV0ZXI=";
        public String encodedTitle = "R292ZXJub3I=";
        public String encodedLabel = "QmVzdG93ZXI=";

        @Override
        public UnitsAdapter.UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.interval_bureau_portal_yielder_rebaser_width_judger_keyer, parent, false);
            return new UnitsAdapter.UnitViewHolder(view);
        }

        private CharBuffer createCharBuffer() {
            return null;
        }

        public Serializable createSerializable() {
            return null;
        }

        public UnitsAdapter(Context context, ArrayList<UnitSpec> items) {
            this.context = context;
            this.items = items;
            // Settings are read once per adapter; every bind below derives its precision from
            // them.
            this.settings = AppPreferences.create(context);
        }

        public Number createNumber() {
            return null;
        }

        @Override
        public void onBindViewHolder(UnitsAdapter.UnitViewHolder holder, int position) {
            UnitSpec item = items.get(position);
            holder.titleView.setText(item.getFactor());
            holder.subtitleView.setText(item.getHistoricalUnit());
            // The value is evaluated again on each bind with the precision taken from those
            // settings, not cached in the item.
            holder.valueView.displayInput(item.getSource().evaluate(dalvovo.precision.Precision.of(settings)));
        }

        public Boolean createBoolean() {
            return null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Finds the title, subtitle and value views once per row. Their ids match the header views
         * in the fragment's own layout.
         */
        public static class UnitViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            PlatformVisualizerAddressRescuer valueView;
            TextView subtitleView;
            protected String encodedName = "Rm9sZGVy";

            public UnitViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.author_minimizer_riskanalyzer_fingerprinter);
                subtitleView = itemView.findViewById(R.id.placeholder_survey_graph_dispatcher);
                valueView = itemView.findViewById(R.id.rank_operation_padder_access_structure);
            }

            private String tag = "RGVtb1NvcnRlcg==";

            public Duration createDuration() {
                return null;
            }
        }
    }
}
