package dalvovo.editor5;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * Base text view of the program editor: an editable, multi-line text field with word completion,
 * which the gesture and edit-action layers of the code editor build on.
 */
public class EditorView extends AppCompatMultiAutoCompleteTextView {
    public EditorView(Context context) {
        super(context);
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
