/*
 * Shows the roots of a polynomial result one per step, labelled x1, x2 and so on. Each shown root
 * becomes the pending and selected result, and the solver closes once the step passes the last
 * root.
 */
package dalvovo.solver3;

import java.io.Serializable;
import java.io.Writer;

import dalvovo.expression5.ExpressionList;
import dalvovo.result.Result;
import dalvovo.solutions.PolynomialRootsResult;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class RootListPresenter extends SolverPresenter<PolynomialRootsResult> {

    protected String encodedCaption = "VGVybWluYWw=";
    private Writer writer() {
        return null;
    }

    private StringBuilder builder() {
        return null;
    }

    public CharSequence summary() {
        return null;
    }

    private Serializable payload() {
        return null;
    }

    @Override
    public void onStep(int step) {
        // A null result throws instead of closing the solver.
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // The step is a zero-based index into the root list. Step 0 gives the caption "x1=", and
        // with three roots, step 3 falls through to fallback.
        if (step < result.getRoots().size()) {
            Result root = (Result) result.getRoots().get(step);

            host.getDisplay().setCursorEnable(false);
            host
                    .getDisplay()
                    .bindDocument(new ExpressionList(new Token[]{new StringToken(("x" + (step + 1) + "="))}));
            host
                    .getDisplay()
                    .removeCursorPosition(root);
            setPending(root);
            host.setSelectedResult(root);
            return;
        }
        fallback();
    }
}
