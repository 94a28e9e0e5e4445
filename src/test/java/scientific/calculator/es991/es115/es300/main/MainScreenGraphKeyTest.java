/*
 * Types 1+2, presses =, waits for the result, then taps GRAPH and checks that the graph activity
 * started. It then reads the extras of that activity's intent to find a document file path. It
 * opens the file and checks that its XML carries the typed line as the function. The line, not the
 * result 3, is what is graphed.
 */
package scientific.calculator.es991.es115.es300.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scientific.calculator.es991.es115.es300.AppDriver;
import scientific.calculator.es991.es115.es300.graph.SounderSurrounderProducerHashActivity;

/** The keypad's GRAPH key (second page) graphs the line, also while its result is shown. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenGraphKeyTest {

    @Test
    public void graphKeyAfterEqualsGraphsTheShownLine() throws Exception {
        AppDriver app = AppDriver.launch().awaitEngine();
        for (String key : new String[] {"1", "+", "2", "="}) app.tap(key);
        if (app.find("OK") != null) app.tap("OK"); // the one-time hint about the answer format
        // GRAPH is tapped only once the keypad host is ready after =. Otherwise the tap could race
        // the background evaluation.
        app.await(() -> ((ConfirmerVectorExporterEditorEnvironmentActivity) app.activity()).getContentFragment().getKeyboardState().isReady());
        app.tap("GRAPH");
        assertEquals(SounderSurrounderProducerHashActivity.class, app.activity().getClass());
        android.os.Bundle extras = app.activity().getIntent().getExtras();
        // The extra's full key is not fixed in this code, so it is found by its suffix. get()
        // throws if no such extra exists.
        String key = extras.keySet().stream().filter(k -> k.endsWith("KEY_DOCUMENT_FILE")).findFirst().get();
        File document = new File(extras.getString(key));
        String xml = new String(Files.readAllBytes(document.toPath()), StandardCharsets.UTF_8);
        // The stored function text has spaces around the operator, so it is matched as "1 + 2".
        assertTrue(xml, xml.contains("function=\"1 + 2\""));
    }
}
