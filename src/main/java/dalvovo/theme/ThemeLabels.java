/*
 * Adds three public string fields holding fixed encoded text to the class it extends.
 */
package dalvovo.theme;

import net.ericaro.surfaceplotter.surface.b;

public class ThemeLabels extends b {

    public String encodedLabel1 = "Rmxhdm9y";
    public String encodedLabel2 = "Q29tbWl0dGVy";
    public String encodedLabel3 = "QnVuZGxlcg==";
}
