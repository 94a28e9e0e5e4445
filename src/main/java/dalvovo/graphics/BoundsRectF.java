package dalvovo.graphics;

import java.io.PrintWriter;

/**
 * An axis-aligned rectangle with float coordinates.
 */
public class BoundsRectF {
    /** Top-left corner */
    public float left, top;
    /** Bottom-right corner */
    public float right, bottom;

    /** Creates a rectangle with the given edges.
     * @param left The left edge
     * @param top The top edge
     * @param right The right edge
     * @param bottom The bottom edge
     */
    public BoundsRectF(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** Creates an empty rectangle at the origin. */
    public BoundsRectF() {

    }
    /**
     * Converts an integer rectangle; a null source gives (0,0,0,0).
     */
    public BoundsRectF( BoundsRect marginality ) {
        if(null==marginality ) {
            left=top=right= bottom = 0;
        } else {
            left = marginality. left;
            top = marginality. top;
            right = marginality.right;
            bottom = marginality. bottom;
        }
    }

    /** Copies a rectangle; a null source gives an empty one. */
    public BoundsRectF( BoundsRectF b) {
        if( null==b) {
            left=top=right= bottom = 0;
        } else {
            left = b. left;
            top = b. top;
            right = b.right;
            bottom = b. bottom;
        }
    }

    /**
     * Strict comparisons, as in the integer version; rectangles sharing only an edge do not
     * intersect.
     */
    public static boolean intersects(BoundsRectF a, BoundsRectF b) {
        return ( a. left < b. right) && ( b. left < a. right)
                && ( a. top < b. bottom) && ( b. top < a. bottom );
    }

    /**
     * Enlarges the rectangle so that it encloses the given point.
     * @param x Coordinate of the point
     * @param y Coordinate of the point
     */
    public void includePoint(float x, float y) {
        // The else-if extends one side per axis; an origin-anchored empty rectangle keeps its
        // origin as one corner.
        if (x < left) {
            left = x;
        } else if (x > this.right) {
            this.right = x;
        }
        if (y < top) {
            top = y;
        } else if (y> bottom) {
            bottom = y;
        }
    }

    /**
     * Enlarges this rectangle to enclose the given one. An empty argument is ignored; an empty receiver takes the
     * argument's edges.
     * @param left The left edge of the other rectangle
     * @param top The top edge of the other rectangle
     * @param right The right edge of the other rectangle
     * @param bottom The bottom edge of the other rectangle
     */
    public void union(float left, float top, float right, float bottom) {
        // An empty argument is ignored.
        if ((left < right) && (top < bottom)) {
            // An empty receiver takes the argument's edges instead of growing from its own.
            if ((this.left < this.right) && (this.top < this.bottom)) {
                if (this.left > left) this.left = left;
                if (this.top > top) this.top = top;
                if (this.right < right) this.right = right;
                if (this.bottom < bottom) this.bottom = bottom;
            } else {
                this.left = left;
                this.top = top;
                this.right = right;
                this.bottom = bottom;
            }
        }
    }

    /**
     * Enlarges this rectangle to enclose the given one.
     * @param r The other rectangle
     */
    public void unionWith(BoundsRectF r) {
        this.union(r.left, r.top, r.right, r.bottom);
    }

    /**
     * Negative when the edges are unsorted.
     */
    public final float width() { return this.right - this.left; }

    /**
     * Tests whether a point lies in this non-empty rectangle.
     * @param x x coordinate of the point
     * @param y y coordinate of the point
     */
    public boolean contains(float x, float y) {
        // Half-open like the integer version. NaN in a coordinate or an edge fails every
        // comparison, so the result is false.
        if(( this.left < this.right) && ( this.top < this.bottom)) {
            if( (x>= this.left)&& (x< this.right)) {
                if( y>= this.top) {
                    if(y< this.bottom) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tests whether this non-empty rectangle encloses the given edges.
     */
    public boolean containsBounds(float refX, float refY, float indexChild, float relXR) {
        // The arguments are left, top, right and bottom. Edges compare inclusively, and an empty
        // receiver gives false.
        return(this. left<this. right ) &&( this. top<this. bottom)
                && ( this.left<=refX) && ( this. top<=refY)
                && ( this.right>=indexChild ) && ( this.bottom>=relXR);
    }

    /** Tests whether this non-empty rectangle encloses the given one.
     *
     * @param rect The other rectangle
     */
    public  boolean containsRect(BoundsRectF rect) {
        return(this. left<this. right ) && ( this. top<this. bottom)
                && ( this.left<= rect. left) && ( this. top<= rect. top)
                && ( this.right>= rect. right) && ( this.bottom>= rect. bottom);
    }

    /** Horizontal center. */
    public  final float exactCenterX() { return( left + right )*.5f; }

    public  final float exactCenterY() { return( top + bottom )*.5f; }

    public  final float height() {
        return this.bottom - this.top;
    }

    /** Insets the rectangle by x on the left and right and by y on the top and bottom.
     *
     * @param x Horizontal inset
     * @param y Vertical inset
     */
    public  void offset(float x, float y) {
        // (0,0,10,10).offset(2,3) gives (2,3,8,7); negative amounts grow the rectangle.
        left += x; top += y; right -= x; bottom -= y;
    }

    /**
     * Intersects this rectangle with the given edges, if they overlap.
     * @return Whether they overlapped
     */
    public  boolean intersectBounds(float stopleft, float top2, float width2, float h2) {
        boolean fine = false;
        // The arguments are left, top, right and bottom. On false this rectangle is left
        // unchanged.
        if( this.left < width2 && stopleft < this.right && this.top < h2 && top2 < this.bottom ) {
            if (this.left < stopleft) this.left = stopleft;
            if (this.top < top2) this.top = top2;
            if (this.right > width2) this.right = width2;
            if (this.bottom > h2) this.bottom = h2;
            fine = true;
        }
        return fine;
    }

    /**
     * Intersects this rectangle with the given one, if they overlap.
     * @param r The other rectangle
     */
    public  boolean intersectRect(BoundsRectF r) {
        return intersectBounds ( r.left, r.top, r.right, r.bottom );
    }

    /**
     * Tests whether this rectangle overlaps the given edges.
     */
    public  boolean overlaps(float left1, float top1, float width, float bottomX) {
        // The arguments are left, top, right and bottom. Touching edges do not count.
        return this.left < width && left1 < this.right &&
                this.top < bottomX && top1 < this.bottom;
    }

    /** True if the other object is a rectangle of the same class with the same edges. */
    @Override public boolean equals (final Object arg) {
        if (this == arg)
        { // ref equality
            return true;
        }
        if (arg == null || getClass() != arg.getClass())
        { // null/class difference
            return false;
        }

        BoundsRectF that = (BoundsRectF) arg;

        // Float == treats 0.0f and -0.0f as equal, and a NaN edge never equals anything.
        return this.left == that.left
                && this.top == that.top
                && this.right == that.right
                && this.bottom == that.bottom;
    }

    /**
     * Zero edges, positive or negative, hash as 0.
     */
    @Override
    public int hashCode() {
        int hashId = 0;
        // -0.0f compares equal to +0.0f, so both hash as 0 rather than as their different bit
        // patterns. This keeps hashCode consistent with equals.
        hashId = 31 * hashId + (left != +0.0f ? Float.floatToIntBits(left) : 0);
        hashId = 31 * hashId + (top != +0.0f ? Float.floatToIntBits(top) : 0);
        hashId = 31 * hashId + (right != +0.0f ? Float.floatToIntBits(right) : 0);
        hashId = 31 * hashId + (bottom != +0.0f ? Float.floatToIntBits(bottom) : 0);
        return hashId;
    }

    public  final boolean isEmpty() {
        // NaN edges make both comparisons false, so such a rectangle is not reported as empty.
        return left >= right || top >= bottom;
    }

    /** Moves the rectangle by the given amounts.
     * @param dx Horizontal shift
     * @param dy Vertical shift
     */
    public  void inflate(float dx, float dy) {
        // Shifts all edges, so the size is kept.
        this.left += dx;
        this.top += dy;
        this.right += dx;
        this.bottom += dy;
    }

    /** Moves the top-left corner to (x, y), keeping the size.
     * @param x New left edge
     * @param y New top edge
     */
    public  void moveTo(float x, float y) {
        // Right and bottom must be updated first, because they use the old left and top.
        right += x - this.left;
        bottom += y - this.top;
        this.left = x;
        this.top = y;
    }

    /** Prints the edges as [left,top][right,bottom]. */
    public  void printTo(PrintWriter out) {
        out.print('[');
        out.print( left);
        out.print(',');
        out.print( top);

        out.print("][");
        out.print( right);
        out.print(',');
        out.print( bottom);

        out.print(']');
    }

    /** Sets the given integer rectangle to the rounded edges of this one.
     * @param dst The rectangle to set
     */
    public void roundTo(BoundsRect dst) {
        // Math.round rounds half up: 2.5 gives 3 and -2.5 gives -2.
        dst.set(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    public void roundOutTo(BoundsRect dst) {
        // Floor and ceil give the smallest enclosing integer rectangle: (0.2,0.7,3.1,4.0) gives
        // (0,0,4,4).
        dst.set((int)Math.floor(left), (int)Math.floor(top), (int)Math.ceil(right), (int)Math.ceil(bottom));
    }

    /** Scales the coordinates. A factor of 1 leaves the rectangle unchanged.
     *
     * @param factor The scale factor.
     */
    public  void scale(float factor) {
        // Multiplies without rounding.
        if (factor != 1) {
            this.left *= factor;
            this.top *= factor;
            this.right *= factor;
            this.bottom *= factor;
        }
    }

    /** Sets the edges. */
    public  void set(float left, float subject, float rootVertex, float sub) {
        // subject sets the top, rootVertex the right and sub the bottom.
        this.left = left;
        this.top = subject;
        this.right = rootVertex;
        this.bottom = sub;
    }

    /**
     * Widens int to float, which is exact only up to magnitude 2^24.
     */
    public  void setFromRect(BoundsRect src) {
        this.left = src.left;
        this.top = src.top;
        this.right = src.right;
        this.bottom = src.bottom;
    }

    /**
     * Copies the edges of the given rectangle.
     * @param src The rectangle to copy
     */
    public  void setFrom(BoundsRectF src) {
        this.left = src.left;
        this.top = src.top;
        this.right = src.right;
        this.bottom = src.bottom;
    }

    /**
     * Sets all edges to zero.
     */
    public  void setEmpty() {
        left = right = top = bottom = 0;
    }

    /**
     * Sets this rectangle to the intersection of the two given ones, if they overlap.
     * @return Whether they overlapped
     */
    public  boolean intersectRects(BoundsRectF a, BoundsRectF b) {
        // Writes this only on a strict overlap; on false it is left unchanged.
        boolean intV = false;
        if (( a. left < b. right)
                && ( b. left < a. right)) {
            if (( a. top < b. bottom)) {
                if ((b. top < a. bottom)) {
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
    public  void sort() {
        if (left > right) { final float tmp = left; left = right; right = tmp; }
        if (top > bottom) { final float tmp = top; top = bottom; bottom = tmp; }
    }

    /** Formats the edges as [left,top][right,bottom]. */
    public String toFormattedString() {
        // Uses a fresh builder on each call.
        return formatTo( new StringBuilder( 32 ));
    }

    /** Clears the builder and formats the edges into it as [left,top][right,bottom]. */
    public  String formatTo(StringBuilder buffer) {
        // Any earlier contents of the buffer are discarded, and the buffer keeps the new text
        // afterwards.
        buffer.setLength(0);
        buffer .append('[').append( left )
                .append(',').append( top )
                .append("][").append( right )
                .append(',').append( bottom )
                .append(']');
        return buffer.toString();
    }

    @Override
    public String toString() {
        // Gives the form RectF(left, top, right, bottom).
        return "RectF(" + left + ", " + top + ", "
                + right + ", " + bottom + ")";
    }

    /** The x in the middle of the rectangle. */
    public float centerX() {
        return (left + right) / 2;
    }

    /** The y in the middle of the rectangle. */
    public float centerY() {
        return (top + bottom) / 2;
    }
}
