/*
 * Taps keys one by one and polls the result view until its text differs from the text seen before
 * the taps. Each check therefore waits for one fresh evaluation. No = is pressed, so only the
 * delayed evaluation can change what is shown.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dalvovo.editor.ExpressionView;
import dalvovo.expr.ExpressionConverter;
import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * Before = is pressed, the result line shows the value of the keys typed so far: each key starts a
 * delayed evaluation that replaces the one before.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantResultTest {

    private static AppDriver start() throws Exception {
        AppDriver app = AppDriver.launch();
        app.awaitEngine();
        return app;
    }

    /** Taps the keys, then gives the evaluation time until the result line shows something else than before. */
    private static String resultAfter(AppDriver app, String before, String... keys) throws Exception {
        for (String key : keys) app.tap(key);
        ExpressionView result = (ExpressionView) app.find("rank_operation_padder_access_structure");
        String shown = before;
        // Polls at most 30 times, 100 ms apart, so the wait is about 3 s. It stops at the first
        // reading that differs from before. If nothing changes, it returns before unchanged, and
        // the caller's assertEquals reports the failure.
        for (int i = 0; i < 30 && shown.equals(before); i++) {
            Thread.sleep(100);
            app.settle();
            // An empty expression is read as "" and not converted, so it compares equal to the ""
            // passed as before on the first call.
            shown = result.getExpression().isEmpty() ? "" : ExpressionConverter.toDisplayString(result.getExpression());
        }
        return shown;
    }

    @Test
    public void resultLineFollowsTheKeysBeforeEquals() throws Exception {
        AppDriver app = start();
        assertEquals("3", resultAfter(app, "", "1", "+", "2"));
        // The keys build on the line already typed, so the line is now 1+2×3. The multiplication
        // binds first and gives 7, not the 9 that applying each key to the previous result would
        // give.
        assertEquals("7", resultAfter(app, "3", "×", "3"));
    }
}
