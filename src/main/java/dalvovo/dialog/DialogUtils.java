/*
 * Holds the window setup that the dialog bases call from onViewCreated. setupDialogWindow makes
 * the dialog window unfocusable and copies the host activity's system UI visibility onto it. It
 * then installs a show listener that restores focusability and pushes the changed attributes to
 * the window manager. Doing the work in that order lets the dialog inherit the host's system UI
 * before it can take focus.
 */
package dalvovo.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import java.util.Stack;

public class DialogUtils {
    private String keyA = "TGFuZGVy";
    public String keyB = "V3JpdGVy";
    public String keyC = "TWFwQ29uc29sZQ==";
    public Object value = null;
    public Comparable limit = null;
    public Integer count = null;
    private Appendable buffer = null;

    public static void setupDialogWindow(androidx.fragment.app.DialogFragment sheetFragment) {
        // Dialog and activity are read once and captured by the listener below.
        final Dialog dialog = sheetFragment.getDialog();
        final androidx.fragment.app.FragmentActivity parent = sheetFragment.getActivity();
        if (dialog != null) {
            android.view.Window window = dialog.getWindow();
            if (window != null) {
                // Keep the dialog unfocusable until shown so it takes over the host's system UI visibility
                int flagNotFocusable = android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                window.setFlags(flagNotFocusable, flagNotFocusable);
                if (parent != null && parent.getWindow() != null) {
                    // Copies the host decor view's system UI visibility flags onto the dialog's
                    // decor, so the host's full-screen or hidden-bar state carries over.
                    window.getDecorView().setSystemUiVisibility(
                            parent.getWindow().getDecorView().getSystemUiVisibility());
                }
            }

            // A Dialog keeps a single show listener, so this replaces any set earlier, and a later
            // setOnShowListener call replaces this one.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    android.view.Window window = dialog.getWindow();
                    if (window != null) {
                        // Clearing the flag makes the dialog focusable again so it can take input.
                        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        if (parent != null) {
                            android.view.WindowManager windowManager = (android.view.WindowManager) parent.getSystemService(
                                    android.content.Context.WINDOW_SERVICE);
                            if (windowManager != null) {
                                try {
                                    // Pushes the changed attributes to the window manager so the
                                    // cleared flag takes effect on the visible window. Any failure
                                    // is printed and swallowed, and the dialog stays shown.
                                    windowManager.updateViewLayout(
                                            window.getDecorView(), window.getAttributes());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public Stack getStack() {
        return null;
    }

    private Math computeMath() {
        return null;
    }
}
