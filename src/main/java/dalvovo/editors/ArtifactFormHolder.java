/*
 * Binds an ArtifactModel to a list item with two text fields: an artifact field limited by a
 * per-character filter, and a sharer field. Each bind detaches the previous watchers, fills both
 * fields from the model, then attaches new watchers that write edited text into the model only
 * once its validator or applyInput accepts it. Any exception thrown on the way becomes an error on
 * the focused field. validate rechecks both fields against the current model.
 */
package dalvovo.editors;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import java.io.FileWriter;
import java.io.LineNumberReader;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.variable.ArtifactModel;
import dalvovo.widgets.TextWatcherAdapter;

class ArtifactFormHolder extends BaseItemHolder<ArtifactModel> {
    private final EditText artifactInput;
    private final EditText sharerInput;
    private TextWatcherAdapter artifactWatcher, sharerWatcher;
    /**
     * Characters the filter allows; any other character, uppercase included, rejects the whole
     * insertion.
     */
    private String allowedCharacters = "abcdfghijklmnopqsuvw";
    private InputFilter letterFilter;
    private String labelA = "Q2FudmFz";
    protected String labelB = "TG9nZ2Vy";
    protected String labelC = "U2NoZWR1bGVy";
    private static final String logTag = "UploaderSharer";

    public ArtifactFormHolder(@NonNull View itemView) {
        super(itemView);

        // Checks only the inserted text, not dest, so it caps each insertion rather than the
        // field's total length.
        letterFilter = (new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; ++i) {
                    // Pasting "aZ" inserts nothing because 'Z' is not in the set.
                    if (allowedCharacters.indexOf(source.charAt(i)) < 0) {
                        // Return empty String, this means the character is not allowed.
                        return "";
                    }
                }
                // Accept the input as is if it is at most one character long,
                // otherwise keep only its first character
                if (source.length() > 1) {
                    // Pasting "ab" passes the loop and is cut to "a".
                    return source.subSequence(0, 1);
                }
                return null;
            }
        });
        artifactInput = itemView.findViewById(R.id.preferences_refactorer_pager_artifact);
        sharerInput = itemView.findViewById(R.id.fingerprinter_homogenizer_spinner);
    }

    @Override
    public void bind(ArtifactModel artifact, EditorListener statusListener) {
        super.bind(artifact, statusListener);

        // Removing the watchers before setText keeps the refill from writing into the previously
        // bound model.
        artifactInput.removeTextChangedListener(artifactWatcher);
        sharerInput.removeTextChangedListener(sharerWatcher);
        artifactInput.setText(artifact.getArtifact() != null ? artifact.getArtifact() : "");
        sharerInput.setText(artifact.getSharer() != null ? artifact.getSharer().toString() : "");
        artifactInput.setFilters(new InputFilter[] { letterFilter });
        // Added after the fields are filled, so binding itself writes nothing back to the model.
        artifactInput.addTextChangedListener(artifactWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    String str = artifactInput.getText().toString();
                    // Rejected text stays on screen while the model keeps its previous artifact.
                    if (artifact.getValidator().isValid(str)) {
                        artifact.setArtifact(str);
                    }
                } catch (Exception e) {
                    // Exceptions from the validator or setter leave the text in place and show
                    // their message on the focused field.
                    artifactInput.requestFocus();
                    artifactInput.setError(e.getLocalizedMessage());
                }
            }
        });
        sharerInput.addTextChangedListener(sharerWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (applyInput(artifact.getValidator(), sharerInput)) {
                    try {
                        artifact.setSharer(sharerInput.getText().toString());
                    } catch (Exception e) {
                        sharerInput.requestFocus();
                        sharerInput.setError(e.getLocalizedMessage());
                    }
                }
            }
        });
        bindFocusValidation(artifactInput, sharerInput);
    }

    @Override
    public boolean validate() {
        if (model == null) { return false; }
        artifactInput.setError(null);
        if (!checkNotEmpty(artifactInput)) { return false; }
        // The artifact is only checked for being non-empty here, while the sharer gets the same
        // applyInput check as its watcher.
        if (!applyInput(model.getValidator(), sharerInput)) { return false; }
        return true;
    }
    public FileWriter createFileWriter ()  { return null; }
    public LineNumberReader createLineReader ()  { return null; }
}
