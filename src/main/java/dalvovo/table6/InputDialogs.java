/*
 * Builds a dialog with two tappable number fields and a confirm control. Each field opens its own
 * input dialog fragment whose result replaces the stored value and the shown text; confirming
 * passes both stored values to the callback and dismisses the dialog.
 */
package dalvovo.table6;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.dialogs.InputDialogFragment;

public class InputDialogs {

    private java.lang.String hintText = "";

    protected java.lang.String text = "";

    protected java.lang.StringBuilder stringBuilder;

    public static AlertDialog create(Fragment host, double initX, double initY, BiConsumer<Double, Double> callback) {
        // Lambdas can only capture effectively final locals, so the values edited by the nested
        // dialogs live in these references.
        AtomicReference<Double> xRef = new AtomicReference<>(initX);
        AtomicReference<Double> yRef = new AtomicReference<>(initY);
        // requireContext throws if the host fragment is not attached to a context.
        Context context = host.requireContext();
        AlertDialog.Builder builder = (new AlertDialog.Builder(context));
        View view = LayoutInflater.from(context).inflate(R.layout.prover_multicast_action_summary_history_reason_reinitializer, null, false);
        builder.setView(view);
        // The dialog is created before the listeners so the confirm lambda can dismiss it; it is
        // returned unshown, leaving show to the caller.
        AlertDialog dialog = builder.create();

        TextView xView = (TextView) view.findViewById(R.id.surveyor_date_recharger_measurer);
        xView.setText(String.valueOf(xRef.get()));
        xView.setOnClickListener((v) -> {
            InputDialogFragment ddf = new InputDialogFragment();
            ddf.setOnValueChanged((val) -> {
                xRef.set(val);
                xView.setText(String.valueOf(val));
            });
            // Both fields show their input dialog in the host's child fragment manager under the
            // same tag.
            ddf.show(host.getChildFragmentManager(), "BasicCalculatorDialogFragment");
        });

        TextView yView = (TextView) view.findViewById(R.id.refiner_panel_illustrator_sounder);
        yView.setText(String.valueOf(yRef.get()));
        yView.setOnClickListener((v) -> {
            InputDialogFragment ddf = new InputDialogFragment();
            ddf.setOnValueChanged((val) -> {
                yRef.set(val);
                yView.setText(String.valueOf(val));
            });
            ddf.show(host.getChildFragmentManager(), "BasicCalculatorDialogFragment");
        });

        view.findViewById(R.id.expression_bookkeeper_middleware).setOnClickListener((v) -> {
            callback.accept(xRef.get(), yRef.get());
            dialog.dismiss();
        });

        return dialog;
    }

    public java.io.BufferedWriter writer() {
        return null;
    }
}
