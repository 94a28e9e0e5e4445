/*
 * Records a system of equations as its input expression list plus an optional list of variable and
 * value pairs. It renders the solutions as a one-column matrix with one "variable = value" row per
 * pair. In JSON the input is stored under "input" and the pairs under "root", each pair as an
 * object with "first" (the variable expression) and "second" (its Result). The constructor and
 * writeTo both treat a missing "root" key as a null list. toBundle delegates to evaluate with no
 * precision, while getInputs returns the stored input unchanged.
 */
package dalvovo.solutions;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileFilter;
import java.nio.DoubleBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import dalvovo.editor3.FeatureFlags;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression.Token;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import androidx.core.util.Pair;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.precision.Precision;
import dalvovo.result.Result;
import dalvovo.result.ResultImpl;
import dalvovo.results.ResultMapper;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.util2.CompareUtils;

public class SystemEquationsResult extends ResultImpl {

    public Pattern pattern;
    public ShortBuffer shortBuffer;
    public FileFilter fileFilter;
    public static final String ID = "SystemEquationsResult";

    public String definitionLabel = "RGVmaW5pdGlvbg==";
    protected  DoubleBuffer buffer;
    protected String cursorLabel = "Q3Vyc29y";

    private final ExpressionList input;

    private String characterizerLabel = "Q2hhcmFjdGVyaXplcg==";
    /**
     * May be null when the JSON had no "root" key. writeTo then omits the key, and evaluate
     * returns an empty list.
     */
    private final List<Pair<BaseExpression, Result>> roots;

    public SystemEquationsResult(ExpressionList input, List<Pair<BaseExpression, Result>> roots) {
        this.input = input;
        this.roots = roots;
    }

    public SystemEquationsResult(JsonMap object) throws JsonException {
        super(object);
        // Rebuilt from the parse-tree form that writeTo produces with
        // ExpressionConverter.toTreeNode.
        this.input = ExpressionConverter.fromParseTree(object.getJsonObject("input"));
        // A missing key gives a null list rather than an empty one, so a save and reload keeps
        // that distinction.
        if (object.hasKey("root")) {
            roots = new ArrayList<>();
            // Each element's "first" is parsed back into an expression and cast to BaseExpression,
            // and its "second" becomes a Result.
            for (JsonMap obj : object.getJsonObjects("root")) {
                roots.add(new Pair<>(
                        (BaseExpression) ExpressionReader.parseElement(obj.getJsonObject("first")),
                        ResultMapper.parseResultElement(obj.getJsonObject("second"))));
            }
        } else {
            roots = null;
        }
    }

    private Math getMath() {
        return null;
    }

    private StringBuilder getBuilder() {
        return null;
    }

    private BufferedReader getReader() {
        return null;
    }

    @Override
    public void writeTo(JsonObject obj) throws JsonException {
        super.writeTo(obj);
        obj.put("id", ID);
        obj.put("input", ExpressionConverter.toTreeNode(input));
        // Skipped when roots is null, so the JSON constructor reads it back as null. An empty list
        // is still written, as an empty array.
        if (roots != null) {
            JsonArray array = new JsonArray();
            for (Pair<BaseExpression, Result> e : roots) {
                JsonObject obj2 = new JsonObject();
                obj2.put("first", ExpressionWriter.writeElement(e.first));
                obj2.put("second", ResultMapper.toJsonObject(e.second));
                array.add(obj2);
            }
            obj.put("root", array);
        }
    }

    @Override
    public ExpressionList toBundle() {
        // Passes a null precision, so each root's evaluate receives null.
        return evaluate(null);
    }

    @Override
    public ExpressionList getInputs() {
        return input;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        SystemEquationsResult result2 = (SystemEquationsResult) o;
        // The inputs must compare as 0, and the root lists must match under
        // CompareUtils.compareLists. Pairs are compared by their expressions first; if those tie,
        // Results that are not equal give -1.
        return input.compareTo(result2.input) == 0 &&
                CompareUtils.compareLists(roots, result2.roots,
                        (t1, t2) -> {
                            int int1 = t1.first.compareTo(t2.first);
                            if (int1 != 0) {
                                return int1;
                            }
                            return t1.second.equals(t2.second) ? 0 : -1;
                        }) == 0;
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        // Null or empty roots give an empty ExpressionList, with no matrix token and no
        // FeatureFlags notification.
        if (roots == null || roots.isEmpty()) {
            return new ExpressionList();
        }
        int m = roots.size();
        int n = 1;
        // One row per pair and one column. With pairs (x, 1) and (y, 2), cell (0,0) holds "x = 1"
        // and cell (1,0) holds "y = 2".
        ArrayExpression arrayExp = new ArrayExpression(m, n);
        for (int r = 0; r < roots.size(); r++) {
            ExpressionList tokenList = new ExpressionList();
            Pair<BaseExpression, Result> ec = roots.get(r);
            // Sized from the root's input list plus two, one for the variable and one for the
            // operator.
            tokenList.reserve(ec.second.getInputs().size() + 2);
            // variable, operator, then the evaluated value
            tokenList.appendItem(ec.first).appendItem(OperatorFactory.equal()).appendAll(ec.second.evaluate(precision));
            arrayExp.setCell(r, 0, tokenList);
        }
        Token[] tokenLst = new Token[1];
        tokenLst[0] = MatrixTokenFactory.wrapValue(arrayExp);
        ExpressionList answer = new ExpressionList(tokenLst);
        FeatureFlags.notifyAll(answer);
        return answer;
    }

    /**
     * Always reported as not exact, whatever the roots hold.
     */
    @Override
    public boolean isExact() {
        return false;
    }

    public List<Pair<BaseExpression, Result>> getRoots() {
        return roots;
    }

    public BufferedOutputStream getStream() {
        return null;
    }

    @Override
    public String toString() {
        return "SystemEquationResult{" +
                "input=" + input + ", root=" + roots +
                '}';
    }
}
