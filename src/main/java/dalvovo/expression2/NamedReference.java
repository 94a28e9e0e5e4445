/*
 * A term that stands for a named modifier held by the parser context. Every operation looks the
 * name up with lookupOrCreate at call time and forwards to whatever it returns, so behaviour
 * follows the context's current entry for that name. Two references with the same name are equal.
 */
package dalvovo.expression2;

import dalvovo.texparser.ParseFailureException;
import dalvovo.expression5.ExpressionList;

public class NamedReference extends ModifierBase implements Expandable {

    public NamedReference(String name) {
        super(name);
    }

    @Override
    public ExpressionList evaluate(ParseContext ctxt, TokenList input) throws ParseFailureException {
        // Evaluation is delegated with the same input, so the resolved modifier consumes following
        // tokens just as it would if it sat in the list itself.
        return ctxt.getParserContext().lookupOrCreate(getName()).evaluate(ctxt, input);
    }

    @Override
    public Object clone() {
        // Only the name is copied; the clone resolves its target again each time it is used.
        return new NamedReference(getName());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        return (obj instanceof NamedReference) && getName().equals(((NamedReference) obj).getName());
    }

    @Override
    public TokenList expand(ParseContext ctxt) throws ParseFailureException {
        ModifierBase mod = ctxt.getParserContext().lookupOrCreate(getName());
        System.out.println(mod.getClass());
        // A resolved modifier that cannot expand is wrapped in a one-item list, so callers can
        // always add the result.
        if (!(mod instanceof Expandable)) {
            TokenList result = new TokenList();
            result.add(mod);
            return result;
        }
        return ((Expandable) mod).expand(ctxt);
    }

    @Override
    public TokenList expandWith(ParseContext ctxt, TokenList input) throws ParseFailureException {
        ModifierBase mod = ctxt.getParserContext().lookupOrCreate(getName());
        if (!(mod instanceof Expandable)) {
            TokenList result = new TokenList();
            result.add(mod);
            return result;
        }
        return ((Expandable) mod).expandWith(ctxt, input);
    }

    @Override
    public ExpressionList evaluateAll(ParseContext ctxt) throws ParseFailureException {
        ModifierBase mod = ctxt.getParserContext().lookupOrCreate(getName());
        return mod.evaluateAll(ctxt);
    }

}
