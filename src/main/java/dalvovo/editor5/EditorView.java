/*
 * Text view for the program editor that draws line numbers in a left gutter, made by widening the
 * left padding. The padding found at the first draw is kept as the base, and every draw adds the
 * gutter width on top of it. Turning numbers off therefore puts the text back at its base
 * position.
 */
package dalvovo.editor5;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import dalvovo.u5.EditorTheme;

/**
 * Base text view of the program editor: an editable, multi-line text field with word completion,
 * which the gesture and edit-action layers of the code editor build on. It carries the editor
 * theme (background and text colour) and numbers the lines in a left margin, counting from the
 * initial line number, unless line numbers are turned off.
 */
public class EditorView extends AppCompatMultiAutoCompleteTextView {

    private EditorTheme theme = new EditorTheme();
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int initLineNumber = 1;
    private boolean lineNumbersDisabled;
    /**
     * Minus one means the base padding has not been read yet; onDraw reads it at the first draw.
     */
    private int basePaddingLeft = -1;

    public EditorView(Context context) {
        super(context);
    }

    public EditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditorTheme getEditorTheme() {
        return theme;
    }

    public void setTheme(EditorTheme theme) {
        this.theme = theme;
        setBackgroundColor(theme.getBackgroundColor());
        setTextColor(theme.getTextColor());
    }

    public void setInitLineNumber(int lineNumber) {
        initLineNumber = lineNumber;
        invalidate();
    }

    public void setDisableLineNumber(boolean disabled) {
        lineNumbersDisabled = disabled;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (basePaddingLeft < 0) basePaddingLeft = getPaddingLeft();
        int gutter = 0;
        if (!lineNumbersDisabled && getLayout() != null) {
            // setColor also sets alpha, so the half transparency has to be applied after it.
            numberPaint.setTextSize(getTextSize() * 0.8f);
            numberPaint.setColor(theme.getTextColor());
            numberPaint.setAlpha(128);
            // The gutter fits the widest number plus two spaces: starting at 1 with 120 lines it
            // measures "120  ", and it grows when the count gains a digit.
            int last = initLineNumber + Math.max(0, getLineCount() - 1);
            gutter = (int) numberPaint.measureText(String.valueOf(last) + "  ");
        }
        // The padding is reset only when the width has changed, since each setPadding call can
        // request a new layout.
        if (getPaddingLeft() != basePaddingLeft + gutter) {
            setPadding(basePaddingLeft + gutter, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
        super.onDraw(canvas);
        if (gutter == 0) return;
        CharSequence text = getText();
        int number = initLineNumber;
        // Only the first layout line of each text line gets a number, so wrapped lines share it.
        for (int i = 0; i < getLineCount(); i++) {
            int start = getLayout().getLineStart(i);
            // For every i above 0, start is at least 1, so reading start - 1 stays in range.
            if (i == 0 || text.charAt(start - 1) == '\n') {
                canvas.drawText(String.valueOf(number++), basePaddingLeft,
                        getLayout().getLineBaseline(i) + getTotalPaddingTop(), numberPaint);
            }
        }
    }
}
