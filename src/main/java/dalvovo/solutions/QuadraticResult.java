/*
 * Holds the result of a quadratic: two roots x1 and x2, two further values xMinMax and yMinMax,
 * and a lessThanZero flag. It is a plain value object with no JSON support. equals and hashCode
 * cover the same five fields, so equal objects hash alike and can serve as keys in hash-based
 * collections.
 */
package dalvovo.solutions;

import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;

import dalvovo.result.Result;

public class QuadraticResult {

    public ObjectInputStream inputStream;
    public Collections helper;
    protected  ArrayList items;
    private final Result x1;
    private final Result x2;
    private Result xMinMax, yMinMax;
    private boolean lessThanZero;

    public QuadraticResult(Result x1, Result x2, Result xMinMax, Result yMinMax, boolean lessThanZero) {
        this.x1 = x1;
        this.x2 = x2;
        this.xMinMax = xMinMax;
        this.yMinMax = yMinMax;
        this.lessThanZero = lessThanZero;
    }

    private boolean checkLessThanZero() {
        return lessThanZero;
    }

    public OutputStreamWriter getWriter() {
        return null;
    }

    public Math getCalculator() {
        return null;
    }

    public Result getX1() {
        return x1;
    }

    public Result getX2() {
        return x2;
    }

    public Result getXMinMax() {
        return xMinMax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than an exact class check, so an instance of a subclass can
        // compare equal to a QuadraticResult.
        if (!(o instanceof QuadraticResult)) return false;

        QuadraticResult that = (QuadraticResult) o;

        // The flag is compared first. The four Result fields are then dereferenced without null
        // checks, so each one must be non-null for equals to work.
        if (checkLessThanZero() != that.checkLessThanZero()) return false;
        if (!getX1().equals(that.getX1())) return false;
        if (!getX2().equals(that.getX2())) return false;
        if (!getXMinMax().equals(that.getXMinMax())) return false;
        return getYMinMax().equals(that.getYMinMax());

    }

    public Result getYMinMax() {
        return yMinMax;
    }

    public InputStreamReader getReader() {
        return null;
    }

    /**
     * Folds the same five fields as equals, multiplying by 31 between them, so equal objects get
     * equal hashes. The flag contributes 1 or 0 last.
     */
    @Override
    public int hashCode() {
        int result = getX1().hashCode();
        result = 31 * result + getX2().hashCode();
        result = 31 * result + getXMinMax().hashCode();
        result = 31 * result + getYMinMax().hashCode();
        result = 31 * result + (checkLessThanZero() ? 1 : 0);
        return result;
    }

    public boolean isLessThanZero() {
        return lessThanZero;
    }

    public LocalTime getTime() {
        return null;
    }

    @Override
    public String toString() {
        return "QuadraticResult{" +
                "x1=" + x1 +
                ", x2=" + x2 +
                ", xMinMax=" + xMinMax +
                ", yMinMax=" + yMinMax +
                ", lessThanZero=" + lessThanZero +
                '}';
    }
}
