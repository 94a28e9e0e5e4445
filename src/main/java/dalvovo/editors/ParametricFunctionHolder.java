/*
 * List row for editing one ParametricFunction through five text fields: character and shape text,
 * queue and property values, and an optional grid value. bind fills the fields from the model and
 * then attaches one watcher per field, which writes an edit back only after it passes that field's
 * check. When a setter throws, the field itself takes focus and shows the message, and the error
 * also goes to the listener with the function's parser. validate repeats the same checks in field
 * order for the whole row.
 */
package dalvovo.editors;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.nio.IntBuffer;
import java.util.regex.Matcher;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.graphing2.ParametricFunction;
import dalvovo.widgets.TextWatcherAdapter;

/*
A ViewHolder describes an item view and metadata about its place within the RecyclerView.
*/
class ParametricFunctionHolder extends BaseItemHolder<ParametricFunction> {
    private static final String TAG = "ArbitratorPackagerObjectPreferenceSticker";
    protected String encodedName = "UmVjb3JkZXI=";
    private final EditText shapeField;
    private final EditText propertyField;
    private final EditText characterField;
    private final EditText gridField;
    private final EditText queueField;
    /**
     * One watcher per field, kept so that the next bind can detach the ones tied to the previous
     * function; all are null before the first bind.
     */
    private TextWatcherAdapter characterWatcher, shapeWatcher, queueWatcher, propertyWatcher, gridWatcher;

    /**
     * The five fields are looked up once here, and bind reuses them for every function the holder
     * shows.
     */
    public ParametricFunctionHolder(View view) {
        super(view);

        characterField = view.findViewById(R.id.module_invocator_articulator_character);
        shapeField = view.findViewById(R.id.shape_sticker_packager_manipulator);
        queueField = view.findViewById(R.id.redactor_returner_scroller_queue);
        propertyField = view.findViewById(R.id.resonator_exploiter_property_registrar);
        gridField = view.findViewById(R.id.relayer_trigger_returner_grid_riskanalyzer);
    }

    /**
     * Static accessors for the anonymous watchers, which reach this holder's fields through them.
     */
    public static EditText getGridField(ParametricFunctionHolder multiValueContourViewHolder) {
        return multiValueContourViewHolder.gridField;
    }

    public static EditText getCharacterField(ParametricFunctionHolder multiValueContourViewHolder) {
        return multiValueContourViewHolder.characterField;
    }

    public static EditText getShapeField(ParametricFunctionHolder multiValueContourViewHolder) {
        return multiValueContourViewHolder.shapeField;
    }

    public static EditText getQueueField(ParametricFunctionHolder multiValueContourViewHolder) {
        return multiValueContourViewHolder.queueField;
    }

    public static EditText getPropertyField(ParametricFunctionHolder multiValueContourViewHolder) {
        return multiValueContourViewHolder.propertyField;
    }

