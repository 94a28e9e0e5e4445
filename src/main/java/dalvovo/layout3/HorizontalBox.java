/*
 * Lays out a row of formula views on a shared baseline, where group children can instead be
 * stacked over or under a neighbour by their Alignment. Measuring runs in passes: every child is
 * measured, extents above and below the baseline are folded in by alignment, and the row's size is
 * set. Only after that are below-next and match-parent-height children resized, since both need
 * the row height. onLayout uses getBaseline and the measured sizes to place children left to right
 * with Gravity.apply, then re-places top-of-next and below-next children once their neighbours
 * have positions.
 */
package dalvovo.layout3;

import java.util.ArrayList;
import java.util.List;
import dalvovo.expression.Token;
import dalvovo.graphics.BoundsRect;
import dalvovo.layout2.FormulaLayoutContext;

/**
 * Lays-out its children in a simple horizontal row.
 * A child can be placed with its baseline aligned directly above, directly below, or offset from the top or bottom
 * of the row.
 */
public class HorizontalBox extends ViewGroup2 implements LayoutPlacer {
	/**
	 * Scratch rectangles overwritten for every child in onLayout; childSlot is the space offered
	 * and resultSlot the spot Gravity.apply picks.
	 */
	private final BoundsRect resultSlot = new BoundsRect();
	private final BoundsRect childSlot = new BoundsRect();
	/**
	 * Set only through setStyle and returned by getElement; null until then.
	 */
	private Token layoutStyle;

	public HorizontalBox(FormulaLayoutContext ctx) {
		this(ctx, new ArrayList<View2>());
	}

	public HorizontalBox(FormulaLayoutContext c, List<View2> al) {
		super(c, al);
	}

	/**
	 * Equivalent to min(minVal, baselineDelta - amountUsed). With minVal 10, delta 8 and used 3,
	 * it gives 5.
	 */
	private int clampOffset(int minVal, int childBaseline, int baselineDelta, int amountUsed) {
		int lowest = minVal - Math.max(0, minVal - (baselineDelta - amountUsed));
		return lowest;
	}

	/**
	 * This is only meaningful after setMeasuredDimension, because it reads this row's measured
	 * height.
	 */
	private void relayoutMatched(int nChildren, int widthMeasureSpec, int graphicOffset) {
		// 1073741824 is the EXACTLY mode of the measure spec, so matched children get exactly this
		// row's measured height.
		final int h = MeasureUtils.MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
				1073741824);

