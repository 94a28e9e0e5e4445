/*
 * Holds the result of solving for two unknowns: either Result values x and y, or flags for no
 * solution or infinitely many. equals and hashCode cover both values and both flags. They handle
 * the null values left by the flag constructor, so flag-only roots compare and hash consistently.
 */
package dalvovo.solutions;

import java.io.CharArrayReader;
import java.io.Serializable;
import java.io.Writer;
import java.text.DecimalFormat;

import dalvovo.result.Result;

public class TwoVariableRoot implements Serializable {

    private AutoCloseable closer;
    private Byte code;
    protected String detectorLabel  = "RGV0ZWN0b3I=";
    private String wrapperLabel = "V3JhcHBlcg==";
    private Result xValue;
    private Result yValue;
    private boolean noSolution;
    private boolean infiniteSolutions;

    public TwoVariableRoot(Result x, Result y) {
        this.xValue = x;
        this.yValue = y;
    }

    /**
     * Leaves x and y null. equals treats a null value as matching only another null.
     */
    public TwoVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSolutions = infiniteSol;
    }

    private CharArrayReader getReader() {
        return null;
    }

    public Writer getWriter() {
        return null;
    }

    public Result getXValue() {
        return xValue;
    }

    public Result getYValue() {
        return yValue;
    }

    /**
     * Uses instanceof, so a subclass instance may compare equal. The flags are compared before the
     * values, and each value is checked for null before equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TwoVariableRoot)) return false;

        TwoVariableRoot that = (TwoVariableRoot) o;

        if (noSolution != that.noSolution) return false;
        if (infiniteSolutions != that.infiniteSolutions) return false;
        if (getXValue() != null ? !getXValue().equals(that.getXValue()) : that.getXValue() != null) return false;
        return getYValue() != null ? getYValue().equals(that.getYValue()) : that.getYValue() == null;

    }

    public boolean isInfiniteSolutions() {
        return infiniteSolutions;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    /**
     * A null value hashes as 0, and each field is folded in with a factor of 31. A flag-only root
     * with noSolution true and infiniteSolutions false gives 0, 0, then 1, then 31.
     */
    @Override
    public int hashCode() {
        int result = getXValue() != null ? getXValue().hashCode() : 0;
        result = 31 * result + (getYValue() != null ? getYValue().hashCode() : 0);
        result = 31 * result + (noSolution ? 1 : 0);
        result = 31 * result + (infiniteSolutions ? 1 : 0);
        return result;
    }

    public DecimalFormat getFormat() {
        return null;
    }

    @Override
    public String toString() {
        return "TwoVariableRoot{" +
                "x=" + xValue +
                ", y=" + yValue +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolutions +
                '}';
    }
}
