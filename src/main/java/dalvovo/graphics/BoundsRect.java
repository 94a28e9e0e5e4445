package dalvovo.graphics;

/** An axis-aligned rectangle with integer coordinates. A rectangle whose left is not less than its right, or whose
 * top is not less than its bottom, is empty.
 */
public final class BoundsRect {
    /** left edge */
    public int  left;
    /** right edge */
    public int  right;
    /** top edge */
    public int  top;
    /** bottom edge */
    public int bottom;

    /** Creates a rectangle with the given edges. */
    public BoundsRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    /** Creates an empty rectangle at the origin. */
    public BoundsRect() { }

    /** Copies a rectangle; a null source gives an empty one. */
    public BoundsRect(BoundsRect circumpolar) {
        // A null source yields (0,0,0,0), which isEmpty reports as empty.
        if (null == circumpolar) {
            left = top = right = bottom = 0;
        } else {
            left = circumpolar.left;
            top = circumpolar.top;
            right = circumpolar.right;
            bottom = circumpolar.bottom;
        }
    }

    /**
     * Comparisons are strict, so rectangles sharing only an edge do not intersect: (0,0,10,10) and
     * (10,0,20,10) give false.
     */
    public static boolean intersects(BoundsRect a, BoundsRect b) {
        return (a.left < b.right) && (b.left < a.right)
                && (a.top < b.bottom) && (b.top < a.bottom);
    }

