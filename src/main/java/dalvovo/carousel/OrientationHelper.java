package dalvovo.carousel;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Helper for accessing values according to the orientation.
 */
public abstract class OrientationHelper {
  /** Used to layout the carousel. */
  public final int orientation;

  /**
   * The factories pass RecyclerView.HORIZONTAL or VERTICAL. This constructor does not check the
   * value.
   */
  public OrientationHelper(int orientation) {
    this.orientation = orientation;
  }

  /** Creates a helper that arranges the carousel horizontally. */
  public static OrientationHelper createHorizontal(final CarouselLayoutManager carouselLayoutManager) {
    // Items run along the x axis, so offsets, margins and clamping act on left and right.
    return new OrientationHelper(RecyclerView.HORIZONTAL) {

      @Override
      public int getStartBound() {
        return carouselLayoutManager.l0();
      }

      @Override
      public int getEndBound() {
        // getEndBound and getScrollRange pick opposite paddings on the same condition. Because the
        // start padding is 0, at least one of the two is always 0.
        return carouselLayoutManager.G2() ? getEndPadding() : getStartPadding();
      }

      @Override
      public int getStartPadding() {
        return 0;
      }

      @Override
      public int getEndPadding() {
        return carouselLayoutManager.t0();
      }

      @Override
      public int getScrollRange() {
        return carouselLayoutManager.G2() ? getStartPadding() : getEndPadding();
      }

      @Override
      public int getAvailableSpace() {
        return carouselLayoutManager.c0() - carouselLayoutManager.i0();
      }

      @Override
      public RectF createBounds(float carouselWidth, float left, float leftMask, float rightMask) {
        // RectF takes left, top, right, bottom. Example: left 300, rightMask 20 spans x 20..280
        // and y 0..carouselWidth.
        return new RectF(rightMask, 0, left - rightMask, carouselWidth);
      }

      @Override
      public void offsetChild(@NonNull View child, Rect childRect, float currentChildStart, float targetChildStart) {
        // Both starts are measured from childRect.left. The int cast truncates toward zero, so a
        // shift of 4.5 moves the child by 4.
        child.offsetLeftAndRight((int) (targetChildStart - (childRect.left + currentChildStart)));
      }

      @Override
      public void adjustBounds(@NonNull RectF child, @NonNull RectF parent, @NonNull RectF mask) {
        // Trims child and parent where the parent straddles a mask edge; right edges never pass
        // their left edges. Example: parent 0..100 with mask 10..90 becomes 10..90.
        if (parent.left < mask.left && parent.right > mask.left) {
          float overlap = mask.left - parent.left;
          child.left += overlap;
          parent.left += overlap;
        }
        if (parent.right > mask.right && parent.left < mask.right) {
          float overlap = parent.right - mask.right;
          child.right = Math.max(child.right - overlap, child.left);
          parent.right = Math.max(parent.right - overlap, parent.left);
        }
      }

      @Override
      public void clampBounds(@NonNull RectF candidateRect, @NonNull RectF reference, @NonNull RectF staticChildBounds) {
        // Keeps the candidate a whole pixel clear of the static child. Example: a right edge of
        // 40.6 becomes 39, and a left edge of 40.2 becomes 42. Width never goes negative.
        if (reference.right <= staticChildBounds.left) {
          candidateRect.right = (float) Math.floor(candidateRect.right) - 1f;
          candidateRect.left = Math.min(candidateRect.left, candidateRect.right);
        }
        if (reference.left >= staticChildBounds.right) {
          candidateRect.left = (float) Math.ceil(candidateRect.left) + 1f;
          candidateRect.right = Math.max(candidateRect.left, candidateRect.right);
        }
      }

      @Override
      public float getItemMargin(@NonNull RecyclerView.LayoutParams child) {
        // In the horizontal layout, the item margin is the left plus right margin.
        return child.rightMargin + child.leftMargin;
      }

      @Override
      public void layoutChild(@NonNull View child, int left, int top) {
        // The cross-axis end is the start bound plus the measured space, which includes the top
        // and bottom margins.
        int start = getStartBound();
        int end = start + getMeasuredSpace(child);
        carouselLayoutManager.E0(child, left, start, top, end);
      }

      public int getMeasuredSpace(@NonNull View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return carouselLayoutManager.X(child)
            + layoutParams.topMargin
            + layoutParams.bottomMargin;
      }
    };
  }

