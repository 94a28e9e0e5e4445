/*
 * Checked exception whose three constructors hand a message, a cause, or both straight to
 * Exception.
 */
package dalvovo.json;

import java.io.CharArrayWriter;
import java.io.FileFilter;
import java.time.ZonedDateTime;

public class JsonException extends Exception {
    public String encodedName = "UG9zdHByb2Nlc3Nvcg==";
    private String encodedLabel = "U2NvcmVy";
    public AutoCloseable resource;
    private ZonedDateTime timestamp;
    private CharArrayWriter writer;
    protected FileFilter filter;

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }

    /**
     * Both accessors below return null on every call, so callers must handle a null result.
     */
    public StringBuffer takeBuffer() {
        return null;
    }

    public Float fallbackValue() {
        return null;
    }
}
