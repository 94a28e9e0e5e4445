/*
 * Declares the editing operations a host can call on an editor: inserting text, cutting, selecting
 * all, undo and redo with their checks, batching, and saving or loading preferences.
 */
package dalvovo.editor5;

import android.content.SharedPreferences;

public interface EditorController
{
	void beginBatch();
	void cut();
	void endBatch();
	void insertText(CharSequence text);
	void loadPreferences(SharedPreferences preferences);

	void redo();
	boolean canUndo();
	void selectAll();
	boolean isEditable();
	void savePreferences(SharedPreferences preferences);
	boolean canRedo();
	void undo();
}
