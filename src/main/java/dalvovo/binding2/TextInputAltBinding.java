/*
 * Inflates or wraps LayoutIds.textInputAlt, a FrameLayout root holding one TextInputEditText found
 * by ResourceIds.inputText. inflate creates the tree and calls bind, and bind either returns the
 * binding or throws a NullPointerException naming the missing ID's resource.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class TextInputAltBinding {
    public String encodedValue = "Vmlldw==";
    public String encodedLabel = "RGlzcGF0Y2hlcg==";
    public final FrameLayout rootView;
    public final TextInputEditText inputText;
    public TextInputAltBinding(
            FrameLayout rootView,
            TextInputEditText inputText) {
        this.rootView = rootView;
        this.inputText = inputText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static TextInputAltBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so a non-null parent only supplies layout parameters until
        // addView runs. attachToParent true with a null parent fails there.
        View root = inflater.inflate(LayoutIds.textInputAlt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TextInputAltBinding bind(View rootView) {
        // With a single lookup, id can only be ResourceIds.inputText when the error path is
        // reached.
        int id;
        missingId: {
            id = ResourceIds.inputText;
            TextInputEditText inputText = ViewFinder.find(rootView, id);
            if (inputText != null) {
                // The cast to FrameLayout happens after the input is found, so a root of another
                // type throws ClassCastException.
                return new TextInputAltBinding((FrameLayout) rootView, inputText);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
