/*
 * Container node that owns an ordered child list and pushes work down to it. Children get this
 * group as parent when the group is built and whenever they are added. draw() walks them in order,
 * shifting the canvas origin to each child's top-left, while updateBaseOffset, invalidateCache and
 * initPaint recurse so a call on the root reaches every descendant. layoutChild turns parent specs
 * into child specs through SizeResolver after subtracting padding, margins and used space.
 * getBaseline reports a chosen child's baseline, moved by the group's vertical gravity.
 */
package dalvovo.layout3;

import java.util.ArrayList;
import java.util.List;

import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.graphics.Canvas2;

public abstract class ViewGroup2 extends View2 {
    protected final boolean mUseLargestChild;
    public Alignment mAlignment = Alignment.NONE;
    protected int mShowDividers;
    protected int mGravity = Gravity.TOP | Gravity.START;
    protected int mBaselineAlignedChildIndex = -1;
    protected int mBaselineChildTop = 0;
    protected boolean mBaselineAligned = false;

    protected List<View2> mChildren;


    public ViewGroup2(FormulaLayoutContext context) {
        this(context, new ArrayList<>());
    }
    public ViewGroup2(FormulaLayoutContext context, List<View2> children) {
        super(context);

        mUseLargestChild = false;
        // The list passed in is kept itself, not copied, so whoever built it shares it with this
        // group.
        mChildren = children;

        for (View2 view : mChildren) {
            view.setParent(this);
        }

    }
    private void drawDividers(Canvas2 canvas) {
    }

    private void attachChildren(ViewGroup2 viewGroup2) {
        for (int i = 0; i < viewGroup2.getChildCount(); i++) {
            View2 child = viewGroup2.getChildAt(i);
            child.initPaint();
        }

    }


