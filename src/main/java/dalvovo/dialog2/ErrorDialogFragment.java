/*
 * Shows a non-cancelable error dialog whose message comes from a throwable. Factory.newInstance
 * resolves the text and stores it in the fragment arguments. onAttach takes the host as
 * ConfirmListener when it implements it. onCreateDialog reads the stored message and wires the OK
 * button to notify that listener.
 */
package dalvovo.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import dalvovo.policy.AdPolicy;
import dalvovo.res.Drawables;
import dalvovo.res.Strings;

public final class ErrorDialogFragment extends DialogFragment {

    public interface ConfirmListener {
        void onConfirm();
    }

    public static final class Factory {
        public Factory() {
        }

        /**
         * The ad policy is ignored and the call goes to the no-argument constructor, which is why
         * Companion can pass null.
         */
        public Factory(AdPolicy adPolicy) {
            this();
        }

        public final String messageOf(Context c, Throwable e) {
            // A null throwable and a throwable with no message both fall back to the localized
            // unknown-error string.
            String m = e != null ? e.getMessage() : null;
            return m != null ? m : c.getString(Strings.unknownError);
        }

        public final ErrorDialogFragment newInstance(Context c, Throwable e) {
            ErrorDialogFragment f = new ErrorDialogFragment();
            Bundle args = new Bundle();
            args.putString(ERROR_MESSAGE_KEY, ErrorDialogFragment.Companion.messageOf(c, e));
            f.setArguments(args);
            // Back presses and outside taps cannot dismiss the dialog, so OK is the only way out.
            f.setCancelable(false);
            return f;
        }
    }

    public static final Factory Companion = new Factory(null);
    public ConfirmListener listener;
    private static final String ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY";

    public static final void onConfirmClicked(ErrorDialogFragment dialogFragment, DialogInterface I, int which) {
        ConfirmListener l = dialogFragment.listener;
        if (l != null) {
            l.onConfirm();
        }
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // A host that does not implement ConfirmListener leaves listener null, and
        // onConfirmClicked then does nothing.
        listener = c instanceof ConfirmListener ? (ConfirmListener) c : null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String message = bundle != null ? bundle.getString(ERROR_MESSAGE_KEY) : null;
        // Missing arguments or a missing key give an empty message rather than passing null to the
        // builder.
        if (message == null) {
            message = "";
        }
        Context c = requireActivity();
        final ErrorDialogFragment errorDialogFragment = this;
        return new MaterialAlertDialogBuilder(c)
                .setTitle(Strings.errorTitle)
                .setMessage(message)
                .setIcon(Drawables.errorIcon)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        (I, which) -> onConfirmClicked(errorDialogFragment, I, which))
                .create();
    }
}
