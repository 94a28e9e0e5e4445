/*
 * Shows one help document. launch puts an item's asset path and the item itself into the intent.
 * onCreate reads them back, sets the title from the item's name and fills the content area with a
 * DocumentListFragment for that path. Both extras are optional: without a path, the fragment is
 * created with no arguments.
 */
package scientific.calculator.es991.es115.es300.programming.document;

import android.content.Intent;
import android.os.Bundle;

import dalvovo.document.DocumentListFragment;
import dalvovo.document.FunctionDocumentItem;
import dalvovo.styleables.HostActivity;

/**
 * Shows one bundled markdown help document of the programming screen: the asset named by
 * {@link #EXTRA_ASSET_PATH} in a {@link DocumentListFragment}, titled with the name of the
 * {@link FunctionDocumentItem} passed under {@link #EXTRA_DOCUMENT_NAME}.
 */
public class MarkdownDocumentActivity extends HostActivity {
    public static final String EXTRA_ASSET_PATH = "MarkdownDocumentActivity.EXTRA_ASSET_PATH";
    public static final String EXTRA_DOCUMENT_NAME = "MarkdownDocumentActivity.EXTRA_DOCUMENT_NAME";

    /** Opens the document of this item (the console's function help list). */
    public static void launch(androidx.fragment.app.Fragment fragment, FunctionDocumentItem item) {
        Intent intent = new Intent(fragment.requireContext(), MarkdownDocumentActivity.class);
        intent.putExtra(EXTRA_ASSET_PATH, item.getAssetPath());
        // The whole item goes in under the name key. onCreate reads it back with
        // getSerializableExtra and takes the screen title from it.
        intent.putExtra(EXTRA_DOCUMENT_NAME, item);
        fragment.startActivity(intent);
    }

    @Override
    public String getScreenName() {
        return "MarkdownDocumentActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Object item = intent == null ? null : intent.getSerializableExtra(EXTRA_DOCUMENT_NAME);
        // This runs on every creation, not only on a fresh start. A missing item, an item of
        // another type or a null name leaves the activity's default title.
        if (item instanceof FunctionDocumentItem && ((FunctionDocumentItem) item).getName() != null) {
            setTitle(((FunctionDocumentItem) item).getName());
        }
        String assetPath = intent == null ? null : intent.getStringExtra(EXTRA_ASSET_PATH);
        // The fragment is added under DocumentListFragment.TAG only on a fresh start. After
        // recreation the restored fragment stays, so a second copy is never placed on top.
        if (savedInstanceState == null) {
            DocumentListFragment fragment = assetPath != null
                    ? DocumentListFragment.newInstance(assetPath)
                    : new DocumentListFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, fragment, DocumentListFragment.TAG)
                    .commit();
        }
    }
}
