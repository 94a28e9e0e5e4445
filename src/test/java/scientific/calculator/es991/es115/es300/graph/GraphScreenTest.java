package scientific.calculator.es991.es115.es300.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scientific.calculator.es991.es115.es300.AppDriver;

/**
 * From the main screen's overflow menu to the graph screen, then its workspace: a function typed
 * there is kept in the graph document (Graph1.xml) that the graph screen plots.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphScreenTest {

    @Test
    public void functionTypedInWorkspaceIsSavedInGraphDocument() throws Exception {
        AppDriver app = AppDriver.launch();
        app.tap("action_overflow_menu");
        app.tap("Graph");
        assertEquals(SounderSurrounderProducerHashActivity.class, app.activity().getClass());

        app.tap("spawner_promoter_dictionary_unit");
        assertEquals(CryptographerRepeaterHierarchyActivity.class, app.activity().getClass());
        app.tap("watcher_enforcer_publisher_demo");
        app.tap("Function graph f(x)");
        assertTrue(AppDriver.texts().toString(), AppDriver.texts().contains("f1(x) = "));
        app.tap("hydrator_repository_urger_snapshot");
        app.type("x^2-4");
        app.back();

        assertEquals(SounderSurrounderProducerHashActivity.class, app.activity().getClass());
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(), "graph/Graph1.xml");
        String xml = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml, xml.contains("<cartesian") && xml.contains("function=\"x^2 - 4\"")
                && xml.contains("functionName=\"f1\""));
    }
}
