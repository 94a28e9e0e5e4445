/*
 * Checks the natural keypad right after launch, without waiting for the engine. All checks read
 * only the view tree. One test walks the first page for each number-pad key label and requires it
 * to be visible. The others read the ExpressionView label of template keys and compare the
 * toString form of their token lists, where ■ marks an empty box.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import scientific.calculator.es991.es115.es300.AppDriver;

/** The natural keypad as the launcher shows it: its first page holds the number pad, its template keys show their boxes. */
@RunWith(RobolectricTestRunner.class)
public class KeypadLayoutTest {

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null if there
     * is none. contentEquals compares the CharSequence content, so styled or non-String text still
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The key's main label, under its row of SHIFT and ALPHA labels. */
    private static ExpressionView label(View key) {
        // Relies on the key being a ViewGroup whose child 1 is an ExpressionView. Any other layout
        // throws a ClassCastException.
        return (ExpressionView) ((ViewGroup) key).getChildAt(1);
    }

    @Test
    public void numberPadOperatorsAcAndEqualsAreShownOnTheFirstPage() {
        AppDriver app = AppDriver.launch();
        View firstPage = app.find("embellisher_homogenizer_stream");
        for (String key : new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "+", "−", "×", "÷", "AC", "="}) {
            View label = withText(firstPage, key);
            assertNotNull(key, label);
            // isShown() alone is true for a view scrolled or clipped out of sight.
            // getGlobalVisibleRect is true only if some part lies in the visible area.
            assertTrue(key, label.isShown() && label.getGlobalVisibleRect(new Rect()));
        }
    }

    @Test
    public void templateKeysShowTheirBoxes() {
        AppDriver app = AppDriver.launch();
        // The token list shows the exponent in brackets with the literal 2, after an empty box for
        // the base.
        assertEquals("[■, ^, (, 2, )]", label(app.find("populator_scroller_indicator_streamer")).getExpression().toString());
        assertEquals("[■, ^, (, -, 1, )]", label(app.find("base_parameter_composite_locale")).getExpression().toString());
        assertEquals("[■, ^, (, ■, )]", label(app.find("inspector_fuser_elaborator_answer")).getExpression().toString());
        // The fraction template has two empty boxes, each wrapped in its own brackets, inside
        // outer brackets.
        assertEquals("[(, (, ■, ), /, (, ■, ), )]", label(app.find("speed_strategy_blocker_setter_comparator")).getExpression().toString());
    }

    @Test
    public void formulaShiftLabelsAreShown() {
        // Child 0 of the key is its row of SHIFT and ALPHA labels, and child 0 of that row is the
        // SHIFT label.
        View shiftLabel = ((ViewGroup) ((ViewGroup) AppDriver.launch().find("base_parameter_composite_locale")).getChildAt(0)).getChildAt(0);
        assertEquals("[■, !]", ((ExpressionView) shiftLabel).getExpression().toString()); // x! over x⁻¹
    }
}
