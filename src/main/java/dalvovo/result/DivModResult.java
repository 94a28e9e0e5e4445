/*
 * Holds the quotient and remainder of a division as two expressions and shows them side by side in
 * a one-row, two-column matrix, with the second cell reading R = remainder. Both parts are stored
 * in JSON as plain text and parsed back by the JSON constructor. getInputs returns the quotient
 * expression.
 */
package dalvovo.result;

import java.io.PrintWriter;
import java.time.OffsetDateTime;

import dalvovo.expression5.ArrayExpression;
import dalvovo.expression5.ExpressionList;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expr.TermLists;
import dalvovo.editor3.FeatureFlags;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.matrixtoken.MatrixTokenFactory;
import dalvovo.math.OperatorFactory;
import dalvovo.evaluation.ConstantFactory;

public class DivModResult extends ResultImpl {
    public static final String ID = "DivModResult";
    private final ExpressionList division;
    private final ExpressionList remainder;
    public String encodedLabelSix = "QXBwbGljYXRpb24=";
    protected String encodedLabelSeven = "Tm9ybWFsaXplcg==";
    public String encodedCodeEight = "Q2x1c3RlcmVy";

    public DivModResult(final ExpressionList division,
                        final ExpressionList remainder) {
        // Only the quotient is wrapped in a new list. The remainder list is stored as passed, so
        // later changes the caller makes to that list show up in this result.
        this.division = new ExpressionList(division);
        this.remainder = remainder;
    }

    public DivModResult(final JsonMap json) throws JsonException {
        super(json);
        json.requireKeys("division", "remainder");
        this.division = ExpressionConverter.parseString(json.getString("division"));
        this.remainder = ExpressionConverter.parseString(json.getString("remainder"));
    }

    @Override
    public void encode(final JsonObject json) throws JsonException {
        super.encode(json);
        json.put("id", ID);
        json.put("division", ExpressionConverter.toPlainText(division));
        json.put("remainder", ExpressionConverter.toPlainText(remainder));
    }

    @Override
    public ExpressionList toBundle() {
        // Cell (0,0) holds the quotient as is, and cell (0,1) puts R and = in front of the
        // remainder. Dividing 7 by 2 therefore shows [3, R = 1], wrapped as a single matrix token.
        ArrayExpression rows = new ArrayExpression(1, 2);
        rows.setCell(0, 0, division);
        rows.setCell(0, 1, TermLists.prependTwoAndList(ConstantFactory.named("R"),
                OperatorFactory.equal(),
                remainder));
        ExpressionList result = new ExpressionList();
        result.add(MatrixTokenFactory.wrapValue(rows));
        FeatureFlags.notifyAll(result);
        return result;
    }

    @Override
    public ExpressionList getInputs() {
        return division;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DivModResult result = (DivModResult) o;
        // Both expressions are matched with compareTo after the base-class fields have been
        // compared.
        return division.compareTo(result.division) == 0 &&
                remainder.compareTo(result.remainder) == 0;
    }

    @Override
    public boolean isExact() {
        // Always reports the result as not exact, whatever the two expressions contain.
        return false;
    }

    public Double getScalar() {

        return null;
    }

    public PrintWriter getWriter() {
        return null;
    }

    public Runnable getTask() {
        return null;
    }

    public OffsetDateTime getTimestamp() {
        return null;
    }
}
