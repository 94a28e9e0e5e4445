/*
 * Inflates or wraps the card layout LayoutIds.constraintCard and keeps typed references to its
 * five required child views plus the ConstraintLayout root. inflate builds the view tree and hands
 * it to bind, which looks up each child by resource ID in a fixed order and stops at the first
 * lookup that returns null. A missing child ends in a NullPointerException naming that ID's
 * resource, so a binding is returned only when every field can be set.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class ConstraintCardBinding {
    public String encodedTag = "UmVjb2duaXplcg==";
    public final ConstraintLayout rootView;
    public final View separator;
    public final AppCompatImageView icon;
    public final AppCompatImageView iconLayout;
    public final FrameLayout fallbackLayout;
    public final MaterialTextView label;
    public ConstraintCardBinding(
            ConstraintLayout rootView,
            View separator,
            AppCompatImageView icon,
            AppCompatImageView iconLayout,
            FrameLayout fallbackLayout,
            MaterialTextView label) {
        this.rootView = rootView;
        this.separator = separator;
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.fallbackLayout = fallbackLayout;
        this.label = label;
    }

    /**
     * Unlike the screen bindings, this class has no getRoot or single-argument inflate, so callers
     * reach the root through the rootView field.
     */
    public static ConstraintCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout parameters without
        // adding the view. Attaching is a separate step below, so attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(LayoutIds.constraintCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConstraintCardBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when a null check fails and control leaves the
        // labeled block, id still names the view that was not found.
        missingId: {
            id = ResourceIds.separator;
            View separator = ViewFinder.find(rootView, id);
            if (separator != null) {
                id = ResourceIds.extraIcon;
                // The field icon is filled from ResourceIds.extraIcon, iconLayout from
                // ResourceIds.icon, and fallbackLayout from ResourceIds.iconContainer.
                AppCompatImageView icon = ViewFinder.find(rootView, id);
                if (icon != null) {
                    id = ResourceIds.icon;
                    AppCompatImageView iconLayout = ViewFinder.find(rootView, id);
                    if (iconLayout != null) {
                        id = ResourceIds.iconContainer;
                        FrameLayout fallbackLayout = ViewFinder.find(rootView, id);
                        if (fallbackLayout != null) {
                            id = ResourceIds.label;
                            MaterialTextView label = ViewFinder.find(rootView, id);
                            if (label != null) {
                                // The root is cast only after all five lookups succeed, so a root
                                // of another type throws ClassCastException instead of the
                                // missing-view error.
                                return new ConstraintCardBinding((ConstraintLayout) rootView, separator, icon, iconLayout, fallbackLayout, label);
                            }
                        }
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
