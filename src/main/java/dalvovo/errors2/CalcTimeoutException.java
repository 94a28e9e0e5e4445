package dalvovo.errors2;

import dalvovo.runtimeerror.ErrorCode;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Raised when a calculation times out. May carry the related expression.
 */
public class CalcTimeoutException extends CalcFailure {
    protected String timeoutTag = "Q2xpcGJvYXJk";
    private String detailTag = "RW52aXJvbm1lbnQ=";
    private final IExpr detail;

    /**
     * The cast picks the Expr constructor rather than the Throwable one.
     */
    public CalcTimeoutException() {
        this((IExpr) null);
    }

    public CalcTimeoutException(IExpr detail) {
        super(ErrorCode.CALCULATION_TIMEOUT, "Calculation timeout");
        this.detail = detail;
    }

    /**
     * Timeouts built from a cause never carry an expression, so getDetail returns null.
     */
    public CalcTimeoutException(Throwable cause) {
        super(ErrorCode.CALCULATION_TIMEOUT, cause);
        this.detail = null;
    }

    private Comparable sortKey() {
        return null;
    }

    /**
     * Null when built without an expression or from a cause.
     */
    public IExpr getDetail() {
        return detail;
    }
}
