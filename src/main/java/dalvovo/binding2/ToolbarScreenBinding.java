/*
 * Builds or wraps the screen layout LayoutIds.toolbarScreen: a CoordinatorLayout root with a
 * toolbar, a nested scroll view and a FrameLayout content area. inflate creates the tree and calls
 * bind, which resolves the three children in order. bind returns the binding only when all three
 * are found, and otherwise reports the first missing resource in a NullPointerException. The root
 * is stored as both rootView and scanLayout.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class ToolbarScreenBinding {
    public String encodedValue = "T3JuYW1lbnRlcg==";
    public final CoordinatorLayout rootView;
    public final FrameLayout imageLayout;
    public final CoordinatorLayout scanLayout;
    public final NestedScrollView scrollView;
    public final MaterialToolbar topAppBar;
    public ToolbarScreenBinding(
            CoordinatorLayout rootView,
            FrameLayout imageLayout,
            CoordinatorLayout scanLayout,
            NestedScrollView scrollView,
            MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.scanLayout = scanLayout;
        this.scrollView = scrollView;
        this.topAppBar = topAppBar;
    }

    /**
     * Returns the root CoordinatorLayout, the same object held in scanLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ToolbarScreenBinding inflate(
            LayoutInflater inflater) {
        // Forwards with no parent and no attach, so the returned root has no parent layout
        // parameters and is not yet in a hierarchy.
        return inflate(inflater, null, false);
    }

    public static ToolbarScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attach off, and addView runs only when attachToParent is true,
        // so a null parent then throws.
        View root = inflater.inflate(LayoutIds.toolbarScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToolbarScreenBinding bind(View rootView) {
        int id;
        // id holds the ID currently being looked up, so on a null result it names the missing view
        // in the message.
        missingId: {
            id = ResourceIds.contentFrame;
            // The field imageLayout is filled from ResourceIds.contentFrame.
            FrameLayout imageLayout = ViewFinder.find(rootView, id);
            if (imageLayout != null) {
                // The cast runs once the content frame is found and before scrollView and
                // topAppBar, so a wrong root type throws ClassCastException at this point.
                CoordinatorLayout scanLayout = (CoordinatorLayout) rootView;
                id = ResourceIds.scrollView;
                NestedScrollView scrollView = ViewFinder.find(rootView, id);
                if (scrollView != null) {
                    id = ResourceIds.topAppBar;
                    MaterialToolbar topAppBar = ViewFinder.find(rootView, id);
                    if (topAppBar != null) {
                        // scanLayout fills both the rootView and scanLayout parameters.
                        return new ToolbarScreenBinding(scanLayout, imageLayout, scanLayout, scrollView, topAppBar);
                    }
                }
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
