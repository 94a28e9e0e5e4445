/*
 * Sets four inherited fields to ArgbColor values when constructed: three built from fixed int
 * values, one set to ArgbColor.DEFAULT.
 */
package dalvovo.theme;

import net.ericaro.surfaceplotter.surface.b;
import dalvovo.graphics.ArgbColor;

public class DefaultPalette extends b {

    public DefaultPalette() {
        super();
        m = new ArgbColor(-13552843);
        n = new ArgbColor(-12565948);
        k = ArgbColor.DEFAULT;
        l = new ArgbColor(-4473925);
    }
}
