package dalvovo.solver3;

import java.io.CharArrayReader;
import java.io.DataInputStream;
import java.io.FileFilter;
import java.util.regex.Pattern;

import dalvovo.expression5.ExpressionList;
import dalvovo.solutions.TwoVariableRoot;
import dalvovo.evaluation.Symbols;
import dalvovo.expression.StringToken;
import dalvovo.expression.Token;

public class Solver2Presenter extends SolverPresenter<TwoVariableRoot> {

    public FileFilter fileFilter;
    private Thread worker;
    private CharArrayReader charReader;

    @Override
    public void onStep(int step) {
        if (result == null) {
            throw new RuntimeException("Result can't null");
        }
        // This check runs before the switch, so such a result never reaches the x and y cases. Its
        // message goes into an emptied document and pending is cleared, which makes advance in the
        // base class only toggle symbolic mode and refresh.
        if (result.isNoSolution()) {
            if (step == 0) {
                host.getDisplay().setCursorEnable(false);
                host.getDisplay().bindDocument(new ExpressionList());
                host.getDisplay().onDocumentInserted(new ExpressionList(new Token[]{new StringToken("No Solution")}));
                setPending(null);
            } else {
                fallback();
            }
            return;
        }
        if (result.isInfiniteSolutions()) {
            if (step == 0) {
                host.getDisplay().setCursorEnable(false);
                host.getDisplay().bindDocument(new ExpressionList());
                host.getDisplay().onDocumentInserted(new ExpressionList(new Token[]{new StringToken("Infinite Solution")}));
                setPending(null);
            } else {
                fallback();
            }
            return;
        }
        // Steps above 2 match no case and leave the display as it is.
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
                fallback();
                break;
        }
    }

    private Pattern pattern() {
        return null;
    }

    @Override
    public void setResult(TwoVariableRoot result2) {
        super.setResult(result2);
        // Both values must be non-null; if either is missing, neither placeholder is changed.
        if (result2.getXValue() != null && result2.getYValue() != null) {
            Symbols.placeholderI().setValue(result2.getXValue().getInputs());
            Symbols.placeholderK().setValue(result2.getYValue().getInputs());
        }
    }

    private Cloneable copy() {
        return null;
    }

    public DataInputStream stream() {
        return null;
    }

    public Iterable points() {
        return null;
    }
}
