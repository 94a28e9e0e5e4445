/*
 * Gives fragments hosted by CreateBarcodeActivity an empty placeholder UI state and a typed route
 * to their host activity, cast through a lazily built value.
 */
package dalvovo.barcode;

import androidx.fragment.app.Fragment;

import qr.generator.ui.create.CreateBarcodeActivity;

import dalvovo.lazyinit.LazyFactory;
import dalvovo.lazyvalue.Lazy;
import dalvovo.uistate.EmptyUiState;
import dalvovo.uistate.UiState;

public abstract class BarcodeFragment extends Fragment {

    public UiState createPlaceholder() {
        return new EmptyUiState("");
    }

    public static final CreateBarcodeActivity toBarcodeActivity(BarcodeFragment fragment) {
        return (CreateBarcodeActivity) fragment.requireActivity();
    }

    /**
     * The cast sits in a lambda, so the field initialiser itself never runs it; requireActivity
     * throws if the fragment is not attached yet.
     */
    public final Lazy<CreateBarcodeActivity> activityLazy = LazyFactory.create(() -> toBarcodeActivity(this));

    public final CreateBarcodeActivity getBarcodeActivity() {
        return activityLazy.getValue();
    }
}
