package dalvovo.matrix2;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * MATRIX mode from the mode list: MatA edited as a 2×2 matrix cell by cell, then Det(MatA) from the
 * matrix menu (SHIFT 4) shows its determinant.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatrixModeTest {

    private static void key(AppDriver app, String key) throws Exception {
        app.tap(key);
        Thread.sleep(1000); // = evaluates the cell off the main thread
        app.settle();
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
    }

    @Test
    public void matrixEditedCellByCellGivesItsDeterminant() throws Exception {
        AppDriver app = AppDriver.launch();
        app.awaitEngine();
        app.tap("MODE");
        app.tap("Matrix"); // opens with the matrix menu
        app.tap("EDIT");
        app.tap("{{0,0,0},{0,0,0},{0,0,0}}\n[3×3]"); // MatA
        app.tap("repository_spreader_digester_recorder"); // Dimension: the size grid, 2 rows by 2 columns
        ViewGroup sizes = (ViewGroup) app.find("publisher_library_integrator_linker");
        ((ViewGroup) sizes.getChildAt(1)).getChildAt(1).performClick();
        app.tap("reviewer_predictor_functor_sequencer");
        for (String k : new String[] {"1", "=", "2", "=", "3", "=", "4", "="}) key(app, k);
        app.tap("AC"); // closes the editor

        app.tap("SHIFT");
        app.tap("4"); // MATRIX
        app.tap("MATH");
        app.tap("Det(matrix)\nCalculates the determinant.");
        app.tap("SHIFT");
        app.tap("4");
        app.tap("{{1,2},{3,4}}\n[2×2]"); // NAMES: MatA, now 2×2
        app.tap(")");
        key(app, "=");
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        app.await(() -> !result.getExpression().isEmpty());
        assertEquals("-2", ExpressionConverter.toDisplayString(result.getExpression()));
    }
}
