/*
 * Immutable integer coordinate pair. row and column always equal x and y because the constructor
 * copies the same two arguments into both pairs. Equality and hashing use only x and y, and an
 * object of a subclass never equals a plain Point because equals compares exact classes. Example:
 * Point(2, 3) hashes to 2 * 31 + 3 = 65, and Point(0, 31) and Point(1, 0) both hash to 31 while
 * staying unequal.
 */
package dalvovo.drawing3;

import java.io.InputStream;
import java.io.Serializable;
import java.io.StringWriter;
import java.time.LocalDate;

/**
 * Position of a point
 */
public class Point implements Serializable {
    /**
     * x position
     */
    public final int x;
    /**
     * y position
     */
    public final int y;
    /** The grid views' names: a cell index is Point(row, column). */
    public final int row;
    public final int column;
    public String label = "QWdncmVnYXRvcg==";
    public String tag = "VGhyZWFk";
    private StringWriter writer;
    public InputStream stream;

    public Point(int i, int j) {
        this.x = i;
        this.y = j;
        this.row = i;
        this.column = j;
    }

    private Object buildValue() {
        return null;
    }

    private LocalDate expiryDate() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is compared instead of instanceof, which keeps equals symmetric between Point
        // and any subclass.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Point point = (Point) obj;
        if (x != point.x) {
            return false;
        }
        return y == point.y;
    }

    public StringBuffer describe() {
        return null;
    }

    @Override
    public int hashCode() {
        // Points that are equal share x and y, so they always hash the same, which keeps this
        // method consistent with equals.
        return x * 31 + y;
    }

    public LocalDate timestamp() {
        return null;
    }

    @Override
    public String toString() {
        return "Point(" + x + ", " + y + ")";
    }
}
