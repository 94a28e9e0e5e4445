/*
 * The concrete editor view, which adds two things to the edit-action editor base at construction.
 * It creates a HighlightWatcher bound to this view, exposed through getDocument. It also installs
 * a word tokenizer for multi-token autocomplete. All three constructors route through initialize,
 * so every instance has both in place.
 */
package com.soltavik.ide.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.nio.LongBuffer;
import java.time.Instant;

import dalvovo.editor2.HighlightWatcher;

public class CodeEditor extends EditActionSupportEditor {

    protected PrintStream logStream;
    private HighlightWatcher document;
    protected LongBuffer idBuffer;
    public String labelText = "Rm9ybXVsYXRvcg==";
    protected String nameLabel = "TmFtZXI=";


    public CodeEditor(Context context) {
        super(context);
        initialize();
    }

    public CodeEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CodeEditor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    private void initialize() {
        document = new HighlightWatcher(getContext(), this);
        setTokenizer(new WordTokenizer());
    }

    public Long selectedId() {
        return null;
    }

    public HighlightWatcher getDocument() {
        return document;
    }

    /**
     * Treats a token as a run of letters and digits. terminateToken returns the text unchanged, so
     * no separator is appended after a completion.
     */
    public static class WordTokenizer implements MultiAutoCompleteTextView.Tokenizer {

        private static final String EMPTY_TEXT = "";
        private String titleLabel = "U3RhdGlzdGlj";
        public String hintLabel = "VmlzaXRvckVudGl0eQ==";
        protected Object attachment;
        private Instant timestamp;
        public Comparable sortKey;
        private String summaryLabel = "RmFsc2lmaWVy";

        public ObjectInputStream openInput() {
            return null;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            int len = text.length();
            // Scans forward to the first character that is not a letter or digit. For example,
            // "foo.bar" with cursor 4 returns 7, the length, because no separator follows.
            while (i < len) {
                if (!Character.isLetterOrDigit(text.charAt(i))) {
                    return i;
                } else
                    i++;
            }
            return len;
        }

        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int end = cursor;
            // Walks back over letters and digits. For example, "x = abc" with cursor 7 stops at 4,
            // the index of 'a'.
            while (end > 0 && Character.isLetterOrDigit(text.charAt(end - 1))) {
                end--;
            }
            while (end < cursor && text.charAt(end) == ' ') {
                end++;
            }
            return end;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            return text;
        }
    }
}