  /** Creates a helper that arranges the carousel vertically. */
  public static OrientationHelper createVertical(final CarouselLayoutManager carouselLayoutManager) {
    // Items run along the y axis, so offsets, margins and clamping act on top and bottom.
    return new OrientationHelper(RecyclerView.VERTICAL) {

      @Override
      public int getStartBound() {
        return 0;
      }

      @Override
      public int getEndBound() {
        // Mirrors getStartBound, so both bounds are always 0.
        return getStartBound();
      }

      @Override
      public int getStartPadding() {
        return carouselLayoutManager.j0();
      }

      @Override
      public int getEndPadding() {
        return carouselLayoutManager.t0() - carouselLayoutManager.k0();
      }

      @Override
      public int getScrollRange() {
        return getAvailableSpace();
      }

      @Override
      public int getAvailableSpace() {
        return carouselLayoutManager.c0();
      }

      @Override
      public RectF createBounds(
          float carouselHeight, float top, float topMask, float bottomMask) {
        // Example: carouselHeight 400, topMask 20 spans y 20..380 and x 0..top.
        return new RectF(0, topMask, top, carouselHeight - topMask);
      }

      @Override
      public void offsetChild(@NonNull View child, Rect childRect, float currentChildStart, float targetChildStart) {
        child.offsetTopAndBottom((int) (targetChildStart - (childRect.top + currentChildStart)));
      }

      @Override
      public void adjustBounds(@NonNull RectF child, @NonNull RectF parent, @NonNull RectF mask) {
        // The top overlap is computed from parent.top before parent.top moves. Bottom edges never
        // rise above top edges.
        if (parent.top < mask.top && parent.bottom > mask.top) {
          float overlap = mask.top - parent.top;
          child.top += overlap;
          parent.top += overlap;
        }
        if (parent.bottom > mask.bottom && parent.top < mask.bottom) {
          float overlap = parent.bottom - mask.bottom;
          child.bottom = Math.max(child.bottom - overlap, child.top);
          parent.bottom = Math.max(parent.bottom - overlap, parent.top);
        }
      }

      @Override
      public void clampBounds(@NonNull RectF candidateRect, @NonNull RectF reference, @NonNull RectF staticChildBounds) {
        // Same whole-pixel clearance as the horizontal helper, applied to top and bottom.
        if (reference.bottom <= staticChildBounds.top) {
          candidateRect.bottom = (float) Math.floor(candidateRect.bottom) - 1f;
          candidateRect.top = Math.min(candidateRect.top, candidateRect.bottom);
        }
        if (reference.top >= staticChildBounds.bottom) {
          candidateRect.top = (float) Math.ceil(candidateRect.top) + 1f;
          candidateRect.bottom = Math.max(candidateRect.top, candidateRect.bottom);
        }
      }

      @Override
      public float getItemMargin(@NonNull RecyclerView.LayoutParams child) {
        return child.topMargin + child.bottomMargin;
      }

      @Override
      public void layoutChild(@NonNull View child, int top, int bottom) {
        // The cross axis starts at the start padding; the measured space includes the left and
        // right margins.
        int start = getStartPadding();
        int end = start + getMeasuredSpace(child);
        carouselLayoutManager.E0(child, start, top, end, bottom);
      }

      public int getMeasuredSpace(@NonNull View child) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
        return carouselLayoutManager.Y(child)
            + layoutParams.leftMargin
            + layoutParams.rightMargin;
      }
    };
  }

  /** Creates a helper that arranges the carousel according the scroll orientation parameter. */
  public static OrientationHelper create(
      CarouselLayoutManager carouselLayoutManager, int orientation) {
    // Any value other than HORIZONTAL or VERTICAL throws IllegalArgumentException.
    switch (orientation) {
      case RecyclerView.HORIZONTAL:
        return createHorizontal(carouselLayoutManager);
      case RecyclerView.VERTICAL:
        return createVertical(carouselLayoutManager);
      default:
        throw new IllegalArgumentException("invalid orientation");
    }
  }

  /** Returns the min bound of the carousel. */
  public abstract int getStartBound();

  /** Returns the max bound of the carousel. */
  public abstract int getEndBound();

  /** Returns the start padding of the carousel. */
  public abstract int getStartPadding();

  /** Returns the end padding of the carousel. */
  public abstract int getEndPadding();

  /** Returns the scroll range of the carousel. */
  public abstract int getScrollRange();

  /**
   * Returns the available space along the horizontal or vertical axis based on the scroll
   * orientation of the carousel.
   */
  public abstract int getAvailableSpace();

  /** Returns the margin for the carousel item from the layout params. */
  public abstract float getItemMargin(@NonNull RecyclerView.LayoutParams child);

  /** Returns the Rect of the carousel mask area. */
  public abstract RectF createBounds(float carouselWidth, float carouselHeight, float anchorPoint, float endPadding);

  /** Lays out the carousel child without applying any scrolling offsets. */
  public abstract void layoutChild(@NonNull View child, int anchorPoint, int offset);

  /** Applies an offset to the carousel child for scrolling. */
  public abstract void offsetChild(@NonNull View child, Rect childRect, float currentCenter, float targetCenter);

  /**
   * Adjusts the source and target child bounds where they cross the mask boundaries.
   *
   * @param sourceBoundsToMask The source child's bounds.
   * @param targetBoundsToMask The target child's bounds, checked against the mask.
   * @param maskRect The Rect representing the mask view.
   */
  public abstract void adjustBounds(
      @NonNull RectF sourceBoundsToMask, @NonNull RectF targetBoundsToMask, @NonNull RectF maskRect);

  /**
   * Adjusts the input child bounds so that they keep clear of the static (anchor) child bounds.
   *
   * @param candidateRect Child bounds that are adjusted in-place.
   * @param mask The bounds compared with the static child bounds.
   * @param staticChildBounds The static (anchor) bounds.
   */
  public abstract void clampBounds(
      @NonNull RectF candidateRect, @NonNull RectF mask, @NonNull RectF staticChildBounds);
}
