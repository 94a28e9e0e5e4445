/*
 * Declares the editing flags a token carries (deletable, cursor before or after, error), plus
 * checks for neighbouring tokens and a text description.
 */
package dalvovo.expression;

public interface AttributeHolder {

	boolean isCanPutCursorBefore();

	void setCanPutCursorAfter(boolean z);

	void setCanDelete(boolean z);

	boolean canFollow(Token token);

	boolean isCanPutCursorAfter();

	boolean isCanDelete();

	boolean isError();

	void setCanPutCursorBefore(boolean z);

	boolean canPrecede(Token token);

	String describe();

	void setError(boolean z);
}
