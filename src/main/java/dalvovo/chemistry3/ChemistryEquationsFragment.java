/*
 * Shows chemical equations in a list: either a fixed subset named by ids passed through
 * newInstance, or the results of a two-field search. onViewCreated sets up the list, progress bar
 * and inputs, reads the id list from the arguments and calls loadData. loadData reads the equation
 * file on a worker thread, installs an EquationMatcher as the searcher and posts the full list to
 * showResults. With ids, showResults filters that list by id; without them, each text change runs
 * a QueryTask against the searcher. View updates go through the shared handler, and the static
 * accessors give the anonymous runnables access to private fields.
 */
package dalvovo.chemistry3;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.chemistry.QueryTask;
import dalvovo.chemistry.ResultCallback;
import dalvovo.chemistry.Searchable;
import dalvovo.chemistry2.ChemistryLoader;
import dalvovo.chemistry2.Equation;
import dalvovo.util3.AppLog;

public class ChemistryEquationsFragment extends Fragment implements TextWatcher {

    private static final String TAG = "ChemistryEquationsFragm";
    private ArrayList<String> equationIds;
    private ConditionsAdapter adapter;
    private ContentLoadingProgressBar progressBar;
    private EditText firstInput;
    private EditText secondInput;
    private View emptyView;
    /**
     * Stays null until loadData has parsed the file, and afterTextChanged ignores typing while it
     * is null.
     */
    private Searchable<Equation> searcher;
    /**
     * Only the latest search is kept; a new text change or onDestroyView cancels it.
     */
    private QueryTask<Equation> searchTask;
    private static final String EQUATION_IDS_KEY = "equation_ids";
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the fragment; every runnable posted here touches views.
     */
    private final Handler handler = new Handler();
    private String encodedTitle = "QmVuZWZhY3Rvcg==";

    private  StringBuffer makeBuffer() {
        return null;
    }

    public static ContentLoadingProgressBar getProgressBar(final ChemistryEquationsFragment res) {
        return res.progressBar;
    }

    public static Handler getHandler(final ChemistryEquationsFragment res) {
        return res.handler;
    }

    public static ConditionsAdapter getAdapter(final ChemistryEquationsFragment res) {
        return res.adapter;
    }

    public static ArrayList getEquationIds(final ChemistryEquationsFragment res) {
        return res.equationIds;
    }

    public static View getEmptyView(final ChemistryEquationsFragment res) {
        return res.emptyView;
    }

    private Duration createDuration() {
        return null;
    }

    public FileReader openReader() {
        return null;
    }

    /**
     * Called from the loader thread; it returns the same instance it stores.
     */
    public static Searchable setSearcher(final ChemistryEquationsFragment res, Searchable s) {
        res.searcher = s;
        return s;
    }

    public static void setResults(final ChemistryEquationsFragment res, ArrayList<Equation> list) {
        res.showResults(list);
    }

    /**
     * Work order: show the progress bar via the handler, parse the file off the main thread, set
     * the searcher, then post the list to showResults.
     */
    private void loadData() {
        AppLog.info(TAG, "initData() called");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    getHandler(ChemistryEquationsFragment.this).post(new Runnable() {
                        @Override
                        public void run() {
                            getProgressBar(ChemistryEquationsFragment.this).show();
                        }
                    });
                    // The path is relative to the app's private files directory; a missing or
                    // unparsable file ends in the catch, leaving the searcher null and the posted
                    // progress bar shown.
                    File target = new File(getContext().getFilesDir(), "chemistry/data.json");
                    ArrayList<Equation> list = ChemistryLoader.loadEquationsFromFile(target);
                    EquationMatcher searcher = new EquationMatcher(list);
                    setSearcher(ChemistryEquationsFragment.this, searcher);
                    getHandler(ChemistryEquationsFragment.this).post(new Runnable() {
                        @Override
                        public void run() {
                            setResults(ChemistryEquationsFragment.this, list);
                        }
                    });
                } catch (Exception e) {
                    // Any failure, including a null context once the fragment is detached, is only
                    // printed.
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }

    /**
     * Null ids store no list, so the fragment opens in search mode.
     */
    public static ChemistryEquationsFragment newInstance(ArrayList<String> ids) {
        ChemistryEquationsFragment fragment = new ChemistryEquationsFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(EQUATION_IDS_KEY, ids);
        fragment.setArguments(args);
        return fragment;
    }

