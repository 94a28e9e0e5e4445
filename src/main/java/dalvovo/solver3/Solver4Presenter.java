/*
 * Presents the solution of a four-variable system one value per step: x, y, z and t on steps 0 to
 * 3, then fallback on step 4 to return to evaluation mode. A no-solution or infinite-solution
 * result instead gets a single message screen on step 0, whose text comes from the host editor's
 * formatString, and any later step leaves the solver. Each displayed value is made pending so the
 * base advance path acts on it. There is no setResult override, so unlike the two- and
 * three-variable presenters, no placeholder symbols are filled.
 */
package dalvovo.solver3;

import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Comparator;

import scientific.calculator.es991.es115.es300.R;
import dalvovo.expression5.ExpressionList;
import dalvovo.solutions.FourVariableRoot;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class Solver4Presenter extends SolverPresenter<FourVariableRoot> {

    public String encodedTitle = "UmVzdG9yZXI=";
    protected String encodedSubtitle = "RW1iZWRkZXI=";
    protected CharSequence label;
    public Thread thread() {
        return null;
    }

    public Comparator sorter() {
        return null;
    }

    private Integer maxCount() {
        return null;
    }

    protected InputStreamReader reader;
    private Integer minCount() {
        return null;
    }

    protected Duration timeout;

    @Override
    public void onStep(int step) {
        // A null result throws, since every branch below reads from it.
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // The emptied document receives the formatted message. Pending is set to null, so the base
        // advance path only toggles symbolic mode and refreshes.
        if (result.isNoSolution()) {
            if (step == 0) {
                host.getDisplay().setCursorEnable(false);
                host.getDisplay().bindDocument(new ExpressionList());
                host
                        .getDisplay()
                        .onDocumentInserted(new ExpressionList(new Token[]{new StringToken(host
                                .getEditor()
                                .formatString(R.string.message_find_root_no_solution))}));
                setPending(null);
            } else {
                fallback();
            }
            return;
        }
        // This mirrors the no-solution case with the infinite-solution message. Both checks come
        // before the switch, so such results never show x to t.
        if (result.isInfiniteSolutions()) {
            if (step == 0) {
                host.getDisplay().setCursorEnable(false);
                host.getDisplay().bindDocument(new ExpressionList());
                host
                        .getDisplay()
                        .onDocumentInserted(new ExpressionList(new Token[]{new StringToken(host
                                .getEditor()
                                .formatString(R.string.message_find_root_infinite_solution))}));
                setPending(null);
            } else {
                fallback();
            }
            return;
        }
        // Steps above 4 match no case and change nothing. Stepping back from 3 redraws z, because
        // the base class decrements its counter and calls onStep again.
        switch (step) {
            case 0:
                host
                        .getDisplay()
                        .setCursorEnable(false);
                host
                        .getDisplay()
                        .bindDocument(new ExpressionList(new Token[]{new StringToken("x=")}));
                host
                        .getDisplay()
                        .removeCursorPosition(result.getXValue());
                setPending(result.getXValue());
                break;
            case 1:
                host
                        .getDisplay()
                        .setCursorEnable(false);
                host
                        .getDisplay()
                        .bindDocument(new ExpressionList(new Token[]{new StringToken("y=")}));
                host
                        .getDisplay()
                        .removeCursorPosition(result.getYValue());
                setPending(result.getYValue());
                break;
            case 2:
                host
                        .getDisplay()
                        .setCursorEnable(false);
                host
                        .getDisplay()
                        .bindDocument(new ExpressionList(new Token[]{new StringToken("z=")}));
                host
                        .getDisplay()
                        .removeCursorPosition(result.getZValue());
                setPending(result.getZValue());
                break;
            case 3:
                host
                        .getDisplay()
                        .setCursorEnable(false);
                host
                        .getDisplay()
                        .bindDocument(new ExpressionList(new Token[]{new StringToken("t=")}));
                host
                        .getDisplay()
                        .removeCursorPosition(result.getTValue());
                setPending(result.getTValue());
                break;
            case 4:
                fallback();
                break;
        }
    }
}
