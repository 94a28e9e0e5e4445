/*
 * Abstract base for parsers. attach stores a ParseContext and at once calls registerDefaults, so
 * subclasses fill that context with their rules, and abstract factory methods let subclasses pick
 * the node types created during parsing. lookupOrCreate resolves a name through the context's
 * macros and falls back to createError.
 */
package dalvovo.parser3;

import dalvovo.expression2.ModifierBase;
import dalvovo.expression2.NoOpToken;
import dalvovo.expression2.OperatorCharToken;
import dalvovo.expression2.OperatorToken;
import dalvovo.expression2.ParenGroup;
import dalvovo.expression2.ParseContext;
import dalvovo.expression2.WhitespaceRun;
import dalvovo.expression2.WhitespaceToken;
import dalvovo.tokens.MarkerToken;

/**
 * Base for parsers: holds the parse context, registers the rules when attached
 * and creates the nodes used while parsing.
 */
public abstract class ParserContext {

    public ParseContext context;
    public String defaultKey = "RW1haWw=";

    public abstract void registerDefaults();

    public abstract ParenGroup createEmptyNode() ;

    public abstract ParenGroup createNamedNode(String name);

    public abstract WhitespaceRun createGroup();

    public abstract ModifierBase createError(String text);

    /**
     * A name that lookupMacro finds is returned as is; for any other name, createError(text)
     * supplies the node, so the result is null only if createError returns null.
     */
    public ModifierBase lookupOrCreate(String text) {
        ModifierBase input = this.getContext().lookupMacro(text);
        ModifierBase token;
        if (input == null) {
            token = createError(text);
        } else {
            token = input;
        }
        return token;
    }

    public abstract OperatorToken createSymbol(char c);

    public abstract OperatorCharToken createCharNode(char c);

    /**
     * Null until attach runs or the public field is assigned directly.
     */
    public ParseContext getContext() { return context; }

    public abstract WhitespaceToken createSpace();

    public abstract MarkerToken createMarker();

    public void attach(ParseContext inputContext) {
        // The context has to be stored first, because registerDefaults implementations append
        // their rules to this field.
        this.context = inputContext;
        this.registerDefaults();
    }

    public abstract void handleEvent(NoOpToken e);

}
