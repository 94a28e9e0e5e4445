/*
 * Shows a LaTeX string either as a formula drawable at the start of the text view or, when
 * building the drawable throws, as the raw string. The text size and colour at the time of the
 * call are fixed into the drawable.
 */
package scientific.calculator.es991.es115.es300.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ru.noties.jlatexmath.JLatexMathDrawable;

/**
 * A text view for a LaTeX formula: the formula is drawn by jlatexmath in the view's text colour
 * and size. A string that jlatexmath cannot read is shown as plain text.
 */
public class MathTextView extends AppCompatTextView {

    public MathTextView(Context context) {
        super(context);
    }

    public MathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MathTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the LaTeX source tex as a formula. */
    public void setText(String tex) {
        JLatexMathDrawable formula;
        try {
            // Size and colour are read at this call. Changing them later does not affect a formula
            // already shown until setText is called again. Only calls whose argument is typed as
            // String reach this overload; an argument typed as CharSequence goes to
            // TextView.setText and shows raw text.
            formula = JLatexMathDrawable.builder(tex)
                    .textSize(getTextSize())
                    .color(getCurrentTextColor())
                    .align(JLatexMathDrawable.ALIGN_LEFT)
                    .build();
        } catch (RuntimeException e) {
            // This removes any formula from an earlier call, so the raw text is not shown next to
            // it.
            setCompoundDrawables(null, null, null, null);
            super.setText(tex);
            return;
        }
        // setCompoundDrawables uses the drawable's bounds as they are. Without this line the
        // formula would be drawn with zero size.
        formula.setBounds(0, 0, formula.getIntrinsicWidth(), formula.getIntrinsicHeight());
        // The text is cleared so that the source string is not drawn beside the formula as well.
        super.setText(null);
        setCompoundDrawables(formula, null, null, null);
    }
}
