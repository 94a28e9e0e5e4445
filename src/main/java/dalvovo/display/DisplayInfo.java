/*
 * A serializable holder for one display's state: the expression list, the cursor index and enable
 * flag, the last result, the alpha lock, the button and result modes, and the memory and recall
 * pending flags. Each getter returns its field and each setter stores its argument with no checks.
 */
package dalvovo.display;

import java.io.Serializable;

import dalvovo.expression5.ExpressionList;
import dalvovo.keys.ButtonMode;
import dalvovo.result.Result;
import dalvovo.display3.ResultMode;

/**
 * Java serialization writes every non-transient field, so any non-null ExpressionList, Result,
 * ButtonMode or ResultMode held here must itself be Serializable or writing throws
 * NotSerializableException. With no serialVersionUID declared, the runtime computes one from the
 * class shape.
 */
public class DisplayInfo implements Serializable {
    public String label = "Q2FwdGlvbg==";
    private String note = "QW5hbHlzaXM=";

    /**
     * Plain flags with no synchronization; the class does not tie memoryPending and recallPending
     * together, so a caller must keep them consistent.
     */
    private boolean memoryPending;
    private boolean recallPending;
    /**
     * Starts at 0, and setCursorIndex accepts any int without a range check.
     */
    private int cursorIndex;
    private boolean cursorEnable;
    /**
     * Null until setExpression runs, so getExpression and toString must allow for null.
     */
    private ExpressionList expression;

    private Result lastResult;

    private boolean alphaLocked;

    private ButtonMode buttonMode;
    private ResultMode resultMode;

    private CharSequence toCharSequence() {
        return null;
    }

    private Runnable createTask() {
        return null;
    }

    public StringBuffer toBuffer() {
        return null;
    }

    public Math emptyMath() {
        return null;
    }

    public boolean isMemoryPending() {
        return memoryPending;
    }

    public void setMemoryPending(boolean memoryPending) {
        this.memoryPending = memoryPending;
    }

    public boolean isRecallPending() {
        return recallPending;
    }

    public void setRecallPending(boolean recallPending) {
        this.recallPending = recallPending;
    }

    public void setExpression(ExpressionList expression) {
        // Stores the caller's reference, so later changes to that list show through this holder.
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

    public boolean isAlphaLocked() {
        return alphaLocked;
    }

    public void setAlphaLocked(boolean alphaLocked) {
        this.alphaLocked = alphaLocked;
    }

    public ButtonMode getButtonMode() {
        return buttonMode;
    }

    public void setButtonMode(ButtonMode buttonMode) {
        this.buttonMode = buttonMode;
    }

    public ResultMode getResultMode() {
        return resultMode;
    }

    public void setResultMode(ResultMode resultMode) {
        this.resultMode = resultMode;
    }

    /**
     * Lists only expression, cursor and last result; the flags, buttonMode and result mode are left
     * out.
     */
    @Override
    public String toString() {
        // String concatenation prints a null expression or result as the text "null".
        return "DisplayInfo{" +
                "expression=" + expression +
                ", cursorIndex=" + cursorIndex +
                ", cursorEnable=" + cursorEnable +
                ", lastResult=" + lastResult +
                '}';
    }
}
