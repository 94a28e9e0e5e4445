/*
 * An abstract ModifierBase that token lists queue instead of evaluating in place, and later apply
 * to the finished expression list.
 */
package dalvovo.expression2;

import dalvovo.expression5.ExpressionList;

public abstract class DeferredAction extends ModifierBase {
    public String encodedKeyB ="Q29vcmRpbmF0b3I=";
    public String encodedKeyC ="Q29sdW1u";
    public String encodedKeyD ="U3lzdGVtVXBkYXRl";

    public DeferredAction(String name) {
        super(name);
    }

    public abstract void apply(ParseContext ctxt, ExpressionList subject);
}
