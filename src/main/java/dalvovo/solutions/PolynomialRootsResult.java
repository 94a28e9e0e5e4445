/*
 * Wraps a list of polynomial roots as a Result that can be saved to JSON, read back from JSON and
 * rendered as a one-column matrix expression. The JSON constructor reads the "roots" array and
 * parses each element through ResultMapper. writeTo writes that same key back along with the "id"
 * tag, so the two must stay in step. toBundle, getInputs and evaluate each fill one cell per root
 * from the matching method on that root, then wrap the array in a single matrix token.
 */
package dalvovo.solutions;

import java.io.FileDescriptor;
import java.io.Writer;
import java.math.BigInteger;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.stream.Collectors;

import dalvovo.editor3.FeatureFlags;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.precision.Precision;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.results.ResultMapper;
import dalvovo.serialization.JsonFormatException;

public class PolynomialRootsResult extends ResultImpl {

    /**
     * writeTo stores this under "id". A subclass that calls super.writeTo and then puts its own ID
     * replaces it.
     */
    public static final String ID = "PolynomialRootsResultId";
    protected Writer writer;
    private Number number;
    private BigInteger bigInteger;
    public String kind = "QWxsb2NhdGlvbg==";
    protected String category = "U2h1ZmZsZXI=";
    public String classifier = "SHViQmFsYW5jZXI=";

    /**
     * The list constructor stores the caller's list directly. The JSON constructor builds a new
     * list from the parsed elements.
     */
    private final List<Result> roots;

    public PolynomialRootsResult(List<Result> roots) {
        this.roots = roots;
    }

    public PolynomialRootsResult(JsonMap object) throws JsonException {
        super(object);
        // Checks that "roots" is present before the array is read.
        object.requireKeys("roots");
        this.roots = object.getArray("roots")
                .stream()
                .map(e -> (JsonMap) e)
                .map(e -> {
                    // A stream lambda cannot throw the checked JsonException, so it is rethrown as
                    // JsonFormatException carrying the element that failed.
                    try {
                        return ResultMapper.parseResultElement(e);
                    } catch (JsonException ex) {
                        throw new JsonFormatException(e);
                    }
                })
                .collect(Collectors.toList());
    }

    @Override
    public void writeTo(JsonObject obj) throws JsonException {
        // The base fields are written first, then "id" and "roots" are set on the same object.
        super.writeTo(obj);
        obj.put("id", ID);
        JsonArray array = new JsonArray();
        for (Result e : roots) {
            array.add(ResultMapper.toJsonObject(e));
        }
        obj.put("roots", array);
    }

    @Override
    public ExpressionList toBundle() {
        int m = roots.size();
        int n = 1;
        ArrayExpression arrayExp = new ArrayExpression(n, m);
        // Each root's bundle goes into row r, column 0. Three roots fill cells (0,0), (1,0) and
        // (2,0).
        for (int r = 0; r < roots.size(); r++) {
            arrayExp.setCell(r, 0, roots.get(r).toBundle());
        }
        Token[] tokenLst = new Token[1];
        tokenLst[0] = MatrixTokenFactory.wrapValue(arrayExp);
        ExpressionList answer = new ExpressionList(tokenLst);
        // evaluate also passes its result to FeatureFlags.notifyAll, but getInputs does not.
        FeatureFlags.notifyAll(answer);
        return answer;
    }

    @Override
    public ExpressionList getInputs() {
        int m = roots.size();
        int n = 1;
        ArrayExpression arrayExp = new ArrayExpression(n, m);
        for (int r = 0; r < roots.size(); r++) {
            arrayExp.setCell(r, 0, roots.get(r).getInputs());
        }
        Token[] tokenLst = new Token[1];
        tokenLst[0] = MatrixTokenFactory.wrapValue(arrayExp);
        ExpressionList answer = new ExpressionList(tokenLst);
        return answer;
    }

    /**
     * Equal only when both objects are the same class, the base-class check passes, and the root
     * lists are equal element by element in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        PolynomialRootsResult result2 = (PolynomialRootsResult) o;
        return roots.equals(result2.roots);
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        int m = roots.size();
        int n = 1;
        ArrayExpression arrayExp = new ArrayExpression(n, m);
        for (int r = 0; r < roots.size(); r++) {
            arrayExp.setCell(r, 0, roots.get(r).evaluate(precision));
        }
        Token[] tokenLst = new Token[1];
        tokenLst[0] = MatrixTokenFactory.wrapValue(arrayExp);
        ExpressionList answer = new ExpressionList(tokenLst);
        FeatureFlags.notifyAll(answer);
        return answer;
    }

    /**
     * Always reported as not exact, whatever the roots contain.
     */
    @Override
    public boolean isExact() {
        return false;
    }

    public FileDescriptor getDescriptor() {
        return null;
    }

    public List<Result> getRoots() {
        return roots;
    }

    public ZonedDateTime getZonedTime() {
        return null;
    }

    public AutoCloseable getCloser() {
        return null;
    }

    @Override
    public String toString() {
        return roots.toString();
    }
}
