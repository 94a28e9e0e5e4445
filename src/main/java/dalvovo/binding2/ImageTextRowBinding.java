/*
 * Inflates or wraps the row layout LayoutIds.imageTextRow, made of an icon inside a FrameLayout
 * next to a text view in a LinearLayout root. inflate creates the tree and hands it to bind, which
 * looks up the three children in order. bind returns a binding only when all three lookups
 * succeed, and otherwise throws a NullPointerException naming the first missing resource.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class ImageTextRowBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView icon;
    public final FrameLayout iconLayout;
    public final MaterialTextView text;
    public ImageTextRowBinding(
            LinearLayout rootView,
            AppCompatImageView icon,
            FrameLayout iconLayout,
            MaterialTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.text = text;
    }

    public static ImageTextRowBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching applies the parent's layout parameters.
        // addView then runs only on request, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.imageTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageTextRowBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.icon;
            AppCompatImageView icon = ViewFinder.find(rootView, id);
            if (icon != null) {
                id = ResourceIds.iconContainer;
                // iconLayout is filled from ResourceIds.iconContainer, and text from
                // ResourceIds.label.
                FrameLayout iconLayout = ViewFinder.find(rootView, id);
                if (iconLayout != null) {
                    id = ResourceIds.label;
                    MaterialTextView text = ViewFinder.find(rootView, id);
                    if (text != null) {
                        // The root is cast to LinearLayout only after all lookups pass, so a root
                        // of another type throws ClassCastException.
                        return new ImageTextRowBinding((LinearLayout) rootView, icon, iconLayout, text);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
