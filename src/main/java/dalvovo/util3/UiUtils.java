/*
 * Static Android UI helpers, each working from a Context, Activity or View argument. They cover
 * toasts, unit conversion via TypedValue.applyDimension against the context's display metrics,
 * fade animations, keyboard control, dialogs and theme attribute lookup. The static density field
 * is shared state, written here only by updateDensity. Dialog helpers build an AlertDialog and
 * hand it to AutoCloseDialogHandler to show. Several helpers refuse a null or finishing activity
 * and report that through a boolean return. Failures in keyboard and navigation-mode lookups are
 * caught and passed to AppLog under a byte-encoded tag.
 */
package dalvovo.util3;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.function.Consumer;

import dalvovo.encoding.ByteString;
import dalvovo.popup.AutoCloseDialogHandler;

public class UiUtils {

    /**
     * Pixels per dp as last stored by updateDensity; stays 1 until that runs.
     */
    public static float density = 1;

    public static final int NAV_MODE_THREE_BUTTON = 0;
    public static final int NAV_MODE_TWO_BUTTON = 1;

    private static final ByteString logTag = new ByteString(new byte[]
            {79, 65, 111, 69, 71, 122, 89, 97, 67, 103, 48, 102, 10});
    public static boolean showToastResource(Context context,
                                            int strId, int duration) {
        // A null context gives null text, which showToast turns into a false return instead of a
        // crash.
        String str = context != null ? context.getString(strId) : null;
        return showToast(context, str, duration);
    }
	public static  void updateDensity(Context context) {
		// dpToPx truncates to int, so a fractional density loses its fraction: at 2.75 px per dp
		// this stores 2.0, not 2.75.
		float f = dpToPx(context, 1.f);
		density = f;
	}
    public static boolean showToast(Context context,
            String str, int duration) {
        // Nothing is shown for a null context or text, or for a finishing activity; the false
        // return tells the caller the toast was not posted.
        if (context == null || str == null)
            return false;

        if (context instanceof Activity && ((Activity)context).isFinishing()) {
            return false;
        }
        Toast.makeText(context, str, duration).show();
        return true;
    }

    /**
     * Casts the float result to int, truncating toward zero: 10 dp at density 2.75 gives 27.5,
     * returned as 27.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static float pxToSp(Context context, int spPx) {
        // Divides by scaledDensity without rounding, so 42 px with scaledDensity 3.0 gives 14.0
        // sp.
        return spPx / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int spToPx(Context context, int spPx) {
        // Same int truncation as dpToPx, but the SP unit applies the font scale as well as the
        // density.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                spPx, context.getResources().getDisplayMetrics());
    }

    public static int ptToPx(Context context, int pt) {
        // Points convert as pt × xdpi / 72, so 72 pt on a 320 xdpi screen gives 320 px; the result
        // is truncated to int.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PT,
                pt, context.getResources().getDisplayMetrics());
    }

    /**
     * Key-press feedback for a tapped view.
     */
    public static void performClickFeedback(View view) {
        dalvovo.util.Haptics.perform(view);
    }

