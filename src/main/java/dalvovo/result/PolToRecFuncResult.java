/*
 * Holds the input of a polar-to-rectangular conversion and two nested Results for its X and Y
 * parts. evaluate builds a two-row, one-column matrix whose rows read placeholderI = X and
 * placeholderK = Y, each side evaluated at the given precision. toBundle gives that same output
 * with a null precision. JSON stores the input as a parse tree and each nested result through
 * ResultMapper, and copyResult copies the nested results while reusing the input.
 */
package dalvovo.result;

import java.io.DataOutputStream;
import java.io.FileWriter;
import java.nio.IntBuffer;
import java.time.OffsetDateTime;
import java.util.Objects;

import dalvovo.evaluation.Symbols;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.math.OperatorFactory;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.results.ResultMapper;
import dalvovo.util2.CompareUtils;
import dalvovo.editor3.FeatureFlags;
import dalvovo.precision.Precision;

/**
 * Result of a polar-to-rectangular conversion, holding the X and Y results.
 */
public class PolToRecFuncResult extends ResultImpl {

    public static final String typeName9 = "PolToRecFuncResult";
    protected String encodedLabel="TWlkZGxld2FyZQ==";
    private final ExpressionList input;
    private final Result resultX;
    private final Result resultY;


    /**
     * Custom constructor
     *
     * @param mInput
     * @param mX     the X result
     * @param mY     the Y result
     */
    public PolToRecFuncResult(ExpressionList mInput, Result mX, Result mY) {
        // Stores a new ExpressionList built from mInput, not the caller's reference.
        this.input = new ExpressionList(mInput);
        this.resultX = mX;
        this.resultY = mY;
    }

    public PolToRecFuncResult(JsonMap object) throws JsonException {
        super(object);
        object.requireKeys("input","resultX","resultY");
        // The input uses the tree form, matching toTreeNode in encode, unlike the plain text the
        // other results store.
        this.input=ExpressionConverter.fromParseTree(object.getJsonObject("input"));
        this.resultX=ResultMapper.parseResultElement(object.getJsonObject("resultX"));
        this.resultY=ResultMapper.parseResultElement(object.getJsonObject("resultY"));
    }

    private FileWriter toFileWriter() {
        return null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        detail.put("id",typeName9);
        detail.put("input",ExpressionConverter.toTreeNode(input));
        detail.put("resultX",ResultMapper.toJsonObject(resultX));
        detail.put("resultY",ResultMapper.toJsonObject(resultY));
    }

    /**
     * Evaluates results in {@link #resultX} and {@link #resultY}
     *
     * @return an expression forming a matrix token
     */
    @Override
    public ExpressionList toBundle() {
        // The nested results receive null as their precision; a DmsResult, for one, ignores it.
        return evaluate(null);
    }
    /** @return mInput. */
    @Override
    public ExpressionList getInputs() {
        return input;
    }

    @Override
    public Result copyResult() {
        Result copieX = resultX.copyResult();
        Result copieY = resultY.copyResult();
        // When neither nested result gives a copy there is nothing new to build, so null is
        // returned.
        if(copieX == null && copieY == null) return null;
        // If only one side copies, for example X, the new result holds the copy of X and the
        // original Y object.
        return new PolToRecFuncResult(input, (copieX == null ? resultX : copieX),
                                      (copieY == null ? resultY : copieY));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;

        PolToRecFuncResult that = (PolToRecFuncResult) other;
        // Objects.equals is true when both nested results are null and otherwise calls the nested
        // result's own equals.
        return CompareUtils.compareNullable(input, that.input) == 0 && Objects.equals(resultX, that.resultX) &&
               Objects.equals(resultY, that.resultY);
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        // Two rows and one column: row 0 for X, row 1 for Y.
        ArrayExpression mTable = new ArrayExpression( 2, 1);
        // Each cell joins three lists: the placeholder symbol, an equal operator and the evaluated
        // nested result, so an X that evaluates to 3 gives the cell placeholderI, =, 3.
        mTable.setCell(0, 0, TermLists.concatThreeLists(ExpressionList.wrap(Symbols.placeholderI()),
                                                            ExpressionList.wrap(OperatorFactory.equal()), resultX.evaluate(precision)));
        mTable.setCell(1, 0, TermLists.concatThreeLists(ExpressionList.wrap(Symbols.placeholderK()),
                                                            ExpressionList.wrap(OperatorFactory.equal()), resultY.evaluate(precision)));
        // The whole table becomes one matrix token in a one-element list.
        ExpressionList eval = ExpressionList.wrap(MatrixTokenFactory.wrapValue(mTable));
        FeatureFlags.notifyAll(eval);
        return eval;
    }

    public OffsetDateTime toOffsetDateTime() {
        return null;
    }

    /** @return false */
    @Override
    public boolean isExact() {
        // Not exact even when both nested results are.
        return false;
    }

    public Result getResultX() {
        return resultX;
    }

    public Result getResultY() {
        return resultY;
    }

    public IntBuffer toIntBuffer() {
        return null;
    }

    public DataOutputStream toDataOutputStream() {
        return null;
    }

    @Override
    public String toString() {
        // The nested results print through their own toString.
        return "PolToRecResult{" + "mInput=" + input + ", mX=" + resultX + ", mY=" + resultY + '}';
    }
}
