/*
 * Waits until the activity's lifecycle next reports a state change, then offers the returned
 * expressions in a picker. The chosen one goes to whichever presenter the activity holds when the
 * choice is made.
 */
package scientific.calculator.es991.es115.es300.main;

import androidx.lifecycle.LifecycleOwner;

import dalvovo.dialogs.OptionPickerDialog;
import dalvovo.expression5.ExpressionGroup;
import dalvovo.tagging.StateListener;

public class ExpressionListChooser implements StateListener {
    public final ConfirmerVectorExporterEditorEnvironmentActivity activity;
    public final ExpressionGroup expressions;
    
    public ExpressionListChooser(ConfirmerVectorExporterEditorEnvironmentActivity activity,
            ExpressionGroup expressions) {
        this.activity = activity;
        this.expressions = expressions;
    }
    
    // Runs once, then lets the user pick which expression to load.
    @Override
    public void onStateChanged(LifecycleOwner owner) {
        // Removes itself first, so later lifecycle changes do not open a second picker.
        activity.getLifecycle().removeObserver(this);
        OptionPickerDialog dialog = new OptionPickerDialog(activity, expressions);
        dialog.setListener((expression, position) ->
                ConfirmerVectorExporterEditorEnvironmentActivity.getPresenterOf(activity).onDocumentChanged(expression));
        dialog.createDialog();
    }
}
