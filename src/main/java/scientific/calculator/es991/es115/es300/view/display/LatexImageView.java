/*
 * Turns an expression list into a static image. setExpression converts the tokens to a LaTeX
 * string, resolves the text colour from the current theme, and replaces the image drawable with a
 * newly built jlatexmath drawable. Every call builds the drawable from scratch, so nothing from an
 * earlier expression is kept.
 */
package scientific.calculator.es991.es115.es300.view.display;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import ru.noties.jlatexmath.JLatexMathDrawable;

import dalvovo.expr.ExpressionConverter;
import dalvovo.expression5.ExpressionList;

/**
 * Shows an expression as a picture: the tokens are written out as LaTeX and drawn by
 * jlatexmath, in the theme's primary text colour.
 */
public class LatexImageView extends AppCompatImageView {

    public LatexImageView(Context context) {
        super(context);
    }

    public LatexImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatexImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpression(ExpressionList expression) {
        String latex = ExpressionConverter.toLatex(expression);
        TypedValue value = new TypedValue();
        // Opaque black is used when the theme does not resolve textColorPrimary.
        int color = 0xFF000000;
        if (getContext().getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true)) {
            // The attribute can resolve to a colour resource or to a literal colour, and
            // resourceId is non-zero only in the first case. For a colour state list,
            // ContextCompat.getColor returns the list's default colour.
            color = value.resourceId != 0
                    ? androidx.core.content.ContextCompat.getColor(getContext(), value.resourceId)
                    : value.data;
        }
        // Sp units follow the user's font scale. With a scaled density of 2, the 18sp text is
        // drawn at 36px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        setImageDrawable(JLatexMathDrawable.builder(latex)
                .textSize(textSize)
                .color(color)
                .align(JLatexMathDrawable.ALIGN_LEFT)
                .build());
    }
}
