package dalvovo.solver3;

import java.io.FileDescriptor;
import java.io.FileFilter;
import java.io.Reader;

import dalvovo.expression5.ExpressionList;
import dalvovo.solutions.QuadraticResult;
import dalvovo.evaluation.Symbols;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class ExtremaPresenter extends SolverPresenter<QuadraticResult> {

    private Reader reader() {
        return null;
    }

    private FileDescriptor descriptor() {
        return null;
    }

    private FileFilter filter() {
        return null;
    }

    public StringBuffer buffer() {
        return null;
    }

    @Override
    public void onStep(int step) {
        // A missing result closes the solver at once rather than throwing, so no caption is bound.
        if (result == null) {
            host.closeSolver();
            return;
        }
        switch (step) {
            case 0:
                host
                        .getDisplay()
                        .setCursorEnable(false);
                host
                        .getDisplay()
                        .bindDocument(new ExpressionList(new Token[]{new StringToken(("x1="))}));
                host
                        .getDisplay()
                        .removeCursorPosition(result.getX1());
                setPending(result.getX1());
                break;
            case 1:
                host
                        .getDisplay()
                        .setCursorEnable(false);
                host
                        .getDisplay()
                        .bindDocument(new ExpressionList(new Token[]{new StringToken(("x2="))}));
                host
                        .getDisplay()
                        .removeCursorPosition(result.getX2());
                setPending(result.getX2());
                break;
            case 2:
                // The caption reads MAXIMUM when result.isLessThanZero() is true and MINIMUM
                // otherwise. Unlike steps 0 and 1, this step leaves the cursor setting as it is.
                if (result.isLessThanZero()) {
                    host.getDisplay().bindDocument(new ExpressionList(new Token[]{new StringToken(("x-VALUE MAXIMUM="))}));
                } else {
                    host.getDisplay().bindDocument(new ExpressionList(new Token[]{new StringToken(("x-VALUE MINIMUM="))}));
                }
                host.getDisplay().removeCursorPosition(result.getXMinMax());
                setPending(result.getXMinMax());
                break;
            case 3:
                if (result.isLessThanZero()) {
                    host.getDisplay().bindDocument(new ExpressionList(new Token[]{new StringToken(("y-VALUE MAXIMUM="))}));
                } else {
                    host.getDisplay().bindDocument(new ExpressionList(new Token[]{new StringToken(("y-VALUE MINIMUM="))}));
                }
                host.getDisplay().removeCursorPosition(result.getYMinMax());
                setPending(result.getYMinMax());
                break;
            // Step 4 hands control back to evaluation mode. Steps above 4 match no case and change
            // nothing.
            case 4:
                fallback();
                break;
        }
    }

    @Override
    public void setResult(QuadraticResult result2) {
        super.setResult(result2);

        // This runs after super.setResult, so step 0 is already on screen when the placeholders
        // receive the root inputs.
        Symbols.placeholderI().setValue(result2.getX1().getInputs());
        Symbols.placeholderK().setValue(result2.getX2().getInputs());
    }
}
