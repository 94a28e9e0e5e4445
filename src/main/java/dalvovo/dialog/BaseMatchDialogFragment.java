/*
 * Base for app-compat dialogs that span the full screen width and size their height to their
 * content. Subclasses supply the layout through getLayoutRes(), and onCreateView inflates it with
 * ThemeHelper's inflater. onViewCreated runs the shared DialogUtils window setup. onStart then
 * widens the window and makes its background transparent, and showIn is the DialogHost entry point
 * that shows the dialog.
 */
package dalvovo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.FileFilter;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;

import androidx.appcompat.app.AppCompatDialogFragment;

public abstract class BaseMatchDialogFragment extends AppCompatDialogFragment implements DialogHost {
    private Short selectedIndex = null;
    private Object pendingResult = null;
    public StringBuilder builder = null;
    protected SimpleDateFormat dateFormat = null;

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
        // The tag is the subclass's simple name, so each dialog type has its own tag in the
        // fragment manager. The anchor is not used.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once a dialog exists, so a missing dialog or window skips both
        // the resize and the background change.
        Dialog dlg = getDialog();
        android.view.Window window = dlg != null ? dlg.getWindow() : null;
        if (window != null) {
            setFullWidth();
            // A transparent window background means only the inflated layout draws anything.
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    public void setFullWidth() {
        Dialog dlg = getDialog();
        android.view.Window window = dlg != null ? dlg.getWindow() : null;
        if (window != null) {
            // Width MATCH_PARENT and height WRAP_CONTENT: the dialog spans the screen and is as
            // tall as its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public abstract int getLayoutRes();

    private InputStreamReader createReader() {
        return null;
    }

    public FileFilter getFileFilter() {
        return null;
    }
}
