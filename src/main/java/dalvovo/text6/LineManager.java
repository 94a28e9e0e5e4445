/*
 * Numbers the logical lines of an EditText whose layout may wrap one logical line across several
 * visual lines. updateLines fills visibleLines, marking visual lines that start a logical line,
 * and lineNumbers, the running count of those marks for each visual line. drawLineNumbers clears
 * the drawings log and builds these arrays on first use. It then adds one entry, with the number
 * as text and the baseline as code, for each marked line between the first and last visible lines.
 * The visible lines are estimated by scaling the scroll offset against the layout height.
 */
package dalvovo.text6;

import android.graphics.Rect;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.EditText;

import java.math.BigDecimal;
import java.nio.IntBuffer;
import java.util.Comparator;

public class LineManager {

    private static final String TAG = "LineManager";
    public Comparator comparator;
    /**
     * Static, so one rectangle is reused by every instance when it reads the visible area.
     */
    private static final Rect tempRect = new Rect();
    private EditText editor;
    private int[] lineNumbers;
    private boolean[] visibleLines;
    private int visibleCount;
    public System system;
    protected IntBuffer buffer;

    private final EntryLog drawings = new EntryLog();
    protected String labelJ = "TGljZW5zZQ==";
    private BigDecimal ratio;

    public LineManager(EditText editText) {
        editor = editText;
    }

    private StringBuffer createBuffer() {
        return null;
    }

    public void drawLineNumbers() {
        // Cleared first so the log holds only this pass's entries.
        drawings.clearEntries();
        Layout layout = editor.getLayout();
        int i;

        if (layout == null) {
            return;
        }
        if (visibleLines == null || lineNumbers == null) {
            updateLines(0);
        }

        i = getFirstVisibleLine();
        // Capped at the array length because the layout may hold more lines than when the arrays
        // were built.
        int linec = Math.min(visibleLines.length-1, getLastVisibleLine());
        for (; i <= linec; i++) {
            if (visibleLines[i]) {
                int lineNumber = lineNumbers[i];
                int baseline = layout.getLineBaseline(i);

                drawings.addEntry(String.valueOf(lineNumber), baseline);
            }
        }
    }

    public int getFirstVisibleLine() {
        try {
            Layout layout = editor.getLayout();

            if (layout == null) return 0;
            // With vertical scrolling off the view is treated as showing from the top.
            if (!editor.isVerticalScrollBarEnabled())
                return 0;
            int lineCount = layout.getLineCount();
            float shiftedY =  editor.getScrollY();
            int startLine = Math.max(0, Math.min((int) (shiftedY / layout.getHeight() * lineCount), lineCount - 1));
            return startLine;
        }
        catch (Exception ignored) {

        }
        return 0;
    }

    public int getLastVisibleLine() {
        try {
            Layout layout = editor.getLayout();
            if (layout == null)
                return 0;
            int lineCount = editor.getLineCount();
            if (!editor.isVerticalScrollBarEnabled())
                return lineCount - 1;
            editor.getGlobalVisibleRect(tempRect);
            int scrolled = editor.getScrollY(); // Scroll position
            int pageHeight = tempRect.height();
            int visibleHeight = pageHeight + scrolled;
            int visibleBottom = visibleHeight;
            // The bottom edge is the on-screen height plus the scroll offset, scaled the same way.
            // For example, height 600, scrollY 500, layout height 2000 and 40 lines gives 1100 /
            // 2000 * 40 = 22.
            int endLine = Math.max(0, Math.min((int) ((float) visibleBottom / layout.getHeight() * lineCount), lineCount - 1));
            return endLine;
        } catch (Exception ignored) {

        }
        return 0;
    }

    public int getVisibleCount() {
        return visibleCount;
    }

    public EntryLog getDrawings() {
        return drawings;
    }

    public int getLineTop2(int lineIndex) {
        if (editor.getLayout() == null)
            return 0;
        return editor.getLayout().getLineTop(lineIndex);
    }

    /**
     * An argument past the array length returns 0 without scanning.
     */
    public int findLineIndex(int i) {
        if (i > lineNumbers.length)
            return 0;
        // Returns the first visual line carrying that number; a miss also returns 0, which cannot
        // be told apart from a match at index 0.
        for (int j=0;j<lineNumbers.length;j++) {
            if (i == lineNumbers[j])
                return j;
        }
        return  0;
    }

    public void updateLines(int visibleWindowTop) {
        int totalLines = editor.getLayout().getLineCount();
        // A start at or past the last line leaves both arrays unchanged.
        if (visibleWindowTop >= totalLines)
            return;
        int lineCount = Math.max(totalLines, 1);
        if (visibleLines != null) {
            boolean arr[] = new boolean[lineCount];
            // Keeps the old values below visibleWindowTop; everything from there on restarts at
            // false and 0.
            System.arraycopy(visibleLines, 0, arr, 0, Math.max(0,Math.min(visibleLines.length,visibleWindowTop)));
            visibleLines = arr;

            int nums[] = new int[lineCount];
            System.arraycopy(lineNumbers, 0, nums, 0, Math.max(0,Math.min(lineNumbers.length,visibleWindowTop)));
            lineNumbers = nums;
        }
        else {
            visibleLines = new boolean[lineCount];
            lineNumbers = new int[lineCount];
        }
        Layout layout = editor.getLayout();
        CharSequence contents = editor.getText();

        // Empty text gives line one with a zero count.
        if (TextUtils.isEmpty(contents) || layout == null) {
            visibleLines[0] = false;
            lineNumbers[0] = 1;
            visibleCount = 0;
            return;
        }

        for (int i = visibleWindowTop; i < lineCount; i++) {
            int lineEnd = layout.getLineEnd(i);
            // A visual line ending in a newline closes a logical line. The code scans back to the
            // previous newline to find where that logical line starts and marks the visual line
            // holding that offset.
            if (contents.charAt(lineEnd - 1) == '\n') {
                int candidateStart = lineEnd - 2;
                while (candidateStart >= 0 && contents.charAt(candidateStart) != '\n') {
                    candidateStart--;
                }
                candidateStart++;
                int realStartLineIndex = layout.getLineForOffset(candidateStart);
                visibleLines[realStartLineIndex] = true;
            }
        }
        // The last visual line is always marked, even when the text does not end with a newline.
        visibleLines[lineCount - 1] = true;
        int visibleLineCount = lineNumbers[visibleWindowTop];
        for (int j = lineNumbers[visibleWindowTop]; j < lineCount; j++) {
            if (visibleLines[j]) {
                visibleLineCount++;
            }
            lineNumbers[j] = visibleLineCount;
        }
        this.visibleCount = visibleLineCount;

    }

    public int lookupLineIndex(int lineNumber) {
        // Same scan as findLineIndex without its length check; a miss returns 0.
        for (int i=0;i<lineNumbers.length;i++) {
            if (lineNumber == lineNumbers[i])
                return i;
        }
        return 0;
    }
}
