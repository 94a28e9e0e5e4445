/*
 * Builds or wraps the screen layout LayoutIds.coordinatorScreen and exposes its toolbar, scroll
 * view, title and secondary text, image area, progress bar and four icon buttons as final fields.
 * The one-argument inflate forwards to the three-argument form with no parent, and that form
 * inflates and then calls bind. bind resolves eleven children by ID in a fixed order and returns
 * only when all of them are found; otherwise it reports the resource name of the first one
 * missing. The CoordinatorLayout root is stored twice, as rootView and as scanLayout.
 */
package dalvovo.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import qr.generator.view.IconButton;
import qr.generator.view.SquareImageView;

import dalvovo.res.LayoutIds;
import dalvovo.res.ResourceIds;

public final class CoordinatorScreenBinding {
    public String encodedTag = "Q29uc2VydmF0b3I=";
    public String encodedValue = "U3BlZWQ=";
    public String encodedLabel = "TGltaXRlcg==";
    public final CoordinatorLayout rootView;
    public final IconButton r0c0;
    public final IconButton r0c1;
    public final IconButton r1c0;
    public final IconButton r1c1;
    public final SquareImageView imageResult;
    public final FrameLayout imageLayout;
    public final ProgressBar progress;
    public final CoordinatorLayout scanLayout;
    public final NestedScrollView scrollView;
    public final MaterialTextView titleText;
    public final MaterialTextView textXsize;
    public final MaterialToolbar topAppBar;
    public CoordinatorScreenBinding(
            CoordinatorLayout rootView,
            IconButton r0c0,
            IconButton r0c1,
            IconButton r1c0,
            IconButton r1c1,
            SquareImageView imageResult,
            FrameLayout imageLayout,
            ProgressBar progress,
            CoordinatorLayout scanLayout,
            NestedScrollView scrollView,
            MaterialTextView titleText,
            MaterialTextView textXsize,
            MaterialToolbar topAppBar) {
        this.rootView = rootView;
        this.r0c0 = r0c0;
        this.r0c1 = r0c1;
        this.r1c0 = r1c0;
        this.r1c1 = r1c1;
        this.imageResult = imageResult;
        this.imageLayout = imageLayout;
        this.progress = progress;
        this.scanLayout = scanLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.textXsize = textXsize;
        this.topAppBar = topAppBar;
    }

    /**
     * Returns the CoordinatorLayout the binding was built on; it is the same object held in
     * scanLayout.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CoordinatorScreenBinding inflate(
            LayoutInflater inflater) {
        // A null parent with no attach means no parent layout parameters are applied and the root
        // is not added to any hierarchy.
        return inflate(inflater, null, false);
    }

    public static CoordinatorScreenBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated without attaching, and attachToParent decides whether
        // addView runs afterwards. Passing true with a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.coordinatorScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorScreenBinding bind(View rootView) {
        // id holds the ID of the lookup in progress. For example, if the progress lookup returns
        // null, control leaves the block with id equal to ResourceIds.progress, and the exception
        // message gives that resource's name.
        int id;
        missingId: {
            id = ResourceIds.iconButton1;
            // The four buttons are read from iconButton1 through iconButton4 into r0c0, r0c1, r1c0
            // and r1c1, in that order.
            IconButton r0c0 = ViewFinder.find(rootView, id);
            if (r0c0 != null) {
                id = ResourceIds.iconButton2;
                IconButton r0c1 = ViewFinder.find(rootView, id);
                if (r0c1 != null) {
                    id = ResourceIds.iconButton3;
                    IconButton r1c0 = ViewFinder.find(rootView, id);
                    if (r1c0 != null) {
                        id = ResourceIds.iconButton4;
                        IconButton r1c1 = ViewFinder.find(rootView, id);
                        if (r1c1 != null) {
                            id = ResourceIds.imageResult;
                            SquareImageView imageResult = ViewFinder.find(rootView, id);
                            if (imageResult != null) {
                                id = ResourceIds.imageLayout;
                                FrameLayout imageLayout = ViewFinder.find(rootView, id);
                                if (imageLayout != null) {
                                    id = ResourceIds.progress;
                                    ProgressBar progress = ViewFinder.find(rootView, id);
                                    if (progress != null) {
                                        // The cast runs after seven lookups pass and before
                                        // scrollView is looked up. A root that is not a
                                        // CoordinatorLayout therefore throws ClassCastException
                                        // here only when those seven views exist.
                                        CoordinatorLayout scanLayout = (CoordinatorLayout) rootView;
                                        id = ResourceIds.scrollView;
                                        NestedScrollView scrollView = ViewFinder.find(rootView, id);
                                        if (scrollView != null) {
                                            id = ResourceIds.titleText;
                                            MaterialTextView titleText = ViewFinder.find(rootView, id);
                                            if (titleText != null) {
                                                id = ResourceIds.secondaryText;
                                                // textXsize is filled from
                                                // ResourceIds.secondaryText, whereas
                                                // ImageScreenBinding fills its field of the same
                                                // name from detailText.
                                                MaterialTextView textXsize = ViewFinder.find(rootView, id);
                                                if (textXsize != null) {
                                                    id = ResourceIds.topAppBar;
                                                    MaterialToolbar topAppBar = ViewFinder.find(rootView, id);
                                                    if (topAppBar != null) {
                                                        // scanLayout is passed both as the root argument and
                                                        // as the scanLayout argument.
                                                        return new CoordinatorScreenBinding(scanLayout, r0c0, r0c1, r1c0, r1c1, imageResult, imageLayout, progress, scanLayout, scrollView, titleText, textXsize, topAppBar);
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
        // getResourceName turns the numeric ID into its full resource name for the message, and it
        // throws Resources.NotFoundException if no resource has that ID.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
