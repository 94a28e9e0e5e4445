/*
 * A modifier with a caller-chosen id. Every evaluation returns a new empty ExpressionList, whether
 * tokens follow or not.
 */
package dalvovo.rules;

import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.TokenList;
import dalvovo.expression5.ExpressionList;

public class ModifierRule extends ModifierBase {
    public ModifierRule(String id) {
        super(id);
    }

    @Override
    public ExpressionList evaluate(ParseContext p, TokenList source) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        // The copy keeps the same id by passing getName() back to the constructor.
        return new ModifierRule(getName());
    }

    @Override
    public ExpressionList evaluateAll(ParseContext p) {
        return new ExpressionList();
    }

    public String encodedTagOne = "TW9kaWZpZXI=";

    public String encodedTagTwo = "QXJyYW5nZXI=";

    public String encodedTagThree = "Q29uZGVuc2Vy";
}
