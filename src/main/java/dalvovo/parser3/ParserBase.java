package dalvovo.parser3;

import dalvovo.expression2.IndexedToken;
import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.OperatorCharToken;
import dalvovo.expression2.OperatorToken;
import dalvovo.expression2.ParenGroup;
import dalvovo.expression2.WhitespaceRun;
import dalvovo.expression2.WhitespaceToken;
import dalvovo.functions3.UndefinedFunction;
import dalvovo.rules.ModifierRule;
import dalvovo.tokens.MarkerToken;

/**
 * Parser core with the common node factories.
 * Delegates shared tokenizer behavior to ParserContext.
 */
public abstract class ParserBase extends ParserContext {

    /**
     * These two fields are not read anywhere in this class; their values are opaque strings and
     * nothing here depends on their content.
     */
    public String ruleLabel = "U3RyYXRlZ3k=";
    public String styleLabel = "UGVybXV0ZXI=";

    /**
     * Runs from attach, after the context is set, so context is non-null here; subclasses call
     * this first and then add their own rules.
     */
    @Override
    public void registerDefaults() {
        // Indexed tokens are registered before the whitespace tokens, so they come first in the
        // context's order.
        IndexedToken.register(context, this);

        // The control space and the escaped newline and tab are commands that add nothing (as in
        // TeX's math mode), so the context recognises them.
        context.append(new ModifierRule(" "));
        context.append(new ModifierRule("\n"));
        context.append(new ModifierRule("\t"));
    }

    /**
    * Creates an empty node.
    *
    * @return ParenGroup instance
    */
    @Override
    public ParenGroup createEmptyNode() {

        return new ParenGroup();

    }

    /**
     * Each call builds a new group tied to this parser and carrying the given name.
     */
    @Override
    public ParenGroup createNamedNode(String name) {
        return new ParenGroup(this, name);
    }

    @Override
    public WhitespaceRun createGroup() {
        return new WhitespaceRun();
    }

    /**
     * Unknown text becomes an UndefinedFunction with the ERROR action instead of a null, so
     * callers always get a node back.
     */
    @Override
    public ModifierBase createError(String text) {
        return new UndefinedFunction(text, UndefinedFunction.Action.ERROR);
    }

    @Override
    public OperatorToken createSymbol(char c) {
        return new OperatorToken(c);
    }

    @Override
    public OperatorCharToken createCharNode(char c) {
        return new OperatorCharToken(c);
    }

    @Override
    public WhitespaceToken createSpace() {
        return new WhitespaceToken();
    }

    @Override
    public MarkerToken createMarker() {
        return new MarkerToken();
    }

    /**
     * Appends to the context that attach stored, so calling this before attach has no context to
     * append to.
     */
    public void addNode(ModifierBase node) {
        getContext().append(node);
    }

}
