/*
 * Collects the roots of an equation in one variable as two parallel lists, one symbolic and one
 * numeric, and renders the selected list as a column of "variable = root" rows. The symbolic flag
 * and toBeDisplayed change together through setSymbolic. asNumeric and asSymbolic return a copy
 * with the other view selected, sharing the same root lists and tables. Optional precomputed
 * MatrixResult tables take the place of the root column in simplify for the matching view. encode
 * writes every field except the flagged marker, and the JSON constructor reads the same keys; the
 * two tables are present only when they were set.
 */
package dalvovo.result;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import dalvovo.context.EvaluationConfig;
import dalvovo.expression5.ExpressionList;
import dalvovo.errors.ConversionNotSupportedException;
import dalvovo.evaluator.MathEvaluator;
import dalvovo.expr.ExpressionConverter;
import dalvovo.editor3.FeatureFlags;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.math.OperatorFactory;
import dalvovo.results.ResultMapper;
import dalvovo.serialization.ExpressionReader;
import dalvovo.serialization.ExpressionWriter;
import dalvovo.precision.Precision;
import dalvovo.evaluation.BaseExpression;
import dalvovo.expression.StringToken;
import dalvovo.util2.CompareUtils;

public class RootsResult extends ResultImpl {

    public static final String ID = "RootsResult";

    private final ExpressionList input;
    /**
     * addRoot fills the symbolic and numeric lists in pairs, so index i in each list refers to the
     * same root.
     */
    private final List<ExpressionList> symbolicRoots;
    private final List<ExpressionList> numericRoots;
    private final BaseExpression variable;
    /**
     * Refers to one of the two root lists themselves, not a copy, as chosen by setSymbolic. It
     * starts on the symbolic list to match the default value of symbolic.
     */
    private List<ExpressionList> toBeDisplayed;
    private MatrixResult numericTableOfRoots;
    private MatrixResult symbolicTableOfRoots;
    private boolean symbolic = true;
    /**
     * A marker read and written only through isFlagged and setFlagged; rendering, encode and
     * equals do not use it.
     */
    private boolean flagged = false;

    public RootsResult(final BaseExpression variable, final ExpressionList pInput) {
        this.variable = variable;
        // Starts with empty root lists that addRoot fills later; only the input is wrapped in a
        // new list.
        input = new ExpressionList(pInput);
        symbolicRoots = new ArrayList<>();
        numericRoots = new ArrayList<>();
        this.toBeDisplayed = symbolicRoots;
    }

    public RootsResult(final BaseExpression variable,
                       final ExpressionList pInput,
                       final List<ExpressionList> symbolicRoots,
                       final List<ExpressionList> numericRoots) {
        this.variable = variable;
        this.input = new ExpressionList(pInput);
        // The root lists are stored as passed, so a copy made by asNumeric or asSymbolic adds to
        // the same lists as the original.
        this.numericRoots = numericRoots;
        this.symbolicRoots = symbolicRoots;
        this.toBeDisplayed = symbolicRoots;
    }

    public RootsResult(final JsonMap json) throws JsonException {
        super(json);
        json.requireKeys("variable", "symbolicRoots", "numericRoots", "input",
                "toBeDisplayed", "symbolic");
        variable = (BaseExpression) ExpressionReader.parseElement(json.getJsonObject("variable"));
        symbolicRoots = ExpressionConverter.toExpressionList(json.getJsonObjects("symbolicRoots"));
        numericRoots = ExpressionConverter.toExpressionList(json.getJsonObjects("numericRoots"));
        input = ExpressionConverter.fromParseTree(json.getJsonObject("input"));
        // toBeDisplayed is parsed as its own list, not linked to either root list. After loading,
        // addRoot does not change what is displayed until setSymbolic reattaches it.
        toBeDisplayed = ExpressionConverter.toExpressionList(json.getJsonObjects("toBeDisplayed"));
        symbolic = json.getBoolean("symbolic");
        // Each table is optional and stays null when its key is missing, mirroring the null checks
        // in encode.
        if (json.containsKey("numericTableOfRoots")) {
            this.numericTableOfRoots =
                    (MatrixResult) ResultMapper.parseResultElement(json.getJsonObject("numericTableOfRoots"));
        }
        if (json.containsKey("symbolicTableOfRoots")) {
            this.symbolicTableOfRoots =
                    (MatrixResult) ResultMapper.parseResultElement(json.getJsonObject("symbolicTableOfRoots"));
        }
    }

