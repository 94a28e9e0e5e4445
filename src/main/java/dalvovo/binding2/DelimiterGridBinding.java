/*
 * Builds or wraps the grid layout LayoutIds.delimiterGrid, which holds twelve
 * IconButtonWithDelimiter views under a toolbar and a nested scroll view inside a
 * CoordinatorLayout root. inflate creates the tree and passes it to bind. bind resolves the twelve
 * buttons from delimiterButton1 to delimiterButton12, then the scroll view and toolbar, and
 * constructs the binding only after all fourteen lookups succeed. The first null lookup stops the
 * chain, and the exception names its resource.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;

import qr.generator.view.IconButtonWithDelimiter;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class DelimiterGridBinding {
    public String encodedValue = "U3BhY2Vy";
    public String encodedTag = "UmVwb3NpdG9yeQ==";
    public final CoordinatorLayout rootView;
    /**
     * The buttons are set up in pairs: each rXcY field is bound from an odd-numbered
     * delimiterButton ID, and its rXcY_dialog partner from the next even-numbered ID. For example,
     * r1c0 comes from delimiterButton5 and r1c0_dialog from delimiterButton6.
     */
    public final IconButtonWithDelimiter r0c0;
    public final IconButtonWithDelimiter r0c0_dialog;
    public final IconButtonWithDelimiter r0c1;
    public final IconButtonWithDelimiter r0c1_dialog;
    public final IconButtonWithDelimiter r1c0;
    public final IconButtonWithDelimiter r1c0_dialog;
    public final IconButtonWithDelimiter r1c1;
    public final IconButtonWithDelimiter r1c1_dialog;
    public final IconButtonWithDelimiter r2c0;
    public final IconButtonWithDelimiter r2c0_dialog;
    public final IconButtonWithDelimiter r2c1;
    public final IconButtonWithDelimiter r2c1_dialog;
    public final CoordinatorLayout scanLayout;
    public final NestedScrollView scrollView;
    public final MaterialToolbar topAppBar;
    public DelimiterGridBinding(
            CoordinatorLayout rootView,
            IconButtonWithDelimiter r0c0,
            IconButtonWithDelimiter r0c0_dialog,
            IconButtonWithDelimiter r0c1,
            IconButtonWithDelimiter r0c1_dialog,
            IconButtonWithDelimiter r1c0,
            IconButtonWithDelimiter r1c0_dialog,
            IconButtonWithDelimiter r1c1,
            IconButtonWithDelimiter r1c1_dialog,
            IconButtonWithDelimiter r2c0,
            IconButtonWithDelimiter r2c0_dialog,
            IconButtonWithDelimiter r2c1,
            IconButtonWithDelimiter r2c1_dialog,
            CoordinatorLayout scanLayout,
            NestedScrollView scrollView,
            MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.r0c0 = r0c0;
        this.r0c0_dialog = r0c0_dialog;
        this.r0c1 = r0c1;
        this.r0c1_dialog = r0c1_dialog;
        this.r1c0 = r1c0;
        this.r1c0_dialog = r1c0_dialog;
        this.r1c1 = r1c1;
        this.r1c1_dialog = r1c1_dialog;
        this.r2c0 = r2c0;
        this.r2c0_dialog = r2c0_dialog;
        this.r2c1 = r2c1;
        this.r2c1_dialog = r2c1_dialog;
        this.scanLayout = scanLayout;
        this.scrollView = scrollView;
        this.topAppBar = topAppBar;
    }

    /**
     * Returns the CoordinatorLayout root, the same object held in scanLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static DelimiterGridBinding inflate(
            LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller must place the returned root in a hierarchy.
        return inflate(inflater, null, false);
    }

    public static DelimiterGridBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, and addView runs only when attachToParent is
        // true, so parent must be non-null in that case.
        View root = inflater.inflate(LayoutIds.delimiterGrid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DelimiterGridBinding bind(View rootView) {
        // id tracks the lookup in progress, so on failure it identifies the first missing view.
        // For example, if delimiterButton9 is absent, the message names that resource and the
        // later lookups never run.
        int id;
        missingId: {
            id = ResourceIds.delimiterButton1;
            IconButtonWithDelimiter r0c0 = ViewFinder.find(rootView, id);
            if (r0c0 != null) {
                id = ResourceIds.delimiterButton2;
                IconButtonWithDelimiter r0c0_dialog = ViewFinder.find(rootView, id);
                if (r0c0_dialog != null) {
                    id = ResourceIds.delimiterButton3;
                    IconButtonWithDelimiter r0c1 = ViewFinder.find(rootView, id);
                    if (r0c1 != null) {
                        id = ResourceIds.delimiterButton4;
                        IconButtonWithDelimiter r0c1_dialog = ViewFinder.find(rootView, id);
                        if (r0c1_dialog != null) {
                            id = ResourceIds.delimiterButton5;
                            IconButtonWithDelimiter r1c0 = ViewFinder.find(rootView, id);
                            if (r1c0 != null) {
                                id = ResourceIds.delimiterButton6;
                                IconButtonWithDelimiter r1c0_dialog = ViewFinder.find(rootView, id);
                                if (r1c0_dialog != null) {
                                    id = ResourceIds.delimiterButton7;
                                    IconButtonWithDelimiter r1c1 = ViewFinder.find(rootView, id);
                                    if (r1c1 != null) {
                                        id = ResourceIds.delimiterButton8;
                                        IconButtonWithDelimiter r1c1_dialog = ViewFinder.find(rootView, id);
                                        if (r1c1_dialog != null) {
                                            id = ResourceIds.delimiterButton9;
                                            IconButtonWithDelimiter r2c0 = ViewFinder.find(rootView, id);
                                            if (r2c0 != null) {
                                                id = ResourceIds.delimiterButton10;
                                                IconButtonWithDelimiter r2c0_dialog = ViewFinder.find(rootView, id);
                                                if (r2c0_dialog != null) {
                                                    id = ResourceIds.delimiterButton11;
                                                    IconButtonWithDelimiter r2c1 = ViewFinder.find(rootView, id);
                                                    if (r2c1 != null) {
                                                        id = ResourceIds.delimiterButton12;
                                                        IconButtonWithDelimiter r2c1_dialog = ViewFinder.find(rootView, id);
                                                        if (r2c1_dialog != null) {
                                                            // The cast happens only after all twelve buttons are
                                                            // found. A wrong root type then surfaces as
                                                            // ClassCastException, before scrollView and
                                                            // topAppBar are checked.
                                                            CoordinatorLayout scanLayout = (CoordinatorLayout) rootView;
                                                            id = ResourceIds.scrollView;
                                                            NestedScrollView scrollView = ViewFinder.find(rootView, id);
                                                            if (scrollView != null) {
                                                                id = ResourceIds.topAppBar;
                                                                MaterialToolbar topAppBar = ViewFinder.find(rootView, id);
                                                                if (topAppBar != null) {
                                                                    // scanLayout fills both the rootView and scanLayout
                                                                    // parameters, and the buttons are passed in the same
                                                                    // order as the constructor's parameters.
                                                                    return new DelimiterGridBinding(scanLayout, r0c0, r0c0_dialog, r0c1, r0c1_dialog, r1c0, r1c0_dialog, r1c1, r1c1_dialog, r2c0, r2c0_dialog, r2c1, r2c1_dialog, scanLayout, scrollView, topAppBar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message combines the fixed prefix with the resource name from getResourceName, which
        // throws Resources.NotFoundException for an ID with no resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
