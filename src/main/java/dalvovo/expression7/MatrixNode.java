/*
 * Tree node around a matrix token whose variable, vector and literal queries are answered only by
 * the token's isVector and isSequence flags, whatever config is passed. Plain text comes from the
 * token's own context-aware formatting. Rendering for a parser kind goes to the formatter that the
 * factory builds for that kind.
 */
package dalvovo.expression7;

import java.io.Writer;
import java.nio.ByteOrder;
import java.util.regex.Pattern;

import dalvovo.context.EvaluationConfig;
import dalvovo.latex3.FormatterFactory;
import dalvovo.latex4.ParserKind;
import dalvovo.matrixtoken.AbstractMatrixToken;

public class MatrixNode extends TreeNode<AbstractMatrixToken> {

	/**
	 * Base64 text, kept unused by the shown methods.
	 */
	private String tag = "SW50ZXJwcmV0ZXI=";

	public MatrixNode(AbstractMatrixToken token) {
		super(token);
	}

	@Override
	public boolean containsVariable(EvaluationConfig ctx) {
		// The checks ask the matrix token and ignore ctx: a matrix is matrix-like, a vector vector-like
		// and a list literal.
		return !entity.isVector();
	}

	/**
	 * Returns null. Callers must handle the null value.
	 */
	public Writer createWriter() {
		return null;
	}

	@Override
	public MatrixNode copy() {
		// The copy shares the child nodes with the original.
		TreeNode<AbstractMatrixToken> leaf = new MatrixNode(entity);
		for (TreeNode subNode : getArgs()) {
			leaf.addArg(subNode);
		}
		return (MatrixNode) leaf;
	}

	public ByteOrder getByteOrder() {
		return null;
	}

	public Pattern createPattern() {
		return null;
	}

	@Override
	public String format(ParserKind parserKind) {
		// A new formatter is built from the given kind on every call.
		return FormatterFactory.create(parserKind).renderMatrix(this);
	}

	@Override
	public boolean matchesVariable(EvaluationConfig ctx) {
		// This is the exact opposite of containsVariable: true only when the token is a vector.
		return entity.isVector();
	}

	@Override
	public boolean isLiteralIn(EvaluationConfig ctx) {
		return entity.isSequence();
	}

	@Override
	public String toText(EvaluationConfig ctx) {
		return entity.formatWithContext(ctx);
	}
}
