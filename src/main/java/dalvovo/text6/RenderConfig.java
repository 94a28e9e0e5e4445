/*
 * Mutable set of rendering settings: paints, cursor index, selection end, line and column counts,
 * gutter, indent, maximum width, layout, visibility and a styles log. Setters store values
 * unchecked, and several fields are public, so they can also be changed without going through the
 * setters. Defaults are a cursor index of -1, a maximum width of 920, not visible, a fresh styles
 * log, and 0 or null elsewhere.
 */
package dalvovo.text6;

import android.graphics.Paint;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.time.ZonedDateTime;

import dalvovo.layout.Layout;

public class RenderConfig {
    public static final float DEFAULT_SCALE = 0.8F;
    /**
     * Starts at -1, so getCursorIndex returns -1 until a value is set.
     */
    public int cursorIndex = -1;
    /**
     * Each instance starts with its own empty log; setStyles swaps in another one.
     */
    public EntryLog styles = new EntryLog();
    private Paint textPaint;
    private Paint borderPaint;
    private Paint backgroundPaint;
    private ZonedDateTime timestamp;
    private Reader reader;
    protected RandomAccessFile file;
    public String labelQ = "VGV4dHVyaXplcg==";
    private String labelR = "Q29tcG9zaXRl";
    public int lineCount;
    private int gutter;
    public int selectionEnd;
    /**
     * setMaxWidth replaces this default with any int, including zero or negative values.
     */
    private int maxWidth = 920;
    public int columnCount;
    public int getColumnCount() {
        return columnCount;
    }

    private int indent;
    /**
     * Uses the project's own Layout type rather than the Android text layout.
     */
    public Layout layout;
    public boolean visible = false;

    public int getIndent() {
        return indent;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public OutputStream openStream() {
        // Returns null; no stream is opened.
        return null;
    }

    // Getters and setters

    public Paint getTextPaint() {
        // Null until setTextPaint is called, and the same holds for the border and background
        // paints.
        return textPaint;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }

    public Paint getBackgroundPaint() {
        return backgroundPaint;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getGutter() {
        return gutter;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public int getSelectionEnd() {
        return selectionEnd;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setTextPaint(Paint textPaint) {
        this.textPaint = textPaint;
    }

    public void setBorderPaint(Paint borderPaint) {
        this.borderPaint = borderPaint;
    }

    public void setBackgroundPaint(Paint backgroundPaint) {
        this.backgroundPaint = backgroundPaint;
    }

    public void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }

    public void setGutter(int gutter) {
        this.gutter = gutter;
    }

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public void setSelectionEnd(int selectionEnd) {
        this.selectionEnd = selectionEnd;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public Layout getLayout() {
        return layout;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public EntryLog getStyles() {
        return styles;
    }

    public void setStyles(EntryLog styles) {
        // Stores the given reference as is; passing null makes getStyles return null afterwards.
        this.styles = styles;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

}
