/*
 * List row for editing one GraphInequality through a single text field. bind loads the expression
 * and attaches a watcher that writes every non-empty edit to the model. Any exception from the
 * setter is shown on the row and passed to the listener. validate checks only that the field is
 * filled before it runs the base checks.
 */
package dalvovo.editors;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.io.Closeable;
import java.math.BigInteger;
import java.text.NumberFormat;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.implicit.GraphInequality;
import dalvovo.widgets.TextWatcherAdapter;

/*
A ViewHolder describes an item view and metadata about its place within the RecyclerView.
*/
class InequalityHolder extends BaseItemHolder<GraphInequality> {
    private static final String TAG = "CommitProgrammer";
    protected String encodedName = "U2NoZWR1bGVy";
    private NumberFormat numberFormat;
    private final EditText inputField;
    private StringBuilder textBuilder;
    /**
     * Kept so that the next bind can detach the watcher tied to the previous inequality.
     */
    private TextWatcher textWatcher;

    public InequalityHolder(View view) {
        super(view);

        inputField = view.findViewById(R.id.hydrator_repository_urger_snapshot);

    }


    public static EditText getInputField(InequalityHolder function1ViewHolder) {
        return function1ViewHolder.inputField;
    }

    /**
     * The field only has to be non-empty here; the parse happens when the expression is set.
     */
    @Override
    public boolean validate() {
        showError(null);
        if (!checkNotEmpty(inputField)) {
            return false;
        }
        // The base checks run only for a non-empty field.
        return super.validate();
    }

    @Override
    public void bind(final GraphInequality inequality, final EditorListener editorListener) {
        super.bind(inequality, editorListener);

        final EditorListener listener = editorListener;
        // This is null on the first bind, when no watcher exists yet.
        if (textWatcher != null) {
            inputField.removeTextChangedListener(textWatcher);
        }
        // The text is set before the new watcher is attached, so loading it never calls
        // setExpression.
        inputField.setText(inequality.getExpression());
        textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Clears an earlier error on every edit so only the latest failure is shown.
                showError(null);

                // An empty field is flagged and leaves the stored expression unchanged.
                if (!checkNotEmpty(getInputField(InequalityHolder.this))) {
                    return;
                }
                try {
                    inequality.setExpression(getInputField(InequalityHolder.this).getText().toString());
                } catch (Exception e) {
                    // A rejected expression goes to the row's error view rather than onto the
                    // field.
                    showError(e.getLocalizedMessage());
                    // The listener receives the parser together with the exception from the failed
                    // set.
                    reportError(listener, inequality.getParser(), e);
                }
            }
        };
        inputField.addTextChangedListener(textWatcher);
    }

    public Closeable getCloseable() {
        return null;
    }

    public BigInteger getBigInteger() {
        return null;
    }
}