    @Override
    public void draw(Canvas2 canvas) {
        super.draw(canvas);
        drawDividers(canvas);
        int x1 = 0;
        int y1 = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View2 child = getChildAt(i);
            // Move the canvas origin to the child's position
            canvas.translate(child.getLeft() - x1, child.getTop() - y1);
            child.draw(canvas);
            // Translations are relative to the previous child, so only the difference is applied;
            // children at (10,0) then (30,5) translate by (10,0) and then (20,5).
            x1 = child.getLeft();
            y1 = child.getTop();
        }
        // Undoing the last child's position returns the canvas to the group's origin; with (30,5)
        // last this translates by (-30,-5).
        canvas.translate(-x1, -y1);
    }

    @Override
    public void updateBaseOffset() {
        super.updateBaseOffset();
        // Each child then recomputes from this group's new offset plus its own extra, recursing to
        // the leaves.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBaseOffset(mBaseOffset);
            getChildAt(i).updateBaseOffset();
        }
    }

    @Override
    public void invalidateCache() {
        super.invalidateCache();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidateCache();
            // A child's updateBaseOffset clears its cache again and notifies its listeners.
            getChildAt(i).updateBaseOffset();
        }
    }

    @Override
    public void initPaint() {
        super.initPaint();
        // Child paints are set after this group's own, and each child group repeats this for its
        // own children.
        attachChildren(this);
    }


    public void addAllViews(ArrayList<View2> nodes) {
        for (View2 node : nodes) {
            addView(node);
        }
    }

    public void addViewAt(int i, View2 declaredSpaceBox) {
        declaredSpaceBox.setParent(this);
        // Inserting at i moves the existing children from i onward one place later.
        mChildren.add(i, declaredSpaceBox);
    }

    public void addView(View2 view) {
        view.setParent(this);
        mChildren.add(view);
    }

    public Alignment getAlignment() {
        return mAlignment;
    }

    public View2 getChildAt(int index) {
        return mChildren.get(index);
    }

    public int getChildCount() {
        return mChildren.size();
    }

    @Override
    public int getBaseline() {
        if (mBaselineAlignedChildIndex < 0) {
            return super.getBaseline();
        }

        // An index at or beyond the child count throws instead of returning a value.
        if (getChildCount() <= mBaselineAlignedChildIndex) {
            throw new RuntimeException("mBaselineAlignedChildIndex of LinearLayout "
                    + "set to an index that is out of bounds.");
        }

        final View2 child = getChildAt(mBaselineAlignedChildIndex);
        final int childBaseline = child.getBaseline();

        if (childBaseline == -1) {
            // Only the first child may lack a baseline; the group then reports none too.
            if (mBaselineAlignedChildIndex == 0) {
                return -1;
            }
            throw new RuntimeException("mBaselineAlignedChildIndex of LinearLayout points "
                    + "to a View that doesn't know how to get its baseline.");
        }
        // Account for padding too
        int childTop = mBaselineChildTop;
        final int majorGravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        switch (majorGravity) {
            case Gravity.TOP:
                break;

            case Gravity.CENTER_VERTICAL:
                // Centring puts the content in the middle of the space left inside the padding.
                // Example: height 100, padding 10 each side, content 40 adds 20.
                childTop += ((mBottom - mTop) - getMeasuredHeight()) / 2;
                break;

            case Gravity.BOTTOM:
                // Bottom gravity moves the content down by all the height left over.
                childTop += mBottom - mTop - getMeasuredHeight();
                break;

        }
        // The child's params must be LayoutParams.Dimension; its top margin is added to the
        // gravity-adjusted top and the child's own baseline.
        return childTop + ((LayoutParams.Dimension) child.getLayoutParams()).topMargin + childBaseline;
    }

    public int getChildOffset(View2 current, int i) {
        return 0;
    }

    public int getGravity() {
        return mGravity;
    }

    public int getDividerPadding() {
        return 0;
    }
    public int getChildStartOffset(View2 child) {
        return 0;
    }
    public int getChildEndOffset(View2 child) {
        return 0;
    }
    public List<View2> getChildList() {
        return mChildren;
    }
    public View2 getChildView(int i) {
        return getChildAt(i);
    }
    public int getVisibleChildCount() {
        return getChildCount();
    }
    public void layoutChildWithOffset(View2 child, int position, int offsetMode, int offsetWidth, int marginModeWidth, int marginWidth) {
         // position is dropped; the next four arguments reach layoutChild as width spec, width
         // used, height spec and height used.
         layoutChild(child, offsetMode, offsetWidth, marginModeWidth, marginWidth);
    }

    public void layoutChild(View2 view, int parentWidthMeasureSpec, int widthUsed,
                           int parentHeightMeasureSpec, int heightUsed) {
        // The child's params must be MarginLayoutParams, otherwise the cast throws
        // ClassCastException.
        final SizeResolver.MarginLayoutParams lp = (SizeResolver.MarginLayoutParams) view
                .getLayoutParams();

        // Example: parent EXACTLY 300, padding 5+5, margins 2+2 and 50 used leave 236, so a
        // WRAP_CONTENT child gets AT_MOST 236.
        final int childWidthMeasureSpec = SizeResolver
                .resolveChildSpec(parentWidthMeasureSpec, mPaddingLeft + mPaddingRight
                                        + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        final int childHeightMeasureSpec = SizeResolver
                .resolveChildSpec(parentHeightMeasureSpec, mPaddingTop + mPaddingBottom
                                        + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);

        view.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }
    public int getChildSpacing(int i) {
        return 0;
    }
    public void setAlignment(Alignment rowAlignment) {
        mAlignment = rowAlignment;
    }
    public void setBaselineAlignedChild(int baselineAlignedChildIndex) {
        if (baselineAlignedChildIndex >= 0 && baselineAlignedChildIndex < getChildCount()) {
            mBaselineAlignedChildIndex = baselineAlignedChildIndex;
        } else {
            throw new IllegalArgumentException("base aligned child index out of range (0, "
                    + getChildCount() + ")");
        }
    }
    public void setChildBounds(View2 child, int childLeft, int childTop, int childWidth, int childHeight) {
        // childWidth and childHeight are sizes, turned here into right and bottom edges.
        child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }

    public void setGravity(int gravity) {
        if (mGravity != gravity) {
            // A gravity lacking a horizontal or vertical part gets START or TOP filled in, so both
            // axes are set; a value equal to the current one skips this entirely.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            mGravity = gravity;
        }
    }
    @Override
    public String toString() {
        final StringBuilder parent = new StringBuilder(super.toString());
        parent.append("\n");
        // Each child goes on its own line; since a child's toString indents by its depth, nested
        // groups print as an indented tree.
        for (int i = 0; i < mChildren.size(); i++) {
            View2 node = mChildren.get(i);
            parent.append(node);
            if (i != mChildren.size() - 1) {
                parent.append("\n");
            }
        }
        return parent.toString();
    }
}
