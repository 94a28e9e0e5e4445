/*
 * Binds a RangeModel to a list item: a one-letter name field, a label that frames that letter as
 * "≤ x ≤", and start, stop, initial and optional step fields. bind drops the previous bind's
 * watchers, fills every field from the model, then adds one watcher per field. Each watcher parses
 * its text and writes it to the model only after the field's check passes, turning setter
 * exceptions into field errors. validate rechecks the fields together: a non-empty letter, numeric
 * bounds, start strictly below stop, initial inside [start, stop], and a step that is empty or
 * passes checkPositive.
 */
package dalvovo.editors;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.nio.ByteBuffer;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.slider.RangeModel;
import dalvovo.widgets.TextWatcherAdapter;

class RangeFormHolder extends BaseItemHolder<RangeModel> {
    /**
     * Letters allowed in the name field; the filter rejects any insertion containing another
     * character, so digits and uppercase never get in.
     */
    private String allowedCharacters = "abcdfghijklmnopqsuvw";
    private InputFilter letterFilter;
    private final EditText valueInput;
    private final TextView rangeLabel;
    private final EditText startInput;
    private final EditText stopInput;
    private final EditText initialInput;
    private final EditText stepInput;
    private TextWatcherAdapter valueWatcher;
    private TextWatcherAdapter startWatcher;
    private TextWatcherAdapter stopWatcher;
    private TextWatcherAdapter initialWatcher;
    private TextWatcherAdapter stepWatcher;
    protected String labelA = "QWRtaW5pc3Rlcg==";
    private String labelB = "U2NoZWR1bGVy";
    private String labelC = "U3VtbWFyaXplcg==";
    private static final String logTag = "SmootherDestructorAdminister";

