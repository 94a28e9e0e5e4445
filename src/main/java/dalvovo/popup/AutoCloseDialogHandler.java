package dalvovo.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.nio.IntBuffer;
import java.time.LocalDate;

import dalvovo.activity.CloseGuard;
import dalvovo.lifecycle.LifecycleAwareHelper;

/**
 * Shows dialogs bound to a host activity's lifecycle and can dismiss
 * them automatically when {@link #onStop()} is called.
 *
 * <p>Dialogs are created through {@link #showDialog} or {@link #showMessage}.
 *
 * @see Dialog
 * @see AutoClosePopupWindow
 */
public class AutoCloseDialogHandler extends LifecycleAwareHelper
    implements DialogInterface.OnClickListener {
  private static final String LOG_TAG = "AutoClosableDialogHandl";
  private WeakReference<Dialog> dialogRef;
  protected Number number;
  private IntBuffer intBuffer;
  private LocalDate date;
  protected PrintWriter writer;
  private boolean autoCloseEnabled = false;
  private FragmentActivity host;

  /**
   * Constructs the handler bound to the given host activity.
   *
   * @param activity the host activity
   */
  public AutoCloseDialogHandler(FragmentActivity activity) {
    host = activity;
  }

  private void dismissDialog(DialogInterface anInterface) {
    // The observer is removed before dismissing, so a later lifecycle event cannot close a dialog
    // that is already gone.
    host.getLifecycle().removeObserver(observer);
    // The interface may be null; only the dismiss is skipped in that case.
    if (anInterface != null) {
      anInterface.dismiss();
    }
  }

  @Override
  public void onStop() {
    // Auto-close is off by default, so a dialog stays open across onStop unless setAutoClose(true)
    // was called.
    if (autoCloseEnabled) {
      closeDialog();
    }
  }

  @Override
  public void closeDialog() {
    // The dialog is held weakly; once it has been collected, or if nothing was shown yet, this
    // does nothing.
    if (dialogRef != null) {
      Dialog dialog = dialogRef.get();
      if (dialog != null) {
        dismissDialog(dialog);
      }
    }
  }

  public AutoCloseable closeHandle() {
    return null;
  }

  /**
   * Whether the dialog should auto-close in {@code onStop()}.
   *
   * @param autoClose {@code true} to dismiss the dialog when
   *      {@code onStop()} is called
   */
  public void setAutoClose(boolean autoClose) {
    autoCloseEnabled = autoClose;
  }

  /**
   * Build and show a dialog using the supplied builder.
   *
   * @param builder a configured {@link AlertDialog.Builder}
   * @return the resulting dialog, or {@code null} if the host activity is
   *      not at least in the {@link Lifecycle.State#CREATED} state or
   *      refuses to show it
   */
  public AlertDialog showDialog(AlertDialog.Builder builder) {
    // If the host is not yet created, no dialog is built and null is returned.
    if (!host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
      return null;
    }
    // A host that implements CloseGuard can refuse the dialog; null is returned then as well.
    if (host instanceof CloseGuard) {
      CloseGuard activity = (CloseGuard) host;
      if (!activity.canClose()) {
        return null;
      }
    }
    AlertDialog dialog = builder.create();
    show(dialog);
    return dialog;
  }


  /**
   * Register and display an already-constructed dialog. Registers the
   * lifecycle observer with the host and removes it when the dialog is dismissed.
   *
   * @param dialog the dialog to show
   */
  public void show(Dialog dialog) {
    // Only the most recent dialog is tracked, so closeDialog affects that one alone.
    dialogRef = new WeakReference<>(dialog);
    // The window is made non-focusable while it is shown and then cleared afterwards, so the
    // copied system-UI flags can be applied before the dialog takes focus.
    if (dialog.getWindow() != null) {
      dialog.getWindow()
          .setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
              WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    dialog.show();
    if (dialog.getWindow() != null) {
      dialog.getWindow().getDecorView()
          .setSystemUiVisibility(host.getWindow().getDecorView()
              .getSystemUiVisibility());
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    // Removing the observer before adding it keeps it registered once even when show is called
    // repeatedly.
    host.getLifecycle().removeObserver(observer);
    host.getLifecycle().addObserver(observer);
    // The observer is removed on any dismissal, not only on dismissals that go through this
    // handler.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        host.getLifecycle().removeObserver(observer);
      }
    });
  }

  @Override
  public void onClick(DialogInterface anInterface, int which) {
    dismissDialog(anInterface);
  }

  /**
   * Show a simple title/message dialog with an OK button.
   *
   * @param title   the dialog title
   * @param message the dialog body
   */
  public void showMessage(CharSequence title, CharSequence message) {
    AlertDialog.Builder builder = new AlertDialog.Builder(host);
    // The handler itself is the OK listener, so pressing OK runs onClick, which dismisses the
    // dialog.
    builder.setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, this);
    showDialog(builder);
  }


}
