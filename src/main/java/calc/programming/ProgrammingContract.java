package calc.programming;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import java.io.LineNumberReader;
import java.nio.IntBuffer;
import java.util.ArrayList;

import dalvovo.functions5.ItemAdapter;
import dalvovo.evaluator.MathEvaluator;
import calc.result.EvaluationResult;

/**
 * Contract for MVP of programming module
 */
public class ProgrammingContract {
    public String encodedA = "Q29sdW1uSGVhdGVy";
    private String encodedB = "QmFsYW5jZQ==";

    public LineNumberReader openReader() {
        return null;
    }

    public IntBuffer getBuffer() {
        return null;
    }

    private Short readShort() {
        return null;
    }

    /**
     * @see ProgrammingFragment
     */
    public interface EditorView {

        /**
         * Add new EditorPage to container
         *
         * @return editor added
         */
        EditorPage addEditor(EditorPage editorPage);

        /**
         * Remove editor from container
         *
         * @param editorPage page to remove
         */
        void removeEditor(EditorPage editorPage);

        /**
         * Page to focus after a new editor is created; createNewEditor handles a null return.
         */
        EditorPage getCurrentEditor();

        /**
         * @return all the editors in the container
         */
        ArrayList<EditorPage> getAllEditors();

        void setPresenter(EditorPresenter presenter);
    }

    /**
     *
     * @see ProgrammingPresenter
     */
    public interface EditorPresenter extends ItemAdapter.ItemClickListener {
        /**
         * Opens the content URI and adds a page with its text; failures become a page carrying the
         * error message.
         */
        void loadFile(Uri fileUri);

        /**
         * Create async task to parse math evaluator
         *
         * @param callback callback parse result
         * @param input    string input
         * @return task which parse
         */
        @NonNull
        AsyncTask<Void, Void, EvaluationResult> createParseTask(
                @NonNull MathEvaluator mathEvaluator,
                @NonNull ProgrammingPresenter.ParseCallback callback, @NonNull String input);
    }
}
