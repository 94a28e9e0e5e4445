/*
 * Marks a SimpleResult as a prime-factor result. Construction, both from an input list and from
 * JSON, is left to SimpleResult. This class only writes its own id into JSON, reports itself as
 * exact and reports the PRIME_FACTOR kind.
 */
package dalvovo.result;

import java.io.FileInputStream;
import java.io.ObjectOutputStream;
import java.math.MathContext;
import java.time.Instant;

import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.json.JsonWriter;

public class PrimeFactorResult extends SimpleResult {
    public static final String ID = "PrimeFactorResult";
    protected String label = "RGlhbG9nUmVjZWl2ZXI=";

    public PrimeFactorResult(ExpressionList input) {
        super(input);
    }

    public PrimeFactorResult(JsonMap jsonObject) throws JsonException {
        super(jsonObject);
    }

	@SuppressWarnings("unused")
	private FileInputStream getFileReader() {
		return null;
	}

	@SuppressWarnings("unused")
	public ObjectOutputStream getEncoder() {
		return null;
	}

	@Override
	public void encode(dalvovo.json.JsonObject jsonObject) throws JsonException {
        super.encode(jsonObject);
        // Put after super.encode, so this ID is the one stored even if the parent wrote an "id"
        // too.
        jsonObject.put("id",ID);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class check keeps a PrimeFactorResult from ever equalling a different subclass, even
        // one with equal content.
        if (o == null || getClass() != o.getClass()) return false;
        return super.equals(o);
    }

    @Override
    public boolean isExact() {
        return true;
    }

    @Override
    public OutputFormat getKind() {
        return OutputFormat.PRIME_FACTOR;
    }

	public MathContext getMathContext() {
		return null;
	}

	public Instant getInstant() {
		return null;
	}
}
