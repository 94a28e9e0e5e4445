/*
 * Builds or wraps the screen layout LayoutIds.imageScreen, which shows a square result image with
 * title and detail text under a toolbar in a scrolling CoordinatorLayout. inflate creates the tree
 * and calls bind. bind resolves six children by ID in order and constructs the binding only when
 * none is null; otherwise the exception names the first missing ID's resource. The root is cast to
 * CoordinatorLayout and stored as both rootView and scanLayout.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import qr.generator.view.SquareImageView;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class ImageScreenBinding {
    public String encodedValue = "TXV0ZXhTaGFwZQ==";
    public String encodedLabel = "UHJvdG9jb2w=";
    public final CoordinatorLayout rootView;
    public final SquareImageView imageResult;
    public final FrameLayout imageLayout;
    public final CoordinatorLayout scanLayout;
    public final NestedScrollView scrollView;
    public final MaterialTextView titleText;
    public final MaterialTextView textXsize;
    public final MaterialToolbar topAppBar;
    public ImageScreenBinding(
            CoordinatorLayout rootView,
            SquareImageView imageResult,
            FrameLayout imageLayout,
            CoordinatorLayout scanLayout,
            NestedScrollView scrollView,
            MaterialTextView titleText,
            MaterialTextView textXsize,
            MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.imageResult = imageResult;
        this.imageLayout = imageLayout;
        this.scanLayout = scanLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.textXsize = textXsize;
        this.topAppBar = topAppBar;
    }

    /**
     * Returns the root CoordinatorLayout, the same object held in scanLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ImageScreenBinding inflate(
            LayoutInflater inflater) {
        // With no parent and no attach, no parent layout parameters are applied and the root is
        // left unattached.
        return inflate(inflater, null, false);
    }

    public static ImageScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attach off, then added to parent only if attachToParent is
        // true. A null parent in that case fails at addView.
        View root = inflater.inflate(LayoutIds.imageScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageScreenBinding bind(View rootView) {
        // id holds the ID of each lookup as it is tried, so leaving the labeled block on a null
        // check leaves id pointing at the view that was not found.
        int id;
        missingId: {
            id = ResourceIds.imageResult;
            SquareImageView imageResult = ViewFinder.find(rootView, id);
            if (imageResult != null) {
                id = ResourceIds.imageLayout;
                FrameLayout imageLayout = ViewFinder.find(rootView, id);
                if (imageLayout != null) {
                    // The cast comes after imageResult and imageLayout are found but before the
                    // other lookups, so a wrong root type fails here only when those two exist.
                    CoordinatorLayout scanLayout = (CoordinatorLayout) rootView;
                    id = ResourceIds.scrollView;
                    NestedScrollView scrollView = ViewFinder.find(rootView, id);
                    if (scrollView != null) {
                        id = ResourceIds.titleText;
                        MaterialTextView titleText = ViewFinder.find(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.detailText;
                            // textXsize is filled from ResourceIds.detailText.
                            MaterialTextView textXsize = ViewFinder.find(rootView, id);
                            if (textXsize != null) {
                                id = ResourceIds.topAppBar;
                                MaterialToolbar topAppBar = ViewFinder.find(rootView, id);
                                if (topAppBar != null) {
                                    // scanLayout is passed for both the rootView and scanLayout
                                    // parameters.
                                    return new ImageScreenBinding(scanLayout, imageResult, imageLayout, scanLayout, scrollView, titleText, textXsize, topAppBar);
                                }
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
