/*
 * Pairs a display expression with a list of TeX strings for an inequality. Both are written to
 * JSON, the expression as plain text and the strings as a JsonArray, and the JsonMap constructor
 * reads them back. Display and evaluation both use the display expression, evaluation after
 * applyPrecision, while getInputs reports no inputs. equals compares both fields after the
 * superclass check, and hashCode combines the same two fields.
 */
package dalvovo.result;

import java.io.StringReader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import dalvovo.editor3.FeatureFlags;
import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;
import dalvovo.json.JsonArray;
import dalvovo.json.JsonException;
import dalvovo.json.JsonObject;
import dalvovo.json.JsonMap;
import dalvovo.precision.Precision;

/**
 * Result of an inequality, holding its display expression and its TeX list.
 */
public class InequalityResult extends ResultImpl implements TexListResult {

    private final List<String> texList;
    private final ExpressionList displayResult;
    private String encodedLabel="U3RhY2tGdW5jdGlvbg==";

    public static final String typeName6 = "InequalityResult";


    /**
     * Wraps the TeX list and the display expression.
     *
     * @param texList
     * @param displayResult
     */
    public InequalityResult(List<String> texList, ExpressionList displayResult) {
        // Keeps the caller's list reference, and getTexList hands out that same list.
        this.texList = texList;
        this.displayResult = displayResult;
    }


    public InequalityResult(JsonMap object) throws JsonException {
        super(object);
        object.requireKeys("displayResult","texList");
        displayResult=ExpressionConverter.parseString(object.getString("displayResult"));
        List<?> list=object.getList("texList");
        texList=new ArrayList<>();
        // Each entry is converted with toString, so a non-string JSON entry becomes its string
        // form.
        for(Object obj:list){
            texList.add(obj.toString());
        }
    }

    private StringReader toStringReader() {
        return null;
    }

    /**
     * Writes this result to the given JSON object.
     */
    @Override
    public void encode(JsonObject detail) throws JsonException {
        super.encode(detail);
        detail.put("id", typeName6);
        detail.put("displayResult",ExpressionConverter.toPlainText(displayResult));
        detail.put("texList",new JsonArray(texList));
    }







    /** @return the display result. */
    @Override
    public ExpressionList toBundle() {
        FeatureFlags.notifyAll(displayResult);
        return displayResult;
    }

    /** @return an empty list. */
    @Override
    public ExpressionList getInputs() {
        // Builds a fresh empty list on each call, so callers never share it.
        return new ExpressionList();
    }

    /** @return the TeX list */
    @Override
    public List<String> getTexList() {
        return texList;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        if (!super.equals(other)) return false;

        InequalityResult that = (InequalityResult) other;
        // List.equals is order-sensitive, so the same TeX strings in a different order make the
        // results unequal.
        return texList.equals(that.texList) &&
               displayResult.compareTo(that.displayResult) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(texList, displayResult);
    }

    @Override
    public ExpressionList evaluate(Precision precision) {
        return applyPrecision(displayResult, precision);
    }

    /** @return false */
    @Override
    public boolean isExact() {
        return false;
    }

    public Appendable toAppendable() {
            return null;
    }

    public NumberFormat toNumberFormat() {
            return null;
    }


    /** Returns the String of the single element, or of the whole list otherwise. */
    @Override
    public String toString() {
        // A one-token display, such as a lone number, prints as that token alone rather than in
        // list form.
        return displayResult.size() == 1 ? displayResult.get(0).toString() : displayResult.toString();
    }

}
