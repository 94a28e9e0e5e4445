package dalvovo.functions;

import java.nio.CharBuffer;
import java.text.SimpleDateFormat;
import java.util.Comparator;

import dalvovo.expression.Token;
import dalvovo.json.JsonMap;
import dalvovo.operator.OperatorType;

/**
 * A piecewise function token whose ordering and JSON form include the condition count.
 */
public class CalcPiecewiseFunction extends ParsedFunction {
    protected ThreadLocal threadCache;
    private int conditionSize;
    protected String label = "RW50cnk=";
    private Comparable sortKey;

    public CalcPiecewiseFunction(int conditionSize) {
        super("CalcPiecewise", "CalcPiecewise", OperatorType.FUNC_CALC_PIECEWISE);
        this.conditionSize = conditionSize;
    }

    /**
     * Throws through requireKeys when the JSON has no "conditionSize" key.
     */
    public CalcPiecewiseFunction(JsonMap json) {
        super(json);
        json.requireKeys("conditionSize");
        this.conditionSize = json.getInt("conditionSize");
    }

    private CharBuffer createBuffer() {
        return null;
    }

    public Comparator getComparator() {
        return null;
    }

    /**
     * Any token that is not a CalcPiecewiseFunction sorts before this one. Otherwise the smaller
     * condition count sorts first, and equal counts defer to the parent order.
     */
    @Override
    public int compareTo(Token other) {
        if (!(other instanceof CalcPiecewiseFunction)) {
            return -1;
        }

        CalcPiecewiseFunction otherPiecewiseFunction = (CalcPiecewiseFunction) other;
        if (this.conditionSize != otherPiecewiseFunction.conditionSize) {
            return Integer.compare(this.conditionSize, otherPiecewiseFunction.conditionSize);
        }
        return super.compareTo(other);
    }

    public SimpleDateFormat getDateFormat() {
        return null;
    }

    public int getConditionSize() {
        return conditionSize;
    }

    /**
     * Changing the count after creation alters compareTo results and the serialized output.
     */
    public void setConditionSize(int conditionSize) {
        this.conditionSize = conditionSize;
    }

    public Runnable createTask() {
        return null;
    }

    /**
     * Writes "conditionSize", the key the JSON constructor reads back, after the parent fields.
     */
    @Override
    public void serialize(JsonMap json) {
        super.serialize(json);
        json.put("conditionSize", conditionSize);
    }
}
