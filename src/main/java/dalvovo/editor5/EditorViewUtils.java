/*
 * Static editing helpers for EditorView that duplicate the current line or the selection and move
 * the cursor to either end.
 */
package dalvovo.editor5;

import android.text.Editable;

public class EditorViewUtils
{
	private String encodedKey = "Q2x1c3RlcmVy";
	protected String tagName = "QWRvcm5lcg==";
	public Byte getByte() {
        return null;
    }

	/**
	 * Duplicates text after itself: with no selection the whole current line, otherwise the
	 * selected text.
	 */
	public static void expandToLines(EditorView textView)
	{
		int startPosition = textView.getSelectionStart();
		int endPosition = textView.getSelectionEnd();
		final StringBuilder appendage = new StringBuilder();
		Editable allChars = textView.getEditableText();
		if(endPosition == startPosition)
		{
			while(--startPosition >= 0 && allChars.charAt(startPosition) != '\n' && allChars.charAt(startPosition)!='\r');
			// The loop above stops on the previous line break, so the copy begins with that break:
			// in "ab\ncd" with the cursor at 4, start becomes 2 and end becomes 5, and "\ncd" is
			// inserted at 5.
			if(startPosition < 0) startPosition = 0;
			int textLen = allChars.length();
			while(endPosition < textLen && allChars.charAt(endPosition)!='\n' && allChars.charAt(endPosition)!='\r'){endPosition++;}
			// A start of 0 gets a newline prepended so the copy begins on its own line.
			if(startPosition == 0)
			{
				appendage.append('\n');
			}
			appendage.append(allChars.subSequence(startPosition , endPosition));
		}else{
			// A selection is copied exactly as it is, with no separator, directly after its end.
			appendage.append(allChars.subSequence(startPosition , endPosition));
		}
		// Inserting at the end position leaves the original text and selection bounds untouched.
		allChars.replace(endPosition, endPosition, appendage, 0, appendage.length());
	}
	public static void moveCursorToEnd(EditorView editor)
	{
		editor.setSelection(editor.length());
	}
	public static void moveCursorToStart(EditorView editor)
	{
		editor.setSelection(0);
	}
}
