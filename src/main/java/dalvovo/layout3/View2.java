/*
 * Base node of the formula layout tree. It stores the frame given by its parent, padding, measured
 * size, layout params, a base offset inherited down the tree, and a paint for an optional rounded
 * fill and outline. measure() decides whether to rerun onMeasure from the incoming specs and a
 * cache marker, which padding changes, layout, offset updates, invalidateCache and initPaint all
 * clear. layout() records the frame and then calls onLayout; subclasses supply the real measuring
 * and placing through those two hooks. initPaint derives the scale from the base offset at call
 * time, so a later updateBaseOffset leaves the scale unchanged until initPaint runs again.
 */
package dalvovo.layout3;

import java.util.ArrayList;
import java.util.List;

import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.graphics.BoundsRect;
import dalvovo.graphics.BoundsRectF;
import dalvovo.graphics.Canvas2;
import dalvovo.graphics.DrawPaint;

public class View2 {
    private final BoundsRectF mFillRect;
    protected int mTop;
    protected int mLeft;
    protected int mBottom;
    protected int mRight;
    protected int mPaddingLeft = 0;
    protected int mPaddingRight = 0;
    protected int mPaddingTop;
    protected int mPaddingBottom;
    protected int mBaseOffset = 0;
    protected int mExtraOffset = 0;
    protected FormulaLayoutContext mContext;
    /**
     * Integer.MIN_VALUE serves as a never-measured marker, so the first measure() always sees
     * changed specs.
     */
    int mLastWidthSpec = -2147483648;
    int mLastHeightSpec = -2147483648;
    protected int mMeasuredWidth;
    protected int mMeasuredHeight;
    private ViewGroup2 mParent;
    private SizeResolver.LayoutParams mLayoutParams;
    private DrawPaint mPaint;
    private List<LayoutCallback> mListeners;
    private int mViewId;
    private boolean mShowFill;
    private float mScale;
    private boolean mShowStroke;
    private BoundsRectF mInsets;
    /**
     * Only its nullness matters to measure(); null forces the next measure() to call onMeasure.
     */
    private int[] mCachedSize = null;

    public View2(FormulaLayoutContext context) {
        // Until replaced, a view asks to wrap its content in both directions.
        mLayoutParams = new LayoutParams.Dimension(SizeResolver.LayoutParams.WRAP_CONTENT, SizeResolver.LayoutParams.WRAP_CONTENT);
        mListeners = new ArrayList<>();
        mViewId = -1;
        mShowFill = false;
        mFillRect = new BoundsRectF();
        mShowStroke = false;
        mInsets = new BoundsRectF(0f, 0f, 0f, 0f);
        mContext= context;
    }

    /**
     * Reconciles a desired size with a measure spec and keeps the state bits of the given state.
     * @param size the desired size
     * @param measureSize the measure spec imposed by the parent
     * @param measureState the state whose upper bits are kept
     * @return int
     */
    public static int combineSizeAndState(int size, int measureSize, int measureState) {
        int result = size;
        int specMode = MeasureUtils.MeasureSpec.getMode(measureSize);
        int specSize = MeasureUtils.MeasureSpec.getSize(measureSize);
        switch (specMode) {
            case MeasureUtils.MeasureSpec.AT_MOST:
                if (specSize < size) {
                    // Content larger than the AT_MOST bound is cut to it and flagged with bit 24
                    // (16777216); size 120 against AT_MOST 100 gives 100 | 16777216.
                    result = specSize | 16777216;
                }
                break;
            case MeasureUtils.MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureUtils.MeasureSpec.UNSPECIFIED:
            default:
                break;
        }

        // Only the top byte of measureState is merged in; its lower bits never reach the result.
        return result | (measureState & 0xff000000);
    }

    private void setMeasuredDimensionRaw(int measuredWidth, int measuredHeight) {
        mMeasuredWidth = measuredWidth;
        mMeasuredHeight = measuredHeight;

    }

    private void clearCachedSize() {
        mCachedSize = null;
    }

    public void setPaddingInternal(int left, int top, int right, int bottom) {
        boolean changed = false;

        // Each side is compared separately so the cache is cleared only when at least one value
        // actually changes.
        if (mPaddingLeft != left) {
            changed = true;
            mPaddingLeft = left;
        }
        if (mPaddingTop != top) {
            changed = true;
            mPaddingTop = top;
        }
        if (mPaddingRight != right) {
            changed = true;
            mPaddingRight = right;
        }
        if (mPaddingBottom != bottom) {
            changed = true;
            mPaddingBottom = bottom;
        }

        if (changed) {
            clearCachedSize();
        }
    }

