/*
 * Groups the contracts a matrix editor screen fulfils. MatrixEditor joins cursor control with cell
 * navigation and adds editor visibility and the shown matrix; MatrixEditorCallbacks hands that
 * editor out. The enclosing class itself only holds fields and a buffer getter that returns null.
 */
package dalvovo.matrix;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;

import dalvovo.matrixtoken.AbstractMatrixToken;

public class EditorContract {
    public BigDecimal value;
    protected String label = "Q29ubmVjdGlvbg==";
    private BufferedInputStream SuccessfulReported;
    private DecimalFormatSymbols symbols;

    public ByteArrayOutputStream getOutputBuffer() {
        return null;
    }


    public interface MatrixEditor extends dalvovo.calculator.EditorContract.CursorController, dalvovo.matrix.KeyboardActions {
        boolean isEditorShown();

        void setEditorShown(boolean shown);

        void showMatrix(AbstractMatrixToken matrix);

        AbstractMatrixToken getMatrix();

        /** The display panel was hidden / shown again (the expression view's onHide / onShow). */
        default void onPanelHidden() {
            // The keyboard handler may be absent, so each panel event is forwarded only when one
            // exists.
            if (getKeyboardHandler() != null) getKeyboardHandler().onHide();
        }

        default void onPanelShown() {
            if (getKeyboardHandler() != null) getKeyboardHandler().onShow();
        }

        /** Redraws after a result was shown (notifyChanged; the fragment redraws the cell editor). */
        default void requestLayoutUpdate() {
            notifyChanged();
        }
    }

    public interface MatrixEditorCallbacks extends dalvovo.calculator.EditorContract.EditorCallbacks {
        /**
         * Narrows the inherited return type so callers get a MatrixEditor without casting.
         */
        @Override
        MatrixEditor getCursorController();
    }
}
