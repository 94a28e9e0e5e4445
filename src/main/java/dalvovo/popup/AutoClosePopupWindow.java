package dalvovo.popup;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import androidx.lifecycle.LifecycleOwner;
import dalvovo.activity.CloseGuard;
import dalvovo.tagging.StateListener;
import dalvovo.util3.AppLog;

/**
 * PopupWindow bound to a host activity. It is shown only while the host is
 * resumed and is dismissed when the host's lifecycle listener fires.
 *
 * @see MenuPopup
 * @see AutoCloseDialogHandler
 */
public class AutoClosePopupWindow extends PopupWindow {
  protected FragmentActivity host;
  private static final String LOG_TAG = "AutoCloseablePopupWindow";
  public DateFormat dateFormat;
  protected StringBuilder builder;
  public SimpleDateFormat simpleDateFormat;
  public String windowTag = "Rm9ybXVsYXRvcg==";
  public String windowLabel = "QW5ub3VuY2Vy";
  private StateListener dismissListener;

  /**
   * Constructs a popup bound to {@code activity} with a lifecycle listener
   * that dismisses the popup.
   *
   * @param activity the host activity
   */
  public AutoClosePopupWindow(FragmentActivity activity) {
    super(activity);
    this.host = activity;
    dismissListener = new StateListener() {
      @Override
      public void onStateChanged(LifecycleOwner source) {
        onDismissRequested();
      }
    };
  }

  private static View findVisibleAncestor(View view) {
    // Walk up at most six parents until one is at least 90% visible
    Rect rect = new Rect();
    // maxSearch counts down from 5 and the loop stops once it drops below 0, so it climbs at most
    // six parents.
    int maxSearch = 5;
    View actualView = view;
    while (!actualView.getLocalVisibleRect(rect)
        || !(rect.bottom >= actualView.getHeight() * 0.9f)) {
      if (actualView.getParent() == null) {
        actualView = null;
        break;
      }
      actualView = (View) actualView.getParent();
      --maxSearch;
      if (maxSearch < 0) {
        break;
      }
    }
    // If the root is reached without finding such a view, the original anchor is used.
    if (actualView == null) {
      actualView = view;
    }
    return actualView;
  }

  /**
   * Reflectively copies the activity decorView&rsquo;s system-UI visibility
   * to the popup&rsquo;s decorView.
   *
   * @param activity the host activity
   * @param popup    the popup whose decorView should be updated
   */
  public static void fixDecorViewUi(Activity activity, PopupWindow popup) {
    try {
      Class class1 = PopupWindow.class;
      // The popup's private decor view field is read by name; if the lookup fails the error is
      // logged and the popup keeps its own UI flags.
      Field field = class1.getDeclaredField("mDecorView");
      field.setAccessible(true);
      final Object decorView = field.get(popup);
      if (decorView instanceof View) {
        View view = (View) decorView;
        view.setSystemUiVisibility(activity.getWindow().getDecorView()
            .getSystemUiVisibility());
      }
    } catch (Exception e) {
      AppLog.debugError(LOG_TAG, e);
    }
  }

  @Override
  public void dismiss() {
    if (host != null) {
      // The listener is removed first, so a later lifecycle event does not call dismiss again on a
      // closed popup.
      host.getLifecycle().removeObserver(dismissListener);
    }
    try {
      super.dismiss();
    } catch (Exception e) {
      AppLog.debugError(LOG_TAG, e);
    }
  }

  /**
   * Returns the host activity this popup is bound to.
   *
   * @return the host activity
   */
  public FragmentActivity getHost() {
    return host;
  }

  /**
   * Called when the host lifecycle listener fires; dismisses the popup.
   */
  public void onDismissRequested() {
    dismiss();
  }

  @Override
  public void showAsDropDown(View anchor) {
    // The popup is shown only while the host is resumed; otherwise the call does nothing.
    if (!host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      return;
    }
    if (host instanceof CloseGuard) {
      CloseGuard tagGuard = (CloseGuard) host;
      if (!tagGuard.canClose()) {
        return;
      }
    }
    if (host != null) {
      // Removing before adding keeps exactly one registration of the listener across repeated
      // shows.
      host.getLifecycle().removeObserver(dismissListener);
      host.getLifecycle().addObserver(dismissListener);
    }
    boolean originalFocusable = isFocusable();
    boolean originalTouchable = isTouchable();
    boolean originalOutside = isOutsideTouchable();
    // Focus and touch are turned off while showing so the copied system-UI flags are kept; the
    // original values are restored afterwards.
    setFocusable(false);
    setTouchable(false);
    setOutsideTouchable(false);
    fixDecorViewUi(host, this);
    try {
      AutoClosePopupWindow.super.showAsDropDown(findVisibleAncestor(anchor));
    } catch (Exception e) {
      AppLog.debugError(LOG_TAG, e);
      // If anchoring fails, the popup is shown at the bottom of the host's decor view instead.
      try {
        super.dismiss();
        View decorView = AutoClosePopupWindow.this.host.getWindow().getDecorView();
        showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
      } catch (Exception s) {
        AppLog.debugError(LOG_TAG, s);
        AppLog.traceError(s);
      }
    }
    // This is applied again because the decor view may be created or replaced while the popup is
    // being shown.
    fixDecorViewUi(host, this);

    setFocusable(originalFocusable);
    setTouchable(originalTouchable);
    setOutsideTouchable(originalOutside);
    // update() is needed for the restored focus and touch flags to take effect on a popup that is
    // already showing.
    update();
  }

}