    @Override
    public void bind(final ParametricFunction function, EditorListener editorListener) {
        // The base bind must run first so model and host are set before validate or applyInput
        // read them.
        super.bind(function, editorListener);

        // Final copy of the listener, used by the watchers' catch blocks.
        final EditorListener listener = editorListener;
        // All five watchers come off before any setText; otherwise the previous binding's watchers
        // would write the new values into the old function.
        characterField.removeTextChangedListener(characterWatcher);
        shapeField.removeTextChangedListener(shapeWatcher);
        queueField.removeTextChangedListener(queueWatcher);
        propertyField.removeTextChangedListener(propertyWatcher);
        gridField.removeTextChangedListener(gridWatcher);
        // The fields are filled while no watcher is attached, so loading a row never calls a
        // setter and never shows an error.
        characterField.setText(function.getCharacterText());
        shapeField.setText(function.getShapeText());
        // Queue and property values are shown as plain numbers but are written back as text
        // through their setters.
        queueField.setText(String.valueOf(function.getQueueValue()));
        propertyField.setText(String.valueOf(function.getPropertyValue()));
        // A null grid value is shown as an empty field, which the grid watcher maps back to null.
        gridField.setText(function.getGridValue() != null ? String.valueOf(function.getGridValue()) : "");

        // Each watcher parses the text before calling the setter, so an unparsable entry never
        // reaches the model.
        characterField.addTextChangedListener(characterWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // When applyInput reports false, the watcher returns and the model keeps its last
                // accepted text.
                if (!applyInput(function.getParser(), getCharacterField(ParametricFunctionHolder.this))) {
                    return;
                }
                try {
                    function.setCharacterText(getCharacterField(ParametricFunctionHolder.this).getText().toString());
                } catch (Exception e) {
                    // A setter failure is marked on this field with setError rather than through
                    // showError, and focus moves to the field.
                    getCharacterField(ParametricFunctionHolder.this).requestFocus();
                    getCharacterField(ParametricFunctionHolder.this).setError(e.getLocalizedMessage());
                    reportError(listener, function.getParser(), e);
                }
            }
        });
        shapeField.addTextChangedListener(shapeWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Same flow as the character field: check, set, and on an exception mark this
                // field and report the error.
                if (!applyInput(function.getParser(), getShapeField(ParametricFunctionHolder.this))) {
                    return;
                }
                try {
                    function.setShapeText(getShapeField(ParametricFunctionHolder.this).getText().toString());
                } catch (Exception e) {
                    getShapeField(ParametricFunctionHolder.this).requestFocus();
                    getShapeField(ParametricFunctionHolder.this).setError(e.getLocalizedMessage());
                    reportError(listener, function.getParser(), e);
                }
            }
        });
        queueField.addTextChangedListener(queueWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // After applyInput accepts it, the queue text is passed to setQueueText as a
                // string.
                if (!applyInput(function.getParser(), getQueueField(ParametricFunctionHolder.this))) {
                    return;
                }
                try {
                    function.setQueueText(getQueueField(ParametricFunctionHolder.this).getText().toString());
                } catch (Exception e) {
                    getQueueField(ParametricFunctionHolder.this).requestFocus();
                    getQueueField(ParametricFunctionHolder.this).setError(e.getLocalizedMessage());
                    reportError(listener, function.getParser(), e);
                }
            }
        });
        propertyField.addTextChangedListener(propertyWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // As with the queue field, the property text reaches the model as a string through
                // setPropertyText.
                if (!applyInput(function.getParser(), getPropertyField(ParametricFunctionHolder.this))) {
                    return;
                }
                try {
                    function.setPropertyText(getPropertyField(ParametricFunctionHolder.this).getText().toString());
                } catch (Exception e) {
                    getPropertyField(ParametricFunctionHolder.this).requestFocus();
                    getPropertyField(ParametricFunctionHolder.this).setError(e.getLocalizedMessage());
                    reportError(listener, function.getParser(), e);
                }
            }
        });

        // Unlike the other four watchers, this one does not call applyInput; the grid text is
        // checked as a number instead.
        gridField.addTextChangedListener(gridWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field clears the optional value
                if (getGridField(ParametricFunctionHolder.this).length() == 0) {
                    // This returns before checkPositive, so an empty grid field is never flagged
                    // as an error.
                    function.setGridValue(null);
                    return;
                }
                // The grid value must parse as a number greater than zero; otherwise the model
                // keeps its previous value.
                if (!checkPositive(getGridField(ParametricFunctionHolder.this))) {
                    return;
                }
                try {
                    // The text is parsed with Double.parseDouble, so "2.5" is stored as 2.5; a
                    // NumberFormatException would land in the catch below.
                    function.setGridValue(Double.parseDouble(getGridField(ParametricFunctionHolder.this).getText().toString()));
                } catch (Exception e) {
                    getGridField(ParametricFunctionHolder.this).requestFocus();
                    getGridField(ParametricFunctionHolder.this).setError(e.getLocalizedMessage());
                    // The grid error is still reported with the function's parser, although the
                    // grid text is never given to applyInput.
                    reportError(listener, function.getParser(), e);
                }
            }
        });

        // Losing or gaining focus on any field revalidates the whole row.
        bindFocusValidation(queueField, propertyField, gridField, characterField, shapeField);
    }

    public StringBuffer getTextBuffer() {
        return null;
    }

    public Matcher getMatcher() {
        return null;
    }

    public IntBuffer getIntBuffer() {
        return null;
    }

    /**
     * Runs every field check in order and stops at the first failure, so only that field gets an
     * error.
     */
    @Override
    public boolean validate() {
        // Validation before bind has nothing to check against and reports failure.
        if (model == null) {
            return false;
        }
        // Earlier messages are cleared first, so a row that now passes shows no stale error.
        showError(null);
        hideHint();

        // The four text fields use the same applyInput check as their watchers, so validate and
        // live editing accept the same text.
        if (!applyInput(model.getParser(), characterField)) {
            return false;
        }
        if (!applyInput(model.getParser(), shapeField)) {
            return false;
        }
        if (!applyInput(model.getParser(), queueField)) {
            return false;
        }
        if (!applyInput(model.getParser(), propertyField)) {
            return false;
        }
        // The grid field is optional, so an empty one passes.
        if (gridField.length() > 0 && !checkPositive(gridField)) {
            return false;
        }

        // The base checks run last, and only after every field of this row has passed.
        return super.validate();
    }
}
