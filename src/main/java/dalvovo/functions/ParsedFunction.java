/*
 * A prefix function token with a parameter count and an optional machine expression, built by
 * FunctionFactory. A new token starts at one parameter, precedence 0, prefix associativity, with
 * no cursor after it and no deletion allowed. The machine expression, when non-empty, replaces the
 * base display name and breaks ties in ordering. serialize and the JsonMap constructor round-trip
 * both fields and tag the object so fromToken can recognise it.
 */
package dalvovo.functions;

import java.io.Writer;

import dalvovo.expression.Token;
import dalvovo.json.JsonMap;
import dalvovo.operator.Associativity;
import dalvovo.operator.OperatorType;

public class ParsedFunction extends Token {
    private int paramsCount;
    private String machineExpr;
    private Writer writer;

    public ParsedFunction(String s) {
        this(s, OperatorType.FUNCTION);
    }

    @Override
    public int compareTo(Token token) {
        // Returns -1 for any token that is not a ParsedFunction, so this function sorts before
        // such a token whichever side the call starts from.
        if (token instanceof ParsedFunction == false) {
            return -1;
        }
        ParsedFunction other = (ParsedFunction) token;
        if (super.compareTo(other) != 0) {
            return super.compareTo(other);
        }
        // When the base comparison ties, functions with the same display name but different
        // machine expressions are ordered by machine expression. When exactly one side has a
        // machine expression, the side without one sorts first.
        if (machineExpr != null && other.machineExpr != null) {
            return machineExpr.compareTo(other.machineExpr);
        }
        if (machineExpr == null && other.machineExpr == null) {
            return 0;
        }
        return machineExpr == null ? -1 : 1;
    }

    @Override
    public boolean isFunction() {
        return true;
    }

    public void decrementParamsCount() {
        paramsCount--;
    }

    public CharSequence charSequenceForm() {
        return null;
    }

    public String getDisplayName2() {
        return getDisplayName();
    }

    @Override
    public int hashCode() {
        // Combines the parameter count and machine expression; for two parameters and no machine
        // expression the hash is 62. Changing the count changes the hash, so a token held in a
        // hash-based collection must not have its count changed.
        return getParamsCount() * 31
                + (machineExpr != null ? machineExpr.hashCode() : 0);
    }

    public void incrementParamsCount() {
        paramsCount++;
    }

    public int getParamsCount() {
        return paramsCount;
    }

    @Override
    public String getDisplayName() {
        return machineExpr != null && machineExpr.isEmpty() == false ? machineExpr
                : super.getDisplayName();
    }

    public ParsedFunction(String s, String machineExpr, OperatorType functionType) {
        super(s, functionType);
        // The count starts at 1, the same value resetParamsCount restores; decrementParamsCount
        // has no lower bound.
        paramsCount = 1;
        this.machineExpr = machineExpr;
        precedence = 0;
        associativity = Associativity.PREFIX;
        setCanPutCursorAfter(false);
        setCanDelete(false);
    }

    public void resetParamsCount() {
        paramsCount = 1;
    }

    public ParsedFunction(String s, OperatorType functionType) {
        this(s, null, functionType);
    }

    public ParsedFunction(JsonMap obj) {
        super(obj);
        // paramsCount is read without a presence check, while machineExpr stays null when the key
        // is absent, matching serialize, which omits a null machine expression.
        paramsCount = obj.getInt("paramsCount");
        if (obj.hasKey("machineExpr")) {
            machineExpr = obj.getString("machineExpr");
        }
    }

    @Override
    public void serialize(JsonMap obj) {
        super.serialize(obj);
        obj.put("paramsCount", Integer.valueOf(paramsCount));
        if (machineExpr != null) {
            obj.put("machineExpr", machineExpr);
        }
        obj.put("tokenClass", "function");
    }
}
