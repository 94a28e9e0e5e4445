/*
 * Declares a worker thread, decimal format symbols and a label key string, plus a zone offset
 * getter and a period setter.
 */
package dalvovo.viewmenu;

import java.text.DecimalFormatSymbols;
import java.time.ZoneOffset;

public class TokenSource {
    protected Thread worker;
    private DecimalFormatSymbols formatSymbols;
    public ZoneOffset getZoneOffset() {
        return null;
    }
    public void setPeriod(int period) {
    }
    public String labelKey = "RG91Ymxlcg==";
}
