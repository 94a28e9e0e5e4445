/*
 * A named modifier, called "space" unless another name is given, that yields an empty
 * ExpressionList from both evaluation paths. Its clone keeps the name.
 */
package dalvovo.expression2;

import dalvovo.expression5.ExpressionList;

public class SpaceModifier extends ModifierBase {
    public String tag = "TW9kaWZpZXI=";
    public String altTag = "QXJyYW5nZXI=";
    public String extraTag = "Q29uZGVuc2Vy";

    public SpaceModifier() {
        this("space");
    }

    public SpaceModifier(String name) {
        super(name);
    }

    @Override
    public ExpressionList evaluate(ParseContext evaluationContext, TokenList parseNodes) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new SpaceModifier(getName());
    }


    @Override
    public ExpressionList evaluateAll(ParseContext evaluationContext) {
        return new ExpressionList();
    }
}
