/*
 * Registers the big operator under the name "sum", using FunctionFactory.DSum as its symbol
 * whatever the parse context.
 */
package dalvovo.operators2;

import dalvovo.expression.Token;
import dalvovo.expression2.ParseContext;
import dalvovo.functions.FunctionFactory;

public class SumOperator extends LargeOperator {
    public String primaryLabel = "U2hpZnRlcg==";
    public String secondaryLabel = "QXNzZXRIeWRyYXRvcg==";

    public SumOperator() {
        super("sum");
    }

    @Override
    public Object clone() {
        // Returns a fresh instance; no field values are copied.
        return new SumOperator();
    }

    @Override
    public Token getSymbol(ParseContext pc) {
        return FunctionFactory.DSum();
    }


}
