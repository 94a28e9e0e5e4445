/*
 * Colours source text with foreground spans, line by line. For each line number it records the
 * spans it set in a map the caller owns, so a later pass can remove exactly those spans.
 * highlightRange either recolours lines or only strips them, and refreshRange first turns
 * character offsets into that line range. Every pass clears a line's old spans before adding new
 * ones, so colouring the same line twice never stacks spans.
 */
package dalvovo.editor2;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

import dalvovo.language.HighlightLanguages;
import dalvovo.model.HighlightState;
import dalvovo.text.LineIndexedText;
import dalvovo.u5.EditorTheme;

/**
 * Colours the code editor's text line by line with the buffer's language: comments, strings,
 * numbers and function names each get their own colour, darker on a light theme and lighter on a
 * dark one. The spans set on each line are kept so that the line can be coloured again.
 */
public class SyntaxHighlighter {

    /**
     * KINDS[k] names the regex group whose match gets colour k from ON_LIGHT or ON_DARK, so the
     * three arrays must keep the same length and order.
     */
    private static final String[] KINDS = {"comment", "string", "number", "function"};
    private static final int[] ON_LIGHT = {0xFF808080, 0xFF067D17, 0xFF1750EB, 0xFF871094};
    private static final int[] ON_DARK = {0xFF9E9E9E, 0xFF8BC34A, 0xFF64B5F6, 0xFFFFB74D};

    /** Colours the lines fromLine..toLine (zero-based, inclusive) of the buffer's text. */
    public void highlight(HighlightState styles, EditorTheme theme,
                          HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine,
                          Editable text, int fromLine, int toLine) {
        HighlightLanguages.Language language = styles.getLanguage();
        LineIndexedText content = styles.getContent();
        // A background luminance below 0.5 counts as dark and selects the lighter palette.
        int[] colors = Color.luminance(theme.getBackgroundColor()) < 0.5f ? ON_DARK : ON_LIGHT;
        // toLine is clamped to the last line and fromLine to zero, so an out-of-range request
        // shrinks instead of failing; a fromLine past the end colours nothing.
        int last = Math.min(toLine, content.getLineCount() - 1);
        for (int line = Math.max(0, fromLine); line <= last; line++) {
            // Clearing comes before the language check, so with no language the line still loses
            // its earlier colour and its entry in the map.
            clearLine(spansByLine, text, line);
            if (language == null) continue;
            int start = content.getLineStart(line);
            // A line that reaches past the editable's length is skipped after clearing, because
            // its offsets would not fit the text.
            if (content.getLineEnd(line) > text.length()) continue;
            ArrayList<ForegroundColorSpan> spans = new ArrayList<>();
            Matcher m = language.tokens.matcher(content.getLine(line));
            while (m.find()) {
                for (int k = 0; k < KINDS.length; k++) {
                    // The pattern must define all four named groups, because Matcher.group(String)
                    // throws IllegalArgumentException for an unknown name; the first kind whose
                    // group matched wins.
                    if (m.group(KINDS[k]) == null) continue;
                    ForegroundColorSpan span = new ForegroundColorSpan(colors[k]);
                    // Match offsets are relative to the line, so the line start is added: a match
                    // at 4..7 on a line starting at 120 is coloured over 124..127.
                    text.setSpan(span, start + m.start(), start + m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spans.add(span);
                    break;
                }
            }
            spansByLine.put(line, spans);
        }
    }

    /** Colours the lines from fromLine to toLine again, or only takes their colours off. */
    public void highlightRange(HighlightState styles, EditorTheme theme,
                               HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine,
                               Editable text, int fromLine, int toLine, boolean clearOnly) {
        if (clearOnly) {
            // This loop is not clamped, but clearLine ignores lines that have no entry in the map.
            for (int line = fromLine; line <= toLine; line++) clearLine(spansByLine, text, line);
        } else {
            highlight(styles, theme, spansByLine, text, fromLine, toLine);
        }
    }

    /** As highlightRange, for the lines that hold the offsets start..end. */
    public void refreshRange(HighlightState styles, EditorTheme theme,
                             HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine,
                             Editable text, int start, int end, boolean clearOnly) {
        LineIndexedText content = styles.getContent();
        highlightRange(styles, theme, spansByLine, text, content.getLineOfOffset(start),
                content.getLineOfOffset(end), clearOnly);
    }

    private static void clearLine(HashMap<Integer, ArrayList<? extends CharacterStyle>> spansByLine,
                                  Editable text, int line) {
        ArrayList<? extends CharacterStyle> old = spansByLine.remove(line);
        if (old == null) return;
        for (CharacterStyle span : old) text.removeSpan(span);
    }
}
