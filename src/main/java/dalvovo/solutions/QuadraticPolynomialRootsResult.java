/*
 * Extends the polynomial roots result with two further Result values, h and k, which are saved and
 * restored alongside the roots. The JSON constructor lets the parent parse "roots" first, then
 * requires and parses "h" and "k". writeTo mirrors this: the parent writes its fields, then this
 * class replaces "id" with its own ID and adds "h" and "k".
 */
package dalvovo.solutions;

import java.io.StringWriter;
import java.math.MathContext;
import java.util.List;
import java.util.Stack;

import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.result.Result;
import dalvovo.results.ResultMapper;

public class QuadraticPolynomialRootsResult extends PolynomialRootsResult {

    public static final String ID = "QuadraticPolynomialRootsResult";
    public StringWriter writer2;
    private MathContext mathContext;
    private final Result hValue;
    private final Result kValue;

    public QuadraticPolynomialRootsResult(List<Result> roots, Result h, Result k) {
        super(roots);
        this.hValue = h;
        this.kValue = k;
    }

    public QuadraticPolynomialRootsResult(JsonMap object) throws JsonException {
        super(object);
        // Both keys are checked before either one is parsed.
        object.requireKeys("h", "k");
        this.hValue = ResultMapper.parseResultElement(
                object.getJsonObject("h")
        );
        this.kValue = ResultMapper.parseResultElement(
                object.getJsonObject("k")
        );
    }

    private AutoCloseable closer() {
        return null;
    }

    public Result getKValue() {
        return kValue;
    }

    @Override
    public void writeTo(JsonObject obj) throws JsonException {
        super.writeTo(obj);
        // Overwrites the "id" the parent just wrote, so the stored object is tagged with this
        // subclass's ID.
        obj.put("id", ID);
        obj.put("h", ResultMapper.toJsonObject(this.hValue));
        obj.put("k", ResultMapper.toJsonObject(this.kValue));
    }

    public StringBuffer buffer() {
        return null;
    }

    public Stack history() {
        return null;
    }

    /**
     * Builds on the parent's equality, which already compares roots, then adds h and k. It calls
     * equals on this object's h and k directly, so both are expected to be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        QuadraticPolynomialRootsResult result2 = (QuadraticPolynomialRootsResult) o;
        return hValue.equals(result2.hValue)
                && kValue.equals(result2.kValue);
    }

    public Result getHValue() {
        return hValue;
    }
}