    public RangeFormHolder(@NonNull View itemView) {
        super(itemView);

        // Checks only the inserted text, not dest, so it limits each insertion to one allowed
        // character rather than limiting the field to one character overall.
        letterFilter = (new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                                       int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; ++i) {
                    // Typing '1' or pasting "aB" returns "" and nothing is inserted.
                    if (allowedCharacters.indexOf(source.charAt(i)) < 0) {
                        // Return empty String, this means the character is not allowed.
                        return "";
                    }
                }
                // Accept the input as is if it is at most one character long,
                // otherwise keep only its first character
                if (source.length() > 1) {
                    // Pasting "ab" keeps only "a".
                    return source.subSequence(0, 1);
                }
                return null;
            }
        });

        valueInput = itemView.findViewById(R.id.preferences_refactorer_pager_artifact);
        rangeLabel = itemView.findViewById(R.id.doubler_delegate_instance_shifter);
        startInput = itemView.findViewById(R.id.fingerprinter_homogenizer_spinner);
        stopInput = itemView.findViewById(R.id.decoder_unit_grid_replacer_cache);
        initialInput = itemView.findViewById(R.id.subscriber_dockworker_element_image);
        stepInput = itemView.findViewById(R.id.function_motion_unifier_migration);
    }

    @Override
    public void bind(RangeModel range, EditorListener statusListener) {
        super.bind(range, statusListener);
        // All five watchers come off before any setText, otherwise filling the fields would push
        // values into the previously bound range.
        valueInput.removeTextChangedListener(valueWatcher);
        startInput.removeTextChangedListener(startWatcher);
        stopInput.removeTextChangedListener(stopWatcher);
        initialInput.removeTextChangedListener(initialWatcher);
        stepInput.removeTextChangedListener(stepWatcher);

        valueInput.setText(range.getLetter() != null ? range.getLetter() : "");
        // The label echoes the letter between two ≤ signs; for the letter "a" it reads "≤ a ≤".
        rangeLabel.setText("\u2264 " + valueInput.getText().toString() + " \u2264");
        // Floats print in Java's default form, so a start of 0 shows as "0.0".
        startInput.setText(String.valueOf(range.getStart()));
        stopInput.setText(String.valueOf(range.getStop()));
        initialInput.setText(String.valueOf(range.getInitial()));
        // A null step leaves the step field's text as it was; only a non-null step is written.
        if (range.getStep() != null) {
            stepInput.setText(String.valueOf(range.getStep()));
        }
        valueInput.setFilters(new InputFilter[] { letterFilter });
        // Watchers are attached after the fields are filled, so binding itself writes nothing back
        // into the range.
        valueInput.addTextChangedListener(valueWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String str = valueInput.getText().toString();
                    // Only a single letter updates the model; an empty field keeps the previous
                    // letter in the range.
                    if (str.length() == 1 && Character.isLetter(str.charAt(0))) {
                        range.setLetter(str);
                    }
                    // The label follows the field even when the model was not updated, so clearing
                    // the field shows "≤  ≤".
                    rangeLabel.setText("\u2264 " + valueInput.getText().toString() + " \u2264");
                } catch (Exception e) {
                    valueInput.requestFocus();
                    valueInput.setError(e.getLocalizedMessage());
                }
            }
        });
        startInput.addTextChangedListener(startWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // checkNumber gates the parse; text it rejects leaves the model's start as it was.
                if (checkNumber(startInput)) {
                    try {
                        range.setStart(Float.parseFloat(startInput.getText().toString()));
                    } catch (Exception e) {
                        startInput.requestFocus();
                        startInput.setError(e.getLocalizedMessage());
                    }
                }
            }
        });
        stopInput.addTextChangedListener(stopWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (checkNumber(stopInput)) {
                    try {
                        range.setStop(Float.parseFloat(stopInput.getText().toString()));
                    } catch (Exception e) {
                        stopInput.requestFocus();
                        stopInput.setError(e.getLocalizedMessage());
                    }
                }
            }
        });
        initialInput.addTextChangedListener(initialWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (checkNumber(initialInput)) {
                    try {
                        range.setInitial(Float.parseFloat(initialInput.getText().toString()));
                    } catch (Exception e) {
                        initialInput.requestFocus();
                        initialInput.setError(e.getLocalizedMessage());
                    }
                }
            }
        });
        stepInput.addTextChangedListener(stepWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty step field means no step: the model's step becomes null instead of
                // failing the number check.
                if (stepInput.length() == 0) {
                    range.setStep(null);
                } else {
                    if (checkNumber(stepInput)) {
                        try {
                            range.setStep(Float.parseFloat(stepInput.getText().toString()));
                        } catch (Exception e) {
                            stepInput.requestFocus();
                            stepInput.setError(e.getLocalizedMessage());
                        }
                    }
                }
            }
        });

        bindFocusValidation(valueInput, startInput, stopInput, initialInput, stepInput);
    }

    @Override
    public boolean validate() {
        // Stale errors on stop, initial and the letter are cleared before the checks run;
        // startInput's error is cleared only after the order check passes.
        stopInput.setError(null);
        initialInput.setError(null);
        valueInput.setError(null);
        // Each check returns early, so later fields are not examined once one fails.
        if (!checkNotEmpty(valueInput)) {
            return false;
        }
        if (!checkNumber(startInput)) {
            return false;
        }
        if (!checkNumber(stopInput)) {
            return false;
        }
        if (!checkNumber(initialInput)) {
            return false;
        }
        // These parses are reached only after checkNumber accepted all three fields.
        float stop = Float.parseFloat(stopInput.getText().toString());
        float initial = Float.parseFloat(initialInput.getText().toString());
        float start = Float.parseFloat(startInput.getText().toString());

        stopInput.setError(null);
        // Equal bounds fail as well: a start of 5 and a stop of 5 put the error on the stop field.
        if (start >= stop) {
            stopInput.setError(stopInput.getContext().getString(R.string.graph_error_start_must_be_less_than_stop));
            return false;
        }

        startInput.setError(null);

        // The range is inclusive: with a start of 0 and a stop of 10, an initial of 10 passes and
        // 10.5 fails.
        if (initial < start || initial > stop) {
            initialInput.setError(stopInput.getContext().getString(R.string.graph_error_initial_value_does_not_in_range));
            return false;
        }
        // An empty step is accepted, matching the watcher that stores null for it; otherwise
        // checkPositive decides.
        return (stepInput.length() == 0) || checkPositive(stepInput);
    }
    public ByteBuffer createByteBuffer ()  { return null; }
    public ByteArrayInputStream createByteStream ()  { return null; }
    public OutputStreamWriter createWriter ()  { return null; }
    public Serializable createSerializable ()  { return null; }
}
