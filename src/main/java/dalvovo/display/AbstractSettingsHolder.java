/*
 * Declares an abstract holder with a private Number setting and a protected ZoneOffset; its static
 * buildSetting and its public createOutput both return null whatever arguments they receive.
 */
package dalvovo.display;

import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.time.ZoneOffset;

import dalvovo.formula.FormulaImageLoader;
import dalvovo.graph3.GraphToolPanel;

abstract class AbstractSettingsHolder {
    private Number formatSetting;
    protected ZoneOffset zoneOffset;

    public AbstractSettingsHolder() {
    }

    private static FormulaImageLoader buildSetting(DateFormat format, PrintWriter writer, char separator){
        return null;
    }

    public GraphToolPanel createOutput(Runnable runnable, RandomAccessFile file){
        return null;
    }
}
