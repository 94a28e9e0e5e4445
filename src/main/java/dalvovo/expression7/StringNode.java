/*
 * Tree node for a string literal token. It adds no text or query logic of its own: besides a
 * shallow copy, it only implements format, which hands the node to the renderTextual method of the
 * formatter built for the requested parser kind.
 */
package dalvovo.expression7;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.nio.FloatBuffer;

import dalvovo.expression.StringToken;
import dalvovo.expression.Token;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;

public class StringNode extends TreeNode<StringToken> {
    public StringNode(final StringToken literal) {
        super(literal);
    }

    /**
     * Shallow copy. The token and child nodes are shared, not duplicated, and addArg re-points
     * each child's parent at the copy, so the original's children now report the copy as their
     * parent.
     */
    @Override
    public StringNode copy() {
        final StringNode copy = new StringNode(this.entity);
        for (final TreeNode<? extends Token> subExpr : this.getArgs()) {
            copy.addArg(subExpr);
        }
        return copy;
    }

    public String label = "Q29tcG9uZW50";
    private Appendable output;
    private Boolean cached;



    /**
     * These accessors always return null.
     */
    public FloatBuffer getFloatBuffer(){
        return null;
    }
    public FileOutputStream getOutputStream(){
        return null;
    }
    public Closeable getCloseable(){
        return null;
    }

    @Override
    public String format(ParserKind part) {
        // The formatter is created anew on each call from the kind passed in.
        return FormatterFactory.create(part).renderTextual(this);
    }
}
