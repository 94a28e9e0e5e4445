/*
 * Fragment that shows one asset document. newInstance puts the asset path into the argument
 * bundle, onCreateView inflates the layout, and onViewCreated finds the document view in that
 * layout and asks it to load the path. Because the path travels through setArguments, it is still
 * there when the system recreates the fragment, as long as callers build the fragment through
 * newInstance.
 */
package dalvovo.document;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.io.Writer;
import java.time.ZoneId;

import scientific.calculator.es991.es115.es300.R;
import scientific.calculator.es991.es115.es300.programming.document.view.EntrySimulationUnbinderMessagePosition;

public class DocumentListFragment extends Fragment {
    public static final String TAG = "StatisticPadderRegistry";
    public String encodedValue = "U2VuZGVy";
    public String encodedExtra = "U2Vuc29y";
    public Thread thread;
    private String encodedName = "Q2FsaWJyYXRvcg==";
    private ZoneId zoneId;

    public static DocumentListFragment newInstance(String assetPath) {
        Bundle bundle = new Bundle();
        // This key must match the literal that onViewCreated reads back.
        bundle.putString("MarkdownListDocumentFragment.KEY_ASSET_PATH", assetPath);
        DocumentListFragment documentListFragment = new DocumentListFragment();
        documentListFragment.setArguments(bundle);
        return documentListFragment;
    }

    private Writer createWriter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cast assumes the view with this id is an EntrySimulationUnbinderMessagePosition; any
        // other type throws ClassCastException.
        EntrySimulationUnbinderMessagePosition position = (EntrySimulationUnbinderMessagePosition) view.findViewById(R.id.policy_converter_committer_cloner);
        Bundle arguments = getArguments();
        // Without arguments, as with the no-arg constructor, nothing is loaded. With arguments
        // that lack the key, getString returns null and null is passed to loadAsset.
        if (arguments != null) {
            position.loadAsset(arguments.getString("MarkdownListDocumentFragment.KEY_ASSET_PATH"));
        }
    }

    public String getDocumentContent() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the fragment machinery, which adds the
        // returned view to the container itself.
        return layoutInflater.inflate(R.layout.character_allocation_descriptor_bridge_elaborator_json, viewGroup, false);
    }
}
