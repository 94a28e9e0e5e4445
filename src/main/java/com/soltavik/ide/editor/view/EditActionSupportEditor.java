/*
 * An editor base that implements edit actions on top of the gesture editor. Undo, redo, format,
 * comment and preference handling go to a SimpleEditController made in every constructor. Copy and
 * cut try the context-menu action first and fall back to an EditorClipboard helper, and the
 * context-menu paste is redirected to paste, which reads from that helper. Key handling adds
 * volume-key cursor moves and tab insertion driven by editorSettings.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Layout;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.KeyEvent;

import java.time.LocalDate;

import dalvovo.editing.EditController;
import dalvovo.editing.EditorClipboard;
import dalvovo.editing.SimpleEditController;
import dalvovo.editor2.IntTriple;
import dalvovo.editor5.EditorViewUtils;

public abstract class EditActionSupportEditor extends GestureSupportEditor {
    private EditController controller;
    private Long lastValue;
    private EditorClipboard clipboardHelper;

    private Throwable lastError;
    private KeyListener savedKeyListener;
    protected LocalDate lastDate;

    public EditActionSupportEditor(Context context) {
        super(context);
        initHelpers(context);
    }

    public EditActionSupportEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelpers(context);
    }

    public EditActionSupportEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelpers(context);
    }

    private void initHelpers(Context context) {
        controller = new SimpleEditController(this);
        clipboardHelper = new EditorClipboard(context);
    }

    /**
     * Turns CRLF pairs into LF; a lone \r is left as is.
     */
    private String normalizeNewlines(CharSequence text) {
        return text.toString().replace("\r\n", "\n");
    }

    @Override
    public void undo() {
        controller.undo();
    }

    @Override
    public void redo() {
        controller.redo();
    }

    @Override
    public void applyPreferences(SharedPreferences pref) {
        controller.applyPreferences(pref);
    }

    @Override
    public void showFind() {
        EditorViewUtils.moveCursorToEnd(this);
    }

    @Override
    public void hideFind() {
        EditorViewUtils.moveCursorToStart(this);
    }

    /**
     * Maps a 1-based line and column to an IntTriple of layout line, column and character offset.
     * It returns null when there is no layout yet, the line is outside 1..getLineCount(),
     * lineMapper yields a negative line, or the offset passes length(). An offset equal to
     * length() is accepted.
     */
    @Override
    public IntTriple positionOf(int lineNum, int colNum) {
        if (getLayout() == null) return null;

        IntTriple line = null;

        if (lineNum > 0 && lineNum <= getLineCount()) {
            int offsetLineNum = this.lineMapper.toLayoutLine(lineNum);
            if (offsetLineNum < 0) return null;

            int characterOffset = getLayout().getLineStart(offsetLineNum);
            // Columns are 1-based, and 0 or less means the line start. For example, a line
            // starting at 120 with colNum 5 gives offset 124.
            if (colNum > 0) {
                characterOffset += colNum - 1;
            }


            if (characterOffset > length()) {
                return null;
            }
            line = new IntTriple(offsetLineNum, colNum, characterOffset);
        }
        return line;
    }

    @Override
    public void loadPreferences(SharedPreferences pref) {
        controller.loadPreferences(pref);
    }

    @Override
    public void scrollToLine(int line) {
        line = Math.max(0, Math.min(line, getLineCount() - 1));

        final Layout layout = getLayout();
        final int layoutHeight = layout.getHeight();
        final Rect rect = new Rect();

        getGlobalVisibleRect(rect);

        final int actualEditorHeight = rect.height();
        final int lineTop = layout.getLineTop(line);

        // Capping the scroll at the overflow keeps the end of the text flush with the bottom edge
        // instead of scrolling past it. For example, a layout of 2000, a visible height of 800 and
        // a line top of 1500 give a scroll of 1200. When the content is shorter than the view,
        // lineTop is used unchanged.
        final int deltaOverflow = layoutHeight - actualEditorHeight;
        final int proposedY;

        if (deltaOverflow >= 0) {
            proposedY = Math.min(lineTop, deltaOverflow);
        } else {
            proposedY = lineTop;
        }

        scrollTo(getScrollX(), proposedY);
    }

    @Override
    public boolean cut() {
        // The helper path runs only if the context-menu cut is not consumed. It returns false for
        // an empty selection or a start of -1.
        if (!onTextContextMenuItem(android.R.id.cut)) {
            int start = getSelectionStart();
            int end = getSelectionEnd();

            if (start == end || start < 0) return false;

            CharSequence selectedText = getText().subSequence(start, end);
            clipboardHelper.setText(selectedText);
            getText().delete(start, end);
        }
        return true;
    }

    @Override
    public void format() {
        controller.format();
    }

    @Override
    public void comment() {
        controller.comment();
    }

    @Override
    public void insertText(CharSequence text) {
        // Inserts at the selection start without removing selected text, then puts the cursor just
        // after the insert. A -1 start is clamped to 0.
        int startSelection = Math.max(0, getSelectionStart());
        Editable edit = getText();
        edit.insert(startSelection, text);

        setSelection(startSelection + text.length());
    }

    @Override
    public void selectLines() {
        EditorViewUtils.expandToLines(this);
    }

    @Override
    public boolean copy() {
        if (!onTextContextMenuItem(android.R.id.copy)) {
            int start = getSelectionStart();
            int end = getSelectionEnd();

            if (start == end || start < 0) return false;

            CharSequence selectedText = getText().subSequence(start, end);
            clipboardHelper.setText(selectedText);
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled keys return true without reaching the superclass. Every other key, and a volume
        // key when the setting is off or the cursor is already at that edge, falls through to
        // super.onKeyDown.
        boolean handle = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (editorSettings.isVolumeKeyCursorEnabled()) {
                    if (getSelectionEnd() < length()) {
                        setSelection(getSelectionEnd() + 1);
                        handle = true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (editorSettings.isVolumeKeyCursorEnabled()) {
                    if (getSelectionStart() > 0) {
                        setSelection(getSelectionStart() - 1);
                        handle = true;
                    }
                }
                break;
            // Tab is always consumed. It inserts getTabSize spaces, for example 4, or a single tab
            // character.
            case KeyEvent.KEYCODE_TAB:
                if (editorSettings.useSpacesForTab()) {
                    int spaceLength = editorSettings.getTabSize();
                    StringBuilder text = new StringBuilder();
                    for (int i = 0; i < spaceLength; i++) {
                        text.append(" ");
                    }
                    insertText(text);
                } else {
                    insertText("\t");
                }
                handle = true;
                break;
        }
        return handle || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed;

        switch (id) {
            // Sends the menu paste through this class's paste, so it uses the helper's text with
            // newlines normalized.
            case android.R.id.paste:
                consumed = paste();
                break;

            default:
                consumed = super.onTextContextMenuItem(id);
                break;
        }

        return consumed;
    }

    @Override
    public boolean paste() {
        boolean consumed = false;

        CharSequence content = clipboardHelper.getText();

        if (content != null) {
            consumed = true;

            // Orders the two selection ends and clamps them at 0, so a reversed selection replaces
            // the same range. For example, selection 10..4 deletes 4..10 and inserts at 4, and
            // with no selection the text goes in at 0.
            int min = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
            int max = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));

            getText().delete(min, max);
            getText().insert(min, normalizeNewlines(content));
        }

        return consumed;
    }

    @Override
    public void setReadOnly(boolean value) {
        // Read-only is done by removing the key listener. The original is saved only once, so
        // repeated true calls cannot overwrite it with null. A false call restores the listener
        // and clears the saved copy, and does nothing if the view was not read-only.
        if (value) {
            if (savedKeyListener == null) {
                savedKeyListener = getKeyListener();
            }
            setKeyListener(null);
        } else {
            if (savedKeyListener != null) {
                setKeyListener(savedKeyListener);
                savedKeyListener = null;
            }
        }
    }
}
