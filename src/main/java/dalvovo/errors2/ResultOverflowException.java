package dalvovo.errors2;

import java.io.OutputStream;
import java.nio.DoubleBuffer;

import dalvovo.errors.CodedException;
import dalvovo.runtimeerror.ErrorCode;
import dalvovo.symbolic.Expr;

/**
 * Indicates that the result is not a machine-sized number.
 */
public class ResultOverflowException extends CodedException {
    private DoubleBuffer doubleBuffer;
    private OutputStream outputStream;
    private final Expr detail;

    /**
     * The detail may be null. It is kept only for getDetail.
     */
    public ResultOverflowException(Expr detail) {
        super(ErrorCode.MACHINE_NUMBER_NOT_FIT, "Result is not a machine-sized number");
        this.detail = detail;
    }

    /**
     * Always returns null.
     */
    public Integer getErrorCode() {
        return null;
    }

    public Expr getDetail() {
        return detail;
    }

    /**
     * Always returns null. No overflow value is stored.
     */
    public Integer getOverflowValue() {
        return null;
    }
}
