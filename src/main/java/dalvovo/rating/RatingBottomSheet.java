/*
 * Bottom sheet asking the user to rate the app. It inflates the rating layout, then wires up to
 * three buttons; each one notifies the optional VersionCallback listener, updates stored rating
 * state through VersionInfo, and dismisses the sheet. Accepting opens the app's store page and
 * marks the app as rated, while the feedback and later buttons both clear the counter and postpone
 * the next prompt.
 */
package dalvovo.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RatingBottomSheet extends BottomSheetDialogFragment {

    /**
     * May stay null; every click handler checks it first, so the sheet works without a callback.
     */
    public VersionInfo.VersionCallback listener;
    public String firstKey = "RXhjaXRlclN1cnZleW9y";
    public String secondKey = "TWFzdGVy";
    public String thirdKey = "UG9vbEF1dGhvcml6ZXI=";

    public void setListener(VersionInfo.VersionCallback listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(LayoutIds.ratingLayoutId, parent, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Captured once, so every click handler reuses this Context rather than calling
        // requireContext() at click time.
        final Context context = requireContext();
        final int feedbackButtonId = ViewIds.feedbackButtonId;
        final int laterButtonId = ViewIds.laterButtonId;
        final int rateButtonId = ViewIds.rateButtonId;


        View noButton = view.findViewById(laterButtonId);
        View yesButton = view.findViewById(rateButtonId);
        View feedbackButton = view.findViewById(feedbackButtonId);

        // Each button is wired only if the layout contains it, so a missing id does not cause a
        // NullPointerException.
        if (yesButton != null) {
            yesButton.setOnClickListener(v -> {
                if (listener != null) listener.onAccepted(context);

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store web page instead
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName()));
                        context.startActivity(intent);
                    } catch (Exception ignored) {}
                }

                // Runs even when neither intent could be started, because both failures are caught
                // above.
                VersionInfo.setRated(context, true);
                dismiss();
            });
        }

        if (feedbackButton != null) {
            feedbackButton.setOnClickListener(v -> {
                if (listener != null) listener.onDismissed(context);
                // Same stored-state effect as the later button; only the listener method differs.
                VersionInfo.clearCounter(context);
                VersionInfo.postpone(context);
                dismiss();
            });
        }

        if (noButton != null) {
            noButton.setOnClickListener(v -> {
                if (listener != null) listener.onCancelled(context);
                VersionInfo.clearCounter(context);
                VersionInfo.postpone(context);
                dismiss();
            });
        }
    }
}
