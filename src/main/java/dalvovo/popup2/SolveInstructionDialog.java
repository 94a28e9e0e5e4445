/*
 * Decides whether to show an instruction dialog and shows it; both steps use the same boolean
 * preference, which defaults to true. Ticking the dialog's checkbox stores false, so
 * shouldShowInstruction then returns false. It also returns false whenever AppLog.isWarnEnabled is
 * true.
 */
package dalvovo.popup2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import scientific.calculator.es991.es115.es300.R;

import dalvovo.popup.AutoCloseDialogHandler;
import dalvovo.util3.AppLog;
import androidx.annotation.Keep;

@Keep
public class SolveInstructionDialog {
    public static boolean shouldShowInstruction(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Ti84SolveInstructionDialogBuilder.showed", true)&&
                !AppLog.isWarnEnabled();
    }
    public static void showInstructionDialog(AppCompatActivity activity){
        AlertDialog.Builder builder
                =new AlertDialog.Builder(activity);
        View view= LayoutInflater.from(activity).inflate(R.layout.visualizer_hierarchy_exception_provider_formatter_producer,null);
        CompoundButton checkBox= view.findViewById(R.id.board_anchor_job_remodeler_verifier);
        checkBox.setChecked(false);
        // Writes on every change with apply, storing the inverse of the box, so unticking it again
        // restores true before the dialog closes.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                PreferenceManager.getDefaultSharedPreferences(buttonView.getContext()).edit().
                        putBoolean("Ti84SolveInstructionDialogBuilder.showed", !isChecked).apply());
        builder
                .setView(view);

        // The null check in the close listener covers showDialog returning no dialog.
        final AlertDialog dialog = new AutoCloseDialogHandler(activity).showDialog(builder);
        view.findViewById(R.id.navigator_performer_app_folder).setOnClickListener(v -> {
            if (dialog != null) dialog.dismiss();
        });
    }
}
