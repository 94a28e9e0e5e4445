/*
 * Declares what an editor view offers its host: line offsets and ranges, scrolling to a line, an
 * initial line number, and getting and setting the theme.
 */
package dalvovo.editor5;

import dalvovo.editor2.IntTriple;
import dalvovo.u5.EditorTheme;

public interface EditorHost
{
	int getLineOffset(int currentLine);
	IntTriple getLineRange(int lineNumber, int maxDescent);
	void scrollToLine(int lineNumber);
	void setTheme(EditorTheme theme);
	void setInitLineNumber(int lineNumber);
	EditorTheme getEditorTheme();
}
