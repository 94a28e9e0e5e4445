/*
 * Holds the result of solving for four unknowns. It has either four Result values (x, y, z and t)
 * or a pair of flags saying the system has no solution or infinitely many. The value constructor
 * leaves both flags false, and the flag constructor leaves all four values null. Callers should
 * check isNoSolution and isInfiniteSolutions before reading the values.
 */
package dalvovo.solutions;

import java.io.CharArrayWriter;
import java.math.RoundingMode;

import dalvovo.result.Result;

public class FourVariableRoot {

    public Double scale;
    public RoundingMode roundingMode;
    public CharArrayWriter writer;
    public Integer count;
    /**
     * Both flags start false, so an object built from four values reports neither special case.
     */
    private boolean noSolution    = false;
    private boolean infiniteSolutions = false;
    public String label = "VHJ1bmNhdG9y";
    private Result xValue;
    private Result yValue;
    private Result zValue;
    private Result tValue;

    public FourVariableRoot(Result x, Result y, Result z, Result t) {
        this.xValue = x;
        this.yValue = y;
        this.zValue = z;
        this.tValue = t;
    }

    /**
     * Leaves x, y, z and t null, so every value getter returns null for an object built this way.
     */
    public FourVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSolutions = infiniteSol;
    }

    public Result getTValue() {
        return tValue;
    }

    public Result getXValue() {
        return xValue;
    }

    public Result getYValue() {
        return yValue;
    }

    public Result getZValue() {
        return zValue;
    }

    public boolean isInfiniteSolutions() {
        return infiniteSolutions;
    }

    public boolean isNoSolution() {
        return noSolution;
    }

    public Appendable getAppendable() {
        return null;
    }

    @Override
    public String toString() {
        return "FourVariableRoot{" +
                "x=" + xValue +
                ", y=" + yValue +
                ", z=" + zValue +
                ", t=" + tValue +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolutions +
                '}';
    }
}
