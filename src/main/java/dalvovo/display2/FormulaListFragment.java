/*
 * Shows the formulas of one Term as a vertical list in a given language. newInstance packs the
 * term and language code into the fragment arguments, onCreateView inflates the layout, and
 * onViewCreated reads the arguments back and builds the adapter through setupAdapter. setupAdapter
 * also takes favorites and a checked-unit listener from the host activity when the host provides
 * them.
 */
package dalvovo.display2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Writer;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.formulas.DebuggerRearrangerActivity;

import dalvovo.adapter.FormulaListAdapter;
import dalvovo.formula.FormulaImageLoader;
import dalvovo.glossary.Term;

public class FormulaListFragment extends Fragment {
    private String encodedText = "Q2xvbmVy";
    private Writer writer;
    public Float scale;

    private void setupAdapter(Term term, String str, RecyclerView recyclerView) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Favorites come only from a DebuggerRearrangerActivity host; any other host gets
            // null. No adapter is set when the fragment has no activity.
            FormulaListAdapter adapter = new FormulaListAdapter(activity, term, str, activity instanceof DebuggerRearrangerActivity ? ((DebuggerRearrangerActivity) activity).getFavoriteFormulas() : null, FormulaImageLoader.createImageProvider());
            if (activity instanceof FormulaListAdapter.OnUnitCheckedListener) {
                adapter.setOnUnitCheckedListener((FormulaListAdapter.OnUnitCheckedListener) activity);
            }
            // Stable ids are set before setAdapter because RecyclerView rejects this change once
            // the adapter has observers.
            adapter.setHasStableIds(false);
            recyclerView.setAdapter(adapter);
        }
    }

    public static FormulaListFragment newInstance(Term term, String str) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", term);
        // The language is stored with putSerializable but read back with getString, which works
        // because the stored object is a String.
        bundle.putSerializable("isoLanguage", str);
        FormulaListFragment formulaListFragment = new FormulaListFragment();
        formulaListFragment.setArguments(bundle);
        return formulaListFragment;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.excepter_porter_resequencer_compressor);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without arguments, a context or a term, the list stays without an adapter; a missing
        // language falls back to "en".
        if (getArguments() != null && getContext() != null) {
            Term term = (Term) getArguments().getSerializable("data");
            String string = getArguments().getString("isoLanguage", "en");
            if (term != null) {
                setupAdapter(term, string, recyclerView);
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.session_composer_measurer_commander_painter_feeder_aligner, viewGroup, false);
    }
}
