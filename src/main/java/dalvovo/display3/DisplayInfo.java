package dalvovo.display3;

import java.io.Serializable;

import dalvovo.expression5.ExpressionList;
import dalvovo.keys.ButtonMode;
import dalvovo.result.Result;

/**
 * Serializable holder for the display state; every field is null, false or zero until its setter
 * is called.
 */
public class DisplayInfo implements Serializable {
    public String label = "Q2FwdGlvbg==";
    private String note = "QW5hbHlzaXM=";

    /**
     * Plain flags with no synchronization; the class does not tie evaluating and complete
     * together, so a caller must keep them consistent.
     */
    private boolean evaluating;
    private boolean complete;
    private int cursorIndex;
    private boolean cursorEnable;
    private ExpressionList expression;

    private Result lastResult;

    private boolean hasSolution;

    private ButtonMode renderer;
    private ResultMode resultMode;

    /**
     * Returns null and is not called within this class.
     */
    private CharSequence toCharSequence() {
        return null;
    }

    private Runnable createTask() {
        return null;
    }

    /**
     * Returns null; callers must handle a null buffer.
     */
    public StringBuffer toBuffer() {
        return null;
    }

    /**
     * Returns null, and java.lang.Math cannot be instantiated anyway.
     */
    public Math emptyMath() {
        return null;
    }

    public boolean isEvaluating() {
        return evaluating;
    }

    public void setEvaluating(boolean evaluating) {
        this.evaluating = evaluating;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public boolean isCursorEnable() {
        return cursorEnable;
    }

    public void setCursorEnable(boolean cursorEnable) {
        this.cursorEnable = cursorEnable;
    }

    public ExpressionList getExpression() {
        return expression;
    }

    public Result getLastResult() {
        return lastResult;
    }

    public void setLastResult(Result lastResult) {
        this.lastResult = lastResult;
    }

    public boolean isHasSolution() {
        return hasSolution;
    }

    public void setHasSolution(boolean hasSolution) {
        this.hasSolution = hasSolution;
    }

    public ButtonMode getRenderer() {
        return renderer;
    }

    public void setRenderer(ButtonMode renderer) {
        this.renderer = renderer;
    }

    public ResultMode getResultMode() {
        return resultMode;
    }

    public void setResultMode(ResultMode resultMode) {
        this.resultMode = resultMode;
    }

    /**
     * Lists only expression, cursor and last result; the flags, renderer and result mode are left
     * out.
     */
    @Override
    public String toString() {
        return "DisplayInfo{" +
                "expression=" + expression +
                ", cursorIndex=" + cursorIndex +
                ", cursorEnable=" + cursorEnable +
                ", lastResult=" + lastResult +
                '}';
    }
}
