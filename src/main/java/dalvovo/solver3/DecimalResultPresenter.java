/*
 * Presents a single result as a one-step solver screen. The base setResult runs step 0, which
 * shows a caption and the whole result and makes the result pending for the base class's advance
 * path. Any later step leaves the solver through fallback.
 */
package dalvovo.solver3;

import java.math.BigDecimal;
import java.nio.ByteBuffer;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class DecimalResultPresenter extends SolverPresenter<Result> {

    protected BigDecimal decimal;
    private Short code;
    public ByteBuffer buffer;

    @Override
    public void onStep(int step) {
        // Only step 0 has content. The base class's own calls never pass a negative step, so every
        // other step ends the screen.
        if (step == 0) {
            host.getDisplay().setCursorEnable(false);
            // The caption nests one string formatted by the host's editor inside another and wraps
            // the pair in "Result (" and ")".
            host
                    .getDisplay()
                    .bindDocument(new ExpressionList(new Token[]{new StringToken("Result (" + host
                            .getEditor()
                            .formatString(R.string.press_s_d_to_see_exactly_value, host
                                    .getEditor()
                                    .formatString(R.string.keyboard_convert_decimal_fraction)) + ")")}));
            host
                    .getDisplay()
                    .removeCursorPosition(result);
            setPending(result);
        } else {
            fallback();
        }
    }
}