    public final void layout(int l, int t, int r, int b) {
        // Clearing the cache forces the next measure() to run onMeasure even with unchanged specs.
        clearCachedSize();

        setFrame(l, t, r, b);
        // onLayout always receives true as its changed argument, whatever setFrame reports.
        onLayout(true, l, t, r, b);

    }

    public final void measure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean generateNewCache = widthMeasureSpec != mLastWidthSpec || heightMeasureSpec != mLastHeightSpec;
        boolean isAlreadySized = MeasureUtils.MeasureSpec.getMode(widthMeasureSpec)
                == MeasureUtils.MeasureSpec.EXACTLY && MeasureUtils.MeasureSpec.getMode(heightMeasureSpec) == MeasureUtils.MeasureSpec.EXACTLY;
        boolean needsFillParentChange = false;
        // The flag is true when the current measured size already equals both spec sizes.
        if(getMeasuredWidth() == MeasureUtils.MeasureSpec.getSize(widthMeasureSpec) &&
                getMeasuredHeight() == MeasureUtils.MeasureSpec.getSize(heightMeasureSpec) ) {

            needsFillParentChange = true;
        }
        // && binds before ||: onMeasure runs when the cache marker was cleared, or when a spec
        // changed unless both are EXACTLY and already match the measured size. Example: going from
        // AT_MOST 200 to EXACTLY 200 for a view measured 200 wide (with matching height) skips
        // onMeasure.
        if (generateNewCache && (!isAlreadySized || !needsFillParentChange) || mCachedSize == null) {

            onMeasure(widthMeasureSpec, heightMeasureSpec);

            mCachedSize = new int[] {getMeasuredWidth(), getMeasuredHeight()};
        }
        // The specs are recorded even when onMeasure was skipped, so the next call compares
        // against them.
        mLastWidthSpec = widthMeasureSpec;
        mLastHeightSpec = heightMeasureSpec;
    }

    public void draw(Canvas2 canvas) {
        if(mPaint != null) {
            if (mShowFill) {
                // The fill covers the area inside padding in the view's own coordinates;
                // ViewGroup2.draw has already moved the canvas origin to the view's top-left.
                mFillRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
                int oldStroke = (int) mPaint.getStrokeWidth();
                mPaint.setStyle(DrawPaint.Alignment.FILL);
                // For the fill the stroke width is cut to a tenth and truncated, e.g. 12 becomes
                // 1, and then put back.
                mPaint.setStrokeWidth((int) (oldStroke * .1f));
                // Corner radii follow the scale read in initPaint: 3 at scale 1.
                canvas.drawRoundRect(mFillRect, 3f * mScale, 3f * mScale, mPaint);
                mPaint.setStrokeWidth(oldStroke);
            }
            if (mShowStroke) {
                // The outline is inset by mInsets rather than padding, so it is placed
                // independently of the fill.
                mFillRect.set(0f + mInsets.left, 0f + mInsets.top, getWidth() - mInsets.right, getHeight() - mInsets.bottom);
                int oldStroke = (int) mPaint.getStrokeWidth();
                mPaint.setStyle(DrawPaint.Alignment.STROKE);
                canvas.drawRoundRect(mFillRect, 3f * mScale, 3f * mScale, mPaint);
                mPaint.setStrokeWidth(oldStroke);
            }
        }
    }



    public void onLayout(boolean b, int l, int t, int r, int b1) {

    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

    }
    public void onFinishInflate() {
        
    }

    public void setExtraOffset(int offset) {
        mExtraOffset = offset;
    }

    public void setViewId(int i) {
        mViewId = i;
    }

    public void setShowFill(boolean b) {
        mShowFill = b;
    }


    public void setShowStroke(boolean b) {
        mShowStroke = b;
    }


    public boolean setFrame(int left, int top, int right, int bottom) {
        boolean changed = false;
        // A change in any edge stores all four and reports true; an identical frame stores nothing
        // and reports false.
        if (mLeft != left || mRight != right || mTop != top || mBottom != bottom) {
            changed = true;

            mLeft = left;
            mTop = top;
            mRight = right;
            mBottom = bottom;
        }
        return changed;
    }
    public void setLayoutParams(SizeResolver.LayoutParams layoutParams) {
        if (layoutParams == null) {
            // Rejecting null keeps getLayoutParams non-null for callers such as layoutChild, since
            // the constructor already set a default.
            throw new NullPointerException("Layout parameters cannot be null");
        }
        mLayoutParams = layoutParams;
    }

    public final void setMeasuredDimension(int width, int height) {
        setMeasuredDimensionRaw(width, height);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        setPaddingInternal(left, top, right, bottom);
    }
    public final void setParent(ViewGroup2 parent) {
        mParent = parent;
    }

    public void setInsets(BoundsRectF measuredInsets) {
        mInsets = measuredInsets;
    }

    public void setBaseOffset(int scale) {
        mBaseOffset = scale;
    }

    public void updateBaseOffset() {
        // A root view starts at 0; every other view takes its parent's offset and adds its own
        // extra, so extras accumulate down the tree, e.g. parent 2 plus extra 1 gives 3.
        mBaseOffset = getParent() != null? getParent().getBaseOffset() : 0;
        mBaseOffset += mExtraOffset;

        for (LayoutCallback listener : mListeners) {
            // Listeners run after the new offset is stored, so they see the updated value.
            listener.apply(this);
        }

        clearCachedSize();
    }

    public void invalidateCache() {
        clearCachedSize();
    }

    public void initPaint() {
        clearCachedSize();
        // mPaint stays null until this runs, and draw() paints nothing while it is null.
        mPaint = mContext.getPaintSet().getPaint(FormulaLayoutContext.Weight.NORMAL);
        mScale = mContext.getScale(mBaseOffset);
    }
    public void addListener(LayoutCallback listener) {
        mListeners.add(listener);
    }
    /**
     * Formula views are never hidden, so this is always 0 (visible); callers skip 8 (gone).
     */
    public int getVisibility() {
        return 0;
    }

    /**
     * Alpha the view draws its paints with; no view sets one, so it is -1 and the paints keep
     * their own alpha.
     */
    public int getViewAlpha() {
        return -1;
    }

    /** Formula views set no minimum size. */
    public int getMinWidth() {
        return 0;
    }

    public int getMinHeight() {
        return 0;
    }

    public int getViewId() {
        return mViewId;
    }
    /**
     * -1 means the view has no baseline; ViewGroup2.getBaseline treats it that way.
     */
    public int getBaseline() {
        return -1;
    }
    public int getBottom() {
        return mBottom;
    }
    public FormulaLayoutContext getContext() {
        return mContext;
    }
    public boolean fillBounds(BoundsRect bounds) {
        bounds.set(mLeft, mTop, mRight, mBottom);
        // Always reports false after copying the frame edges into bounds.
        return false;
    }

    public final int getHeight() {
        return mBottom - mTop;
    }
    public SizeResolver.LayoutParams getLayoutParams() {
        return mLayoutParams;
    }
    public int getLeft() {
        return mLeft;
    }
    public int getMeasuredHeight() {
        return mMeasuredHeight;
    }
    public final int getMeasuredState() {
        return (mMeasuredWidth & 0xff000000)
                | ((mMeasuredHeight >> 16) & (0xff000000 >> 16));
    }
    public int getMeasuredWidth() {
        return mMeasuredWidth;
    }


    public int getPaddingBottom() {
        return mPaddingBottom;
    }
    public int getPaddingLeft() {
        return mPaddingLeft;
    }
    public int getPaddingRight() {
        return mPaddingRight;
    }
    public int getPaddingTop() {
        return mPaddingTop;
    }
    public final ViewGroup2 getParent() {
        return mParent;
    }
    public int getRight() {
        return mRight;
    }
    public int getLeftOffset() {
        return 0;
    }

    public int getTopOffset() {
        return 0;
    }

    public int getBaseOffset() {
        return mBaseOffset;
    }
    public int getTop() {
        return mTop;
    }
    public int getBottomOffset() {
        return 0;
    }
    public final int getWidth() {
        return mRight - mLeft;
    }

    @Override
    public String toString() {
        // Depth is counted by walking parent links to the root; each level adds "---", so nested
        // views print indented.
        int scount = 0;
        ViewGroup2 parent = getParent();
        while (parent != null) {
            parent = parent.getParent();
            scount++;
        }
        StringBuilder parentString = new StringBuilder();
        for (int i = 0; i < scount ; i++) {
            parentString.append("---");
        }

        BoundsRect tmp = new BoundsRect();
        fillBounds(tmp);
        return "" + parentString + getClass().getSimpleName() + " " + tmp.toString();
    }
}