		for (int i = 0; i < nChildren; i++) {
			View2 child = getChildView(i);
			if (child == null || (child.getVisibility() == 8))
				continue;
			LayoutParams.Dimension childParams = (LayoutParams.Dimension) child.getLayoutParams();
			// A height of -1 follows the height of this row
			if (childParams.height == -1) {
				// The width is pinned to the measured width during the re-measure so that only the
				// height changes, then restored.
				int savedHeight = childParams.width;
				childParams.width = child.getMeasuredWidth();
				final int childWidthSpec = widthMeasureSpec;
				layoutChild(child, childWidthSpec, 0, h, 0);
				childParams.width = savedHeight;
				// Text that stretches to the row height gets the row ascent computed in
				// measureChildren as its baseline.
				if (child instanceof FormulaTextView) {
					((FormulaTextView) child).setBaseline(graphicOffset);
				}
			}
		}
	}

	/**
	 * Get the alignment property for a child.
	 * 
	 * @param child
	 *            The subtree to examine.
	 * @return The child's alignment, or NONE if it is not a group.
	 */
	private Alignment alignmentOf(View2 child) {
		// Only ViewGroup2 children carry an alignment; any other view always counts as NONE.
		Alignment a = Alignment.NONE;
		if (child instanceof ViewGroup2)
			a = ((ViewGroup2) child).mAlignment;
		return a;
	}

	/**
	 * Measures the children, then sizes this row around them.
	 * 
	 * @param widthMeasureSpec
	 *            Width requirement from the parent.
	 * @param heightMeasureSpec
	 *            Height requirement from the parent.
	 */
	private void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		// lastAscent and lastDescent hold the baseline and full height of the last child folded
		// in, for the *_PREVIOUS cases. maxAscent and maxDescent are the row's extents above and
		// below its baseline.
		int lastDescent = 0;
		int width = 0;
		// Spacing for null child slots accumulates into mShowDividers during the first pass.
		mShowDividers = 0;
		int childPad = 0;
		int pureWidth = MeasureUtils.MeasureSpec.getSize(widthMeasureSpec);
		int maxHeight = MeasureUtils.MeasureSpec.getSize(heightMeasureSpec);
		int count = getChildCount();
		final int heightMode = MeasureUtils.MeasureSpec.getMode(heightMeasureSpec);
		final int widthMode = MeasureUtils.MeasureSpec.getMode(widthMeasureSpec);
		boolean skippedMatchParentHeight = false;
		int maxAscent = 0;
		int maxDescent = 0;
		int foundDeferral = 0;
		int lastAscent = 0;

		// First pass: measure and do not manage interactions
		for (int i = 0; i < count; i++) {
			View2 child = getChildView(i);
			if (child == null) {
				mShowDividers += getChildSpacing(i);
				continue;
			}
			if (child.getVisibility() == 8)
				continue;

			// Every child gets the row's own specs unchanged; width used by earlier children is
			// not subtracted.
			layoutChildWithOffset(child, i, widthMeasureSpec, 0, heightMeasureSpec,
					0);
			// Measured states are OR-ed together and reported on both axes, with the height state
			// shifted by 16.
			childPad |= child.getMeasuredState();
		}

		// Second pass: measure and adjust mechanical layout
		for (int i = 0; i < count; i++) {
			final View2 child = getChildAt(i);
			final Alignment childAlign = alignmentOf(child);
			if (child.getVisibility() == 8)
				continue;

			// A child placed below the next one is not added to the width or extents. It is sized
			// later from the leftover height.
			if (childAlign == Alignment.BELOW_THE_NEXT) {
				foundDeferral = 1;
				continue;
			}
			// Measure children and fold each size in
			final LayoutParams.Dimension lps = (LayoutParams.Dimension) child
					.getLayoutParams();
			// Example: widths 10 and 6, each with margins 1 and 1, add up to 20. Stacked children
			// are counted too, so a raised exponent widens the row.
			width += child.getMeasuredWidth() + lps.leftMargin + lps.rightMargin;

			// When the height is not exact, a match-parent height cannot be resolved yet, so it is
			// re-measured after the row height is set.
			if (heightMode != 1073741824
					&& lps.height == -1)
				skippedMatchParentHeight = true;
			else {
				// With an exact height, match-parent children are folded in here, since the first
				// pass already measured them against that height.
				int childAscent = child.getBaseline();
				// Despite the name, this holds the child's full measured height.
				int childDescent = child.getMeasuredHeight();
				if (childAlign == Alignment.TOP_OF_PREVIOUS) {
					// Example: previous baseline 8, child baseline 4 and height 10 give offset 4.
					// The ascent reaches 12, and the descent term 10 - 12 is negative and changes
					// nothing.
					final int offset = offsetFor(childAscent, childDescent, lastAscent);
					maxAscent = Math.max(maxAscent, lastAscent + offset);
					maxDescent = Math.max(maxDescent, childDescent - (lastAscent + offset));
				} else if (childAlign == Alignment.BELOW_THE_PREVIOUS) {
					// The offset is the smaller of the child height and the previous child's part
					// below its baseline. Example: previous height 12 and baseline 9 give 3, and a
					// child of height 10 adds descent 12 - 9 + 10 - 3 = 10.
					int offset = clampOffset(childDescent, childAscent, lastDescent,
							lastAscent);
					maxAscent = Math.max(maxAscent, offset);
					maxDescent = Math.max(maxDescent, lastDescent - lastAscent
							+ childDescent - offset);
				} else if (childAlign == Alignment.TOP_OF_NEXT
						&& (i + 1 < getChildCount())) {
					final View2 next = getChildAt(i + 1);
					// If the next child is hidden or its height is not -2, this child adds nothing
					// to the extents.
					if (next.getVisibility() != 8
							&& next.getLayoutParams().height == -2) {
						int nextAscent = next.getBaseline();

						final int offset = offsetFor(childAscent, childDescent, nextAscent);
						maxAscent = Math.max(maxAscent, nextAscent + offset);
						maxDescent = Math.max(maxDescent, childDescent - (nextAscent + offset));
					}
				} else if (childAlign == Alignment.TOP_OF_NEXT) {
					// A TOP_OF_NEXT child in the last slot has no neighbour and is measured as an
					// ordinary row member.
					maxAscent = Math.max(maxAscent, childAscent);
					maxDescent = Math.max(maxDescent, childDescent - childAscent);
				} else {
					maxAscent = Math.max(maxAscent, childAscent);
					maxDescent = Math.max(maxDescent, childDescent - childAscent);
				}
				// Match-parent children skipped above do not update these, so the next *_PREVIOUS
				// child is measured against the child before them.
				lastAscent = childAscent;
				lastDescent = childDescent;
			}
		}
		// Integer.MIN_VALUE is the AT_MOST mode: the content height is capped by the spec. Any
		// other non-exact mode takes the content height.
		if (heightMode != 1073741824) {
			// Example: ascent 12, descent 5 and padding 2 top and bottom give 21, unless the
			// minimum height is larger.
			int height = Math.max(maxDescent + maxAscent + getPaddingTop() + getPaddingBottom(), getMinHeight());
			if (heightMode == Integer.MIN_VALUE)
				maxHeight = Math.min(height, maxHeight);
			else
				maxHeight = height;
		}

		if (widthMode != 1073741824) {
			int rowWidth = Math.max(width + getPaddingLeft() + getPaddingRight(), getMinWidth());
			if (widthMode == Integer.MIN_VALUE)
				pureWidth = Math.min(rowWidth, pureWidth);
			else
				pureWidth = rowWidth;
		}
		// The OR of child states is reported as is for the width and shifted by 16 for the height.
		setMeasuredDimension(MeasureUtils.resolveSizeAndState(pureWidth, widthMeasureSpec,
				childPad), MeasureUtils.resolveSizeAndState(maxHeight, heightMeasureSpec,
				childPad << 16));

		/*
		 * A child placed below the next one takes the height left over by
		 * that next child, once the row's height is known.
		 */
		if (foundDeferral != 0) {
			// The loop stops before the last child, so a BELOW_THE_NEXT child in the last slot is
			// never resized.
			for (int i = 0; i < count; i++) {
				if ((i + 1) >= count)
					break;

				View2 child = getChildAt(i);
				View2 next = getChildAt(i + 1);
				final Alignment childAlign = alignmentOf(child);

				if (childAlign != Alignment.BELOW_THE_NEXT)
					continue;
				if (child.getVisibility() == 8
						|| next.getVisibility() == 8)
					continue;

				if (next.getLayoutParams().height == -2) {
					final LayoutParams.Dimension _lps = (LayoutParams.Dimension) child.getLayoutParams();

					// The remaining height is applied only when it is positive. Otherwise the
					// child keeps its earlier params.
					final int tmp = maxHeight - next.getMeasuredHeight();
					if (tmp > 0) {
						// Example: row height 30 and next height 18 give this child height 12 and
						// the next child's width. Only the layout params change; no measure call
						// follows here.
						_lps.height = tmp;
						_lps.width = next.getMeasuredWidth();
					}
				}
			}
		}
		/*
		 * Children that match the parent's height are measured again once
		 * this row's height is known.
		 */
		if (skippedMatchParentHeight) {
			relayoutMatched(count, widthMeasureSpec, maxAscent);
		}
	}

	/**
	 * Get layout offset of child bounded by its parent.
	 * 
	 * @param childBaseline
	 *            Baseline of bounding child.
	 * @param childVerticalSpan
	 *            span Of bounding child.
	 * @param base
	 *            Baseline of child to be positioned.
	 * @return Offset for child baseline.
	 */
	private int offsetFor(int childBaseline, int childVerticalSpan, int base) {
		// Raises the baseline by any part of the span not covered below it. For example, baseline
		// 4, span 10 and base 3 give 4 + 3 = 7.
		return childBaseline + Math.max(0, childVerticalSpan - childBaseline - base);
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		final int childCount = getChildCount();
		final int alignTop = getPaddingTop();
		final int alignBottom = b - t - getPaddingBottom();
		// NONE and TOP_OF_NEXT children align their baselines to this row baseline, which
		// getBaseline computes with the top padding included.
		final int baseline = getBaseline();
		int horizPos = getPaddingLeft();
		// Top and bottom of the previous child
		int prevAscent = baseline;
		int prevDescent = prevAscent;
		int foundDeferral = 0;
		int foundLeading = 0;
		// nextBottomOffset carries the baseline of the last placed child and is the base passed to
		// offsetFor and clampOffset.
		int nextBottomOffset = 0;

		for (int i = 0; i < childCount; i++) {
			final View2 child = getChildAt(i);
			final Alignment childAlign = alignmentOf(child);

			if (child.getVisibility() == 8)
				continue;
			final LayoutParams.Dimension childLp = (LayoutParams.Dimension) child
					.getLayoutParams();
			final int childWidth = child.getMeasuredWidth();
			// Example: horizPos 10, margins 2 and 3 and width 20 give a slot from 12 to 33, and
			// the next child starts at 33.
			childSlot.left = childLp.leftMargin + horizPos;
			childSlot.right = (horizPos + childWidth)
					+ childLp.rightMargin;

			final int childHeight = child.getMeasuredHeight();
			if (childLp.height != -1) {
				final int childAscent = child.getBaseline();
				switch (childAlign) {
				case TOP_OF_PREVIOUS: {
					int offset = offsetFor(childAscent, childHeight,
							nextBottomOffset);
					// Example: previous top 20 with baseline 8, and a child with baseline 4 and
					// height 10, give offset 4 and a top of 16.
					childSlot.top = (prevAscent - offset)
							- childLp.topMargin;

					nextBottomOffset = childAscent;
					break;
				}
				case TOP_OF_NEXT:
					// This top is provisional; the foundLeading pass moves the child once the next
					// child has a position.
					childSlot.top = (baseline - childAscent)
							- childLp.topMargin;
					nextBottomOffset = childAscent;
					foundLeading = 1;
					break;
				case BELOW_THE_NEXT:
					// This is provisional; the deferral pass below places the child under its next
					// sibling.
					childSlot.top = alignBottom - childHeight;
					foundDeferral = 1;
					break;
				case BELOW_THE_PREVIOUS: {
					int offset = clampOffset(childHeight, childAscent, 
							prevDescent - prevAscent, nextBottomOffset);
					// The offset is the previous child's part below its baseline, capped by this
					// child's height, so the top lands on the previous baseline. Example: previous
					// top 10, bottom 22 and baseline 9 give offset 3 and top 19.
					childSlot.top = prevDescent - offset;
					nextBottomOffset = childAscent;
					break;
				}
				default:
					childSlot.top = ((baseline - childAscent)
							- childLp.topMargin);
					nextBottomOffset = childAscent;
					break;
				}
				childSlot.bottom = (childSlot.top + childHeight + childLp.bottomMargin);
			} else {
				// A match-parent child gets a slot spanning the whole padded height, and gravity
				// places its measured height inside it.
				childSlot.top = ((alignTop + childLp.topMargin));
				childSlot.bottom = (alignBottom
						- childLp.bottomMargin);
			}

			Gravity.apply(childLp.gravity, childWidth, childHeight,
					childSlot, resultSlot);
			child.layout(resultSlot.left, resultSlot.top,
					resultSlot.right, resultSlot.bottom);
			// Deferred children do not advance the horizontal position or the previous top and
			// bottom, so the next child overlaps their column.
			if (childAlign != Alignment.BELOW_THE_NEXT) {
				// The previous top and bottom come from the gravity-placed rectangle, but the
				// horizontal position comes from the slot, so margins move later children right
				// and gravity shifts do not.
				prevAscent = resultSlot.top;
				prevDescent = resultSlot.bottom;
				horizPos = childSlot.right;
			}
		}

		// This runs after the main pass because it needs the next child's final top.
		if (foundLeading != 0) {
			// Place children aligned to the top of the next child now that it is laid out.
			for (int i = 0; i < childCount; i++) {
				if ((i + 1) >= childCount)
					break;

				View2 child = getChildAt(i);
				final LayoutParams.Dimension lps = (LayoutParams.Dimension) child.getLayoutParams();
				final View2 next = getChildAt(i + 1);

				final Alignment childAlign = alignmentOf(child);
				if (childAlign != Alignment.TOP_OF_NEXT)
					continue;
				if (child.getVisibility() == 8)
					continue;
				// Only children with height -2 are moved; the others keep their place from the
				// main pass.
				if (lps.height != -2)
					continue;
				if (next.getVisibility() == 8)
					continue;

				if (next.getLayoutParams().height == -2) {
					final int offset = offsetFor(
							child.getBaseline(), child.getMeasuredHeight(),
							next.getBaseline());
					int childWidth = child.getMeasuredWidth();
					int childHeight = child.getMeasuredHeight();
					childSlot.left = child.getLeft();
					childSlot.right = child.getRight();
					// Example: next top 30, offset 7 and top margin 1 put this child's top at 22.
					childSlot.top = next.getTop() - offset
							- lps.topMargin;
					childSlot.bottom = (childSlot.top + childHeight)
							+ lps.bottomMargin;
					Gravity.apply(lps.gravity, childWidth,
							childHeight, childSlot, resultSlot);

					child.layout(resultSlot.left, resultSlot.top,
							resultSlot.right, resultSlot.bottom);
				}
			}
		}
		if (foundDeferral != 0) {
			for (int i = 0; i < childCount; i++) {
				if ((i + 1) >= childCount)
					break;

				View2 child = getChildAt(i);
				View2 next = getChildAt(i + 1);
				final Alignment childAlign = alignmentOf(child);

				if (childAlign != Alignment.BELOW_THE_NEXT)
					continue;
				if (child.getVisibility() == 8)
					continue;
				if (next.getVisibility() == 8)
					continue;

				if (next.getLayoutParams().height == -2) {
					// Neither gravity nor margins apply here, and the child's measured size is not
					// consulted.
					resultSlot.left = next.getLeft();
					resultSlot.right = next.getRight();

					resultSlot.top = next.getBottom();
					resultSlot.bottom = alignBottom;

					// The child fills from the next child's bottom down to the bottom padding
					// edge, across the next child's width.
					child.layout(resultSlot.left, resultSlot.top,
							resultSlot.right, alignBottom);
				}
			}
		}
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// All measuring, including the deferred and match-parent passes, happens in
		// measureChildren.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onFinishInflate() {
		// This prints a trace of the inflated tree to standard output, one line per top-level
		// call.
		System.out.print("+" + getClass().getSimpleName());
		for (int i = 0; i < getChildCount(); i++) {
			// Each nested HorizontalBox prints its own name and ends the line, so a nested tree
			// spans several lines.
			getChildAt(i).onFinishInflate();
		}
		System.out.println();
	}

	@Override
	public Token getElement() {
		return layoutStyle;
	}

	@Override
	public int getBaseline() {
		// This returns -1 when no visible child contributes a baseline.
		int largestHeight = -1;
		// lastAscent starts at 0, so a TOP_OF_PREVIOUS child with no earlier baseline is raised
		// against 0.
		int lastAscent = 0;
		for (int i = 0; i < getChildCount(); i++) {
			final View2 child = getChildAt(i);
			final Alignment childAlign = alignmentOf(child);

			if (child.getVisibility() == 8)
				continue;
			// Children placed below a neighbour never define the row baseline.
			if (childAlign == Alignment.BELOW_THE_NEXT
					|| childAlign == Alignment.BELOW_THE_PREVIOUS)
				// Skip this child
				continue;
			final int childBaseline = child.getBaseline();
			if (childBaseline == -1)
				continue;

			if (childAlign == Alignment.TOP_OF_PREVIOUS) {
				// Example: earlier baseline 8, child baseline 4 and height 10 give offset 4 and a
				// candidate of 12 plus the top padding.
				final int offset = offsetFor(childBaseline, child.getMeasuredHeight(), lastAscent);
				largestHeight = Math.max(largestHeight,
						(offset + lastAscent) + getPaddingTop());
			} else if (childAlign == Alignment.TOP_OF_NEXT) {
				if (i + 1 < getChildCount()) {
					final View2 next = getChildAt(i + 1);
					if (next.getVisibility() != 8) {
						final int nextAscent = next.getBaseline();
						final int offset = offsetFor(childBaseline, child.getMeasuredHeight(), nextAscent);

						largestHeight = Math.max(largestHeight,
								offset + nextAscent + getPaddingTop());
					}
				} else
					largestHeight = Math.max(largestHeight, childBaseline
							+ getPaddingTop());
			} else
				largestHeight = Math.max(largestHeight,
						childBaseline + getPaddingTop());
			// Only children that reach this point update lastAscent, so hidden, below-aligned and
			// baseline-less children are passed over.
			lastAscent = childBaseline;
		}
		return largestHeight;
	}

	public void setStyle(Token token) {
		// Only the field is set; no layout or measure is requested.
		layoutStyle = token;
	}
}