    public boolean hasNoRoots() {
        // Looks only at the displayed list, so the answer depends on which view is selected.
        return toBeDisplayed.isEmpty();
    }

    @Override
    public void encode(JsonObject json) throws JsonException {
        super.encode(json);
        json.put("id", ID);
        json.put("variable", ExpressionWriter.writeElement(this.variable));
        json.put("symbolicRoots", ExpressionConverter.toResultList(symbolicRoots));
        json.put("numericRoots", ExpressionConverter.toResultList(numericRoots));
        json.put("input", ExpressionConverter.toTreeNode(input));
        json.put("toBeDisplayed", ExpressionConverter.toResultList(toBeDisplayed));
        json.putBoolean("symbolic", symbolic);
        if (numericTableOfRoots != null) {
            json.put("numericTableOfRoots", ResultMapper.toJsonObject(numericTableOfRoots));
        }
        if (symbolicTableOfRoots != null) {
            json.put("symbolicTableOfRoots", ResultMapper.toJsonObject(symbolicTableOfRoots));
        }

    }

    public boolean isSymbolic() {
        return this.symbolic;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public String format(Precision settings) throws Exception {
        // Each numeric root is turned into text with the settings applied. The checked exception
        // from toListText is wrapped in a RuntimeException because a stream lambda cannot throw
        // checked exceptions. The symbolic list below is handled the same way.
        String numericRootString = Arrays.toString(numericRoots.stream().map(elem -> {
            try {
                return ExpressionConverter.toListText(elem, settings);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).toArray());
        return "RootsResult{" +
                "symbolicRoots=" + Arrays.toString(symbolicRoots.stream().map(elem -> {
                    try {
                        return ExpressionConverter.toListText(elem, settings);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }).toArray()) +
                ", numericRoots=" + numericRootString +
                ", variable=" + variable +
                '}';
    }

    public void setNumericTable(MatrixResult resultBundle) {
        this.numericTableOfRoots = resultBundle;
    }

    /**
     * Switching the view repoints toBeDisplayed at the matching live root list, which also
     * replaces any list that was loaded from JSON.
     */
    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
        if (symbolic) {
            this.toBeDisplayed = symbolicRoots;
        } else {
            this.toBeDisplayed = numericRoots;
        }
    }

    public void setSymbolicTable(MatrixResult resultBundle) {
        this.symbolicTableOfRoots = resultBundle;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * Returns this when the numeric view is already selected. Otherwise it builds a copy over the
     * same lists and tables and switches the copy to numeric; the flagged marker is not carried
     * over, so the copy starts unflagged.
     */
    public Result asNumeric() {
        if (!isSymbolic()) {
            return this;
        } else {
            RootsResult result = new RootsResult(variable, input, symbolicRoots, numericRoots);
            result.setNumericTable(this.numericTableOfRoots);
            result.setSymbolicTable(this.symbolicTableOfRoots);
            result.setSymbolic(false);
            return result;
        }
    }

    /**
     * Mirror of asNumeric. It returns this when the symbolic view is selected, and otherwise
     * returns a copy switched to symbolic.
     */
    public Result asSymbolic() {
        if (isSymbolic()) {
            return this;
        } else {
            RootsResult result = new RootsResult(variable, input, symbolicRoots, numericRoots);
            result.setNumericTable(this.numericTableOfRoots);
            result.setSymbolicTable(this.symbolicTableOfRoots);
            result.setSymbolic(true);
            return result;
        }
    }

    @Override
    public ExpressionList toBundle() {
        return evaluate(null);
    }

    @Override
    public Result toSymbolic(EvaluationConfig config, MathEvaluator context) {
        return asSymbolic();
    }

    /**
     * The following operations are not supported on roots and always throw ConversionNotSupportedException.
     */
    @Override
    public Result toSymbolicNumeric(EvaluationConfig config, MathEvaluator context) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public Result toPolar(EvaluationConfig config, MathEvaluator context) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RootsResult other = (RootsResult) o;
        // Compares every field that encode writes, including both tables through Objects.equals so
        // that two null tables match. The flagged marker is not compared.
        return symbolic == other.symbolic &&
                variable.compareTo(other.variable) == 0 &&
                CompareUtils.compareListsNatural(symbolicRoots, other.symbolicRoots) == 0 &&
                CompareUtils.compareListsNatural(numericRoots, other.numericRoots) == 0 &&
                input.compareTo(other.input) == 0 &&
                CompareUtils.compareListsNatural(toBeDisplayed, other.toBeDisplayed) == 0 &&
                Objects.equals(symbolicTableOfRoots, other.symbolicTableOfRoots) &&
                Objects.equals(numericTableOfRoots, other.numericTableOfRoots);

    }

    @Override
    public Result toDms(EvaluationConfig config, MathEvaluator context) {
        throw new ConversionNotSupportedException();

    }

    @Override
    public Result toNumeric(EvaluationConfig config, MathEvaluator context) {
        return asNumeric();
    }

    @Override
    public Result toSymbolicFraction(EvaluationConfig config, MathEvaluator context) {
        throw new ConversionNotSupportedException();
    }

    @Override
    public ExpressionList evaluate(Precision settings) {
        if (hasNoRoots()) {
            // An empty displayed list is rendered as a single string token rather than as an empty
            // matrix.
            return new ExpressionList(new StringToken("No solution"));
        } else {
            // The row count and the loop both come from toBeDisplayed, so every row is filled.
            ExpressionList[][] cells = (ExpressionList[][]) Array.newInstance(ExpressionList.class,
                    toBeDisplayed.size(), 1);
            for (int i = 0; i < toBeDisplayed.size(); i++) {
                ExpressionList root = toBeDisplayed.get(i);
                // Each row is the variable, an equals sign, then the root after applyPrecision.
                // For x with roots 2 and -2 this gives the column [x = 2; x = -2].
                ExpressionList exactRoot = new ExpressionList(variable, OperatorFactory.equal());
                exactRoot.addAll(applyPrecision(root, settings));
                cells[i][0] = exactRoot;
            }
            ExpressionList message = new ExpressionList(MatrixTokenFactory.fromCells(cells));
            FeatureFlags.notifyAll(message);
            return message;
        }
    }


    @Override
    public boolean isExact() {
        return false;
    }

    public void addRoot(final ExpressionList root, ExpressionList numericRoot) {
        // Appends to both lists at once so their indexes stay paired. The displayed list shows the
        // new root only when it is one of these two lists.
        symbolicRoots.add(root);
        numericRoots.add(numericRoot);
    }

    @Override
    public OutputFormat getKind() {
        // The kind follows the selected view: SYMBOLIC_ROOTS or NUMERIC_ROOTS.
        if (symbolic) {
            return OutputFormat.SYMBOLIC_ROOTS;
        } else {
            return OutputFormat.NUMERIC_ROOTS;
        }
    }

    @Override
    public ExpressionList getInputs() {
        return input;
    }


    public List<ExpressionList> getNumericRoots() {
        return numericRoots;
    }

    public MatrixResult getNumericTable() {
        return numericTableOfRoots;
    }

    @Override
    public Result simplify() {
        // Uses the table that matches the current view when one has been set; otherwise it defers
        // to the base implementation.
        if (symbolic && symbolicTableOfRoots != null) {
            return symbolicTableOfRoots;
        }
        if (!symbolic && numericTableOfRoots != null) {
            return numericTableOfRoots;
        }
        return super.simplify();
    }

    public List<ExpressionList> getSymbolicRoots() {
        return symbolicRoots;
    }

    @Override
    public String toString() {
        return "RootsResult{" +
                "symbolicRoots=" + symbolicRoots +
                ", numericRoots=" + numericRoots +
                ", variable=" + variable +
                '}';
    }

    public MatrixResult getSymbolicTable() {
        return symbolicTableOfRoots;
    }

    public BaseExpression getVariable() {
        return this.variable;
    }
}
