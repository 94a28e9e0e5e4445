/*
 * Registers the big operator under the name "prod", using FunctionFactory.DProduct as its symbol
 * whatever the parse context.
 */
package dalvovo.operators2;

import dalvovo.expression.Token;
import dalvovo.expression2.ParseContext;
import dalvovo.functions.FunctionFactory;

public class ProdOperator extends LargeOperator {
    public String primaryLabel = "QWRvcm5lcg==";
    public String secondaryLabel = "UmFuZ2U=";
    public String tertiaryLabel = "TmV0d29yaw==";

    public ProdOperator() {
        super("prod");
    }

    @Override
    public Object clone() {
        // Returns a fresh instance; no field values are copied.
        return new ProdOperator();
    }

    @Override
    public Token getSymbol(ParseContext pc) {
        return FunctionFactory.DProduct();
    }


}
