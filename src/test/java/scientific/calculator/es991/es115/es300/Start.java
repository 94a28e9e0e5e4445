package scientific.calculator.es991.es115.es300;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (./run-app): runs the app in Robolectric as a phone would, through the
 * manifest's Application and its launcher activity, or an activity named by start.activity. Then it
 * takes the steps of start.steps (separated by the unit separator U+001F): "tap:ID_NAME_OR_TEXT",
 * "type:TEXT", "back". After the start and after each step it prints the texts that the windows show
 * and writes a screenshot to target/screens/. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static String property(String name) {
        String value = System.getProperty(name, "");
        return value.startsWith("${") ? "" : value.trim();
    }

    @Test
    public void run() throws Exception {
        String activity = property("start.activity");
        AppDriver driver = activity.isEmpty() ? AppDriver.launch() : AppDriver.start(activity);
        show(driver, 0, activity.isEmpty() ? "launch" : "start " + activity);
        String steps = property("start.steps");
        int n = 0;
        for (String step : steps.split("\u001f")) {
            if (step.isEmpty()) continue;
            n++;
            int colon = step.indexOf(':');
            String verb = colon < 0 ? step : step.substring(0, colon);
            String arg = colon < 0 ? "" : step.substring(colon + 1);
            switch (verb) {
                case "tap":
                    driver.tap(arg);
                    break;
                case "type":
                    driver.type(arg);
                    break;
                case "back":
                    driver.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step + " (tap:, type:, back)");
            }
            show(driver, n, step);
        }
    }

    private static void show(AppDriver driver, int n, String what) throws Exception {
        System.out.println("== " + n + ": " + what + " -> "
                + (driver.activity() == null ? "no activity" : driver.activity().getClass().getName()));
        for (String text : AppDriver.texts()) System.out.println("  " + text.replace('\n', ' '));
        File png = new File(System.getProperty("start.screens", "target/screens"), String.format("%02d.png", n));
        AppDriver.screenshot(png);
        System.out.println("  screenshot: " + png.getPath());
    }
}
