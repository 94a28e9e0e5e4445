package dalvovo.errors2;

import java.io.OutputStream;
import java.nio.DoubleBuffer;

import dalvovo.errors.CodedException;
import dalvovo.runtimeerror.ErrorCode;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Indicates that the result is not a machine-sized number.
 */
public class ResultOverflowException extends CodedException {
    private DoubleBuffer doubleBuffer;
    private OutputStream outputStream;
    private final IExpr detail;

    /**
     * The detail may be null. It is kept only for getDetail.
     */
    public ResultOverflowException(IExpr detail) {
        super(ErrorCode.MACHINE_NUMBER_NOT_FIT, "Result is not a machine-sized number");
        this.detail = detail;
    }

    /**
     * Always returns null.
     */
    public Integer getErrorCode() {
        return null;
    }

    public IExpr getDetail() {
        return detail;
    }

    /**
     * Always returns null. No overflow value is stored.
     */
    public Integer getOverflowValue() {
        return null;
    }
}
