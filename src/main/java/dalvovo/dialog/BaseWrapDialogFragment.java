/*
 * Base for app-compat dialogs whose window keeps its default size unless a subclass calls
 * setWrapContent. Subclasses supply the layout through getLayoutRes(), and onCreateView inflates
 * it with ThemeHelper's inflater. onViewCreated applies the shared DialogUtils window setup, and
 * showIn shows the dialog under its class name. onStart only makes the window background
 * transparent, so the inflated layout is all that draws.
 */
package dalvovo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.RandomAccessFile;
import java.time.Instant;

import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseWrapDialogFragment extends AppCompatDialogFragment implements DialogHost {

    protected String lookupKeyA = "QW5ub3RhdGlvbg==";
    public String lookupKeyB = "RmllbGQ=";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        return dalvovo.listtrim.ThemeHelper.createInflater(requireContext()).inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogUtils.setupDialogWindow(this);
    }

    @Override
    public void showIn(androidx.fragment.app.FragmentActivity activity, android.view.View anchor) {
        // Tag is the subclass's simple name. The anchor view is ignored.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skips silently when there is no dialog or window yet, as in showIn before the dialog is
        // created.
        Dialog dlg = getDialog();
        android.view.Window window = dlg != null ? dlg.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    /**
     * Unlike onStart, this is not called automatically; subclasses call it to shrink the window to its
     * content.
     */
    public void setWrapContent() {
        Dialog dlg = getDialog();
        android.view.Window window = dlg != null ? dlg.getWindow() : null;
        if (window != null) {
            // Both dimensions WRAP_CONTENT, so the window shrinks to the measured content in width
            // as well as height.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public abstract int getLayoutRes();

    private Instant currentInstant() {
        return null;
    }

    public RandomAccessFile openFile() {
        return null;
    }
}
