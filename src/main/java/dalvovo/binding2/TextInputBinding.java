/*
 * Inflates or wraps LayoutIds.textInput, a FrameLayout root holding one TextInputEditText found by
 * ResourceIds.inputText. inflate creates the tree and calls bind, which returns the binding or
 * throws a NullPointerException naming the missing view's resource. It matches TextInputAltBinding
 * apart from the layout it inflates.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class TextInputBinding {
    public String encodedValue = "VmlzdWFsaXplcg==";
    public final FrameLayout rootView;
    public final TextInputEditText inputText;
    public TextInputBinding(
            FrameLayout rootView,
            TextInputEditText inputText) {
        this.rootView = rootView;
        this.inputText = inputText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static TextInputBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach off, and addView runs only when requested, so parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(LayoutIds.textInput, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextInputBinding bind(View rootView) {
        int id;
        missingId: {
            // With one lookup, the error path can only report ResourceIds.inputText.
            id = ResourceIds.inputText;
            TextInputEditText inputText = ViewFinder.find(rootView, id);
            if (inputText != null) {
                // The root must be a FrameLayout, or the cast throws ClassCastException after the
                // input view is found.
                return new TextInputBinding((FrameLayout) rootView, inputText);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