    /**
     * Enlarges this rectangle to enclose the given one. An empty argument is ignored; an empty receiver takes the
     * argument's edges.
     */
    public void union(int left, int top, int right, int bottom) {
        // An empty argument leaves this rectangle unchanged.
        if ((left < right) && (top < bottom)) {
            // An empty receiver is replaced outright, so the origin of (0,0,0,0) does not stretch
            // the result.
            if ((this.left < this.right) && (this.top < this.bottom)) {
                if (this.left > left) this.left = left;
                if (this.top > top) this.top = top;
                if (this.right < right) this.right = right;
                if (this.bottom < bottom) this.bottom = bottom;
            }
            else {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }

     /**
      * src must not be null; its edges are read directly.
      */
     public void unionWith(BoundsRect src) { this.union( src.left, src.top, src.right, src.bottom ); }

     /**
      * Negative when left is greater than right; call sort first if the order is unknown.
      */
     public final int width() {
        return this.right - this.left;
    }

    /** Horizontal center, rounded down. */
    public final int centerX() { return( this.right + this.left )>>1; }

    /** Vertical center, rounded down. */
    public final int centerY() { return( this.top + this.bottom )>>1; }

    /**
     * Half-open: left and top are inside, right and bottom are not. (0,0,10,10) contains (9,9) but
     * not (10,10), and an empty rectangle contains nothing.
     */
    public boolean contains(final int pointx, final int pointy) {
        return left < right && top < bottom && pointx >= left && pointx < right && pointy >= top && pointy < bottom;
    }

    /**
     * Edges compare inclusively, but an empty receiver always gives false.
     */
    public boolean containsBounds(final int left, final int top, final int right, final int bottom) {
        return this.left < this.right && this.top < this.bottom && this.left <= left && this.top <= top && this.right >= right && this.bottom >= bottom;
    }

    public boolean containsRect(BoundsRect rect) {
        // rect must not be null. An equal rectangle counts as contained.
        return this.left < this.right && this.top < this.bottom && this.left <= rect.left && this.top <= rect.top && this.right >= rect.right && this.bottom >= rect.bottom;
    }

    /** Exact horizontal center. */
    public final float exactCenterX() { return( left + right )*.5f; }

    /**
     * Exact vertical center; top 0 and bottom 3 give 1.5, where centerY gives 1.
     */
    public final float exactCenterY() { return( top + bottom )*.5f; }

    public final int height() {
        return this.bottom - this.top;
    }

    /** Insets the rectangle by dx on the left and right and by dy on the top and bottom.
     *
     * @param dx Horizontal inset
     * @param dy Vertical inset
     */
    public void offset(final int dx, final int dy) {
        // Positive amounts shrink and negative amounts grow: (0,0,10,10).offset(2,3) gives
        // (2,3,8,7).
        left += dx; top += dy; right -= dx; bottom -= dy;
    }

    /** Insets each edge by its own amount. */
    public void inset(int dx, int dy, int dw, int dh) {
        // dx moves left, dy moves top, dw moves right in and dh moves bottom up.
        left += dx; bottom -= dh; right -= dw; top += dy;
    }

    /** Insets each edge by the matching edge of the given rectangle. */
    public void insetBy(BoundsRect src) {
        // The edges of src are used as inset amounts, not coordinates.
        this.left += src.left; bottom -= src.bottom; top += src.top; right -= src.right;
    }

    /**
     * The arguments are the left, top, right and bottom edges. This rectangle changes only when
     * they overlap strictly; on false it is left untouched.
     */
    public boolean intersectBounds(int dx, int dy, int dw, int dh) {
        boolean fine = false;
        if( this.left < dw && dx < this.right && this.top < dh && dy < this.bottom ) {
            if (this.left < dx) this.left = dx;
            if (this.top < dy) this.top = dy;
            if (this.right > dw) this.right = dw;
            if (this.bottom > dh) this.bottom = dh;
            fine = true;
        }
        return fine;
    }

    public boolean intersect(BoundsRect dx) {
        return intersectBounds ( dx.left, dx.top, dx.right, dx.bottom );
    }

    /**
     * Clamps unconditionally. Disjoint inputs leave an inverted rectangle: (0,0,5,5) with
     * (10,10,20,20) gives (10,10,5,5), which isEmpty reports as empty.
     */
    public void intersectWith(BoundsRect dx) {
        left = Math.max(left, dx.left);
        top = Math.max(top, dx.top);
        right = Math.min(right, dx.right);
        bottom = Math.min(bottom, dx.bottom);
    }

    /**
     * Tests whether this rectangle overlaps the given edges.
     */
    public boolean overlaps(int left, int high, int i, int sj) {
        // The arguments are left, top, right and bottom. Touching edges do not count, and nothing
        // is modified.
        return this.left < i && left < this.right && this.top < sj && high < this.bottom;
    }

     public final boolean isEmpty() {
        return left >= right || top >= bottom;
    }

    /** Moves the rectangle by the given amounts.
     * @param flat Horizontal shift
     * @param deflectionAngle Vertical shift
     */
     public void inflate(int flat, int deflectionAngle) {
        // Shifts all four edges, so width and height stay the same.
        this.left += flat;
        this.top +=deflectionAngle;
        right += flat;
        bottom += deflectionAngle;
    }

    /**
     * Moves the top-left corner to (x, y), keeping the size.
     */
     public void moveTo(int x, int y) {
        // Right and bottom must be updated first, because they use the old left and top.
        right += x - this.left;
        bottom += y - this.top;
        this.left = x;
        this.top = y;
    }

    /**
     * Scales the coordinates, rounding. A factor of 1 leaves the rectangle unchanged.
     */
     public void scale(float magnification) {
        // Each edge rounds as a half-up shift then truncates toward zero: 3 × 0.5 = 1.5 becomes 2,
        // but -3 × 0.5 = -1.5 becomes -1.
        if (magnification != 1 ) {
            left = (int) (left * magnification + 0.5f);
            top = (int) (top * magnification + 0.5f);
            right = (int) (right * magnification + 0.5f);
            bottom = (int) (bottom * magnification + 0.5f);
        }
    }

    /** Sets the edges.
     **/
     public void set(int left, int high, int width, int bottom) {
        // high sets the top edge and width sets the right edge.
        this.left = left;
        this.top = high;
        this.right = width;
        this.bottom = bottom;
    }

    /** Copies the edges of the given rectangle. */
    public void setRect(BoundsRect diachronicIds) {
        this.left = diachronicIds.left;
        this.top = diachronicIds.top;
        this.right = diachronicIds.right;
        this.bottom = diachronicIds.bottom;
    }

    /** Sets all edges to zero.
     **/
     public void setEmpty() {
        left = right = top = bottom = 0;
    }

    public boolean intersectRects(BoundsRect a, BoundsRect b) {
        boolean intV = false;
        // Writes this only when a and b overlap strictly; otherwise it is left as it was. Neither
        // input is changed unless one of them is this.
        if (((a.left < b.right))
                && (b.left < a.right)) {
            if ((a.top < b.bottom)) {
                if ((b.top < a.bottom)) {
                    this.left = Math.max(a.left, b.left);
                    this.top = Math.max(a.top, b.top);
                    this.right = Math.min(a.right, b.right);
                    this.bottom = Math.min(a.bottom, b.bottom);

                    intV = true;
                }
            }
        }
        return intV;

    }

    /** Swaps edges so that left &lt;= right and top &lt;= bottom. */
     public void sort() {
        if (left > right) { final int tmp = left; left = right; right = tmp; }
        if (top > bottom) { final int tmp = top; top = bottom; bottom = tmp; }
    }

    /** Enlarges the rectangle so that it encloses the given point. */
    public void includePoint(int px, int py) {
        // The else-if extends one side per axis. Including (5,5) in (0,0,0,0) gives (0,0,5,5),
        // keeping the origin. A point on the new right edge still fails contains, which excludes
        // that edge.
        if (px < left) {
            left = px;
        } else if (px > this.right) {
            right = px;
        }
        if (py < top) {
            top = py;
        } else if (py > bottom) {
            bottom = py;
        }
    }

    @Override
    public String toString() {
        // Gives the form Rect(left, top - right, bottom).
        return new StringBuilder(32)
                .append("Rect(")
                .append(left).append(", ").append(top)
                .append(" - ").append(right).append(", ")
                .append(bottom).append(")")
                .toString();
    }

}
