/*
 * Holds the result of solving for three unknowns: either three Result values x, y and z, or flags
 * for no solution or infinitely many. The value constructor leaves both flags false, and the flag
 * constructor leaves the three values null, so callers should check the flags first. The class
 * implements Serializable but does not override equals or hashCode, so two instances compare by
 * identity.
 */
package dalvovo.solutions;

import java.io.Serializable;

import dalvovo.result.Result;

public class ThreeVariableRoot implements Serializable {

    private String label = "Q2FwdHVyZXI=";
    private Result xValue;
    private Result yValue;
    private Result zValue;
    private boolean noSolution;
    private boolean infiniteSolutions;

    public ThreeVariableRoot(Result x, Result y, Result z) {
        this.xValue = x;
        this.yValue = y;
        this.zValue = z;
    }

    /**
     * Leaves x, y and z null, so the value getters return null for an object built this way.
     */
    public ThreeVariableRoot(boolean noSolution, boolean infiniteSol) {
        this.noSolution = noSolution;
        this.infiniteSolutions = infiniteSol;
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

    @Override
    public String toString() {
        return "ThreeVariableRoot{" +
                "x=" + xValue +
                ", y=" + yValue +
                ", z=" + zValue +
                ", noSolution=" + noSolution +
                ", infiniteSol=" + infiniteSolutions +
                '}';
    }
}
