/*
 * Adds horizontal text padding to operator terms once painting is set up, choosing the side from
 * the kind of operator the view shows.
 */
package dalvovo.layout3;

import java.text.DateFormat;
import java.util.HashMap;
import dalvovo.expression.Token;
import dalvovo.layout2.FormulaLayoutContext;
import dalvovo.math.InfixOperator;
import dalvovo.math.PostfixOperator;
import dalvovo.math.PrefixOperator;

public class TermView extends FormulaTextView {
    private ThreadGroup group;
    protected DateFormat dateFormat;
    public Number number;

    public TermView(FormulaLayoutContext context) {
        super(context);
    }

    public TermView(FormulaLayoutContext context, Token type) {
        super(context, type);
    }

    public TermView(FormulaLayoutContext context, TokenType type) {
        super(context, type);
    }

    public Byte getLeftByte() {
        return null;
    }

    public Byte getRightByte() {
        return null;
    }

    public HashMap getAttributes() {
        return null;
    }

    @Override
    public void initPaint() {
        super.initPaint();
        Token type = getElement();
        // Nothing changes when there is no element or its description is empty. The size is the
        // horizontal text padding for this view's base offset. Infix operators get it on both
        // sides, prefix operators on the left and postfix operators on the right, while other
        // tokens keep their padding. Infix is tested first, so a token of several kinds is padded
        // as infix.
        if (null != type && !type.describe().isEmpty()) {
            int size = this.mContext.getInt(FormulaLayoutContext.Key.HOR_TEXT_PADDING, getBaseOffset());
            if (type instanceof InfixOperator) {
                this.setPadding(size, getPaddingTop(), size, getPaddingBottom());
            } else if (type instanceof PrefixOperator) {
                this.setPadding(size, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            } else if (type instanceof PostfixOperator) {
                this.setPadding(getPaddingLeft(), getPaddingTop(), size, getPaddingBottom());
            }
        }
    }
}
