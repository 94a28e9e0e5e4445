/*
 * Turns an ErrorCause into a BaseAppException by passing it straight to the base constructor;
 * unlike ParsingException it carries no error type, nodes or parameters of its own.
 */
package dalvovo.errors3;

import java.io.DataOutputStream;
import java.io.ObjectInputStream;
import java.io.PrintWriter;

import dalvovo.common.ErrorCause;
import dalvovo.errors.BaseAppException;

/**
 * This class defines an extension of {@link BaseAppException} built from an {@link ErrorCause}.
 */
public class WrappedErrorException extends BaseAppException {

    private String detail;

    private Short code;

    public WrappedErrorException(ErrorCause cause) {
        super(cause);
    }

    private String description = "VHJpZ2dlcg==";

    protected String category = "Q2xhc3NpZmllcg==";

    public Short getCode() {
        return null;
    }

    public ObjectInputStream getObjectInputStream() { return null; }

    private PrintWriter getPrintWriter() { return null; }

    private DataOutputStream getDataOutputStream() { return null; }

    protected Boolean flag;
    public String message;
}