    private void showResults(ArrayList<Equation> list) {
        // Results can arrive after the fragment is detached; these guards drop them before any
        // view is touched.
        if (!isAdded()) return;
        if(getContext() == null) return;
        progressBar.hide();
        // In search mode nothing is listed until the user types.
        if (equationIds == null) {
            return;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // The worker thread only posts a runnable, so the id lookup below runs on the
                // handler's thread.
                getHandler(ChemistryEquationsFragment.this).post(new Runnable() {
                    @Override
                    public void run() {
                        getProgressBar(ChemistryEquationsFragment.this).show();
                        List<Equation> results = new ArrayList<>();
                        // Ids are keyed as strings to match the string ids from the arguments; for
                        // example, an equation with id 42 is stored under "42", and ids ["42",
                        // "7"] yield only that equation when no 7 exists. Results follow the order
                        // of the id list, and a repeated id adds its equation twice.
                        HashMap<String, Equation> map = new HashMap<>();
                        for (Equation e : list) {
                            map.put(String.valueOf(e.getId()), e);
                        }
                        for (Object id : getEquationIds(ChemistryEquationsFragment.this)) {
                            Equation equation = map.get(id);
                            if (equation != null) {
                                results.add(equation);
                            }
                        }
                        // Posted again, so the bar is hidden and the items are set in a later
                        // message on the same thread.
                        getHandler(ChemistryEquationsFragment.this).post(new Runnable() {
                            @Override
                            public void run() {
                                getProgressBar(ChemistryEquationsFragment.this).hide();
                                getAdapter(ChemistryEquationsFragment.this).setItems(results);
                            }
                        });
                    }
                });
            }
        });
        t.start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.instance_pathfinder_homogenizer_value_balancer_entry_spacer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ConditionsAdapter(getContext());
        RecyclerView res = view.findViewById(R.id.excepter_porter_resequencer_compressor);
        res.setLayoutManager(new LinearLayoutManager(getContext()));
        res.setHasFixedSize(false);
        res.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        res.setAdapter(adapter);
        progressBar = view.findViewById(R.id.latcher_resonator_attribute_riskanalyzer);
        // Starts hidden; loadData shows it while the file is parsed.
        progressBar.hide();
        firstInput = view.findViewById(R.id.pumper_concatenator_alignment_terminal);
        secondInput = view.findViewById(R.id.viewport_minimizer_keyboard_joiner);
        emptyView = view.findViewById(R.id.bureau_evaluator_normalizer_alleviator);
        // With an id list in the arguments the query inputs are hidden; without one, with or
        // without arguments, the text watchers are added and typing searches.
        Bundle bundle = getArguments();
        if (bundle != null) {
            equationIds = bundle.getStringArrayList(EQUATION_IDS_KEY);
            if (equationIds != null) {
                View queryContainer = view.findViewById(R.id.sorter_mentor_surrounder_receiver);
                queryContainer.setVisibility(View.GONE);
            }
        }
        if (equationIds == null) {
            firstInput.addTextChangedListener(this);
            secondInput.addTextChangedListener(this);
            firstInput.requestFocus();
        }
        // Data loads in both modes, because both showResults and the search need the parsed list.
        loadData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        AppLog.info(TAG, "afterTextChanged() called with: editable = [" + s + "]");
        if (searcher == null) return;
        if (searchTask != null) {
            // Any earlier search is cancelled with interruption before the new one starts.
            searchTask.cancel(true);
        }
        String query1 = firstInput.getText().toString();
        String query2 = secondInput.getText().toString();
        // Both fields are read on every change, whichever was edited; the first is matched against
        // the left side of each equation and the second against the right.
        String[] query = new String[]{query1, query2};
        searchTask = new QueryTask<>(searcher, query, new ResultCallback<Equation>() {
            @Override
            public void onStart() {
                progressBar.show();
                emptyView.setVisibility(View.GONE);
            }

            @Override
            public void onResult(List<Equation> result) {
                // An empty result shows the empty view; onStart hid it for each new search.
                if (result.isEmpty()) emptyView.setVisibility(View.VISIBLE);
                // Sorts the result in place by equation text length, shortest first; for example,
                // a 9-character equation comes before a 12-character one.
                result.sort((o1, o2) -> Integer.valueOf(o1.getEquation().length()).
                        compareTo(Integer.valueOf(o2.getEquation().length())));
                adapter.setItems(result);
                progressBar.hide();
            }
        });
        // The thread pool executor lets this task run alongside others rather than queue behind
        // them.
        searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onDestroyView() {
        if (searchTask != null) searchTask.cancel(true);
        super.onDestroyView();
    }
}
