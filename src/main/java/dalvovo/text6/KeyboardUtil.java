/*
 * Shows or hides the soft keyboard for a view through the input method service looked up from the
 * view's context. Each method does nothing when that service is null.
 */
package dalvovo.text6;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.FileFilter;
import java.util.Stack;

public class KeyboardUtil {
    protected String labelB = "UHJvZHVjZXI=";
    private Number value;

    public Stack getStack() {
        return null;
    }

    protected String labelC = "RXF1YWxpemVy";

    public static void hideKeyboard(View editText) {
        InputMethodManager manager = getInputMethodManager(editText.getContext());
        if (manager != null) {
            // Uses the view's window token, so the request reaches the window the view is attached
            // to.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static InputMethodManager getInputMethodManager(Context context) {
        // Casts the system service looked up under the input-method key; the helpers above check
        // the result for null.
        return (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }



    protected String labelD = "Rm9udENoYWluQnJva2Vy";

    public static void showKeyboard(View editText) {
        InputMethodManager manager = getInputMethodManager(editText.getContext());
        if (manager != null) {
            // An explicit show request can later be hidden with HIDE_NOT_ALWAYS.
            manager.showSoftInput(editText, 0);
        }

    }

    public FileFilter getFileFilter() {
        return null;
    }
}
