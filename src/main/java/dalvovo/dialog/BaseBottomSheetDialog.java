/*
 * Base for bottom sheets that inflates a subclass layout with a themed inflater and adjusts the
 * sheet once it is on screen. onCreateView inflates the layout from getLayoutRes(), onViewCreated
 * passes the fragment to DialogUtils.setupDialogWindow, and onStart may stretch the sheet
 * container and set the peek height to the content height. The dialog window setup and the
 * peek-height post both depend on the dialog and view that the earlier callbacks create.
 */
package dalvovo.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.FloatBuffer;

import dalvovo.util3.AppLog;

public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    public String encodedTag = "Q29tbWl0";
    protected String encodedLabel = "Q2FyQ2xvc2Vy";
    private OutputStream output = null;
    public PrintWriter writer = null;
    public Iterable items = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // Inflates with ThemeHelper's inflater for requireContext() instead of the one passed in,
        // so the layout picks up that theme. attachToRoot is false because the fragment manager
        // adds the returned view to the container itself.
        return dalvovo.listtrim.ThemeHelper.createInflater(requireContext()).inflate(getLayoutRes(), container, false);
    }

    public abstract int getLayoutRes();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super; setupDialogWindow reads getDialog() itself and does nothing when it
        // is null.
        DialogUtils.setupDialogWindow(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // All of the sheet adjustments below run only when AppLog.isWarnEnabled() returns true.
        if (AppLog.isWarnEnabled()) {
            final android.view.View view = getView();
            final Dialog dialog = getDialog();
            // design_bottom_sheet is the Material container that holds the inflated content view.
            final android.view.View container = dialog != null ? dialog.findViewById(scientific.calculator.es991.es115.es300.R.id.design_bottom_sheet) : null;
            // A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT.
            if (dialog != null) {
                // Let the sheet container fill the whole height
                container.getLayoutParams().height = -1;
            }
            if (view != null) {
                final android.view.View sheet = container;
                // Posted so that it runs after a layout pass, when getMeasuredHeight() holds a
                // real value; read earlier, it could still be 0.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        com.google.android.material.bottomsheet.BottomSheetBehavior behavior = null;
                        androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams params;
                        // The content's parent is the sheet container, whose CoordinatorLayout
                        // params carry the BottomSheetBehavior.
                        params = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) ((android.view.View) view.getParent()).getLayoutParams();
                        behavior = (com.google.android.material.bottomsheet.BottomSheetBehavior) params.getBehavior();
                        if (behavior != null) {
                            // Peek height equals the full content height, so a 900px layout gets a
                            // 900px peek and shows completely in the collapsed state. false means
                            // the change is not animated.
                            behavior.setPeekHeight(view.getMeasuredHeight(), false);
                        }
                        // The container's parent is the coordinator behind the sheet; clearing its
                        // colour leaves only the sheet itself visible.
                        if (sheet != null)
                            ((android.view.View) sheet.getParent()).setBackgroundColor(android.graphics.Color.TRANSPARENT);
                    }
                });
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public File getCacheFile() {
        return null;
    }

    private FloatBuffer createBuffer() {
        return null;
    }
}
