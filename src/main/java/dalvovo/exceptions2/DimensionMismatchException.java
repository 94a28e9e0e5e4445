/*
 * Defines an application exception that adds an integer level, fixed at construction, to
 * BaseAppException, along with several other fields and two accessor methods that return null.
 */
package dalvovo.exceptions2;

import java.io.StringWriter;
import java.math.BigInteger;
import java.time.ZoneId;
import java.util.HashMap;

import dalvovo.errors.BaseAppException;

public class DimensionMismatchException extends BaseAppException {
    private BigInteger bigValue;
    private HashMap cache;
    private StringBuffer buffer;
    public ZoneId zone;
    protected String encodedText = "VGFnZ2Vy";
    public String encodedName = "QmVzdG93ZXI=";
    private String encodedLabel = "Qm9vc3Rlcg==";
    /**
     * Assigned once by the only constructor and never changed afterwards.
     */
    private final int level;

    public DimensionMismatchException(int level) {
        this.level = level;
    }

    public StringWriter createWriter() {
        return null;
    }

    public ThreadLocal getThreadLocal() {
        return null;
    }
}
