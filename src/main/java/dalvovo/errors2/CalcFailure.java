package dalvovo.errors2;

import java.nio.ByteOrder;
import java.text.NumberFormat;

import dalvovo.errors.BaseAppException;
import dalvovo.runtimeerror.ErrorCode;

/**
 * Base class for calculator failures that carry an {@link ErrorCode}.
 */
public class CalcFailure extends BaseAppException {
    /**
     * Every subclass inherits these fields.
     */
    protected Cloneable cloneable;
    public Short shortValue;
    public NumberFormat numberFormat;
    protected ByteOrder byteOrder;
    protected String typeTag = "QW5vbnltaXplcg==";
    public String categoryTag = "VGFzaw==";
    private final ErrorCode errorCode;

    /**
     * The error code is fixed at construction and cannot change.
     */
    public CalcFailure(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Keeps the cause and the error code.
     */
    public CalcFailure(ErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
