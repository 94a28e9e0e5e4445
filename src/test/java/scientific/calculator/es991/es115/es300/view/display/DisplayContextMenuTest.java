package scientific.calculator.es991.es115.es300.view.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/** Long-press on the displays: the result's menu copies it, the input's menu pastes it back. */
@RunWith(RobolectricTestRunner.class)
public class DisplayContextMenuTest {

    /** 1 + 2 = on the keypad; returns the result display. */
    private static ExpressionView calculate(AppDriver app) throws Exception {
        app.awaitEngine();
        for (String key : new String[] {"1", "+", "2", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        for (int i = 0; i < 300 && result.getExpression().isEmpty(); i++) {
            Thread.sleep(200);
            app.settle();
        }
        return result;
    }

    @Test
    public void resultCopiedAsTextIsPastedIntoTheInput() throws Exception {
        AppDriver app = AppDriver.launch();
        ExpressionView result = calculate(app);
        ((View) result).performLongClick();
        app.settle().tap("Copy as text");
        ClipboardManager clipboard = (ClipboardManager) app.activity().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        app.tap("AC");
        ExpressionView input = (ExpressionView) app.find("design_assembler_argument_sequence");
        ((View) input).performLongClick();
        app.settle().tap("Edit");
        assertEquals("3", ExpressionConverter.toDisplayString(input.getExpression()));
    }

    /** The result is laid out as a formula when it arrives, or the display has nothing to draw (or share as image). */
    @Test
    public void resultIsLaidOutWhenItArrives() throws Exception {
        AppDriver app = AppDriver.launch();
        ExpressionView result = calculate(app);
        assertNotNull(((DeterminerResequencerPartitionSubstitutor) result).getFormulaView());
    }

    /** A value display with a background of its own shows the outline while it is selected. */
    @Test
    public void selectedValueDisplayShowsItsOutline() {
        AppDriver app = AppDriver.launch();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@android:color/white").build();
        IntervalLoggerValueEnumerator display = new IntervalLoggerValueEnumerator(app.activity(), attrs);
        display.setSelected(true);
        assertTrue(display.getBackground().getCurrent() instanceof GradientDrawable);
    }
}
