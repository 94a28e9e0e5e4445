/*
 * List row for editing one CartesianFunction: a label with the function's name followed by "(x) =
 * ", and a field holding its expression. bind loads the model into the views and attaches a
 * watcher that writes each accepted edit back to the model. validate rechecks the current text on
 * demand. Errors appear on the row through showError and go to the listener together with the
 * function's parser.
 */
package dalvovo.editors;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.StringWriter;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.sampling.CartesianFunction;
import dalvovo.util2.CompareUtils;
import dalvovo.widgets.TextWatcherAdapter;

/*
A ViewHolder describes an item view and metadata about its place within the RecyclerView.
*/
class CartesianFunctionHolder extends BaseItemHolder<CartesianFunction> {
    private static final String TAG = "MirrorWidgetPersistence";
    protected String encodedAlias = "SW1pdGF0b3I=";
    public String encodedAlias2 = "UGhhc2Vy";
    protected StringWriter writer;
    private EditorListener host3;
    private final TextView labelView;
    private final EditText inputField;
    private TextWatcherAdapter inputWatcher;
    public Thread worker;

    public CartesianFunctionHolder(View view) {
        super(view);

        labelView = view.findViewById(R.id.api_user_namer_task_api_knitter);
        inputField = view.findViewById(R.id.hydrator_repository_urger_snapshot);

    }

    /**
     * Static accessor the anonymous watcher uses to reach this holder's field.
     */
    public static EditText getInputField(CartesianFunctionHolder function1ViewHolder) {
        return function1ViewHolder.inputField;
    }

    @Override
    public boolean validate() {
        // Validation before bind has nothing to check against and reports failure.
        if (model == null) {
            return false;
        }
        showError(null);
        hideHint();
        // A rejected field stops here, so the base checks run only on text that applyInput
        // accepts.
        if (!applyInput(model.getParser(), inputField)) {
            return false;
        }
        return super.validate();
    }

    @Override
    public void bind(final CartesianFunction function, final EditorListener editorListener) {
        // host3 holds the same listener the base class stores as host.
        this.host3 = editorListener;
        super.bind(function, editorListener);

        // Falls back to "f" when the function has no name
        labelView.setText((String) CompareUtils.firstNonNull(function.getFunctionName(), "f") + "(x) = ");
        // The previous binding's watcher is detached before setText; otherwise it would write the
        // new text into the old function.
        if (inputWatcher != null) {
            inputField.removeTextChangedListener(inputWatcher);
        }
        // The text is loaded before the new watcher is attached, so binding does not write the
        // expression back to the model.
        inputField.setText(function.getExpression());
        inputField.addTextChangedListener(inputWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                final EditorListener listener = editorListener;
                showError(null);
                hideHint();
                // The expression is parsed before it is set, so the model only receives text the
                // parser accepts.
                if (!applyInput(function.getParser(), getInputField(CartesianFunctionHolder.this))) {
                    return;
                }
                try {
                    function.setExpression(getInputField(CartesianFunctionHolder.this).getText().toString());
                } catch (Exception e) {
                    // An expression that applyInput accepted but the setter rejects is shown on
                    // the row and reported with the parser.
                    showError(e.getLocalizedMessage());
                    reportError(listener, function.getParser(), e);
                }

            }
        });
        // Focus changes revalidate, so an error comes back even when the text has not changed.
        bindFocusValidation(inputField);


    }

    public Boolean getFlag() {
        return null;
    }
}
