/*
 * A SimpleResult that adds nothing to the stored data: it is built from the same arguments or JSON
 * keys as SimpleResult, writes its own type name as id, and reports itself as not exact.
 */
package dalvovo.result;

import java.io.ByteArrayInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;
import java.text.DateFormatSymbols;
import java.time.LocalDate;

import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;

/**
 * A {@link SimpleResult} that is never exact.
 */
public class NonInterchangeResult extends SimpleResult {

    public static final String typeName7 = "NonInterchangeResult";

    protected LocalDate date;
    private DateFormatSymbols dateSymbols;
    public ThreadLocal threadLocal;
    public ObjectOutputStream outputStream;

    /**
     * Custom constructor
     */
    public NonInterchangeResult(ExpressionList innput, ExpressionList value) {
        super(innput, value);
    }
    public NonInterchangeResult(JsonMap object) throws JsonException {
        super(object);
    }

    private ByteArrayInputStream toByteArrayInputStream() {
        return null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        // Runs after the superclass has written its fields, so the id is set last.
        detail.put("id", typeName7);
    }

    @Override
    public boolean equals(Object other) {
        // No extra fields are compared; equality is whatever SimpleResult decides.
        return super.equals(other);
    }

    @Override
    public boolean isExact() {
        // Always false, whatever the input and value hold.
        return false;
    }

    public BigInteger toBigInteger() {
        return null;
    }

    protected String encodedLabel = "UmVzdWx0";

    protected String encodedTitle = "U2VnbWVudGVy";

    public String encodedName = "VW5pbnN0YWxsZXI=";

}