    public static int mmToPx(Context context, int mm) {
        // Millimetres convert as mm × xdpi / 25.4, truncated to int.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_MM,
                mm, context.getResources().getDisplayMetrics());
    }
    public static  void fadeOut(final View viewToHide) {
        // A null view, or one already GONE, is left untouched, so repeated calls do not restart
        // the fade.
        if (viewToHide == null)
            return;

        if (viewToHide.getVisibility() == View.GONE)
            return;

        final Context context = viewToHide.getContext();
        // The duration comes from the platform's medium animation time so the fade matches system
        // animations.
        int animationDuration = context
                .getResources()
                .getInteger(android.R.integer.config_mediumAnimTime);

        // The listener stays on the view's animator until fadeIn clears it.
        viewToHide.animate()
                .alpha(0f)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Only after alpha reaches 0 does the view leave layout; until then it
                        // still takes up space and can receive touches.
                        viewToHide.setVisibility(View.GONE);
                    }
                })
                .start();
    }
    public static  void fadeIn(final View viewToFadeIn) {
        if (viewToFadeIn == null)
            return;

        // A view in the middle of a fade-out is still VISIBLE, so this returns early and the
        // fade-out runs on to GONE.
        if(viewToFadeIn.getVisibility()==View.VISIBLE)
            return;

        final Context context = viewToFadeIn.getContext();
        int animationDuration = context
                .getResources()
                .getInteger(android.R.integer.config_mediumAnimTime);

        // Alpha is set to 0 before the view becomes visible so it does not flash at full opacity
        // before animating up.
        viewToFadeIn.setAlpha(0f);
        viewToFadeIn.setVisibility(View.VISIBLE);
        // Clearing the listener keeps an earlier fadeOut callback from setting the view GONE when
        // this animation ends.
        viewToFadeIn.animate()
                .alpha(1f)
                .setDuration(animationDuration)
                .setListener(null)
                .start();
    }
    public static void disableBriefly(View v) {
        if (v == null) {
            return;
        }
        int defaultAnimationDuration = v
                .getContext()
                .getResources()
                .getInteger(android.R.integer.config_mediumAnimTime);

        v.setEnabled(false);

        // Re-enables after the medium animation time or 300 ms, whichever is longer: a 400 ms
        // setting waits 400 ms, a 200 ms setting waits 300 ms.
        long delay = Math.max(defaultAnimationDuration, 300);

        v.postDelayed(() -> v.setEnabled(true), delay);
    }
    public static void updateNestedContentAccessibility(boolean on, ViewGroup viewGroup) {
        // Recurses through nested groups so every descendant is enabled or disabled; the group
        // passed in is not itself changed.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(on);
            if (child instanceof ViewGroup)
                updateNestedContentAccessibility(on, (ViewGroup) child);
        }
    }
    public static void hideKeyboard(Activity activity, View contentView) {
        try {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Falls back to the focused view and then to a fresh detached View, so there is always
            // an object to take a window token from even when nothing has focus.
            if (contentView == null) {
                contentView = activity.getCurrentFocus();
            }
            if (contentView == null) {
                contentView = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        } catch (Exception err) {
            AppLog.warnErrorFor(logTag, err);
        }
    }
    public static void showKeyboard(Activity activity, EditText editText) {
        try {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception err) {
            AppLog.warnErrorFor(logTag, err);
        }
    }
    public static void showConfirmDialog(androidx.fragment.app.FragmentActivity activity, String title, String message, Runnable action) {
        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(activity);
        b.setTitle(title);
        b.setMessage(message);
        // OK runs the action before dismissing, so an exception from the action skips the dismiss;
        // Cancel closes the dialog without running anything.
        b.setPositiveButton(android.R.string.ok, (dialog, which) -> { action.run(); dialog.dismiss(); });
        b.setNegativeButton(android.R.string.cancel, (dialog, which) -> { dialog.cancel(); });
        new AutoCloseDialogHandler(activity).showDialog(b);
    }

    /**
     * Same as showConfirmDialog, but with no title and the message taken from a string resource
     * id.
     */
    public static void showConfirmDialogRes(androidx.fragment.app.FragmentActivity activity, int message, Runnable action) {
        androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(activity);
        b.setMessage(message);
        b.setPositiveButton(android.R.string.ok, (dialog, which) -> { action.run(); dialog.dismiss(); });
        b.setNegativeButton(android.R.string.cancel, (dialog, which) -> { dialog.cancel(); });
        new AutoCloseDialogHandler(activity).showDialog(b);
    }

    public static boolean showSimpleDialog(androidx.fragment.app.FragmentActivity activity, String title, String message) {
        
        // Only a null activity is rejected; a finishing activity still reaches the handler.
        if(activity == null)
            return false;

        new AutoCloseDialogHandler(activity).showMessage(title, message);
        return true;
    }

    public static void showInputDialog(androidx.fragment.app.FragmentActivity activity,
            String title, String message, String defaultText, Consumer<String> callback) {
        // A null inputType keeps the EditText's default input type.
        showInputTypeDialog(activity, title, message, defaultText, null, callback);
    }

    public static void showInputTypeDialog(androidx.fragment.app.FragmentActivity activity,
            String title, String message, String defaultText,
            Integer inputType, Consumer<String> callback) {
        final AppCompatEditText editText = new AppCompatEditText(activity);
        editText.setText(defaultText);

        if (inputType != null) {
            editText.setInputType(inputType);
        }

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(editText)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> {
                            // The EditText is read only when OK is pressed; Cancel leaves the
                            // callback uncalled.
                            String text = editText.getText().toString();
                            callback.accept(text);
                        })

                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> { });

        new AutoCloseDialogHandler(activity).showDialog(builder);
    }


    public static boolean showDialogIfActive(androidx.fragment.app.FragmentActivity parentActivity,
                                             Dialog dialog) {

        if(parentActivity == null)
            return false;

        // The dialog is shown only while the activity is not finishing, and the boolean tells the
        // caller whether it was handed to the handler.
        if(!parentActivity.isFinishing()) {
            new AutoCloseDialogHandler(parentActivity)
                    .show(dialog);
            return true;
        }
        return false;
    }


    public static int getPrimaryThemeColor(Context context) {
        TypedValue value = new TypedValue();

        // A new TypedValue has data 0, so the style argument is 0 and colorPrimary comes from the
        // context's theme alone; a missing attribute yields 0, which is transparent.
        TypedArray array = context.obtainStyledAttributes(value.data, new int[]{androidx.appcompat.R.attr.colorPrimary});
        int primary = array.getColor(0, 0);

        // recycle returns the array to a shared pool, so the color is read first and the array is
        // not touched afterward.
        array.recycle();
        return primary;
    }

    public static int getThemeColor(Context context, int attribute) {
        TypedValue value = new TypedValue();

        // Same lookup as getPrimaryThemeColor, for any attribute; returns 0 when the attribute is
        // unset.
        TypedArray array = context.obtainStyledAttributes(value.data, new int[]{attribute});
        int color = array.getColor(0, 0);

        array.recycle();
        return color;
    }

    public static ColorStateList getThemeColorStateList(Context context, int attribute) {
        TypedValue value = new TypedValue();

        TypedArray array = context.obtainStyledAttributes(value.data, new int[]{attribute});
        // getColorStateList can return null when the attribute is unset, so the result may be
        // null.
        ColorStateList color = array.getColorStateList(0);

        array.recycle();
        return color;
    }

    public static boolean getThemeBoolean(Context context, int attribute, boolean defaultValue) {
        TypedValue value = new TypedValue();

        TypedArray array = context.obtainStyledAttributes(value.data, new int[]{attribute});
        // defaultValue is returned when the theme does not define the attribute.
        boolean result = array.getBoolean(0, defaultValue);

        array.recycle();
        return result;
    }

	public static boolean hasNotch(Activity activity) {
        // Display.getCutout exists only from API 29 (Q), so older versions report no notch.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return hasDisplayCutout(activity);

        return false;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        if (wm != null) {
            Display screen = wm.getDefaultDisplay();
            if (screen != null) {
                DisplayCutout cutout = screen.getCutout();
                // Counts as a notch only when the cutout pushes the top safe inset above 0; side
                // or bottom cutouts alone return false.
                if (cutout != null && cutout.getSafeInsetTop() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isGestureNavigation(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return false;

        int navigationMode = getNavBarMode(context);
        // Any mode other than 0 or 1 counts as gesture navigation, for example 2; pre-Q devices
        // and failed lookups, which give 0, report false.
        return navigationMode != NAV_MODE_THREE_BUTTON
                && navigationMode != NAV_MODE_TWO_BUTTON;
    }
    public static int getNavBarMode(Context c) {
        try {
            Resources res = c.getResources();
            // Reads the framework integer resource by name; getIdentifier returns 0 when it is
            // absent, which maps to the three-button mode.
            int resourceId = res.getIdentifier("config_navBarInteractionMode", "integer", "android");
            return (resourceId > 0) ? res.getInteger(resourceId) : 0;
        } catch (Exception err) {
            AppLog.warnErrorFor(logTag, err);
        }

        // Reached only after an exception, again defaulting to three-button mode.
        return 0;
    }
}
